/*
 * Reads vocabulary rows from a bundled SQLite database into lists of VocabularyItem. The caller
 * must call open() first, which stores the writable handle in db, then either getter, then
 * close(). Both getters run the same distinct six-column query on eng_lang and differ only in the
 * column they filter on.
 */
package com.eltefen.learnenglish.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import com.eltefen.learnenglish.model.VocabularyItem;

import java.util.ArrayList;

public class WordDatabase extends SQLiteAssetHelper {
    /**
     * Null until open() runs, and the query helpers use it without a check.
     */
    private SQLiteDatabase db;

    public WordDatabase(Context context) {
        // Database file name and schema version 1 are handed to the SQLiteAssetHelper superclass,
        // which owns creating or locating the file.
        super(context,"gren_dict.db", null, 1);
    }

    @Override
    public void close() {
        if (this.db != null) {
            this.db.close();
        }
    }

    /**
     * The category value is bound through the ? placeholder, and distinct=true drops identical
     * rows.
     */
    private Cursor queryByCategory(String category) {
        return this.db.query(true,"eng_lang", new String[]{"id", "category_name", "urdu_words", "english_words", "transliteration", "subCategory"}, "category_name = ?"
                , new String[]{category}, null, null, null, null);
    }

    private Cursor queryBySubCategory(String subCategory) {
        return this.db.query(true,"eng_lang", new String[]{"id", "category_name", "urdu_words", "english_words", "transliteration", "subCategory"}, "subCategory = ?", new String[]{subCategory}, null, null, null, null);
    }

    public ArrayList<VocabularyItem> getWordsByCategory(String category) {
        ArrayList<VocabularyItem> items = new ArrayList<VocabularyItem>();
        Cursor c = queryByCategory(category);
        // On an empty result moveToFirst is false, so the method returns an empty list, never
        // null.
        if (c.moveToFirst()) {
            do {
                // Column 0 (id) is fetched but skipped; indexes 1 to 5 follow the projection
                // order, category_name through subCategory.
                items.add(new VocabularyItem(c.getString(1), c.getString(2), c.getString(3),c.getString(4),c.getString(5)));
            } while (c.moveToNext());
        }
        c.close();
        return items;
    }

    public ArrayList<VocabularyItem> getWordsBySubCategory(String subCategory) {
        ArrayList<VocabularyItem> items = new ArrayList<VocabularyItem>();
        Cursor c = queryBySubCategory(subCategory);
        if (c.moveToFirst()) {
            do {
                items.add(new VocabularyItem(c.getString(1), c.getString(2), c.getString(3),c.getString(4),c.getString(5)));
            } while (c.moveToNext());
        }
        c.close();
        return items;
    }


    public void open() {
        this.db = getWritableDatabase();
    }
}
