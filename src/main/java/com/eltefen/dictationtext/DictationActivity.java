/*
 * Lets the user choose a speech language, stores its code and name in preferences, and sends the
 * stored code to the device's speech recogniser when the mic button is pressed. The recogniser's
 * reply returns to onActivityResult, which shows its first result. Spinner positions index both
 * LanguageCatalog.displayNames and LanguageCatalog.entries, so the two lists must stay in the same
 * order.
 */
package com.eltefen.dictationtext;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.dictationtext.language.LanguageCatalog;
import com.eltefen.dictationtext.language.LanguageEntry;
import com.eltefen.util.PreferenceStore;
import com.fsapps.english.urdu.dictionary.translator.R;

/**
 * Dictation: picks a speech language by its native name, keeps the choice, and shows the text
 * the device's speech recogniser returns.
 */
public class DictationActivity extends AppCompatActivity {

    /**
     * Preference key for the recogniser code. The mic button reads it on each press, so a new
     * choice applies to the next recognition.
     */
    private static final String KEY_LOCALE = "speechLocale";
    private static final String KEY_LANGUAGE = "speechLanguage";
    /**
     * Request code that onActivityResult matches to pick out this recognition reply.
     */
    private static final int REQUEST_SPEECH = 1;

    private PreferenceStore store;
    private TextView languageView;
    private TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dict_activity_dictation);
        store = new PreferenceStore(this);
        languageView = findViewById(R.id.tv_language);
        resultView = findViewById(R.id.tv_result);
        // Shows the name saved by an earlier choice before the spinner is set up.
        languageView.setText(store.getLanguageName(KEY_LANGUAGE));

        Spinner spinner = findViewById(R.id.spinner_language);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                LanguageCatalog.displayNames));
        String locale = store.getLocale(KEY_LOCALE);
        // Selects the position of the saved code. If no entry matches, the spinner keeps its first
        // position.
        for (int i = 0; i < LanguageCatalog.entries.size(); i++) {
            if (LanguageCatalog.entries.get(i).getCode().equals(locale)) spinner.setSelection(i);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LanguageEntry entry = LanguageCatalog.entries.get(position);
                // Code and name are both stored, so the next launch can show the name and select
                // the right row.
                store.putStringValue(KEY_LOCALE, entry.getCode());
                store.putStringValue(KEY_LANGUAGE, entry.getName());
                languageView.setText(entry.getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.btn_mic).setOnClickListener(v -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, store.getLocale(KEY_LOCALE));
            startActivityForResult(intent, REQUEST_SPEECH);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK && data != null) {
            // The recogniser orders its results best match first, so only the top guess is shown.
            resultView.setText(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
        }
    }
}
