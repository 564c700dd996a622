/*
 * Builds one word's detail page from the "id" and "word" extras. The id keys every
 * DictionaryDatabase lookup, and the JSON detail row supplies the raw meanings, examples, related,
 * synonyms and compounds fields, which the database helpers turn into HTML strings. show renders
 * each string into its TextView. The id stays in a field so the add-favourite click can store it
 * later. Each onCreate also counts one more word seen, for the rating prompt.
 */
package com.eltefen.urdulughat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.urdulughat.database.DictionaryDatabase;
import com.eltefen.urdulughat.dialog.RatingDialog;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.json.JSONObject;

/**
 * One word of the lughat: its written form, origin, meanings, examples and related words; it can
 * be added to the favourites, and every tenth word opened asks for a rating until the app is rated.
 */
public class WordDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The prompt interval: with 10, words seen 10, 20, 30 and so on prompt (20 % 10 == 0), while
     * 21 does not.
     */
    private static final int WORDS_PER_RATING_PROMPT = 10;
    private DictionaryDatabase db;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.u2u_detail);
        db = new DictionaryDatabase(this);
        // A missing extra gives 0, and that 0 is then used for every lookup below.
        id = getIntent().getIntExtra("id", 0);
        JSONObject detail = db.getDetail(id);
        // The written form comes from the intent rather than the database, so it shows exactly
        // what the list row displayed.
        show(R.id.u2u_word, getIntent().getStringExtra("word"));
        show(R.id.u2u_equi_word, db.getEquivalentWord(id));
        show(R.id.u2u_origin, db.getGenericName(id));
        show(R.id.u2u_meanings, db.formatSmallList(detail.optString("meanings")));
        show(R.id.u2u_examples, db.formatExamples(detail.optString("examples")));
        show(R.id.u2u_related, db.getRelatedWords(detail.optString("related")));
        show(R.id.u2u_synonyms, db.getWordsByIds(detail.optString("synonyms")));
        show(R.id.u2u_compounds, db.getWordsByIdList(detail.optString("compounds")));
        findViewById(R.id.u2u_add_favourite).setOnClickListener(this);

        RatingDialog rating = new RatingDialog(this);
        // The count is raised before the check, so the tenth opening itself is the one that
        // prompts.
        rating.incrementWordsSeen();
        // Once isRated is true, the counter no longer matters and no prompt is created.
        if (!rating.isRated() && rating.getWordsSeen() % WORDS_PER_RATING_PROMPT == 0) {
            rating.createRatingDialog();
        }
    }

    /**
     * Every database helper returns markup, so text goes through AppUtils.fromHtml to show as
     * styled text instead of raw tags.
     */
    private void show(int viewId, String html) {
        ((TextView) findViewById(viewId)).setText(AppUtils.fromHtml(html));
    }

    @Override
    public void onClick(View v) {
        // The add-favourite button is the only view given this listener, so any click stores the
        // current id.
        db.addFavourite(id);
        AppUtils.showToast(this, "Added to favourites");
    }
}
