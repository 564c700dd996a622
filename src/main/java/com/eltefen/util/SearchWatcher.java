package com.eltefen.util;

import android.text.TextWatcher;

/**
 * A search box's watcher that acts only after the text changed.
 */
public abstract class SearchWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
