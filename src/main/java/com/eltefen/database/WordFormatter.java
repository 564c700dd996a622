package com.eltefen.database;

/**
 * Stored words are lower-case, with '_' between the words of a phrase.
 */
public class WordFormatter {

    /** A stored word as a user reads it: "ice_cream" gives "ice cream". */
    public static String formatWord(String word) {
        return word == null ? null : word.replace('_', ' ');
    }

    /** A typed, lower-cased query in the stored form: "ice cream" gives "ice_cream". */
    public static String normalizeQuery(String query) {
        // Only spaces become '_': "  ice cream " gives "ice_cream". A null query throws.
        return query.trim().replace(' ', '_');
    }
}
