/*
 * One RecyclerView shows search results, favourites or history, depending on the adapter last set.
 * A search checks the network, sends the request through Retrofit, and turns the reply into
 * WordResults with readResults. A search that finds words is recorded in history. Long presses are
 * wired on every row but act only while the history adapter is shown. The WordDatabase stays open
 * from onCreate to onDestroy.
 */
package com.eltefen.urdulgovdict;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.urdulgovdict.adapter.FavouritesAdapter;
import com.eltefen.urdulgovdict.adapter.HistoryAdapter;
import com.eltefen.urdulgovdict.adapter.SearchResultAdapter;
import com.eltefen.urdulgovdict.database.WordDatabase;
import com.eltefen.urdulgovdict.model.WordResult;
import com.eltefen.urdulgovdict.network.RetrofitClient;
import com.eltefen.util.AppUtils;
import com.eltefen.util.NetworkChecker;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Urdu Dictionary Board search with its favourites and history; a long press on a history row
 * deletes that word.
 */
public class UrduBoardActivity extends AppCompatActivity implements View.OnClickListener {

    private WordDatabase database;
    private RecyclerView list;
    /**
     * Kept so the long-press handler can tell whether history is on screen and read its items.
     */
    private HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.urgov_activity);
        database = new WordDatabase(this);
        database.open();
        list = findViewById(R.id.urgov_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The long-click listener is set on each row as it attaches, so rows from every adapter
        // get it.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                row.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Compared by identity: with favourites or results shown, the press is not
                        // handled and returns false.
                        if (list.getAdapter() != historyAdapter)
                            return false;
                        // The row's adapter position picks the history item, and the word is
                        // deleted by its text. showHistory then builds a new adapter so the
                        // deleted row disappears.
                        database.deleteWord(historyAdapter.items.get(list.getChildAdapterPosition(v)).getWord());
                        showHistory();
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
        // All four buttons share onClick.
        for (int id : new int[]{R.id.urgov_btn_search, R.id.urgov_btn_favourites, R.id.urgov_btn_history, R.id.urgov_btn_clear})
            findViewById(id).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.urgov_btn_search) {
            search(((EditText) findViewById(R.id.urgov_search)).getText().toString().trim());
        } else if (v.getId() == R.id.urgov_btn_favourites) {
            list.setAdapter(new FavouritesAdapter(this, database.getFavourites()));
        } else {
            if (v.getId() == R.id.urgov_btn_clear)
                database.clearHistory();
            showHistory();
        }
    }

    private void showHistory() {
        historyAdapter = new HistoryAdapter(this, database.getHistory());
        list.setAdapter(historyAdapter);
    }

    private void search(final String word) {
        // With no connection the user gets a toast and no request is sent.
        if (!new NetworkChecker(this).isConnected()) {
            AppUtils.showToast(this, "No internet connection");
            return;
        }
        RetrofitClient.createSearchService().searchDictionary(word, "start", "0", "1").enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, final Response<Object> response) {
                // Retrofit calls back on the main thread only where it finds Android (Dalvik);
                // runOnUiThread keeps the screen's work there on any host.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An HTTP error body becomes null, so it shows the same message as a
                        // network failure.
                        showResults(word, response.isSuccessful() ? response.body() : null);
                    }
                });
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResults(word, null);
                    }
                });
            }
        });
    }

    private void showResults(String word, Object reply) {
        if (reply == null) {
            AppUtils.showToast(this, "Could not reach the dictionary");
            return;
        }
        // Reached only with a reply, so the cast in readResults applies only to real bodies.
        List<WordResult> results = readResults(reply);
        if (results.isEmpty())
            AppUtils.showToast(this, "No words found");
        else
            database.insertHistory(results.get(0).getPageNumber(), word);
        // Set even when the results are empty, so the previous list is cleared.
        list.setAdapter(new SearchResultAdapter(this, results));
    }

    /**
     * Reads the JSON reply, {"total_pages": T, "results": [{"word", "meaning", "page"}, ...]}, as
     * Gson gives it (maps, lists and doubles).
     */
    private static List<WordResult> readResults(Object body) {
        Map<?, ?> reply = (Map<?, ?>) body;
        List<WordResult> results = new ArrayList<>();
        for (Object entry : (List<?>) reply.get("results")) {
            Map<?, ?> fields = (Map<?, ?>) entry;
            WordResult result = new WordResult();
            result.setWord((String) fields.get("word"));
            result.setMeaning((String) fields.get("meaning"));
            // Gson gives the number as a double, and intValue turns, for example, 12.0 into 12.
            result.setPageNumber(((Number) fields.get("page")).intValue());
            // total_pages belongs to the whole reply but is copied into every result.
            result.setTotalPages(((Number) reply.get("total_pages")).intValue());
            results.add(result);
        }
        return results;
    }
}
