/*
 * Wraps the bundled SQLite asset database "engl_dict.db" and turns rows of its keys, description
 * and history tables into KeyWord, Definition and HistoryItem objects, and writes favorite flags
 * and history rows back. openDatabase must run before any query or update, because each of them
 * reads the database field it sets, and close releases it. The query methods share one cursor
 * field, reassigning it and closing it before they return, so calls are not meant to overlap. A
 * favorite is an int column fav on keys, where 1 marks a favorite.
 */
package com.eltefen.engtoengdic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import com.eltefen.engtoengdic.entries.Definition;
import com.eltefen.engtoengdic.entries.HistoryItem;
import com.eltefen.engtoengdic.entries.KeyWord;

import java.util.ArrayList;
import java.util.List;

public class DictionaryDatabase extends SQLiteAssetHelper {

    private SQLiteDatabase database;
    /**
     * Shared by every query method rather than kept local, so a second query started before the
     * first finishes would replace it.
     */
    private Cursor cursor;

    public DictionaryDatabase(Context context) {
        // Opens the asset database under schema version 47 with the default cursor factory (null).
        super(context, "engl_dict.db", null, 47);
    }

    @Override
    public void close() {
        // Guards a close before openDatabase, when no database has been opened yet.
        if (database != null) {
            database.close();
        }
    }

    public int getFavorite(int code) {

        int fav = 0;

        // Code is an int, so only digits and a sign reach the concatenated SQL; with no matching
        // row fav stays 0.
        cursor = database.rawQuery("SELECT * FROM keys where _id=" + code, null);
        try {

            if (cursor.moveToFirst()) {
                do {
                    // The loop keeps overwriting fav, so with several matching rows the last one
                    // wins.
                    fav = cursor.getInt(cursor.getColumnIndex("fav"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        }
        // The cursor is closed after the try, so it is also closed when reading a row threw and
        // the exception was swallowed.
        cursor.close();

        return fav;
    }


    public boolean clearHistory() {
        try {
            // Deletes every history row; a SQLException is reported as false instead of being
            // thrown.
            database.execSQL("delete from history");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public List<KeyWord> getFavorites() {
        List<KeyWord> keyList = new ArrayList<>();
        // Reads columns by position: 0 is the key code, 1 the word, 2 the fav flag, the same
        // layout searchWords relies on.
        cursor = database.rawQuery("SELECT  * FROM  keys where fav=1", null);
        if (cursor.moveToFirst()) {
            do {
                KeyWord keyWord = new KeyWord();
                keyWord.setCode(cursor.getInt(0));
                keyWord.setWord(cursor.getString(1));
                keyWord.setFavorite(cursor.getInt(2));
                keyList.add(keyWord);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return keyList;
    }

    public List<HistoryItem> getHistory() {
        List<HistoryItem> items = new ArrayList<>();
        // Sorted by _id descending, so higher ids come first; columns are read as 0 id, 1 key
        // code, 2 word.
        cursor = database.rawQuery("SELECT  * FROM  history ORDER BY _id DESC", null);
        if (cursor.moveToFirst()) {
            do {
                HistoryItem item = new HistoryItem();
                item.setId(cursor.getInt(0));
                item.setCode(cursor.getInt(1));
                item.setWord(cursor.getString(2));
                items.add(item);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    public List<KeyWord> searchWords(String searchString) {
        List<KeyWord> keyList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM  keys WHERE keys.string LIKE ? limit 8";
        // Prefix match: "app" is bound as "app%", so the text is passed as a parameter, yet any %
        // or _ the user types still act as wildcards; at most 8 rows return.
        cursor = database.rawQuery(selectQuery, new String[]{searchString + "%"});
        if (cursor.moveToFirst()) {
            do {
                KeyWord keyWord = new KeyWord();
                keyWord.setCode(cursor.getInt(0));
                keyWord.setWord(cursor.getString(1));
                keyWord.setFavorite(cursor.getInt(2));
                keyList.add(keyWord);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return keyList;
    }

    public List<Definition> getDefinitions(int code) {
        List<Definition> definitionList = new ArrayList<>();

        // One key code can have several description rows, returned together and sorted by
        // category.
        String selectQuery = "SELECT  * FROM description WHERE _id='" + code +
                "' ORDER BY category";

        cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Definition definition = new Definition();
                // Columns 5 and 7 to 13 are skipped; only the fields Definition keeps are read by
                // position.
                definition.setId(cursor.getInt(0));
                definition.setWord(cursor.getString(1));
                definition.setType(cursor.getString(2));
                definition.setPhonetic(cursor.getString(3));
                definition.setMeaning(cursor.getString(4));
                definition.setExample(cursor.getString(6));
                definition.setSynonym(cursor.getString(14));
                definition.setAntonym(cursor.getString(15));
                definitionList.add(definition);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return definitionList;
    }

    public void addHistory(KeyWord keyWord) {

        ContentValues values = new ContentValues();
        // The history row stores the key code and word; its _id is left for the database to
        // assign.
        values.put("code", keyWord.getCode());
        values.put("string", keyWord.getWord());
        database.insert("history", null, values);
    }

    public void openDatabase() {
        // Opened writable because history and the fav flag are changed through this same handle.
        database = getWritableDatabase();
    }

    public void setFavorite(int code, int fav) {

        ContentValues values = new ContentValues();
        values.put("fav", fav);
        // Sets fav on the keys row whose _id equals code; getFavorites later returns rows where it
        // is 1.
        database.update("keys", values,
                "_id ='" + code + "'", null);

    }
}
