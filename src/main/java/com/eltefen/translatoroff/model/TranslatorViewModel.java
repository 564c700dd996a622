package com.eltefen.translatoroff.model;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the offline language packages for the translator screens.
 */
public class TranslatorViewModel extends ViewModel {

    private final List<Language> offlinePackages = new ArrayList<>();

    public List<Language> getOfflinePackages() {
        return offlinePackages;
    }

    public void addOfflinePackage(Language language) {
        if (!offlinePackages.contains(language)) {
            offlinePackages.add(language);
        }
    }

    public void removeOfflinePackage(Language language) {
        offlinePackages.remove(language);
    }
}
