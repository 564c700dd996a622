/*
 * Mutable holder for one saved translation, filled through its setters.
 */
package com.eltefen.translatoroff.model;

/**
 * A saved translation: its row id, the source and target languages and texts.
 */
public class SavedTranslation {

    /**
     * Kept as an int; TranslatorActivity turns it into text with String.valueOf before deleting
     * the row.
     */
    private int id;
    private String srcLang;
    private String tarLang;
    private String srcText;
    private String tarText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public void setSrcLang(String srcLang) {
        this.srcLang = srcLang;
    }

    public String getTarLang() {
        return tarLang;
    }

    public void setTarLang(String tarLang) {
        this.tarLang = tarLang;
    }

    public String getSrcText() {
        return srcText;
    }

    public void setSrcText(String srcText) {
        this.srcText = srcText;
    }

    public String getTarText() {
        return tarText;
    }

    public void setTarText(String tarText) {
        this.tarText = tarText;
    }
}
