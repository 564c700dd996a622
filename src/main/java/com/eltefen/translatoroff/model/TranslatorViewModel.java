/*
 * Gives the translator screens one TranslationEngine, created with the view model, so activity
 * recreation keeps the same engine. It turns the engine's downloaded codes into Language objects,
 * and turns a Language back into its code to download, delete or translate.
 */
package com.eltefen.translatoroff.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.eltefen.translatoroff.engine.TranslationEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Reaches the translation engine for the translator screens: its languages, its offline language
 * packages and its translations.
 */
public class TranslatorViewModel extends AndroidViewModel {

    private final TranslationEngine engine;

    public TranslatorViewModel(Application application) {
        super(application);
        engine = new TranslationEngine(application);
    }

    public List<String> getLanguages() {
        return engine.getLanguages();
    }

    public List<Language> getOfflinePackages() {
        // Builds a new list on every call, so it reflects the engine at that moment;
        // TranslatorActivity reads it once in onCreate.
        List<Language> offlinePackages = new ArrayList<>();
        for (String code : engine.getDownloaded()) {
            offlinePackages.add(new Language(code));
        }
        return offlinePackages;
    }

    public void addOfflinePackage(Language language) {
        // Only the code reaches the engine.
        engine.download(language.getCode());
    }

    public void removeOfflinePackage(Language language) {
        engine.delete(language.getCode());
    }

    public String translate(String text, Language target) {
        // Only the target code is passed; no source language is given to the engine here.
        return engine.translate(text, target.getCode());
    }
}
