/*
 * Holds four parallel arrays in which one index names the same database in each: its local file
 * name, its download address, its expected unzipped size and its expected zipped size. The two
 * check methods take a file and that shared index and compare the file's length with the size
 * stored at that index.
 */
package com.eltefen.enurthsadict.helper;

import java.io.File;

public class DatabaseFiles {

    public static final String[] fileNames = {
            "enurdudic.db",
            "antonyms.db",
            "synonyms.db",
            "thesaurus.db"
    };

    public static final String[] downloadUrls = {
            "http://files.example/appdb/enurdudic.zip",
            "http://files.example/appdb/antonyms.zip",
            "http://files.example/appdb/synonyms.zip",
            "http://files.example/appdb/thesaurus.zip"
    };

    private static final long[] unzippedSizes = { // unzipped
            32346112L,
            458752L,
            9392128L,
            20897792L
    };

    private static final long[] zippedSizes = {
            5775979,
            202897,
            3401251,
            8283011
    };

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * True when the file is missing or shorter than the zipped size at the index; for example, a
     * 200000-byte file at index 1 is below 202897, so it needs downloading.
     */
    public static boolean needsDownload(File file, int index) {
        return !file.exists() || (file.length() < zippedSizes[index]);
    }

    /**
     * True when the file is missing or shorter than the unzipped size at the index, which lets a
     * partly extracted file be detected.
     */
    public static boolean needsExtraction(File file, int index) {
        return !file.exists() || (file.length() < unzippedSizes[index]);
    }
}
