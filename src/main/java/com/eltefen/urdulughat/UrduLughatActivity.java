package com.eltefen.urdulughat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.urdulughat.adapter.WordListAdapter;
import com.eltefen.urdulughat.database.DictionaryDatabase;
import com.eltefen.urdulughat.model.Word;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;

/**
 * The Urdu lughat: words that start with or contain the typed text, 40 at a time (all words
 * at first), and the favourites; a tapped word opens in WordDetailActivity.
 */
public class UrduLughatActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    private final ArrayList<Word> words = new ArrayList<>();
    private DictionaryDatabase db;
    private WordListAdapter adapter;
    private EditText input;
    // The id of the button that filled the list: u2u_starts, u2u_contains or u2u_favourites.
    private int mode = R.id.u2u_starts;
    // The row count at which the next page was last asked for.
    private int paged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.u2u_activity);
        db = new DictionaryDatabase(this);
        adapter = new WordListAdapter(this, words);
        input = findViewById(R.id.u2u_input);
        ListView list = findViewById(R.id.u2u_list);
        list.setAdapter(adapter);
        list.setEmptyView(findViewById(R.id.u2u_empty));
        list.setOnItemClickListener(this);
        list.setOnScrollListener(this);
        for (int id : new int[]{R.id.u2u_starts, R.id.u2u_contains, R.id.u2u_favourites, R.id.u2u_clear}) {
            findViewById(id).setOnClickListener(this);
        }
        // With an empty input the prefix pattern is just "%", so the first page matches every
        // word.
        load(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.u2u_clear) {
            db.clearFavourites();
        }
        // Clear shows the favourites list, now empty, after emptying it.
        mode = v.getId() == R.id.u2u_clear ? R.id.u2u_favourites : v.getId();
        words.clear();
        // Resets paging so the new list asks again for its next page.
        paged = 0;
        if (mode == R.id.u2u_favourites) {
            ArrayList<Word> favourites = db.getFavourites();
            // A null result counts as no favourites.
            if (favourites != null) {
                words.addAll(favourites);
            }
            adapter.notifyDataSetChanged();
        } else {
            load(0);
        }
    }

    /** Adds the next 40 words with an id above max; none when no more match. */
    private void load(int max) {
        String text = input.getText().toString();
        // Prefix search gets a pattern, e.g. "ab" becomes "ab%"; contains search gets the text as
        // typed.
        words.addAll(mode == R.id.u2u_contains ? db.searchContaining(text, max) : db.searchPrefix(text + "%", max));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Runs when the last row is in view, once per row count; an empty list (total 0) never
        // pages.
        if (mode != R.id.u2u_favourites && first + visible >= total && total > paged) {
            paged = total;
            // The next page starts after the last row's id, e.g. last id 523 asks for ids above
            // 523.
            load(words.get(total - 1).getId());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Word word = words.get(position);
        startActivity(new Intent(this, WordDetailActivity.class).putExtra("id", word.getId()).putExtra("word", word.getWord()));
    }
}
