/*
 * Opens a bundled asset database through SQLiteAssetHelper and runs prefix word lookups on one of
 * three tables. openDatabase must be called before either search, since buildQuery uses the handle
 * it stores. Both search methods run the same query and wrap the second column of each row: one in
 * WordEntry objects, the other in MeaningModel objects.
 */
package com.eltefen.eupsdiconline.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import com.eltefen.model.MeaningModel;
import com.eltefen.model.WordEntry;

import java.util.ArrayList;

public class DictionaryDatabase extends SQLiteAssetHelper {


    private SQLiteDatabase database;

    // constructor
    public DictionaryDatabase(Context context) {
        // Database name "urno_dict.db" at version 1 is handed to SQLiteAssetHelper.
        super(context, "urno_dict.db", null, 1);
    }

    // get word list method
    public ArrayList<WordEntry> searchWords(String word, int list) {

        // initialize arraylist
        ArrayList<WordEntry> wordsList = new ArrayList<>();

        // select query
        Cursor cursor = buildQuery(word, list);

        // get data
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                // Column index 1 is the second column of the SELECT * row; the first constructor
                // argument is always an empty string.
                wordsList.add(new WordEntry("", cursor.getString(1)));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return wordsList;
    }

    // get word data method
    public ArrayList<MeaningModel> searchWordsDetailed(String word, int list) {

        // initialize arraylist
        ArrayList<MeaningModel> wordsList = new ArrayList<>();

        // select query
        Cursor cursor = buildQuery(word, list);

        // get data
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                // Same row reading as searchWords, with the same column, but building MeaningModel
                // objects.
                wordsList.add(new MeaningModel("", cursor.getString(1)));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return wordsList;
    }

    private Cursor buildQuery(String word, int list) {
        // Finds words that start with the input, shortest first, with at most 8 rows. For example,
        // "ca" is bound as "ca%".
        String query = "Select * from urdu where word like ? ORDER BY LENGTH(word) limit 8";

        // List 1 selects eng and list 3 selects nafsiyat; 2 and any other value query urdu.
        if (list == 2) {
            query = "Select * from urdu where word like ? ORDER BY LENGTH(word) limit 8";
        } else if (list == 1) {
            query = "Select * from eng where word like ? ORDER BY LENGTH(word) limit 8";
        } else if (list == 3) {
            query = "Select * from nafsiyat where word like ? ORDER BY LENGTH(word) limit 8";
        }

        // The word is passed as a bound argument, but a % or _ inside it still acts as a LIKE
        // wildcard.
        return database.rawQuery(query, new String[]{word + "%"});
    }

    // open database method
    public void openDatabase() {
        // Stores the handle that buildQuery and close use.
        database = getWritableDatabase();
    }

    // close database method
    @Override
    public void close() {
        // Close the database
        if (database != null)
            database.close();
    }


}
