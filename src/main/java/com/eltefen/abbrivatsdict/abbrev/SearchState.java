/*
 * Keeps one process-wide search state in public static fields that any code may read or overwrite.
 */
package com.eltefen.abbrivatsdict.abbrev;

import com.eltefen.abbrivatsdict.model.AbbreviationEntry;

import java.util.ArrayList;

public class SearchState {
    public static final ArrayList<String> history = new ArrayList<>();
    public static String query = "";
    public static int matchCount = 0;
    /**
     * Both entries start null until some caller assigns them.
     */
    public static AbbreviationEntry primaryCodes = null, secondaryCodes = null;
}
