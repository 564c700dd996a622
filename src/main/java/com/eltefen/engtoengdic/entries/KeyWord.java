/*
 * Holds one keys row: the numeric code used to fetch definitions and set favorites, the word text,
 * and a favorite flag where 1 marks a favorite.
 */
package com.eltefen.engtoengdic.entries;

public class KeyWord {

    private int code;

    private String word;

    private int favorite;

    public int getFavorite() {
        return favorite;
    }

    public int getCode() {
        return code;
    }

    public String getWord() {
        return word;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
