package com.eltefen.enurthsadict.model;

/**
 * Holds one mutable string; it starts as null.
 */
public class ValueHolder {

    private String text;

    /**
     * Does nothing; the int is discarded, and setFlag below does the same.
     */
    public void setId(int id) {
    }

    public String getText() {
        return text;

    }

    public void setText(String s) {
        this.text = s;
    }

    public void setFlag(int flag) {
    }
}
