package com.eltefen.urdulughat.model;

/**
 * A word of the Urdu lughat: its id, the word and its short info.
 */
public class Word {

    private final int id;
    private final String word;
    private final String info;

    /**
     * All three fields are final and set only here.
     */
    public Word(int id, String word, String info) {
        this.id = id;
        this.word = word;
        this.info = info;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getInfo() {
        return info;
    }
}
