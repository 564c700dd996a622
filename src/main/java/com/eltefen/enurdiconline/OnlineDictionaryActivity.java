/*
 * Searches an online English-Urdu dictionary. The button sends the trimmed text as a Retrofit
 * call, and Simple XML parses the XML reply into a WordsList. Replies and failures both end in
 * showWords on the main thread, which either warns that the service could not be reached or
 * refills the list shown through a two-line adapter. No request is made without a network
 * connection.
 */
package com.eltefen.enurdiconline;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.enurdiconline.helper.ApiService;
import com.eltefen.enurdiconline.model.Word;
import com.eltefen.enurdiconline.model.WordsList;
import com.eltefen.util.AppUtils;
import com.eltefen.util.NetworkChecker;
import com.eltefen.util.PreferenceStore;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Online English-Urdu search: sends the typed word through ApiService and lists the English and
 * Urdu of each word in the XML reply.
 */
public class OnlineDictionaryActivity extends AppCompatActivity {

    /**
     * Backs the adapter; showWords replaces its contents in place and then notifies the adapter.
     */
    private final ArrayList<Word> words = new ArrayList<>();
    private ArrayAdapter<Word> adapter;
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eo_activity);
        // The server's address is a setting, as the code names none for ApiService.
        String baseUrl = new PreferenceStore(this).getStringOrDefault("online_dictionary_url", "http://dictionary.example/");
        // The converter turns the XML reply bodies into the model types that ApiService declares.
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build()
                .create(ApiService.class);
        // Built on the two-line system row. The text1 id lets the base class find a text view,
        // whose text is then replaced by the English word, and text2 takes the Urdu.
        adapter = new ArrayAdapter<Word>(this, android.R.layout.simple_list_item_2, android.R.id.text1, words) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getEn());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getUr());
                return row;
            }
        };
        ((ListView) findViewById(R.id.eo_list)).setAdapter(adapter);
        findViewById(R.id.eo_btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed before the word is sent.
                search(((EditText) findViewById(R.id.eo_search)).getText().toString().trim());
            }
        });
    }

    private void search(String word) {
        // Without a connection a toast is shown and no call is queued.
        if (!new NetworkChecker(this).isConnected()) {
            AppUtils.showToast(this, "No internet connection");
            return;
        }
        apiService.getWordList(word).enqueue(new Callback<WordsList>() {
            @Override
            public void onResponse(Call<WordsList> call, final Response<WordsList> response) {
                // Retrofit calls back on the main thread only where it finds Android (Dalvik);
                // runOnUiThread keeps the screen's work there on any host.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-2xx status such as 404 is treated like no reply, so the user gets
                        // the same warning as on a failure.
                        showWords(response.isSuccessful() ? response.body() : null);
                    }
                });
            }

            @Override
            public void onFailure(Call<WordsList> call, Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWords(null);
                    }
                });
            }
        });
    }

    /**
     * A null reply leaves the previous results on screen. Otherwise the list is emptied first, so
     * an empty or missing wordList clears it and brings the no-words toast.
     */
    private void showWords(WordsList reply) {
        if (reply == null) {
            AppUtils.showToast(this, "Could not reach the dictionary");
            return;
        }
        words.clear();
        if (reply.wordList != null)
            words.addAll(reply.wordList);
        adapter.notifyDataSetChanged();
        if (words.isEmpty())
            AppUtils.showToast(this, "No words found");
    }
}
