/*
 * Runs the English-Urdu thesaurus on four databases opened at start: the main dictionary, which
 * also keeps favourites and history, plus separate antonym, synonym and thesaurus stores. One
 * RecyclerView shows suggestions, favourites or history in turn, and the click handlers check
 * which adapter is set before acting. openWord fills four text views from the four stores, turns
 * each word in them into a link that opens that word, records the word in history and updates the
 * favourite icon. word holds the opened word that the favourite toggle acts on.
 */
package com.eltefen.enurthsadict;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.enurthsadict.adapter.FavouriteAdapter;
import com.eltefen.enurthsadict.adapter.HistoryAdapter;
import com.eltefen.enurthsadict.adapter.SuggestionAdapter;
import com.eltefen.enurthsadict.database.WordDatabase;
import com.eltefen.enurthsadict.helper.DatabaseFiles;
import com.eltefen.enurthsadict.helper.ItemClickSupport;
import com.eltefen.enurthsadict.helper.LinkifyHelper;
import com.eltefen.enurthsadict.model.TextHolder;
import com.eltefen.enurthsadict.model.TextPair;
import com.eltefen.enurthsadict.model.TextTriple;
import com.eltefen.enurthsadict.model.Thesaurus;
import com.eltefen.util.SearchWatcher;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * English-Urdu thesaurus: word or synonym suggestions for a prefix, the opened word's definition,
 * synonyms, antonyms and thesaurus entries with linked words, favourites and history.
 */
public class ThesaurusActivity extends AppCompatActivity {

    /**
     * Opened from index 0 of DatabaseFiles.fileNames; it also holds the favourites and the
     * history.
     */
    private WordDatabase dictionary;
    private WordDatabase antonymDb;
    private WordDatabase synonymDb;
    private WordDatabase thesaurusDb;
    /**
     * Every run of ASCII letters in a shown text becomes a link that calls openWord with that run,
     * so tapping a word in a definition opens it. Runs stop at any other character, so
     * "well-known" gives two links.
     */
    private final LinkifyHelper links =
            new LinkifyHelper().addRule(Pattern.compile("[A-Za-z]+"), null, this::openWord);
    private RecyclerView list;
    private CheckBox synonymsOnly;
    private ImageView favourite;
    /**
     * The rows behind the current SuggestionAdapter; a click position indexes this list.
     */
    private List<TextPair> suggestions;
    /**
     * The opened word, null until openWord runs; the favourite toggle reads it.
     */
    private String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eut_activity_thesaurus);
        dictionary = open(0);
        antonymDb = open(1);
        synonymDb = open(2);
        thesaurusDb = open(3);
        list = findViewById(R.id.rv_words);
        list.setLayoutManager(new LinearLayoutManager(this));
        synonymsOnly = findViewById(R.id.cb_synonyms);
        favourite = findViewById(R.id.img_favourite);
        EditText search = findViewById(R.id.et_search);
        search.addTextChangedListener(new SearchWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showSuggestions(s.toString());
            }
        });
        // Toggling the box runs the suggestions again for the current search text in the other
        // mode.
        synonymsOnly.setOnCheckedChangeListener((button, checked) -> showSuggestions(search.getText().toString()));
        ItemClickSupport.from(list).setOnItemClickListener((recyclerView, position, v) -> {
            // Only suggestion rows open a word on a plain click; favourite and history rows are
            // ignored here.
            if (recyclerView.getAdapter() instanceof SuggestionAdapter) {
                openWord(suggestions.get(position).getFirst());
            }
        }).setOnItemLongClickListener((recyclerView, position, v) -> {
            // Returning false for the other lists leaves the long press unhandled.
            if (!(recyclerView.getAdapter() instanceof HistoryAdapter)) {
                return false;
            }
            // A long press on a history row removes that entry and reloads the list.
            dictionary.removeFromHistory(((HistoryAdapter) recyclerView.getAdapter()).items.get(position).getText());
            showHistory();
            return true;
        });
        favourite.setOnClickListener(v -> {
            // The toggle asks the database for the current state instead of keeping a local flag.
            if (dictionary.isFavourite(word)) {
                dictionary.removeFavourite(word);
            } else {
                dictionary.addToFavourite(word);
            }
            showFavourite();
        });
        findViewById(R.id.btn_favourites).setOnClickListener(
                v -> list.setAdapter(new FavouriteAdapter(this, dictionary.getFavourites())));
        findViewById(R.id.btn_history).setOnClickListener(v -> showHistory());
        findViewById(R.id.btn_clear_history).setOnClickListener(v -> {
            dictionary.clearHistory();
            showHistory();
        });
    }

    @Override
    protected void onDestroy() {
        dictionary.close();
        antonymDb.close();
        synonymDb.close();
        thesaurusDb.close();
        super.onDestroy();
    }

    /**
     * file indexes DatabaseFiles.fileNames; each database is opened here and closed in onDestroy.
     */
    private WordDatabase open(int file) {
        WordDatabase database = new WordDatabase(this, DatabaseFiles.fileNames[file]);
        database.open();
        return database;
    }

    private void showSuggestions(String prefix) {
        if (synonymsOnly.isChecked()) {
            suggestions = new ArrayList<>();
            // In synonym mode each suggestion is a new pair whose first text is the triple's third
            // field, and that text is what a click opens.
            for (TextTriple synonym : synonymDb.getSynonymSuggestions(prefix)) {
                TextPair pair = new TextPair();
                pair.setFirst(synonym.getThird());
                suggestions.add(pair);
            }
        } else {
            suggestions = dictionary.getWordSuggestions(prefix);
        }
        list.setAdapter(new SuggestionAdapter(this, suggestions));
    }

    private void showHistory() {
        list.setAdapter(new HistoryAdapter(this, dictionary.getHistory()));
    }

    private void showFavourite() {
        favourite.setImageResource(dictionary.isFavourite(word) ? R.drawable.favorite_selected : R.drawable.favorite);
    }

    private void openWord(String text) {
        word = text;
        ((TextView) findViewById(R.id.tv_word)).setText(text);
        StringBuilder definition = new StringBuilder();
        // Definition parts are joined with no separator.
        for (TextPair pair : dictionary.getWordDefinition(text)) {
            definition.append(pair.getSecond());
        }
        StringBuilder synonyms = new StringBuilder();
        for (TextTriple synonym : synonymDb.getSynonyms(text)) {
            // Each synonym line holds the second field, a colon, then the first field.
            synonyms.append(synonym.getSecond()).append(": ").append(synonym.getFirst()).append('\n');
        }
        StringBuilder antonyms = new StringBuilder();
        for (TextHolder antonym : antonymDb.getAntonyms(text)) {
            antonyms.append(antonym.getText()).append('\n');
        }
        StringBuilder entries = new StringBuilder();
        for (Thesaurus entry : thesaurusDb.getThesaurus(text)) {
            // Each entry adds its definition line and then its example line.
            entries.append(entry.getDefinition()).append('\n').append(entry.getExample()).append('\n');
        }
        showLinked(R.id.tv_definition, definition);
        showLinked(R.id.tv_synonyms, synonyms);
        showLinked(R.id.tv_antonyms, antonyms);
        showLinked(R.id.tv_thesaurus, entries);
        // History is recorded after the views are filled, for any word opened, including one
        // opened from a link.
        dictionary.addToHistory(text);
        // The icon appears once a word is open, since the toggle needs one.
        favourite.setVisibility(View.VISIBLE);
        showFavourite();
    }

    private void showLinked(int id, StringBuilder text) {
        TextView view = findViewById(id);
        // Trimming drops the final newline that the builders leave, and the links are applied to
        // the text once it is set.
        view.setText(text.toString().trim());
        links.applyTo(view);
    }
}
