package com.eltefen.urdulgovdict.model;

/**
 * Plain holder for one search hit; numeric fields default to zero until set.
 */
public class WordResult {

    private String meaning;
    private int count;
    private int position;
    private int totalPages;
    private int pageNumber;
    private String word;

    public String getMeaning()
    {
        return meaning;
    }

    public int getCount()
    {
        return count;
    }

    public int getPosition()
    {
        return position;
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

    public void setCount(int count)
    {
        this.count = count;
    }

    /**
     * Accepts a value so callers can pass it, but discards it; no getter exists.
     */
    public void setReserved(int reserved)
    {
        // The value is not stored.
    }

    public void setPosition(int position)
    {
        this.position = position;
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
