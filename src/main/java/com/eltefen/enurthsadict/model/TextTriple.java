package com.eltefen.enurthsadict.model;

/**
 * Three string slots, each read back under the name it was set with.
 */
public class TextTriple {

    private String first;
    private String second;
    private String third;

    public String getThird() {
        return third;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String s) {
        this.first = s;
    }

    public void setSecond(String s) {
        this.second = s;
    }

    public void setThird(String s) {
        this.third = s;
    }
}
