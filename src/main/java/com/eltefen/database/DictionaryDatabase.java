/*
 * Wraps an SQLite dictionary database that SQLiteAssetHelper ships from the app's assets, and
 * offers lookups over the english, urdu and history tables. Callers construct it, call open to set
 * the shared database handle, run lookups or updates, then call close; every query uses that
 * handle, so open must come first. Each public search builds a Cursor through a private query
 * helper, walks it from first row to last into model objects, closes the cursor and returns a
 * list. That list is empty, not null, when nothing matches; the single-row lookups return null
 * instead.
 */
package com.eltefen.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import com.eltefen.model.MeaningModel;
import com.eltefen.model.WordEntry;

import java.util.ArrayList;

public class DictionaryDatabase extends SQLiteAssetHelper {

    /**
     * Null until open runs; close checks it, so closing a helper that was never opened does
     * nothing.
     */
    private SQLiteDatabase database;


    public DictionaryDatabase(Context context) {
        // Opens the bundled database by file name at schema version 1 with the default cursor
        // factory.
        super(context, "enur_dict.db", null, 1);
    }


    public void open() {
        // On the first call SQLiteAssetHelper copies the database out of assets before returning
        // the handle.
        database = getWritableDatabase();
    }


    @SuppressWarnings("UnusedDeclaration")
    public long addToHistory(int id, String queryWord) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("word", queryWord);
        // Returns the new row id, or -1 when the insert fails, as SQLiteDatabase.insert reports.
        return database.insert("history", null, contentValues);
    }


    public ArrayList<WordEntry> getFavourites() {
        ArrayList<WordEntry> bookmarkedWords = new ArrayList<>();
        Cursor cursor = queryFavouriteEnglish();

        // The getCount check and moveToFirst both guard an empty result, which leaves the list
        // empty.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                WordEntry word;
                do {
                    // Column order follows queryFavouriteEnglish: id, word, definition, synonyms,
                    // antonyms, near_by_words, favourite. Any nonzero favourite counts as
                    // bookmarked, and only the word passes through WordFormatter.
                    word = new WordEntry(cursor.getString(0), WordFormatter.formatWord(cursor.getString(1)),
                            cursor.getString(2),
                            cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), (cursor.getInt(6) == 0) ? false : true);

                    bookmarkedWords.add(word);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return bookmarkedWords;
    }

    public ArrayList<String> getHistory() {
        ArrayList<String> wordHistory = new ArrayList<>();
        Cursor cursor = queryHistory();

        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Only column 0 is kept, the first of whatever columns Select * returns for
                    // history.
                    wordHistory.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return wordHistory;
    }

    public WordEntry getRandomWord() {
        String limit = "1";
        // Asks for a single row; queryRandomEnglish orders by RANDOM(), so that one row is picked
        // at random.
        Cursor cursor = queryRandomEnglish(limit);

        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        if (cursor.moveToFirst()) {
            String id = cursor.getString(0);
            String word = WordFormatter.formatWord(cursor.getString(1));
            String definition = cursor.getString(2);
            String syn = cursor.getString(3);
            String ant = cursor.getString(4);
            String near = cursor.getString(5);
            // favourite is stored as an integer: 0 means false and any other value true.
            boolean bookmarked = (cursor.getInt(6) == 0) ? false : true;
            cursor.close();
            return new WordEntry(id, word, definition, syn, ant, near, bookmarked);
        }

        cursor.close();
        return null;
    }


    /**
     * Same lookup and column mapping as findEnglishWord; both return the first matching row, or
     * null when the id matches nothing.
     */
    public WordEntry loadEnglishWord(String id) {
        Cursor cursor = queryEnglishById(id);

        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        if (cursor.moveToFirst()) {
            String wordId = cursor.getString(0);
            String word = WordFormatter.formatWord(cursor.getString(1));
            String definition = cursor.getString(2);
            String syn = cursor.getString(3);
            String ant = cursor.getString(4);
            String nearByWords = cursor.getString(5);
            boolean bookmarked = (cursor.getInt(6) == 0) ? false : true;
            cursor.close();
            return new WordEntry(wordId, word, definition, syn, ant, nearByWords, bookmarked);
        }

        cursor.close();
        return null;
    }


    public boolean setFavourite(String id, boolean isBookmarked) {
        ContentValues contentValues = new ContentValues();
        // The boolean is saved by SQLite as 1 or 0, which matches the favourite=1 filter in
        // queryFavouriteEnglish.
        contentValues.put("favourite", isBookmarked);
        // Returns true only if at least one english row had this id; an id that matches nothing
        // changes no row and returns false.
        return database.update("english", contentValues, "id=" + id, null) > 0;
    }


    public void clearHistory() {
        // Deletes every history row but keeps the table.
        database.execSQL("delete from history");
    }

    @Override
    public void close() {
        // Skipped when open was never called; otherwise it closes the handle that open obtained.
        if (database != null)
            database.close();
    }

    /**
     * Roman-prefix suggestions: at most 8 urdu rows whose roman starts with word, one per distinct
     * mean, keeping only meanings of 20 characters or fewer.
     */
    public ArrayList<MeaningModel> searchUrduByRoman(String word) {
        ArrayList<MeaningModel> meaningList = new ArrayList<>();
        MeaningModel phrase;
        Cursor cursor = queryUrduByRomanPrefix(word);

        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    // The constructor arguments follow the selected column order id, id_word,
                    // mean, roman.
                    phrase = new MeaningModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
                    meaningList.add(phrase);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();

        return meaningList;
    }

    /**
     * Same rules as searchUrduByRoman, but the prefix is matched against mean, so typing Urdu text
     * suggests meanings that begin with it.
     */
    public ArrayList<MeaningModel> searchUrduByMeanPrefix(String word) {
        ArrayList<MeaningModel> meaningList = new ArrayList<>();
        MeaningModel phrase;
        Cursor cursor = queryUrduByMeanPrefix(word);

        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    phrase = new MeaningModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
                    meaningList.add(phrase);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return meaningList;
    }


    public ArrayList<MeaningModel> searchUrduByWordId(String wordId) {
        ArrayList<MeaningModel> meaningList = new ArrayList<>();
        MeaningModel phrase;
        Cursor cursor = queryUrduByWordId(wordId);

        // Unlike the prefix searches, this reads columns by name and relies on moveToFirst alone
        // to handle an empty result.
        if (cursor.moveToFirst()) {

            do {
                phrase = new MeaningModel(cursor.getString(cursor.getColumnIndex("id"))
                        , cursor.getString(cursor.getColumnIndex("id_word")),
                        cursor.getString(cursor.getColumnIndex("mean")),
                        cursor.getString(cursor.getColumnIndex("roman")));

                meaningList.add(phrase);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return meaningList;
    }

    /**
     * Exact match on mean, with no limit, grouping or length cap, so every row sharing that text
     * is returned.
     */
    public ArrayList<MeaningModel> searchUrduExactMean(String word) {

        ArrayList<MeaningModel> meaningList = new ArrayList<>();
        MeaningModel phrase;
        Cursor cursor = queryUrduByMean(word);

        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    phrase = new MeaningModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
                    meaningList.add(phrase);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return meaningList;
    }

    public ArrayList<WordEntry> searchEnglishByWord(String queryWord) {
        ArrayList<WordEntry> wordList = new ArrayList<>();
        WordEntry word;

        // The query is lowercased before WordFormatter.normalizeQuery sees it; for example 'Apple'
        // arrives as 'apple'.
        queryWord = queryWord.toLowerCase();
        queryWord = WordFormatter.normalizeQuery(queryWord);

        Cursor cursor = queryEnglishByWordPrefix(queryWord);
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Same seven-column mapping as getFavourites, with the word reformatted and a
                    // nonzero favourite read as true.
                    word = new WordEntry(cursor.getString(0), WordFormatter.formatWord(cursor.getString(1)),
                            cursor.getString(2),
                            cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), (cursor.getInt(6) == 0) ? false : true);
                    wordList.add(word);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return wordList;
    }

    public WordEntry findEnglishWord(String id) {
        WordEntry entry;

        Cursor cursor = queryEnglishById(id);
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                String wordId = cursor.getString(0);
                String word = WordFormatter.formatWord(cursor.getString(1));
                String mean = cursor.getString(2);
                String syn = cursor.getString(3);
                String ant = cursor.getString(4);
                String near = cursor.getString(5);
                boolean bookmarked = (cursor.getInt(6) == 0) ? false : true;
                entry = new WordEntry(wordId, word, mean, syn, ant, near, bookmarked);
                cursor.close();
                return entry;
            }
        }
        cursor.close();
        return null;
    }

    private Cursor queryUrduByRomanPrefix(String prefix) {
        // LIKE with the trailing % matches rows that begin with prefix; in SQLite, LIKE ignores
        // case only for ASCII letters.
        String whereClause = "roman LIKE ? AND LENGTH(mean) <= 20";
        String[] whereArgs = {prefix + "%"};
        String[] columns = {"id", "id_word", "mean",
                "roman", "favourite"};
        // Grouping by mean folds rows with the same meaning into one, so the limit of 8 counts
        // distinct meanings; SQLite picks which row of a group supplies id and roman.
        String groupBy = "mean";
        String orderBy = null;
        String having = null;
        String limit = "8";
        boolean distinct = true;
        return database.query(distinct, "urdu", columns, whereClause, whereArgs, groupBy,
                having, orderBy, limit);
    }


    private Cursor queryUrduByMeanPrefix(String prefix) {
        // Same shape as queryUrduByRomanPrefix but tests mean; prefix 'ab' becomes the bound
        // argument 'ab%'.
        String whereClause = "mean LIKE ? AND LENGTH(mean) <= 20";
        String[] whereArgs = {prefix + "%"};
        String[] columns = {"id", "id_word", "mean",
                "roman", "favourite"};
        String groupBy = "mean";
        String orderBy = null;
        String having = null;
        String limit = "8";
        boolean distinct = true;
        return database.query(distinct, "urdu", columns, whereClause, whereArgs, groupBy,
                having, orderBy, limit);
    }


    private Cursor queryUrduByWordId(String wordId) {
        // The id is written straight into the clause and whereArgs is null, so wordId must be a
        // bare value such as '42' for the comparison to parse.
        String whereClause = "id_word=" + wordId;
        String[] columns = {"id", "id_word", "mean",
                "roman", "favourite"};
        String groupBy = null;
        String orderBy = null;
        String having = null;
        String limit = null;
        boolean distinct = true;
        return database.query(distinct, "urdu", columns, whereClause, null, groupBy,
                having, orderBy, limit);
    }


    private Cursor queryUrduByMean(String mean) {
        // Bound as an argument, so the meaning text needs no quoting.
        String whereClause = "mean=?";
        String[] whereArgs = {String.valueOf(mean)};
        String[] columns = {"id", "id_word", "mean",
                "roman", "favourite"};
        String groupBy = null;
        String orderBy = null;
        String having = null;
        String limit = null;
        boolean distinct = true;
        return database.query(distinct, "urdu", columns, whereClause, whereArgs, groupBy,
                having, orderBy, limit);
    }


    private Cursor queryEnglishByWordPrefix(String prefix) {
        // '/' escapes '_' so it is matched literally
        String whereClause = "word LIKE ? ESCAPE '/'";
        // For example, prefix 'a_b' becomes the argument 'a/_b%', so only a real underscore
        // matches at that spot.
        String[] whereArgs = {prefix.replace("_", "/_") + "%"};
        String[] columns = {"id", "word", "definition",
                "synonyms", "antonyms", "near_by_words", "favourite"};
        String groupBy = null;
        String orderBy = null;
        String having = null;
        // At most 8 prefix matches, returned in whatever order SQLite yields, since orderBy is
        // null.
        String limit = "8";
        boolean distinct = true;
        return database.query(distinct, "english", columns, whereClause, whereArgs, groupBy,
                having, orderBy, limit);
    }

    private Cursor queryEnglishById(String wordId) {
        // As in queryUrduByWordId, the id is inlined rather than bound, so it must be a bare
        // value.
        String whereClause = "id=" + wordId;
        String[] columns = {"id", "word", "definition",
                "synonyms", "antonyms", "near_by_words", "favourite"};
        String groupBy = null;
        String orderBy = null;
        String having = null;
        String limit = null;
        boolean distinct = true;
        return database.query(distinct, "english", columns, whereClause, null,
                groupBy, having, orderBy, limit);
    }


    private Cursor queryFavouriteEnglish() {
        // Matches only rows whose flag is exactly 1, which is what setFavourite writes for true.
        String whereClause = "favourite=1";
        String[] columns = {"id", "word", "definition",
                "synonyms", "antonyms", "near_by_words", "favourite"};
        String groupBy = null;
        String orderBy = null;
        String having = null;
        String limit = null;
        boolean distinct = true;
        return database.query(distinct, "english", columns, whereClause, null, groupBy,
                having, orderBy, limit);
    }


    private Cursor queryHistory() {
        // Returns every column in table order with no ORDER BY, so rows come back in whatever
        // order SQLite scans them.
        String SQL = "Select * FROM history";
        return database.rawQuery(SQL, null);
    }

    private Cursor queryRandomEnglish(String limit) {
        String columns[] = {"id", "word", "definition",
                "synonyms", "antonyms", "near_by_words", "favourite"};
        String groupBy = null;
        String orderBy = null;
        String having = null;
        String whereClause = null;
        boolean distinct = true;
        // RANDOM() is passed as the orderBy argument: rows are shuffled, then the limit keeps the
        // first.
        String random = "RANDOM()";

        return database.query(distinct, "english", columns, whereClause, null, groupBy,
                having, random, String.valueOf(limit));
    }

}
