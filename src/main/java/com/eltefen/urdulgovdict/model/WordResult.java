/*
 * Mutable holder for one dictionary search result: the word, its meaning, an id, a favourite value
 * and the paging position of the result. Each setter stores its value for the matching getter,
 * apart from setHistory.
 */
package com.eltefen.urdulgovdict.model;

public class WordResult {

    private String meaning;
    /**
     * Kept as an int, so getFavourite returns whatever integer was set, with no mapping to true or
     * false.
     */
    private int favourite;
    private int id;
    /**
     * Paging data travels with each result; nothing here checks pageNumber against totalPages.
     */
    private int totalPages;
    private int pageNumber;
    private String word;

    public String getMeaning()
    {
        return meaning;
    }

    public int getFavourite()
    {
        return favourite;
    }

    public int getId()
    {
        return id;
    }

    public int getTotalPages()
    {
        return totalPages;
    }

    public int getPageNumber()
    {
        return pageNumber;
    }

    public String getWord()
    {
        return word;
    }

    public void setMeaning(String meaning)
    {
        this.meaning = meaning;
    }

    public void setFavourite(int favourite)
    {
        this.favourite = favourite;
    }

    public void setHistory(int history)
    {
        // The value is not stored.
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setTotalPages(int totalPages)
    {
        this.totalPages = totalPages;
    }

    public void setPageNumber(int pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public void setWord(String word)
    {
        this.word = word;
    }

}
