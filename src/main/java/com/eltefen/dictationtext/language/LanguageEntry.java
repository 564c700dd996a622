package com.eltefen.dictationtext.language;

/**
 * A speech language: its recogniser code, such as "en-US", and its English name.
 */
public class LanguageEntry {

    /**
     * Both fields are set once in the constructor; the code is what the recogniser receives.
     */
    private final String code;
    private final String name;

    public LanguageEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
