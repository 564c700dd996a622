package com.eltefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.abbrivatsdict.AbbreviationActivity;
import com.eltefen.dictationtext.DictationActivity;
import com.eltefen.engtoengdic.EnglishDictionaryActivity;
import com.eltefen.enurdiconline.OnlineDictionaryActivity;
import com.eltefen.enurthsadict.ThesaurusActivity;
import com.eltefen.eupsdiconline.WordListSearchActivity;
import com.eltefen.learnenglish.LearnActivity;
import com.eltefen.translatoroff.TranslatorActivity;
import com.eltefen.urdulgovdict.UrduBoardActivity;
import com.eltefen.urdulughat.UrduLughatActivity;
import com.fsapps.english.urdu.dictionary.translator.R;

/**
 * The app's start: the English-Urdu dictionary, with a way into each of the other features.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int[] FEATURE_BUTTONS = {R.id.btnAbbreviations, R.id.btnEnglishDictionary,
            R.id.btnThesaurus, R.id.btnOnlineDictionary, R.id.btnUrduBoard, R.id.btnUrduLughat,
            R.id.btnTranslator, R.id.btnLearn, R.id.btnWordLists, R.id.btnDictation};

    private static final Class<?>[] FEATURES = {AbbreviationActivity.class, EnglishDictionaryActivity.class,
            ThesaurusActivity.class, OnlineDictionaryActivity.class, UrduBoardActivity.class, UrduLughatActivity.class,
            TranslatorActivity.class, LearnActivity.class, WordListSearchActivity.class, DictationActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : FEATURE_BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < FEATURE_BUTTONS.length; i++) {
            if (FEATURE_BUTTONS[i] == v.getId()) {
                startActivity(new Intent(this, FEATURES[i]));
            }
        }
    }
}
