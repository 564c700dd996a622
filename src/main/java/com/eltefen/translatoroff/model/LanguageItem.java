package com.eltefen.translatoroff.model;

/**
 * A language of the package list: its code, name, speech recogniser code and status (1 when its
 * package is offline, 0 when not).
 */
public class LanguageItem {

    private final String code;
    private final String name;
    /**
     * TranslatorActivity passes the language code here too.
     */
    private final String micCode;
    /**
     * setStatus changes it in place; TranslatorActivity builds it as 1 for a downloaded package, 0
     * otherwise.
     */
    private int status;

    public LanguageItem(String code, String name, String micCode, int status) {
        this.code = code;
        this.name = name;
        this.micCode = micCode;
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getMicCode() {
        return micCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
