/*
 * Maps one XML word element parsed by Simple XML: the wid attribute and the en and ur child
 * elements, which are required, so a word lacking either fails to parse.
 */
package com.eltefen.enurdiconline.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "word")
public class Word {

    /**
     * Private with no getter or setter, so it is only filled during parsing.
     */
    @Attribute(name = "wid")
    private String wid;

    @Element(name = "en")
    private String en;

    @Element(name = "ur")
    private String ur;

    public String getEn() {
        return en;
    }

    public String getUr() {
        return ur;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setUr(String ur) {
        this.ur = ur;
    }
}
