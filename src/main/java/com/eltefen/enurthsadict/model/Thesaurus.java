package com.eltefen.enurthsadict.model;

/**
 * One row of the thesaurus table: a word, a definition and an example.
 */
public class Thesaurus {

    /**
     * All three fields stay null until their setters run, and the setters store any value, null or
     * empty, without checks.
     */
    private String word;
    private String definition;
    private String example;

    public String getWord() {
        return word;
    }

    public String getDefinition() {
        return definition;
    }

    public String getExample() {
        return example;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setExample(String example) {
        this.example = example;
    }
}
