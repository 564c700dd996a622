/*
 * Source and target languages come from PreferenceStore, defaulting to "en" and "ur". The two
 * speak buttons start speech recognition; each result is translated by the view model into the
 * other language and added to the conversation. Tapping a conversation line saves it with
 * TranslatorDatabaseHelper. Every save or delete reloads the saved list and applies the current
 * search text again. The language list marks each engine language by whether its package is
 * downloaded, and the picker dialog is offered only the downloaded ones.
 */
package com.eltefen.translatoroff;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.eltefen.translatoroff.adapter.ChatAdapter;
import com.eltefen.translatoroff.adapter.LanguageAdapter;
import com.eltefen.translatoroff.adapter.SavedTranslationAdapter;
import com.eltefen.translatoroff.database.TranslatorDatabaseHelper;
import com.eltefen.translatoroff.dialog.LanguagePickerDialog;
import com.eltefen.translatoroff.model.ConversationItem;
import com.eltefen.translatoroff.model.Language;
import com.eltefen.translatoroff.model.LanguageItem;
import com.eltefen.translatoroff.model.SavedTranslation;
import com.eltefen.translatoroff.model.TranslatorViewModel;
import com.eltefen.util.AppUtils;
import com.eltefen.util.PreferenceStore;
import com.eltefen.util.SearchWatcher;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The translator: a spoken conversation with its translations, the saved translations and the
 * offline language packages; the language picker shows until its flag is set.
 */
public class TranslatorActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult which button started recognition.
     */
    private static final int SPEAK_SOURCE = 1;
    private static final int SPEAK_TARGET = 2;
    private TranslatorViewModel viewModel;
    private PreferenceStore store;
    private TranslatorDatabaseHelper database;
    private Language source;
    private Language target;
    /**
     * Held by the activity rather than the view model, so it starts empty on every onCreate.
     */
    private final List<ConversationItem> conversation = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private ArrayList<SavedTranslation> saved;
    private SavedTranslationAdapter savedAdapter;
    private ListView savedList;
    private EditText savedSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ot_translator);
        viewModel = new ViewModelProvider(this).get(TranslatorViewModel.class);
        store = new PreferenceStore(this);
        // These are translation codes; the recogniser uses its own keys, src_mic_code and
        // tar_mic_code, in onClick.
        source = new Language(store.getStringOrDefault("src_code", "en"));
        target = new Language(store.getStringOrDefault("tar_code", "ur"));

        Button speakSource = findViewById(R.id.otSpeakSource);
        speakSource.setText(source.getName());
        speakSource.setOnClickListener(this);
        Button speakTarget = findViewById(R.id.otSpeakTarget);
        speakTarget.setText(target.getName());
        speakTarget.setOnClickListener(this);

        chatAdapter = new ChatAdapter(this, conversation);
        ListView chatList = findViewById(R.id.otChatList);
        chatList.setAdapter(chatAdapter);
        // The handler uses database, which is assigned below; clicks can only arrive after
        // onCreate returns.
        chatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ConversationItem item = conversation.get(i);
                // A type 0 line was spoken in the source language and is saved as source to
                // target; any other type is saved the other way round.
                Language spoken = item.getType() == 0 ? source : target;
                Language other = item.getType() == 0 ? target : source;
                // Saves display names rather than codes, for example "en" is saved as "English".
                database.saveTranslation(spoken.getName(), other.getName(), item.getSpeechText(), item.getTranslationText());
                loadSaved();
                AppUtils.showToast(TranslatorActivity.this, "Saved");
            }
        });

        database = new TranslatorDatabaseHelper(this);
        database.openDatabase();
        savedList = findViewById(R.id.otSavedList);
        savedSearch = findViewById(R.id.otSavedSearch);
        // Must come after the database is opened and savedList and savedSearch are found, because
        // loadSaved uses all three.
        loadSaved();
        savedSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field each time, because loadSaved replaces savedAdapter.
                savedAdapter.filter(editable.toString());
            }
        });
        savedList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The delete uses the row id converted to text, then the list is reloaded so the
                // adapter matches the table.
                database.deleteTranslation(String.valueOf(saved.get(i).getId()));
                loadSaved();
                AppUtils.showToast(TranslatorActivity.this, "Deleted");
                return true;
            }
        });

        // The picker finds its choice among these items by the chosen package's code.
        List<Language> offlinePackages = viewModel.getOfflinePackages();
        List<LanguageItem> languages = new ArrayList<>();
        List<LanguageItem> offlineLanguages = new ArrayList<>();
        // Example: engine languages [en, ur, fr] with downloaded [ur]. Only ur gets status 1,
        // because contains() compares Languages by code, so offlineLanguages is [ur].
        for (String code : viewModel.getLanguages()) {
            Language language = new Language(code);
            // The code is used as both the language code and the recogniser code.
            LanguageItem item = new LanguageItem(code, language.getName(), code,
                    offlinePackages.contains(language) ? 1 : 0);
            languages.add(item);
            if (item.getStatus() == 1) {
                offlineLanguages.add(item);
            }
        }
        final LanguageAdapter languageAdapter = new LanguageAdapter(this, languages, viewModel);
        ListView languageList = findViewById(R.id.otLangList);
        languageList.setAdapter(languageAdapter);
        EditText languageSearch = findViewById(R.id.otLangSearch);
        languageSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                languageAdapter.filter(editable.toString());
            }
        });

        // An unset flag reads as false, so the picker shows until the flag is stored.
        if (!store.getFlag("showDialog")) {
            new LanguagePickerDialog(this, offlineLanguages, viewModel).show();
        }
    }

    /**
     * Reads the saved translations anew: the adapter keeps a copy of the list it is given.
     */
    private void loadSaved() {
        saved = database.getAllTranslations();
        savedAdapter = new SavedTranslationAdapter(this, saved);
        savedList.setAdapter(savedAdapter);
        // Applies the current search text again, so a reload after a save or delete keeps the
        // filter the user typed.
        savedAdapter.filter(savedSearch.getText().toString());
    }

    @Override
    public void onClick(View view) {
        // Any view other than the source button is treated as the target button.
        boolean isSource = view.getId() == R.id.otSpeakSource;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, isSource
                ? store.getStringOrDefault("src_mic_code", "en") : store.getStringOrDefault("tar_mic_code", "ur"));
        startActivityForResult(intent, isSource ? SPEAK_SOURCE : SPEAK_TARGET);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recognition, or one with no data, adds nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only the first recognition result is used.
        String text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
        if (requestCode == SPEAK_SOURCE) {
            // Speech from the source button is translated into the target language; speech from
            // the target button is translated into the source language.
            conversation.add(new ConversationItem(0, text, viewModel.translate(text, target)));
        } else {
            conversation.add(new ConversationItem(1, text, viewModel.translate(text, source)));
        }
        // The conversation list was changed in place, so the adapter is told to redraw.
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, matching the open in onCreate.
        database.close();
        super.onDestroy();
    }
}
