package com.eltefen.util;

import android.text.TextWatcher;

/**
 * A search box's watcher that acts only after the text changed.
 */
public abstract class SearchWatcher implements TextWatcher {
    /**
     * Subclasses supply only afterTextChanged; the other two callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
