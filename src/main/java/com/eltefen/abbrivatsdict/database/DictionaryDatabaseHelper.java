/*
 * Reads abbreviation rows from tbl_abbreviations in the asset database abbr_dict.db, managed by
 * SQLiteAssetHelper at version 20. openDatabase must run before any lookup, since every query goes
 * through the handle it stores, and close releases that same handle. Single-entry lookups return a
 * new AbbreviationEntry even when nothing matches, leaving id 0 and null text fields.
 * searchByPrefix returns pages of up to 40 entries without meanings. Most queries that throw are
 * attempted once more, and if that also fails they print the trace and carry on with no cursor.
 */
package com.eltefen.abbrivatsdict.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.eltefen.abbrivatsdict.model.AbbreviationEntry;

import java.util.ArrayList;

public class DictionaryDatabaseHelper extends SQLiteAssetHelper {

    private SQLiteDatabase database;

    public DictionaryDatabaseHelper(Context context) {
        super(context, "abbr_dict.db", null, 20);


    }


    /**
     * Closes only the handle from openDatabase, and does nothing if openDatabase was never called.
     */
    @Override
    public void close() {
        if (this.database != null) {
            this.database.close();
        }
    }

    // dir == 1 looks up the next entry after the given id, any other value the previous one
    public AbbreviationEntry findAdjacent(int dir, int currentId, String type) {

        // Created up front so that a missing neighbour still yields an object, with id 0 and null
        // fields.
        AbbreviationEntry entry = new AbbreviationEntry();

        String[] projection = {"_id", "abbreviation_text", "meaning", "type"};
        Cursor cursor = null;
        // A blank or null type becomes the pattern %%, which LIKE matches against any non-null
        // type, so navigation then crosses all categories.
        if (type == null || type.trim().isEmpty()) {
            type = "%%";
        }
        // Direction picks both the comparison and the sort: dir 1 takes the smallest id above
        // currentId, and any other value takes the largest id below it. With ids 8, 9 and 12 and a
        // currentId of 10, next gives 12 and previous gives 9.
        String selection = dir == 1 ? "_id > ? and type like ?" : "_id < ? and type like ?";
        if (dir == 1) {
            try {
                cursor = database.query("tbl_abbreviations",
                        projection,
                        selection,
                        new String[]{"" + currentId, type},
                        null,
                        null,
                        "_id" + " ASC",
                        "1");
            } catch (Exception e) {

                // The same query is attempted a second time; if it fails again the cursor stays
                // null and the empty entry is returned.
                try {
                    cursor = database.query("tbl_abbreviations",
                            projection,
                            selection,
                            new String[]{"" + currentId, type},
                            null,
                            null,
                            "_id" + " ASC",
                            "1");
                } catch (Exception f) {
                    f.printStackTrace();
                }

            }

        } else {
            // This backward query is not wrapped, so an exception here reaches the caller.
            cursor = database.query("tbl_abbreviations",
                    projection,
                    selection,
                    new String[]{"" + currentId, type},
                    null,
                    null,
                    "_id" + " DESC",
                    "1");
        }

        if (cursor != null) {
            cursor.moveToFirst();
        }

        if (cursor != null) {
            // With the limit of 1 the loop copies at most one row; column indexes follow the
            // projection order _id, abbreviation_text, meaning, type.
            while (!cursor.isAfterLast()) {

                entry.setAbbreviation(cursor.getString(1));
                entry.setMeaning(cursor.getString(2));
                entry.setType(cursor.getString(3));
                entry.setId(cursor.getInt(0));

                cursor.moveToNext();

            }
            cursor.close();
        }

        return entry;
    }

    /**
     * Requires both the exact text and the id, so nothing is found when the pair disagrees, for
     * example the right text with another row's id.
     */
    public AbbreviationEntry findByTextAndId(String text, int id) {

        AbbreviationEntry entry = new AbbreviationEntry();

        String[] projection = {"_id", "abbreviation_text", "meaning", "type"};
        Cursor cursor = null;
        try {
            cursor = database.query("tbl_abbreviations",
                    projection,
                    "abbreviation_text = ? and _id=?",
                    new String[]{text, "" + id},
                    null,
                    null,
                    null,
                    "1");
        } catch (Exception e) {

            try {
                cursor = database.query("tbl_abbreviations",
                        projection,
                        "abbreviation_text = ? and _id=?",
                        new String[]{text, "" + id},
                        null,
                        null,
                        null,
                        "1");
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

        if (cursor != null) {
            cursor.moveToFirst();
        }

        if (cursor != null) {
            while (!cursor.isAfterLast()) {

                entry.setAbbreviation(cursor.getString(1));
                entry.setMeaning(cursor.getString(2));
                entry.setType(cursor.getString(3));
                entry.setId(cursor.getInt(0));

                cursor.moveToNext();

            }
            cursor.close();
        }

        return entry;
    }

    /**
     * Exact equality on the text with a limit of 1, so when several entries share the text only
     * one of them is returned.
     */
    public AbbreviationEntry findByText(String text) {

        AbbreviationEntry entry = new AbbreviationEntry();

        String[] projection = {"_id", "abbreviation_text", "meaning", "type"};
        Cursor cursor = null;
        try {
            cursor = database.query("tbl_abbreviations",
                    projection,
                    "abbreviation_text = ? ",
                    new String[]{text},
                    null,
                    null,
                    null,
                    "1");
        } catch (Exception e) {
            try {
                cursor = database.query("tbl_abbreviations",
                        projection,
                        "abbreviation_text = ? ",
                        new String[]{text},
                        null,
                        null,
                        null,
                        "1");
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
        if (cursor != null) {
            cursor.moveToFirst();
        }

        if (cursor != null) {
            while (!cursor.isAfterLast()) {

                entry.setAbbreviation(cursor.getString(1));
                entry.setMeaning(cursor.getString(2));
                entry.setType(cursor.getString(3));
                entry.setId(cursor.getInt(0));

                cursor.moveToNext();

            }
            cursor.close();
        }

        return entry;
    }

    /**
     * Uses _id >= id rather than equality, so a gap in ids still returns a row; no order is set,
     * so which matching row comes back is left to SQLite.
     */
    public AbbreviationEntry findFromId(int id) {

        AbbreviationEntry entry = new AbbreviationEntry();

        String[] projection = {"_id", "abbreviation_text", "meaning", "type"};
        Cursor cursor = null;
        try {
            cursor = database.query("tbl_abbreviations",
                    projection,
                    "_id>=?",
                    new String[]{"" + id},
                    null,
                    null,
                    null,
                    "1");
        } catch (Exception e) {
            try {
                cursor = database.query("tbl_abbreviations",
                        projection,
                        "_id>=?",
                        new String[]{"" + id},
                        null,
                        null,
                        null,
                        "1");
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

        if (cursor != null) {
            cursor.moveToFirst();
        }

        if (cursor != null) {
            while (!cursor.isAfterLast()) {

                entry.setAbbreviation(cursor.getString(1));
                entry.setMeaning(cursor.getString(2));
                entry.setType(cursor.getString(3));
                entry.setId(cursor.getInt(0));

                cursor.moveToNext();

            }
            cursor.close();
        }

        return entry;
    }

    /**
     * Returns one page of entries whose text begins with prefix, optionally restricted to an exact
     * type; meaning is not selected, so the entries carry null meanings.
     */
    public ArrayList<AbbreviationEntry> searchByPrefix(String prefix, int offset, String type) {
        ArrayList<AbbreviationEntry> words = new ArrayList<AbbreviationEntry>();

        String[] projection = {"_id", "abbreviation_text", "type"};
        Cursor cursor = null;

        String selection;

        // Only a null type drops the type condition; an empty string is kept and would match only
        // an empty type.
        if (type == null) {
            selection = "abbreviation_text like ?";
        } else {
            selection = "abbreviation_text like ? and type = ?";
        }

        // An empty prefix becomes %%, matching every text, while ab becomes ab%, matching ab, abbr
        // and so on.
        if (prefix.length() == 0) {
            prefix = "%" + prefix + "%";
        } else {
            prefix = prefix + "%";
        }


        if (type == null) {
            try {
                // The limit offset,40 uses SQLite's skip-and-count form: an offset of 80 skips 80
                // rows and returns up to the next 40.
                cursor = database.query("tbl_abbreviations", projection,
                        selection, new String[]{prefix}, null, null, null, offset + "," + 40);
            } catch (Exception e) {
                try {
                    cursor = database.query("tbl_abbreviations", projection,
                            selection, new String[]{prefix}, null, null, null, offset + "," + 40);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        } else {
            // The type-filtered query has no second attempt, so an exception here reaches the
            // caller.
            cursor = database.query("tbl_abbreviations", projection,
                    selection, new String[]{prefix, type}, null, null, null, offset + "," + 40);
        }

        if (cursor != null) {
            cursor.moveToFirst();
        }

        if (cursor != null) {
            while (!cursor.isAfterLast()) {

                // Here column 1 is the text and column 2 the type, since this projection omits
                // meaning; they map onto the constructor's abbreviation and type parameters.
                words.add(new AbbreviationEntry(cursor.getString(1), cursor.getString(2), cursor.getInt(0)));
                cursor.moveToNext();

            }
            cursor.close();
        }
        return words;
    }


    /**
     * getWritableDatabase lets SQLiteAssetHelper prepare the database from its asset on first use;
     * the handle is kept for all later queries.
     */
    public void openDatabase() {
        this.database = getWritableDatabase();
    }


}
