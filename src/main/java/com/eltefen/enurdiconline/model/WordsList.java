/*
 * Root words element; each inline word child becomes a Word in wordList, and because required is
 * false a response with no word elements still parses, leaving the list null.
 */
package com.eltefen.enurdiconline.model;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "words")
public class WordsList {

    @ElementList(inline = true, required = false)
    public ArrayList<Word> wordList;
}
