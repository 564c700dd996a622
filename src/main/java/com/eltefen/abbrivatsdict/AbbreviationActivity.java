/*
 * Searches abbreviations by the typed prefix and the chosen category, shows an opened entry, steps
 * to its neighbour, and keeps a list of the abbreviations opened. The query, the count of loaded
 * matches and the history sit in static SearchState fields, so they outlive this activity instance
 * and the search box is refilled from them. search resets the results and the count and then loads
 * the first page; scrolling to the end of a full page loads the next page, using the count as the
 * offset. show sets the displayed entry that move steps from.
 */
package com.eltefen.abbrivatsdict;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.abbrivatsdict.abbrev.CategoryCodes;
import com.eltefen.abbrivatsdict.abbrev.SearchState;
import com.eltefen.abbrivatsdict.adapter.AbbreviationAdapter;
import com.eltefen.abbrivatsdict.adapter.SavedWordAdapter;
import com.eltefen.abbrivatsdict.database.DictionaryDatabaseHelper;
import com.eltefen.abbrivatsdict.model.AbbreviationEntry;
import com.eltefen.util.SearchWatcher;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Abbreviation search by prefix and category, 40 rows a page; the opened entry with next and
 * previous in its category; the looked-up abbreviations.
 */
public class AbbreviationActivity extends AppCompatActivity {

    /**
     * Page size: the scroll rule asks for more rows only when the loaded count is a multiple of
     * this.
     */
    private static final int PAGE = 40;

    /**
     * Backs resultAdapter. search clears it and loadPage appends to it, so its positions match the
     * list rows.
     */
    private final ArrayList<AbbreviationEntry> results = new ArrayList<>();
    private DictionaryDatabaseHelper database;
    private AbbreviationAdapter resultAdapter;
    private SavedWordAdapter historyAdapter;
    private Spinner categorySpinner;
    private TextView entryText, entryMeaning, entryCategory;
    /**
     * The entry on display, null until one is opened; move does nothing while it is null.
     */
    private AbbreviationEntry shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abb_activity);
        database = new DictionaryDatabaseHelper(this);
        database.openDatabase();

        entryText = findViewById(R.id.abbEntryText);
        entryMeaning = findViewById(R.id.abbEntryMeaning);
        entryCategory = findViewById(R.id.abbEntryCategory);

        // Category names are sorted alphabetically and "All categories" is put first, at position
        // 0. That label matches no map value, so selectedCode returns null for it.
        ArrayList<String> names = new ArrayList<>(CategoryCodes.categoriesByCode.values());
        Collections.sort(names);
        names.add(0, "All categories");
        categorySpinner = findViewById(R.id.abbCategory);
        categorySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the category restarts the search from the first page.
                search();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        EditText searchText = findViewById(R.id.abbSearch);
        // The text is restored before the watcher is added, so restoring it does not run a search;
        // onCreate runs one at its end.
        searchText.setText(SearchState.query);
        searchText.addTextChangedListener(new SearchWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                SearchState.query = s.toString();
                search();
            }
        });

        resultAdapter = new AbbreviationAdapter(results, this);
        ListView resultList = findViewById(R.id.abbResults);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener((parent, view, position, id) ->
                show(database.findByTextAndId(results.get(position).getAbbreviation(), results.get(position).getId())));
        resultList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // A full last page may have more behind it.
                if (total > 0 && first + visible == total && total == SearchState.matchCount && total % PAGE == 0) {
                    // With 40 rows loaded and the last one visible, 40 equals matchCount and 40 %
                    // 40 is 0, so the next page is asked for from offset 40. With 37 rows the last
                    // page was short and nothing more is loaded.
                    loadPage();
                }
            }
        });

        historyAdapter = new SavedWordAdapter(SearchState.history, this);
        ListView historyList = findViewById(R.id.abbHistory);
        historyList.setAdapter(historyAdapter);
        // History rows are opened again by their abbreviation text alone.
        historyList.setOnItemClickListener((parent, view, position, id) ->
                show(database.findByText(SearchState.history.get(position))));

        // The direction, 0 here and 1 for the next button, goes to findAdjacent with the shown
        // entry's id and type.
        findViewById(R.id.abbPrevious).setOnClickListener(v -> move(0));
        findViewById(R.id.abbNext).setOnClickListener(v -> move(1));

        search();
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    private void search() {
        results.clear();
        // Resetting the count makes loadPage start again at offset 0.
        SearchState.matchCount = 0;
        loadPage();
    }

    private void loadPage() {
        // The loaded count also serves as the offset, so each call appends the rows that follow
        // those already in results.
        results.addAll(database.searchByPrefix(SearchState.query, SearchState.matchCount, selectedCode()));
        // The new count is the size of all rows loaded, which the scroll rule compares with the
        // list total.
        SearchState.matchCount = results.size();
        resultAdapter.notifyDataSetChanged();
    }

    /** The code of the chosen category name, or null for all categories. */
    private String selectedCode() {
        // Finds the code by comparing the selected name with each map value; the first code whose
        // name matches wins.
        for (Map.Entry<String, String> category : CategoryCodes.categoriesByCode.entrySet()) {
            if (category.getValue().equals(categorySpinner.getSelectedItem())) {
                return category.getKey();
            }
        }
        return null;
    }

    private void move(int dir) {
        if (shown == null) {
            return;
        }
        AbbreviationEntry next = database.findAdjacent(dir, shown.getId(), shown.getType());
        // Past either end the lookup comes back empty; the shown entry stays.
        if (next.getAbbreviation() != null) {
            show(next);
        }
    }

    private void show(AbbreviationEntry entry) {
        shown = entry;
        entryText.setText(entry.getAbbreviation());
        entryMeaning.setText(entry.getMeaning());
        // The category name is looked up from the entry's type code.
        entryCategory.setText(CategoryCodes.categoriesByCode.get(entry.getType()));
        // The history keeps each abbreviation once, in the order it was first opened.
        if (!SearchState.history.contains(entry.getAbbreviation())) {
            SearchState.history.add(entry.getAbbreviation());
            historyAdapter.notifyDataSetChanged();
        }
    }
}
