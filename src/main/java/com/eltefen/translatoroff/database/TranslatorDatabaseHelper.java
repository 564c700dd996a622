/*
 * Stores saved translations in the translator table of translator.db, a database shipped as an
 * asset and opened through SQLiteAssetHelper at version 1. Save and delete each open the writable
 * database themselves, but getAllTranslations reads through the held connection. So openDatabase,
 * a save or a delete must run before a read. close shuts only that held connection.
 */
package com.eltefen.translatoroff.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import com.eltefen.translatoroff.model.SavedTranslation;

import java.util.ArrayList;

public class TranslatorDatabaseHelper extends SQLiteAssetHelper {
    private SQLiteDatabase database;

    public TranslatorDatabaseHelper(Context context) {
        super(context, "translator.db", null, 1);
    }

    @Override
    public void close() {
        if (database != null)
            database.close();
    }

    /**
     * Returns the new row id, or -1 when the insert fails, as SQLiteDatabase.insert does.
     */
    public long saveTranslation(String srcLang, String tarLang, String srcText, String tarText) {
        database = this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put("srcLang", srcLang);
        newValues.put("tarLang", tarLang);
        newValues.put("srcText", srcText);
        newValues.put("tarText", tarText);
        return database.insert("translator", null, newValues);
    }

    /**
     * Returns the number of rows removed as a long, which is 0 when no row has that _id.
     */
    public long deleteTranslation(String id) {
        database = this.getWritableDatabase();
        return database.delete("translator", "_id=?", new String[]{id});
    }

    public ArrayList<SavedTranslation> getAllTranslations() {
        ArrayList<SavedTranslation> translations = new ArrayList<>();
        // Descending _id puts the rows with the highest ids first.
        String qry = "Select * FROM " + "translator" + " ORDER BY " + "_id" + " DESC";
        Cursor cursor = database.rawQuery(qry, null);
        // moveToFirst is false on an empty table, which skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                SavedTranslation savedTranslation = new SavedTranslation();
                savedTranslation.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                savedTranslation.setSrcLang(cursor.getString(cursor.getColumnIndex("srcLang")));
                savedTranslation.setTarLang(cursor.getString(cursor.getColumnIndex("tarLang")));
                savedTranslation.setSrcText(cursor.getString(cursor.getColumnIndex("srcText")));
                savedTranslation.setTarText(cursor.getString(cursor.getColumnIndex("tarText")));

                translations.add(savedTranslation);
            } while (cursor.moveToNext());
        }
        // Closed on every path that reaches here, so the cursor does not outlive the call.
        cursor.close();
        return translations;
    }

    public void openDatabase() {
        database = this.getWritableDatabase();
    }
}
