/*
 * Carries one history row as read by getHistory: its own id, the key code it refers to and the
 * word; level is never set there, so it stays 0 unless a caller sets it.
 */
package com.eltefen.engtoengdic.entries;

public class HistoryItem {

    private int code;
    private int level;
    private String word;
    private int id;

    public int getId(){
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getCode() {
        return code;
    }

    public String getWord() {
        return word;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
