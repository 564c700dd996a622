/*
 * Reads and writes the "urdu_dict.db" asset database through SQLiteAssetHelper, for word search,
 * details, favourites and id-list lookups. Both search methods page by id: each returns at most 40
 * rows with an id greater than max. Stored text uses | in place of a double quote, which
 * restoreQuotes turns back. Several methods turn JSON arrays into HTML fragments. formatSmallList
 * and formatExamples cast the context to Activity, so they need an Activity context, and they
 * return "" once that activity is finishing.
 */
package com.eltefen.urdulughat.database;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import com.eltefen.urdulughat.model.Word;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryDatabase extends SQLiteAssetHelper {

    private final Context context;
    /**
     * lookupWords indexes this array with the stored generic code minus one. Code 1 maps to the
     * first entry, and only codes 1 to 12 map to a name.
     */
    private final String[] languageNames = {"عربی", "سنسکرت", "فارسی", "عبرانی", "اردو", "انگریزی", "ہندی", "پراکرت", "فرانسیسی", "ترکی", "یونانی", "پرتگالی"};

    public DictionaryDatabase(Context context) {
        super(context, "urdu_dict.db", null, 1);
        this.context = context;
    }

    /**
     * Returns length repetitions of the HTML &nbsp; entity. A length of 0 or less gives an empty
     * string.
     */
    private String nonBreakingSpaces(int length) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < length; i++)
            stringBuilder.append("&nbsp;");

        return stringBuilder.toString();
    }

    /**
     * Joins the array's integers into an IN list, so [3,5] becomes "3,5". It then unions matches
     * on id2 from contents and contents2, each paired with its generic code from ur_arabs.
     */
    private String lookupWords(JSONArray jsonArray) {

        StringBuilder builder = new StringBuilder();

        if (jsonArray != null) {

            StringBuilder ids = new StringBuilder();

            int length = jsonArray.length();

            for (int i = 0; i < length; i++) {

                try {
                    ids.append(jsonArray.getInt(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Omitting the separator after the last element keeps the IN list valid.
                if (i != length - 1) {
                    ids.append(",");
                }

            }


            String query = "select contents.word, ur_arabs.generic from contents inner join ur_arabs on contents.id=ur_arabs.id where contents.id2 in (" + ids + ") ";
            query += "union select contents2.word, ur_arabs.generic from contents2 inner join ur_arabs on contents2.id=ur_arabs.id where contents2.id2 in (" + ids + ")";

            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);

            try {

                // With no rows, moveToFirst fails and the first getString throws; the catch
                // absorbs this and an empty string is returned.
                cursor.moveToFirst();

                do {
                    // Each row adds word(language) and two non-breaking spaces. A row with generic
                    // code 3 is labelled with the third entry of languageNames.
                    builder = new StringBuilder(builder + cursor.getString(0) + "(" + languageNames[cursor.getInt(1) - 1] + ")" + " &nbsp;&nbsp;");
                } while (cursor.moveToNext());

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }

        }

        return builder.toString();
    }

    private String restoreQuotes(String s) {
        return s.replace("|", "\"");
    }

    /**
     * Records the id with the current time in milliseconds. If the insert throws, the existing
     * row's time is updated instead, so re-adding a favourite moves it to the top of
     * getFavourites.
     */
    public void addFavourite(int id) {
        SQLiteDatabase db = getWritableDatabase();
        long time = System.currentTimeMillis();
        try {
            db.execSQL("Insert Into favourite Values(" + id + "," + time + ");");
        } catch (SQLException e) {
            db.execSQL("Update favourite set time=" + time + " where id=" + id + ";");
        }
        db.close();
    }

    public void clearFavourites() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from favourite");
    }

    /**
     * Returns "" when the argument is not a JSON array; getWordsByIdList and getRelatedWords do
     * the same.
     */
    public String getWordsByIds(String words) {

        String str;

        try {
            str = lookupWords(new JSONArray(words));
        } catch (Exception e) {
            str = "";
        }

        return str;
    }

    public String getWordsByIdList(String words) {

        String str;

        try {
            str = lookupWords(new JSONArray(words));
        } catch (Exception e) {
            str = "";
        }

        return str;
    }

    /**
     * Returns an empty JSONObject when no row has this id or its data is not valid JSON.
     */
    public JSONObject getDetail(int id) {

        JSONObject jsonObject = new JSONObject();

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("Select data from ur_detail where id=" + id, null);

        if (cursor.moveToFirst()) {
            try {
                jsonObject = new JSONObject(cursor.getString(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        cursor.close();

        return jsonObject;
    }

    /**
     * Wraps each array element in <small> and follows it with four non-breaking spaces. If parsing
     * fails, whatever was built so far is returned.
     */
    public String formatSmallList(String string) {

        StringBuilder stringBuilder = new StringBuilder();

        try {

            JSONArray jsonArray = new JSONArray(string);
            int size = jsonArray.length();

            for (int i = 0; i < size; i++) {

                // Checked on every element, so formatting stops early once the activity is
                // finishing.
                if (((Activity) context).isFinishing()) {
                    return "";
                } else {

                    stringBuilder.append("<small>").append(jsonArray.getString(i)).append("</small>");
                    stringBuilder.append(nonBreakingSpaces(4));
                }

            }
        } catch (Exception ignored) {
        }

        return stringBuilder.toString();
    }

    /**
     * Returns "" when no row has this id.
     */
    public String getEquivalentWord(int id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("Select equi_word from ur_arabs  where id=" + id + ";", null);
        String str = "";

        try {
            cursor.moveToFirst();
            str = cursor.getString(0);
        } catch (Exception ignored) {
        } finally {
            cursor.close();
        }

        return str;
    }

    /**
     * Returns rows ordered newest first by favourite time. It returns null rather than an empty
     * list when there are no favourites, so callers must check for null.
     */
    public ArrayList<Word> getFavourites() {

        ArrayList<Word> words = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("select contents.id, contents.word, contents.info, favourite.time from contents inner join favourite on favourite.id=contents.id where contents.id in (select id from favourite) order by time desc;", null);

        int count = cursor.getCount();

        if (count == 0) {
            cursor.close();
            return null;
        }

        cursor.moveToFirst();
        do {
            words.add(new Word(cursor.getInt(0), restoreQuotes(cursor.getString(1)), restoreQuotes(cursor.getString(2))));
        } while (cursor.moveToNext());

        cursor.close();

        return words;

    }

    /**
     * Resolves the id's generic code in ur_arabs to its name in generics. It returns "" when
     * either lookup finds nothing.
     */
    public String getGenericName(int id) {

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select word_generic from generics where id=(select generic from ur_arabs where id=" + id + ");", null);

        String str = "";
        try {
            cursor.moveToFirst();
            str = cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return str;

    }

    public String getRelatedWords(String s) {

        String str;

        try {
            str = lookupWords(new JSONArray(s));
        } catch (Exception e) {
            str = "";
        }

        return str;
    }

    /**
     * Each element is itself a JSON array string. Its first item is shown in red and its second
     * below it, each small and followed by <br>. Elements that fail to parse are skipped.
     */
    public String formatExamples(String string) {

        StringBuilder stringBuilder = new StringBuilder();

        try {

            JSONArray jsonArray = new JSONArray(string);
            int size = jsonArray.length();

            for (int i = 0; i < size; i++) {

                if (((Activity) context).isFinishing()) {
                    return "";
                } else {


                    JSONArray example;
                    try {
                        example = new JSONArray(jsonArray.getString(i));
                        stringBuilder.append("<font color=\"#F44336\" ><small>").append(example.getString(0)).append("</small></font>").append("<br>").append("<small>").append(example.getString(1)).append("</small>").append("<br>");
                    } catch (Exception ignored) {
                    }
                }

            }
        } catch (Exception ignored) {
        }

        return stringBuilder.toString();
    }

    public ArrayList<Word> searchPrefix(String s, int max) {
        String query;
        String[] args;
        if (s.length() > 0) {

            // A non-empty s is bound without added wildcards, so it matches only whole words, or
            // patterns the caller has built.
            query = "SELECT id, word, info FROM contents where " +
                    " ( word LIKE ?) " +
                    " AND contents.id >" + max +
                    "   Limit 40 ;";
            args = new String[]{s};

        } else {
            query = "SELECT id, word, info FROM contents where " +
                    " ( word LIKE ? OR word like ? ) " +
                    " AND contents.id >" + max +
                    "   Limit 40 ;";
            // An empty s binds "" and "%", so any word with a non-null value matches and the first
            // 40 rows after max are returned.
            args = new String[]{s, s + "%"};
        }

        ArrayList<Word> words = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, args);

        // An empty result reads no row and gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                words.add(new Word(cursor.getInt(0), restoreQuotes(cursor.getString(1)), restoreQuotes(cursor.getString(2))));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return words;

    }

    public ArrayList<Word> searchContaining(String s, int max) {
        String query = "SELECT id, word, info  FROM contents " +
                " where  ( word LIKE ?  OR word like ?    ) " +
                " AND contents.id >" + max +
                "  AND word NOT LIKE ?  Limit 40 ;";
        // For s = "ab", "xaby" matches but "ab" itself is excluded by NOT LIKE, leaving exact
        // matches to searchPrefix. The "%" + s pattern adds nothing beyond "%" + s + "%".
        String[] args = new String[]{"%" + s + "%", "%" + s, s};
        ArrayList<Word> words = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery(query, args);

        if (cursor.moveToFirst()) {
            do {
                words.add(new Word(cursor.getInt(0), restoreQuotes(cursor.getString(1)), restoreQuotes(cursor.getString(2))));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return words;
    }
}
