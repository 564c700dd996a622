/*
 * Holds one abbreviation row: its text, meaning, type code and database id, filled either through
 * setters or through the three-argument constructor.
 */
package com.eltefen.abbrivatsdict.model;

public class AbbreviationEntry {

    private String abbreviation;

    private String meaning;

    private String type;

    /**
     * Stays 0 on a default-constructed entry that no lookup filled.
     */
    private int id;

    public AbbreviationEntry() {
    }

    /**
     * Leaves meaning null; searchByPrefix builds entries this way because its query does not fetch
     * meanings.
     */
    public AbbreviationEntry(String abbreviation, String type, int id) {
        this.abbreviation = abbreviation;
        this.type = type;
        this.id = id;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getType() {
        return type;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public int getId() {
        return id;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setId(int id) {
        this.id = id;
    }

}
