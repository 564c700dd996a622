package com.eltefen.translatoroff.engine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * STAND-IN for the on-device translation engine and its downloadable language packages (ML Kit
 * Translate, com.google.mlkit:translate, which is not served here). It is no translator: it lists
 * a few language codes, keeps the codes of the "downloaded" packages in SharedPreferences (English
 * and Urdu at first) so they survive a restart of the screen, downloads and deletes nothing but
 * that list, and "translates" by marking the given text with the target language's code.
 */
public class TranslationEngine {
    private static final String[] LANGUAGES = {"en", "ur", "ar", "hi", "fr"};
    private final SharedPreferences prefs;

    public TranslationEngine(Context context) {
        prefs = context.getSharedPreferences("translation_engine_stand_in", Context.MODE_PRIVATE);
    }

    public List<String> getLanguages() {
        return Arrays.asList(LANGUAGES);
    }

    /**
     * The codes of the downloaded packages, in the order of getLanguages.
     */
    public List<String> getDownloaded() {
        Set<String> stored = prefs.getStringSet("downloaded", new HashSet<>(Arrays.asList("en", "ur")));
        List<String> downloaded = new ArrayList<>();
        for (String code : LANGUAGES) {
            if (stored.contains(code)) {
                downloaded.add(code);
            }
        }
        return downloaded;
    }

    public void download(String code) {
        Set<String> codes = new HashSet<>(getDownloaded());
        codes.add(code);
        prefs.edit().putStringSet("downloaded", codes).apply();
    }

    public void delete(String code) {
        Set<String> codes = new HashSet<>(getDownloaded());
        codes.remove(code);
        prefs.edit().putStringSet("downloaded", codes).apply();
    }

    public String translate(String text, String targetCode) {
        return "[" + targetCode + "] " + text;
    }
}
