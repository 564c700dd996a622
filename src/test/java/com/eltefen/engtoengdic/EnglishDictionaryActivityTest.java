/*
 * Robolectric tests that open the English dictionary screen through the main screen's button and
 * drive it as a user would. They type prefixes, lay out the suggestion list so its rows exist, tap
 * a suggestion, and read the definition, favourites and history rows straight from the ListView
 * adapter. Every helper works on the shared `screen` field, which is rebuilt before each test. The
 * assertions depend on the word data the screen ships with, including "bright" being a favourite
 * before any test changes it.
 */
package com.eltefen.engtoengdic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.MainActivity;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnglishDictionaryActivityTest {

    /**
     * Reassigned before every test, so each test starts from a screen built from a fresh intent.
     */
    private EnglishDictionaryActivity screen;

    @Before
    public void openFromMain() {
        // Clicking the button does not launch anything under Robolectric; it records the intent,
        // which getNextStartedActivity then hands to buildActivity, and setup() runs the full
        // lifecycle.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnEnglishDictionary).performClick();
        screen = Robolectric.buildActivity(EnglishDictionaryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * A RecyclerView creates row views only once it is measured and laid out, so without the
     * 480x800 pass getChildCount would stay 0; counts here therefore only cover rows that fit in
     * 800 px.
     */
    private RecyclerView search(String prefix) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(prefix);
        RecyclerView rv = screen.findViewById(R.id.rv_suggestions);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /**
     * Depends on search laying the list out, since getChildAt returns null for a row that was
     * never created; an index past the visible rows fails with a NullPointerException.
     */
    private void open(String prefix, int index) {
        search(prefix).getChildAt(index).performClick();
    }

    /**
     * Asks the adapter for the row with a null convertView, so the ListView needs no layout and
     * each call binds a new row view whose click listeners are set by getView.
     */
    private View row(int index) {
        ListView list = screen.findViewById(R.id.lv_words);
        return list.getAdapter().getView(index, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads whichever content lv_words holds at the moment: definitions, favourites or history.
     */
    private int count() {
        return ((ListView) screen.findViewById(R.id.lv_words)).getAdapter().getCount();
    }

    /**
     * Reads the text passed to speak() on the most recently created TextToSpeech instance.
     */
    private String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void prefixListsMatchingWordsAndTapOpensOne() {
        RecyclerView rv = search("bri");
        // "bri" matches exactly two words, in the order bright, then brightly.
        assertEquals(2, rv.getChildCount());
        assertEquals("bright", text(rv.getChildAt(0), R.id.textViewItemSearchRecommendation));
        assertEquals("brightly", text(rv.getChildAt(1), R.id.textViewItemSearchRecommendation));
        rv.getChildAt(1).performClick();
        assertEquals("brightly", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // Tapping a suggestion sets the title and fills lv_words with that word's definitions,
        // numbered from 1.
        assertEquals("Definition 1.", text(row(0), R.id.tv_def_number));

        // A prefix with no match leaves no suggestion rows even after layout.
        assertEquals(0, search("zz").getChildCount());
    }

    @Test
    public void definitionsAreNumberedShowFilledSectionsSpeakAndToggleFavourite() {
        open("bank", 0);
        assertEquals(2, count());
        View noun = row(0);
        assertEquals("Definition 1.", text(noun, R.id.tv_def_number));
        // These assertions map each view id to what the bank noun row shows: tv_synonym holds the
        // pronunciation, tv_hyponym the meaning, tv_hypernym the example sentence and tv_example
        // the synonym, whatever the ids say.
        assertEquals("(Noun) bank", text(noun, R.id.tv_definition));
        assertEquals("/bæŋk/", text(noun, R.id.tv_synonym));
        assertEquals("sloping land beside a body of water", text(noun, R.id.tv_hyponym));
        assertEquals("They sat on the bank of the river.", text(noun, R.id.tv_hypernym));
        assertEquals("shore", text(noun, R.id.tv_example));
        // A section with no data has its whole container hidden rather than left empty.
        assertFalse(shown(noun, R.id.linear_antonym));
        View verb = row(1);
        assertEquals("Definition 2.", text(verb, R.id.tv_def_number));
        assertEquals("(Verb) bank", text(verb, R.id.tv_definition));
        assertFalse(shown(verb, R.id.linear_example));

        // The sound button on a definition row speaks the headword, not the definition text.
        verb.findViewById(R.id.img_sound).performClick();
        assertEquals("bank", spoken());

        ImageView favorite = screen.findViewById(R.id.img_favorite);
        // Drawables are identified by the resource id they were created from, which is how the
        // selected and unselected favourite icons are told apart.
        assertEquals(R.drawable.favorite, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        favorite.performClick();
        assertEquals(R.drawable.favorite_selected, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        // btn_favorites switches lv_words to the favourites list, where the word just added
        // appears as row 0.
        screen.findViewById(R.id.btn_favorites).performClick();
        assertEquals("bank", text(row(0), R.id.tv_word));
    }

    @Test
    public void adjectiveAndAdverbPrefixesAndBothFilledSections() {
        open("bright", 0);
        View adjective = row(0);
        assertEquals("(Adjective) bright", text(adjective, R.id.tv_definition));
        assertEquals("shining", text(adjective, R.id.tv_example));
        assertEquals("dull", text(adjective, R.id.tv_antonym));
        // Index 1 of the "bright" suggestions is "brightly", whose adverb row shows an antonym
        // section but no example section.
        open("bright", 1);
        assertEquals("(Adverb) brightly", text(row(0), R.id.tv_definition));
        assertFalse(shown(row(0), R.id.linear_example));
        assertTrue(shown(row(0), R.id.linear_antonym));
    }

    @Test
    public void favouriteToggleWritesReloadsAndSpeaks() {
        screen.findViewById(R.id.btn_favorites).performClick();
        // One favourite exists before the test touches anything, which comes from the screen's
        // starting data.
        assertEquals(1, count());
        View bright = row(0);
        assertEquals("bright", text(bright, R.id.tv_word));
        bright.findViewById(R.id.img_sound).performClick();
        assertEquals("bright", spoken());

        // Removing from the favourites row shows a toast and reloads the list, and reopening the
        // word then shows the unselected icon, so the removal reaches the stored favourite state.
        bright.findViewById(R.id.toggleButton_rate).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count());
        open("bright", 0);
        assertEquals(R.drawable.favorite, shadowOf(((ImageView) screen.findViewById(R.id.img_favorite))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void historyListsNewestFirstSpeaksAndClears() {
        // Each opened word is recorded in history; the later one, bank, is listed first.
        open("apple", 0);
        open("bank", 0);
        screen.findViewById(R.id.btn_history).performClick();
        assertEquals(2, count());
        assertEquals("bank", text(row(0), R.id.tv_word));
        assertEquals("apple", text(row(1), R.id.tv_word));
        row(1).findViewById(R.id.img_sound).performClick();
        assertEquals("apple", spoken());

        // Clearing history empties the list at once, without reopening the screen.
        screen.findViewById(R.id.btn_clear_history).performClick();
        assertEquals(0, count());
    }
}
