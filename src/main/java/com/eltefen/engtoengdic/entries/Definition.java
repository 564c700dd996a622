/*
 * Holds one dictionary sense read from a description row: the word, its type, phonetic text,
 * meaning, example, synonym and antonym, all strings. DictionaryDatabase.getDefinitions fills it
 * through the setters and readers use the getters.
 */
package com.eltefen.engtoengdic.entries;

public class Definition {

    private String word;

    private String type;

    private String phonetic;

    private String meaning;

    private String example;

    private String Synonym;

    private String Antonym;

    public String getAntonym() {
        return Antonym;
    }

    public String getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public String getSynonym() {
        return Synonym;
    }

    public String getExample() {
        return example;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public void setAntonym(String antonym) {
        Antonym = antonym;
    }

    /**
     * getDefinitions passes it the first column of each description row, so there is no matching
     * getter.
     */
    public void setId(int id) {
        // the id is not kept
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setSynonym(String synonym) {
        Synonym = synonym;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }


    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }
}
