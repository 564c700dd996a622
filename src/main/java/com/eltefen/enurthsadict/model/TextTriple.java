package com.eltefen.enurthsadict.model;

/**
 * Three string slots; getFirst returns the value from setThird and getThird returns the value from
 * setFirst.
 */
public class TextTriple {

    private String first;
    /**
     * Only this field reads back under the name it was set with.
     */
    private String second;
    private String third;

    public String getThird() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return third;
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
