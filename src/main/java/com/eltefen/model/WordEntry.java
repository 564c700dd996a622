/*
 * Immutable copy of one english-table row. It carries the word, its definition, its synonyms,
 * antonyms and nearby words, and whether it is bookmarked.
 */
package com.eltefen.model;

/**
 * One row of the english table. The row id is kept as text.
 */
public class WordEntry {

    private final String id;
    private final String word;
    private final String meaning;
    private final String synonyms;
    private final String antonyms;
    private final String nearByWords;
    /**
     * Final, so the flag shows the row as it was read; a later favourite change in the database
     * does not update an entry that was already loaded.
     */
    private final boolean bookmarked;

    public WordEntry(String id, String word, String meaning, String synonyms, String antonyms,
                     String nearByWords, boolean bookmarked) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
        this.synonyms = synonyms;
        this.antonyms = antonyms;
        this.nearByWords = nearByWords;
        this.bookmarked = bookmarked;
    }

    /**
     * For lists that need only the id and the word: the definition, synonyms, antonyms and nearby
     * words are null, and bookmarked is false.
     */
    public WordEntry(String id, String word) {
        this(id, word, null, null, null, null, false);
    }

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getSynonyms() {
        return synonyms;
    }

    public String getAntonyms() {
        return antonyms;
    }

    public String getNearByWords() {
        return nearByWords;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }
}
