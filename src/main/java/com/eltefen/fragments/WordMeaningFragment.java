/*
 * Shows one dictionary entry, found by the english row id passed in through newInstance.
 * onCreateView opens its own DictionaryDatabase, reads the english row and the Urdu meanings for
 * that id, and fills the text views. The database stays open until onDestroyView, because the
 * favourite checkbox writes through it on every toggle.
 */
package com.eltefen.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eltefen.database.DictionaryDatabase;
import com.eltefen.model.MeaningModel;
import com.eltefen.model.WordEntry;
import com.fsapps.english.urdu.dictionary.translator.R;

/**
 * A word page of the main dictionary: the word, its definition, Urdu meanings with their Roman
 * spellings, synonyms, antonyms and nearby words, and a favourite toggle.
 */
public class WordMeaningFragment extends Fragment {

    private DictionaryDatabase database;

    /** A page for the english row with this id. */
    public static WordMeaningFragment newInstance(String id) {
        WordMeaningFragment fragment = new WordMeaningFragment();
        Bundle args = new Bundle();
        // The id goes into the arguments bundle, so a fragment that the system re-creates can
        // still read it in onCreateView.
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_meaning, container, false);
        final String id = getArguments().getString("id");
        database = new DictionaryDatabase(getContext());
        // This open is paired with the close in onDestroyView, not with the end of this method,
        // because the checkbox listener uses the database later.
        database.open();
        WordEntry word = database.loadEnglishWord(id);

        StringBuilder urdu = new StringBuilder();
        // Each meaning becomes one line in the form "meaning (roman)". For two meanings the text
        // is "A (a)\nB (b)\n", and trim() drops the final newline; with no meanings the view is
        // empty.
        for (MeaningModel meaning : database.searchUrduByWordId(id)) {
            urdu.append(meaning.getMean()).append(" (").append(meaning.getRoman()).append(")\n");
        }
        ((TextView) view.findViewById(R.id.textViewPageWord)).setText(word.getWord());
        ((TextView) view.findViewById(R.id.textViewDefinition)).setText(word.getMeaning());
        ((TextView) view.findViewById(R.id.textViewUrdu)).setText(urdu.toString().trim());
        ((TextView) view.findViewById(R.id.textViewSynonyms)).setText("Synonyms: " + word.getSynonyms());
        ((TextView) view.findViewById(R.id.textViewAntonyms)).setText("Antonyms: " + word.getAntonyms());
        ((TextView) view.findViewById(R.id.textViewNearBy)).setText("Nearby words: " + word.getNearByWords());

        CheckBox favourite = view.findViewById(R.id.checkBoxFavourite);
        // The checked state is set before the listener is attached, so showing the stored value
        // does not write it back to the database.
        favourite.setChecked(word.isBookmarked());
        // Each toggle is saved at once by id; the WordEntry loaded above keeps its old bookmarked
        // value.
        favourite.setOnCheckedChangeListener((button, checked) -> database.setFavourite(id, checked));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the connection that was opened in onCreateView, after which the checkbox can no
        // longer fire.
        database.close();
    }
}
