package com.eltefen.translatoroff.model;

import java.util.Locale;

/**
 * A translation language, known by its code ("en", "ur"); two languages are equal when their
 * codes are.
 */
public class Language {

    private final String code;

    public Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        // Names the language in English from its code, e.g. "ur" gives "Urdu".
        return new Locale(code).getDisplayName(Locale.ENGLISH);
    }

    @Override
    public boolean equals(Object o) {
        // A null code throws here.
        return o instanceof Language && code.equals(((Language) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
