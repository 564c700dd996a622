package com.eltefen.learnenglish.model;

/**
 * One entry of the learn lists: a menu entry (icon, English and Urdu titles), a topic (English
 * title, its Urdu-script transliteration and its Urdu title) or a word of a topic (category, Urdu, English,
 * transliteration and sub-category).
 */
public class VocabularyItem {

    /**
     * Fields the chosen constructor does not set keep their defaults: 0 for icon, null for the
     * strings.
     */
    private int icon;
    private String english;
    private String urdu;
    private String category;
    private String transliteration;
    private String subCategory;

    public VocabularyItem(int icon, String english, String urdu) {
        this.icon = icon;
        this.english = english;
        this.urdu = urdu;
    }

    /**
     * Takes English before Urdu, while the five-argument form takes Urdu before English. Every
     * argument is a String, so a mixed-up order still compiles.
     */
    public VocabularyItem(String english, String transliteration, String urdu) {
        this.english = english;
        this.transliteration = transliteration;
        this.urdu = urdu;
    }

    public VocabularyItem(String category, String urdu, String english, String transliteration, String subCategory) {
        this.category = category;
        this.urdu = urdu;
        this.english = english;
        this.transliteration = transliteration;
        this.subCategory = subCategory;
    }

    public int getIcon() {
        return icon;
    }

    public String getEnglish() {
        return english;
    }

    public String getUrdu() {
        return urdu;
    }

    public String getCategory() {
        return category;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public String getSubCategory() {
        return subCategory;
    }
}
