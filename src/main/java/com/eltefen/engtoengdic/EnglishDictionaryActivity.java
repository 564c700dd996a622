/*
 * Runs the English-English dictionary. Typing fills the suggestions, a tapped suggestion opens
 * that word's definitions in the shared list, and buttons swap that list for favourites or
 * history. current holds the word last opened, and it is what the favourite icon reads and
 * toggles. showList hides the favourite icon, so openWord shows the icon again only after showList
 * has run. A TextToSpeech engine set to US English is passed to each list adapter and is shut down
 * with the database in onDestroy.
 */
package com.eltefen.engtoengdic;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.engtoengdic.adapter.FavoriteAdapter;
import com.eltefen.engtoengdic.adapter.SuggestionAdapter;
import com.eltefen.engtoengdic.adapter.WordAdapter;
import com.eltefen.engtoengdic.database.DictionaryDatabase;
import com.eltefen.engtoengdic.entries.KeyWord;
import com.eltefen.enurthsadict.helper.ItemClickSupport;
import com.eltefen.util.SearchWatcher;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * English-English dictionary: prefix search, a word's definitions with its favourite state,
 * favourites and history, all in one list below the search box.
 */
public class EnglishDictionaryActivity extends AppCompatActivity {

    /**
     * Backs the suggestion adapter. It is cleared and refilled in place, so the same adapter stays
     * set.
     */
    private final List<KeyWord> suggestions = new ArrayList<>();
    private DictionaryDatabase database;
    private TextToSpeech tts;
    private TextView titleView;
    private ImageView favoriteView;
    private ListView listView;
    /**
     * The word last opened, null before any; the favourite icon acts on it.
     */
    private KeyWord current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e2e_activity_dictionary);
        database = new DictionaryDatabase(this);
        database.openDatabase();
        // A missing engine reports ERROR from inside the constructor, before tts is assigned.
        tts = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) tts.setLanguage(Locale.US);
        });
        titleView = findViewById(R.id.tv_title);
        favoriteView = findViewById(R.id.img_favorite);
        listView = findViewById(R.id.lv_words);

        RecyclerView recyclerView = findViewById(R.id.rv_suggestions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SuggestionAdapter suggestionAdapter = new SuggestionAdapter(this, suggestions);
        recyclerView.setAdapter(suggestionAdapter);
        ItemClickSupport.from(recyclerView).setOnItemClickListener(
                (rv, position, v) -> openWord(suggestions.get(position)));
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new SearchWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                suggestions.clear();
                // Each change of the text replaces all suggestions with the database matches for
                // the whole text.
                suggestions.addAll(database.searchWords(s.toString()));
                suggestionAdapter.notifyDataSetChanged();
            }
        });

        favoriteView.setOnClickListener(v -> {
            // The flag is stored as 0 or 1, and one minus it flips it: 0 gives 1 and 1 gives 0.
            database.setFavorite(current.getCode(), 1 - database.getFavorite(current.getCode()));
            showFavorite();
        });
        // Favourites and history are read again from the database on each press, so they show
        // current data.
        findViewById(R.id.btn_favorites).setOnClickListener(v ->
                showList("Favourites", new FavoriteAdapter(this, database.getFavorites(), tts)));
        findViewById(R.id.btn_history).setOnClickListener(v ->
                showList("History", new WordAdapter(this, database.getHistory(), tts)));
        findViewById(R.id.btn_clear_history).setOnClickListener(v -> {
            database.clearHistory();
            showList("History", new WordAdapter(this, database.getHistory(), tts));
        });
    }

    private void openWord(KeyWord keyWord) {
        current = keyWord;
        // The word joins the history before its definitions are shown.
        database.addHistory(keyWord);
        showList(keyWord.getWord(), new DefinitionAdapter(this, database.getDefinitions(keyWord.getCode()), tts));
        // Must follow showList, which hides the icon.
        favoriteView.setVisibility(View.VISIBLE);
        showFavorite();
    }

    private void showFavorite() {
        favoriteView.setImageResource(database.getFavorite(current.getCode()) == 1
                ? R.drawable.favorite_selected : R.drawable.favorite);
    }

    private void showList(String title, ListAdapter adapter) {
        titleView.setText(title);
        favoriteView.setVisibility(View.GONE);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Frees the speech engine's resources before the database closes.
        tts.shutdown();
        database.close();
        super.onDestroy();
    }
}
