/*
 * Searches one of three word lists as the user types and shows the matches. The database is opened
 * in onCreate and closed in onDestroy. Choosing a list in the spinner and editing the search text
 * both run search(). search() turns the spinner position into a list number and replaces the
 * results adapter with a new one each time, so no old matches stay on screen.
 */
package com.eltefen.eupsdiconline;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.adapters.EnglishSuggestionAdapter;
import com.eltefen.adapters.UrduSuggestionAdapter;
import com.eltefen.eupsdiconline.database.DictionaryDatabase;
import com.eltefen.util.SearchWatcher;
import com.fsapps.english.urdu.dictionary.translator.R;

/**
 * Searches the English, Urdu or psychology list by the start of a word; up to 8 words,
 * shortest first.
 */
public class WordListSearchActivity extends AppCompatActivity {

    private DictionaryDatabase database;
    private Spinner listSpinner;
    private EditText searchText;
    private RecyclerView results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ups_activity);
        // search() reads from this database, so it has to be open before either listener below can
        // fire.
        database = new DictionaryDatabase(this);
        database.openDatabase();

        results = findViewById(R.id.upsResults);
        results.setLayoutManager(new LinearLayoutManager(this));
        searchText = findViewById(R.id.upsSearch);
        listSpinner = findViewById(R.id.upsList);
        // Positions 0, 1 and 2 are the database's lists 1 (English), 2 (Urdu) and 3 (psychology).
        listSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{"English", "Urdu", "Psychology"}));
        // A spinner also reports its first selection once it is laid out, so the results are
        // filled from the empty search text before anything is typed.
        listSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                search();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Every edit runs the whole query again; earlier results are never filtered in place.
        searchText.addTextChangedListener(new SearchWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closed here, matching the open in onCreate; neither listener can run after the activity
        // is destroyed.
        database.close();
        super.onDestroy();
    }

    private void search() {
        String word = searchText.getText().toString();
        // The spinner is 0-based and the database lists are 1-based. For example, Psychology at
        // position 2 becomes list 3, which takes the detailed query and the Urdu adapter.
        int list = listSpinner.getSelectedItemPosition() + 1;
        if (list == 1) {
            // Only the English list uses the plain word query; lists 2 and 3 both use the detailed
            // query with the Urdu adapter.
            results.setAdapter(new EnglishSuggestionAdapter(this, database.searchWords(word, list)));
        } else {
            results.setAdapter(new UrduSuggestionAdapter(this, database.searchWordsDetailed(word, list)));
        }
    }
}
