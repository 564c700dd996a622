/*
 * Reads and writes one table, searched, in a SQLite database that SQLiteAssetHelper provides from
 * the app's bundled asset file. Each row carries a word, its page number, meaning, a pref value,
 * and favourite and history flags, so one table serves both the favourites and history lists.
 * Callers must call open() first, since every query and write goes through the handle it stores.
 * getFavourites and getHistory turn the rows into WordResult objects, newest _id first.
 */
package com.eltefen.urdulgovdict.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.eltefen.urdulgovdict.model.WordResult;

import java.util.ArrayList;

public class WordDatabase extends SQLiteAssetHelper {

    /**
     * Null until open() runs; it then holds a writable handle that all other methods use.
     */
    private SQLiteDatabase database;

    public WordDatabase(Context context) {
        // Opens version 1 of the bundled database file named here.
        super(context, "ugov_dict.db", null, 1);
    }

    private Cursor queryFavourites() {
        String[] fields = {"_id", "w_id", "words", "description", "pref", "favourite", "history"};
        String selection = "favourite = '1'";
        // distinct is true, and ordering by _id descending puts the most recently inserted
        // favourites first.
        return database.query(true, "searched", fields, selection, null, null, null, "_id  DESC", null);
    }

    private Cursor queryHistory() {
        String[] fields = {"_id", "w_id", "words", "description", "pref", "favourite", "history"};
        String selection = "history = '1'";
        // Grouping by words returns one row per word, even when the same word was looked up
        // several times.
        return database.query(true, "searched", fields, selection, null, "words", null, "_id  DESC", null);
    }

    @Override
    public void close() {
        // Closes the handle open() stored, and skips this when open() never ran.
        if (database != null)
            database.close();
    }

    public void updateFavourite(int id, int favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite);
        // Targets the single row whose _id matches. The row stays and only its flag changes, so
        // with favourite 0 getFavourites stops returning it.
        String where = "_id ='" + id + "'";
        database.update("searched", values, where, null);
    }

    public boolean clearHistory() {
        try {
            // Deletes history rows that are not favourites, so words also kept as favourites
            // survive. Returns true only if at least one row was deleted.
            return database.delete("searched", "history= ? and favourite= ?", new String[]{"1", "0"}) > 0;
        } catch (SQLException e) {
            return false;
        }
    }

    public boolean deleteWord(String word) {
        try {
            // Removes every non-favourite row with this exact word text, whatever its page number.
            return database.delete("searched", "words= ? and favourite= ?", new String[]{word, "0"}) > 0;
        } catch (SQLException e) {
            return false;
        }
    }

    public void insertHistory(int pgNo, String word) {
        ContentValues values = new ContentValues();
        values.put("w_id", pgNo);
        values.put("words", word);
        values.put("history", 1);
        // Only page number, word and history flag are written; the other columns are not set here.
        database.insert("searched", null, values);
    }

    /**
     * Always inserts, never upserts, so repeated calls add duplicate rows; returns the new row's _id.
     */
    public long insertWord(int pgNo, String word, String desc, int preference, int favourite) {
        ContentValues values = new ContentValues();
        values.put("w_id", pgNo);
        values.put("words", word);
        values.put("description", desc);
        values.put("pref", preference);
        values.put("favourite", favourite);
        return database.insert("searched", null, values);
    }

    public ArrayList<WordResult> getFavourites() {

        ArrayList<WordResult> list = new ArrayList<>();
        Cursor cursor;
        WordResult word;

        cursor = queryFavourites();
        // An empty result gives an empty list, never null.
        if (cursor.getCount() == 0) {
            cursor.close();
            return list;
        }
        if (cursor.moveToFirst()) {
            do {
                word = new WordResult();
                // get the data into array, or class variable
                word.setId(cursor.getInt(0));
                word.setPageNumber(cursor.getInt(1));
                word.setWord(cursor.getString(2));
                word.setMeaning(cursor.getString(3));
                word.setTotalPages(cursor.getInt(4));
                word.setFavourite(cursor.getInt(5));
                word.setHistory(cursor.getInt(6));
                list.add(word);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<WordResult> getHistory() {
        ArrayList<WordResult> list = new ArrayList<>();
        Cursor cursor;
        WordResult word;

        cursor = queryHistory();
        if (cursor.getCount() == 0) {
            cursor.close();
            return list;
        }
        if (cursor.moveToFirst()) {
            do {
                word = new WordResult();
                // get the data into array, or class variable
                word.setId(cursor.getInt(0));
                word.setPageNumber(cursor.getInt(1));
                word.setWord(cursor.getString(2));
                word.setMeaning(cursor.getString(3));
                word.setTotalPages(cursor.getInt(4));
                word.setFavourite(cursor.getInt(5));
                word.setHistory(cursor.getInt(6));
                list.add(word);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public void open() {
        database = this.getWritableDatabase();
    }
}
