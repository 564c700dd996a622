/*
 * Binds VocabularyItem rows into the learn_item layout for a ListView. It reuses a recycled row
 * when one is given, and otherwise inflates a new one.
 */
package com.eltefen.learnenglish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltefen.learnenglish.model.VocabularyItem;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.List;

/**
 * Shows a VocabularyItem's icon, English, Urdu and transliteration; what an item lacks shows as
 * nothing.
 */
public class VocabularyAdapter extends ArrayAdapter<VocabularyItem> {

    public VocabularyAdapter(Context context, List<VocabularyItem> items) {
        // The layout id is passed to the superclass, but getView is overridden, so ArrayAdapter's
        // default single-text binding is never used.
        super(context, R.layout.learn_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated without attaching it to the parent, because the ListView adds it
        // itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.learn_item, parent, false);
        // All four views are set on every call, so a recycled row never keeps the values of the
        // item it showed before.
        VocabularyItem item = getItem(position);
        ((ImageView) view.findViewById(R.id.learnIcon)).setImageResource(item.getIcon());
        ((TextView) view.findViewById(R.id.learnEnglish)).setText(item.getEnglish());
        ((TextView) view.findViewById(R.id.learnUrdu)).setText(item.getUrdu());
        ((TextView) view.findViewById(R.id.learnTransliteration)).setText(item.getTransliteration());
        return view;
    }
}
