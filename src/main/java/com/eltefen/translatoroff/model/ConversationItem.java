package com.eltefen.translatoroff.model;

/**
 * One line of a conversation: type 0 is spoken in the source language and shows on the left,
 * any other type on the right; the spoken text and its translation.
 */
public class ConversationItem {

    /**
     * TranslatorActivity stores 0 for source speech and 1 for target speech, and picks the
     * languages by testing for 0.
     */
    private final int type;
    private final String speechText;
    private final String translationText;

    public ConversationItem(int type, String speechText, String translationText) {
        this.type = type;
        this.speechText = speechText;
        this.translationText = translationText;
    }

    public int getType() {
        return type;
    }

    public String getSpeechText() {
        return speechText;
    }

    public String getTranslationText() {
        return translationText;
    }
}
