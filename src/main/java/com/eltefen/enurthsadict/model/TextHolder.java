/*
 * Holds one mutable string, null until setText; setWord keeps nothing.
 */
package com.eltefen.enurthsadict.model;

public class TextHolder {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String s) {
        this.text = s;
    }

    public void setWord(String word) {
    }
}
