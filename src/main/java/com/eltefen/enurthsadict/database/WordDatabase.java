/*
 * Wraps the app's bundled SQLite dictionary, which SQLiteAssetHelper supplies from assets. It
 * offers lookups for definitions, synonyms, antonyms, thesaurus entries and prefix suggestions,
 * plus reads and writes on the favourite and history tables. Callers create an instance, call
 * open() once to get the single writable handle every method uses, and later close() it. Lookups
 * match words with LIKE and turn each cursor row into a small model object. Favourites and history
 * share one layout: id, word and a flag column set to 1.
 */
package com.eltefen.enurthsadict.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import com.eltefen.enurthsadict.model.TextHolder;
import com.eltefen.enurthsadict.model.TextPair;
import com.eltefen.enurthsadict.model.TextTriple;
import com.eltefen.enurthsadict.model.Thesaurus;
import com.eltefen.enurthsadict.model.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class WordDatabase extends SQLiteAssetHelper {
    /**
     * Null until open() runs, and every query and write dereferences it, so calling any of them
     * first throws.
     */
    private SQLiteDatabase db;

    public WordDatabase(Context context, String databaseName) {
        // Passes schema version 1 and no cursor factory to the asset helper.
        super(context, databaseName, null, 1);
    }

    public void open() {
        db = getWritableDatabase();
    }

    @Override
    public void close() {
        // Only the handle from open() is closed; before open() this does nothing.
        if (db != null)
            db.close();

    }

    /**
     * Exact-match delete. Returns true when one or more rows were removed, and false when none
     * matched or an SQLException was caught and dropped.
     */
    public boolean removeFavourite(String word) {
        boolean result = false;
        try {
            int deleted = db.delete("favourite", "word= ?", new String[]{word});
            if (deleted > 0) {
                result = true;
            }
        } catch (SQLException e) {
        }
        return result;

    }

    /**
     * Removes every history row whose flag equals 1, the same rows getHistory lists. Returns false
     * if there were none or the delete failed.
     */
    public boolean clearHistory() {
        boolean result = false;
        try {
            int deleted = db.delete("history", "history= ?", new String[]{"1"});
            if (deleted > 0) {
                result = true;
            }
        } catch (SQLException e) {
        }
        return result;

    }

    /**
     * Deletes the rows for this exact word; true only if any were removed, and errors yield false.
     */
    public boolean removeFromHistory(String word) {
        boolean result = false;
        try {
            int deleted = db.delete("history", "word= ?", new String[]{word});
            if (deleted > 0) {
                result = true;
            }
        } catch (SQLException e) {
        }
        return result;

    }

    /**
     * Inserts or updates a history entry. The LIKE probe has no wildcards, so it matches the word
     * itself, ignoring ASCII case as SQLite's LIKE does. With no match, a new row is inserted with
     * flag 1; otherwise the flag is set back to 1 on rows equal to the word.
     */
    public void addToHistory(String word) {

        String selectQuery = "SELECT * FROM history WHERE word LIKE ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(word)});
        if (!cursor.moveToFirst()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("word", word);
            contentValues.put("history", 1);
            db.insert("history", null, contentValues);
        } else {
            ContentValues contentValues = new ContentValues();

            contentValues.put("history", 1);

            db.update("history", contentValues, "word=?",
                    new String[]{word});
        }
        cursor.close();
    }

    /**
     * Same insert-or-update pattern as addToHistory, applied to the favourite table and its
     * favourite flag.
     */
    public void addToFavourite(String word) {
        String selectQuery = "SELECT * FROM favourite WHERE word LIKE ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(word)});
        if (!cursor.moveToFirst()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("word", word);
            contentValues.put("favourite", 1);
            db.insert("favourite", null, contentValues);

        } else {
            ContentValues contentValues = new ContentValues();

            contentValues.put("favourite", 1);

            db.update("favourite", contentValues, "word=?",
                    new String[]{word});
        }
        cursor.close();
    }

    /**
     * Prefix search over the dictionary: "app" becomes the pattern "app%", matching rows such as
     * "apple". Every match is returned, with only the id and word set on each TextPair.
     */
    public List<TextPair> getWordSuggestions(String word) {
        List<TextPair> suggestions = new ArrayList();
        String selectQuery = "SELECT  _id , word FROM enurdudic WHERE word LIKE ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{word + "%"});
        if (cursor.moveToFirst()) {
            do {
                TextPair wordRecommend = new TextPair();
                wordRecommend.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                wordRecommend.setFirst(cursor.getString(cursor.getColumnIndex("word")));
                suggestions.add(wordRecommend);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return suggestions;
    }

    /**
     * Returns one TextTriple per synonyms row for the word: third holds the word, second its type
     * and first the synonym text.
     */
    public List<TextTriple> getSynonyms(String word) {
        List<TextTriple> synonyms = new ArrayList();
        String selectQuery = "SELECT  * FROM  synonyms WHERE word LIKE ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(word)});
        if (cursor.moveToFirst()) {
            do {
                TextTriple synonym = new TextTriple();
                synonym.setThird(cursor.getString(cursor.getColumnIndex("word")));
                synonym.setSecond(cursor.getString(cursor.getColumnIndex("type")));
                String syn = cursor.getString(cursor.getColumnIndex("synonym"));
                // stored text holds escaped "\n" sequences; turn them into real line breaks
                synonym.setFirst(syn.replaceAll("\\\\n", "\n"));
                synonyms.add(synonym);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return synonyms;
    }

    /**
     * Reads columns by position, so indexes 0, 1 and 2 rely on queryFavourites listing _id, word
     * and favourite in that order. An empty result yields an empty list.
     */
    public ArrayList<ValueHolder> getFavourites() {
        ArrayList<ValueHolder> favourites = new ArrayList();
        Cursor cursor = queryFavourites();
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                ValueHolder wordRecommend = new ValueHolder();
                wordRecommend.setId(cursor.getInt(0));
                wordRecommend.setText(cursor.getString(1));
                wordRecommend.setFlag(cursor.getInt(2));
                favourites.add(wordRecommend);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return favourites;
    }

    /**
     * Same positional reading as getFavourites, over queryHistory's _id, word and history columns.
     */
    public ArrayList<ValueHolder> getHistory() {
        ArrayList<ValueHolder> history = new ArrayList();
        Cursor cursor = queryHistory();
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                ValueHolder wordRecommend = new ValueHolder();
                wordRecommend.setId(cursor.getInt(0));
                wordRecommend.setText(cursor.getString(1));
                wordRecommend.setFlag(cursor.getInt(2));
                history.add(wordRecommend);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return history;
    }

    /**
     * Only the first matching row is read, so the list holds zero or one entries even if the word
     * appears more than once.
     */
    public List<TextPair> getWordDefinition(String word) {
        List<TextPair> details = new ArrayList();
        String selectQuery = "SELECT  * FROM  enurdudic WHERE word LIKE ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(word)});
        if (cursor.moveToFirst()) {
            TextPair wordRecommend = new TextPair();
            wordRecommend.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            wordRecommend.setFirst(cursor.getString(cursor.getColumnIndex("word")));
            wordRecommend.setSecond(cursor.getString(cursor.getColumnIndex("definition")));
            details.add(wordRecommend);

        }
        cursor.close();
        return details;
    }

    /**
     * True when any favourite row matches the word by LIKE; the flag column's value is not
     * checked.
     */
    public boolean isFavourite(String word) {
        String selectQuery = "SELECT * FROM favourite WHERE word LIKE ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(word)});
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    /**
     * Each antonyms row becomes a TextHolder carrying the looked-up word and its antonym text.
     */
    public List<TextHolder> getAntonyms(String word) {
        List<TextHolder> antonyms = new ArrayList();
        String selectQuery = "SELECT  * FROM  antonyms WHERE word LIKE ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(word)});
        if (cursor.moveToFirst()) {
            do {
                TextHolder wordRecommend = new TextHolder();
                wordRecommend.setWord(cursor.getString(cursor.getColumnIndex("word")));
                wordRecommend.setText(cursor.getString(cursor.getColumnIndex("antonym")));
                antonyms.add(wordRecommend);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return antonyms;
    }

    /**
     * Prefix search like getWordSuggestions but over the synonyms table, deduplicated and capped
     * at 50 rows; only third is filled.
     */
    public List<TextTriple> getSynonymSuggestions(String word) {
        List<TextTriple> suggestions = new ArrayList();
        String selectQuery = "SELECT  DISTINCT word FROM  synonyms WHERE word LIKE ? limit 50";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{word + "%"});
        if (cursor.moveToFirst()) {
            do {
                TextTriple wordRecommend = new TextTriple();
                wordRecommend.setThird(cursor.getString(cursor.getColumnIndex("word")));
                suggestions.add(wordRecommend);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return suggestions;
    }

    /**
     * Builds one Thesaurus object per matching row, carrying the word, definition and example.
     */
    public List<Thesaurus> getThesaurus(String word) {
        List<Thesaurus> details = new ArrayList();
        String selectQuery = "SELECT  * FROM  thesaurus WHERE word LIKE ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(word)});
        if (cursor.moveToFirst()) {
            do {
                Thesaurus wordRecommend = new Thesaurus();
                wordRecommend.setWord(cursor.getString(cursor.getColumnIndex("word")));
                wordRecommend.setDefinition(cursor.getString(cursor.getColumnIndex("definition")));
                wordRecommend.setExample(cursor.getString(cursor.getColumnIndex("example")));
                details.add(wordRecommend);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return details;
    }

    /**
     * Distinct rows whose flag is stored as 1, highest _id first. The column order here fixes the
     * indexes getFavourites reads.
     */
    private Cursor queryFavourites() {
        String[] columns = new String[]{"_id", "word", "favourite"};
        return db.query(true, "favourite", columns, "favourite = '1'", null, null, null, "_id  DESC", null);
    }

    /**
     * Also picks rows flagged 1, highest _id first. The column order matches getHistory's
     * positional reads.
     */
    private Cursor queryHistory() {
        String[] colums = new String[]{"_id", "word", "history"};
        // grouped by word so each history entry appears once
        return db.query(true, "history", colums, "history = '1'", null, "word", null, "_id  DESC", null);
    }
}
