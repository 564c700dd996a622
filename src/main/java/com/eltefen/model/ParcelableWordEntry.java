package com.eltefen.model;

/**
 * A row of the favourite lists: the english row id, the word, its Urdu meaning and its Roman
 * spelling, and whether the word is a favourite.
 */
public class ParcelableWordEntry {

    private final String id;
    private final String word;
    private final String meaning;
    private final String roman;
    /**
     * The only mutable field: setBookmarked changes it in place, so every holder of this entry
     * sees the new state.
     */
    private boolean bookmarked;

    public ParcelableWordEntry(String id, String word, String meaning, String roman, boolean bookmarked) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
        this.roman = roman;
        this.bookmarked = bookmarked;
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

    public String getRoman() {
        return roman;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}
