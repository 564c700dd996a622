package com.eltefen.enurthsadict.model;

/**
 * Plain pair of strings, both null until set; setId stores nothing.
 */
public class TextPair {

    private String first;
    private String second;

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setId(int id) {
    }

    public void setFirst(String s) {
        this.first = s;

    }

    public void setSecond(String s) {
        this.second = s;
    }
}
