/*
 * Runs the English-Urdu dictionary screen and the menu that opens the other features. onCreate
 * wires the ten feature buttons, opens the database and the search controls, schedules the daily
 * notification once, may start the font download, and shows a stored word of the day. Typing
 * drives search, which fills one RecyclerView and keeps in words or meanings the list behind the
 * current adapter, so onRowClick can read those fields by position. The suggestion list, the
 * history list and the word pager share one place on screen, and show keeps exactly one of them
 * visible.
 */
package com.eltefen;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltefen.abbrivatsdict.AbbreviationActivity;
import com.eltefen.adapters.EnglishSuggestionAdapter;
import com.eltefen.adapters.FavouriteAdapter;
import com.eltefen.adapters.RomanSuggestionAdapter;
import com.eltefen.adapters.UrduSuggestionAdapter;
import com.eltefen.adapters.WordPagerAdapter;
import com.eltefen.database.DictionaryDatabase;
import com.eltefen.dictationtext.DictationActivity;
import com.eltefen.engtoengdic.EnglishDictionaryActivity;
import com.eltefen.enurdiconline.OnlineDictionaryActivity;
import com.eltefen.enurthsadict.ThesaurusActivity;
import com.eltefen.enurthsadict.helper.ItemClickSupport;
import com.eltefen.eupsdiconline.WordListSearchActivity;
import com.eltefen.fragments.WordMeaningFragment;
import com.eltefen.learnenglish.LearnActivity;
import com.eltefen.model.MeaningModel;
import com.eltefen.model.ParcelableWordEntry;
import com.eltefen.model.WordEntry;
import com.eltefen.translatoroff.TranslatorActivity;
import com.eltefen.urdulgovdict.UrduBoardActivity;
import com.eltefen.urdulughat.UrduLughatActivity;
import com.eltefen.util.AppUtils;
import com.eltefen.util.DownloadService;
import com.eltefen.util.NetworkChecker;
import com.eltefen.util.PreferenceStore;
import com.eltefen.util.SearchWatcher;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The app's start: the English-Urdu dictionary, with a way into each of the other features.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Paired by index with FEATURES: the button at index i opens the activity at index i, so both
     * arrays must keep the same order and length.
     */
    private static final int[] FEATURE_BUTTONS = {R.id.btnAbbreviations, R.id.btnEnglishDictionary,
            R.id.btnThesaurus, R.id.btnOnlineDictionary, R.id.btnUrduBoard, R.id.btnUrduLughat,
            R.id.btnTranslator, R.id.btnLearn, R.id.btnWordLists, R.id.btnDictation};

    private static final Class<?>[] FEATURES = {AbbreviationActivity.class, EnglishDictionaryActivity.class,
            ThesaurusActivity.class, OnlineDictionaryActivity.class, UrduBoardActivity.class, UrduLughatActivity.class,
            TranslatorActivity.class, LearnActivity.class, WordListSearchActivity.class, DictationActivity.class};

    private DictionaryDatabase database;
    private CheckBox romanBox;
    private RecyclerView list;
    private ListView historyList;
    private ViewPager pager;
    /**
     * The English suggestions behind the current adapter, kept so a row position can be mapped
     * back to its word.
     */
    private ArrayList<WordEntry> words;
    /**
     * The Urdu or Roman suggestions behind the current adapter; onRowClick indexes this list by
     * position.
     */
    private ArrayList<MeaningModel> meanings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : FEATURE_BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
        setUpDictionary();
        PreferenceStore preferenceStore = new PreferenceStore(this);
        // Scheduling runs only while the flag is unset, and the flag is set right after it, so
        // later launches leave the schedule alone.
        if (!preferenceStore.isNotificationFlagSet()) {
            Calendar calendar = Calendar.getInstance();
            // The time of day comes from the stored hour and minute, 18:30 if none are stored; the
            // date stays today's.
            calendar.set(Calendar.HOUR_OF_DAY, preferenceStore.getInt("hour", 18));
            calendar.set(Calendar.MINUTE, preferenceStore.getInt("minute", 30));
            calendar.set(Calendar.SECOND, 0);
            AppUtils.scheduleNotification(this, calendar);
            preferenceStore.setNotificationFlagSet(true);
        }
        // The download service starts only with a connection and while the font_download
        // preference is false or absent, so every launch checks again until it reads true.
        if (new NetworkChecker(this).isConnected() && !preferenceStore.getBoolean("font_download", false)) {
            startService(new Intent(this, DownloadService.class));
        }
        showWordOfTheDay();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to this running activity reads the stored word id again, so a word picked
        // after the first launch is shown too.
        showWordOfTheDay();
    }

    /** Shows the word that the daily notification picked, once there is one. */
    private void showWordOfTheDay() {
        // -1 is the default and means no word has been stored; any other value is used as an
        // English row id.
        int wordId = new PreferenceStore(this).getWordId(-1);
        if (wordId != -1) {
            showWord(String.valueOf(wordId));
        }
    }

    @Override
    public void onClick(View v) {
        // Looks for the clicked view's id in FEATURE_BUTTONS; with unique ids, at most one
        // activity starts.
        for (int i = 0; i < FEATURE_BUTTONS.length; i++) {
            if (FEATURE_BUTTONS[i] == v.getId()) {
                startActivity(new Intent(this, FEATURES[i]));
            }
        }
    }

    /** Opens the database and listens to the search box, the list rows and the list buttons. */
    private void setUpDictionary() {
        database = new DictionaryDatabase(this);
        database.open();
        romanBox = findViewById(R.id.checkBoxRoman);
        list = findViewById(R.id.recyclerViewMain);
        historyList = findViewById(R.id.listViewHistory);
        pager = findViewById(R.id.viewPagerWord);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Row clicks go through onRowClick, which uses the adapter currently set to decide what a
        // position means.
        ItemClickSupport.from(list).setOnItemClickListener((recyclerView, position, v) -> onRowClick(position));
        ((EditText) findViewById(R.id.editTextSearch)).addTextChangedListener(new SearchWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each change of the text runs a new search and replaces the list's adapter.
                search(s.toString());
            }
        });
        findViewById(R.id.buttonFavourites).setOnClickListener(v -> showFavourites());
        findViewById(R.id.buttonHistory).setOnClickListener(v -> showHistory());
        findViewById(R.id.buttonClearHistory).setOnClickListener(v -> {
            // The history is rebuilt after clearing, so the emptied list is what stays on screen.
            database.clearHistory();
            showHistory();
        });
    }

    /** Lists suggestions: Urdu script is told by its characters, Roman from English by the check box. */
    private void search(String text) {
        show(list);
        // A single character from the Unicode Arabic block, which holds Urdu script, sends the
        // text to the Urdu search whatever the check box says; text such as "kitab" with the box
        // unchecked goes to the English search.
        if (text.matches(".*[\\u0600-\\u06FF].*")) {
            meanings = database.searchUrduByMeanPrefix(text);
            list.setAdapter(new UrduSuggestionAdapter(this, meanings));
        } else if (romanBox.isChecked()) {
            meanings = database.searchUrduByRoman(text);
            list.setAdapter(new RomanSuggestionAdapter(this, meanings));
        } else {
            words = database.searchEnglishByWord(text);
            list.setAdapter(new EnglishSuggestionAdapter(this, words));
        }
    }

    /**
     * English rows open the word pager over all current English suggestions at the clicked
     * position, while Urdu and Roman rows list the English words for that meaning. Rows of a
     * FavouriteAdapter are not handled here.
     */
    private void onRowClick(int position) {
        if (list.getAdapter() instanceof EnglishSuggestionAdapter) {
            showPages(words, position);
        } else if (!(list.getAdapter() instanceof FavouriteAdapter)) {
            listEnglishWords(meanings.get(position).getMean());
        }
    }

    /** Lists the English words that have this Urdu meaning, favourites toggled in place. */
    private void listEnglishWords(String mean) {
        ArrayList<ParcelableWordEntry> rows = new ArrayList<>();
        // Each exact Urdu match gives one row. Its English word is looked up by the meaning's word
        // id, so the row carries that word's bookmark state.
        for (MeaningModel meaning : database.searchUrduExactMean(mean)) {
            WordEntry word = database.findEnglishWord(meaning.getWordId());
            rows.add(new ParcelableWordEntry(word.getId(), word.getWord(), meaning.getMean(),
                    meaning.getRoman(), word.isBookmarked()));
        }
        list.setAdapter(new FavouriteAdapter(this, rows, 2));
    }

    private void showFavourites() {
        ArrayList<ParcelableWordEntry> rows = new ArrayList<>();
        for (WordEntry word : database.getFavourites()) {
            // Favourite rows carry no Roman form and are marked bookmarked.
            rows.add(new ParcelableWordEntry(word.getId(), word.getWord(), word.getMeaning(), null, true));
        }
        show(list);
        list.setAdapter(new FavouriteAdapter(this, rows, 1));
    }

    private void showHistory() {
        show(historyList);
        // Each history item shows in a plain one-line row as its toString text.
        historyList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, database.getHistory()));
    }

    /** Shows the page of the word with this english row id. */
    private void showWord(String id) {
        ArrayList<WordEntry> word = new ArrayList<>();
        // A single-item list, so the pager holds just this word, at position 0.
        word.add(database.loadEnglishWord(id));
        showPages(word, 0);
    }

    /** Pages through these words from the one at position, which joins the history. */
    private void showPages(ArrayList<WordEntry> entries, int position) {
        // A fragment is built for every entry, not only the clicked one, so the user can swipe to
        // the neighbouring suggestions. With five suggestions and position 2, five pages are made
        // and the third is shown.
        ArrayList<WordMeaningFragment> pages = new ArrayList<>();
        for (WordEntry entry : entries) {
            pages.add(WordMeaningFragment.newInstance(entry.getId()));
        }
        show(pager);
        pager.setAdapter(new WordPagerAdapter(getSupportFragmentManager(), pages));
        pager.setCurrentItem(position);
        // Only the word at position joins the history. Its string id must parse as an int, or
        // parseInt throws.
        WordEntry opened = entries.get(position);
        database.addToHistory(Integer.parseInt(opened.getId()), opened.getWord());
    }

    /** Shows one of the suggestion list, the history and the word pages. */
    private void show(View view) {
        // Comparing each view with the argument leaves exactly one of the three visible when the
        // argument is one of them.
        list.setVisibility(view == list ? View.VISIBLE : View.GONE);
        historyList.setVisibility(view == historyList ? View.VISIBLE : View.GONE);
        pager.setVisibility(view == pager ? View.VISIBLE : View.GONE);
    }
}
