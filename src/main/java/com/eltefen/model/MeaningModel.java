package com.eltefen.model;

/**
 * One row of the urdu table: its id, the id of the english word it belongs to, the Urdu meaning
 * and its Roman spelling.
 */
public class MeaningModel {

    private final String id;
    private final String wordId;
    private final String mean;
    private final String roman;

    public MeaningModel(String id, String wordId, String mean, String roman) {
        this.id = id;
        this.wordId = wordId;
        this.mean = mean;
        this.roman = roman;
    }

    /**
     * Leaves wordId and roman null, so getWordId and getRoman return null for rows built this way.
     */
    public MeaningModel(String id, String mean) {
        this(id, null, mean, null);
    }

    public String getWordId() {
        return wordId;
    }

    public String getMean() {
        return mean;
    }

    public String getRoman() {
        return roman;
    }
}
