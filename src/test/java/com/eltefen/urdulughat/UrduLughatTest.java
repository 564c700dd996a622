package com.eltefen.urdulughat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltefen.MainActivity;
import com.eltefen.urdulughat.database.DictionaryDatabase;
import com.eltefen.urdulughat.dialog.RatingDialog;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the Urdu lughat screens through MainActivity against the bundled dictionary data.
 */
@RunWith(RobolectricTestRunner.class)
public class UrduLughatTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh MainActivity.
     */
    private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private UrduLughatActivity openLughat() {
        main.findViewById(R.id.btnUrduLughat).performClick();
        return Robolectric.buildActivity(UrduLughatActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
    }

    private static ListView search(UrduLughatActivity lughat, String text, int button) {
        ((EditText) lughat.findViewById(R.id.u2u_input)).setText(text);
        lughat.findViewById(button).performClick();
        return lughat.findViewById(R.id.u2u_list);
    }

    /** The row's three texts: first token, whole word, info. */
    private static String row(ListView list, int position) {
        // Builds a fresh row straight from the adapter, so no layout is needed.
        View v = list.getAdapter().getView(position, null, list);
        return ((TextView) v.findViewById(R.id.list_row_txt)).getText() + "|"
                + ((TextView) v.findViewById(R.id.list_equi_word)).getText() + "|"
                + ((TextView) v.findViewById(R.id.word_info)).getText();
    }

    private static WordDetailActivity openWord(UrduLughatActivity lughat, int position) {
        ((ListView) lughat.findViewById(R.id.u2u_list)).performItemClick(null, position, 0);
        return Robolectric.buildActivity(WordDetailActivity.class, shadowOf(lughat).getNextStartedActivity()).setup().get();
    }

    private static String text(WordDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void searchByStartShowsFortyThenTheFortyAfterTheLastId() {
        ListView list = search(openLughat(), "آب", R.id.u2u_starts);
        assertEquals(40, list.getCount());
        // Row form: a space, then the first token; a space, then the word ending in "۔"; then the
        // info, possibly empty.
        assertEquals(" آب| آب۔|اسم مذکر", row(list, 0));
        assertEquals(" آبِ| آبِ بقا۔|", row(list, 39));

        // Reaching the last row loads the next page after the last id. Only five more match,
        // giving 45.
        list.setSelection(39);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(45, list.getCount());
        assertEquals(" آبِ| آبِ روئے۔|", row(list, 40));
        assertEquals(" آبِ| آبِ گہر۔|", row(list, 44));
    }

    @Test
    public void containingSearchLeavesOutTheExactWordAndNoMatchShowsNothingFound() {
        UrduLughatActivity lughat = openLughat();
        // The contains search leaves out the exact word "دار", leaving four matches.
        ListView list = search(lughat, "دار", R.id.u2u_contains);
        assertEquals(4, list.getCount());
        assertEquals(" آبدار| آبدار۔|", row(list, 0));
        assertEquals(" دکاندار| دکاندار۔|", row(list, 3));
        assertEquals(View.GONE, lughat.findViewById(R.id.u2u_empty).getVisibility());

        // No match shows the empty view, for both search buttons.
        assertEquals(0, search(lughat, "xyz", R.id.u2u_starts).getCount());
        assertEquals(View.VISIBLE, lughat.findViewById(R.id.u2u_empty).getVisibility());
        assertEquals(0, search(lughat, "xyz", R.id.u2u_contains).getCount());
    }

    @Test
    public void storedBarsShowAsQuotes() {
        ListView list = search(openLughat(), "سبز", R.id.u2u_contains);
        assertEquals(" \"سبز| \"سبز باغ\"۔|\"محاورہ\"", row(list, 0));
    }

    @Test
    public void tappedWordShowsItsDetail() {
        WordDetailActivity detail = openWord(openLughat(), 0);
        assertEquals("آب", text(detail, R.id.u2u_word));
        assertEquals("آبْ", text(detail, R.id.u2u_equi_word));
        assertEquals("فارسی", text(detail, R.id.u2u_origin));
        // formatSmallList ends each meaning with four &nbsp;, so the non-breaking spaces are
        // mapped to plain ones before comparing.
        assertEquals("پانی    چمک    عزت    ", text(detail, R.id.u2u_meanings).replace('\u00a0', ' '));
        assertEquals("آب و ہوا اچھی ہے\nموسم اچھا ہے\nآب آب ہونا\nشرمندہ ہونا\n", text(detail, R.id.u2u_examples));
        assertEquals("آباد(فارسی)   آبرو(فارسی)   ", text(detail, R.id.u2u_related).replace('\u00a0', ' '));
        assertEquals("پانی(ہندی)   ", text(detail, R.id.u2u_synonyms).replace('\u00a0', ' '));
        assertEquals("آب و دانہ(فارسی)   آبِ حیات(فارسی)   ", text(detail, R.id.u2u_compounds).replace('\u00a0', ' '));
    }

    @Test
    public void favouritesListNewestFirstTakeARepeatedWordToTheTopAndClear() {
        UrduLughatActivity lughat = openLughat();
        WordDetailActivity first = openWord(lughat, 0);
        first.findViewById(R.id.u2u_add_favourite).performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // Moving the clock one second gives the second favourite a later time, so "newest first"
        // is ordered without a tie.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        openWord(lughat, 2).findViewById(R.id.u2u_add_favourite).performClick();
        ListView list = search(lughat, "", R.id.u2u_favourites);
        assertEquals(2, list.getCount());
        assertEquals(" آباد| آباد۔|صفت", row(list, 0));
        assertEquals(" آب| آب۔|اسم مذکر", row(list, 1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Adding an existing favourite again moves it to the top without adding a row.
        first.findViewById(R.id.u2u_add_favourite).performClick();
        search(lughat, "", R.id.u2u_favourites);
        // The same ListView is refilled, so the list taken above shows the new contents.
        assertEquals(2, list.getCount());
        assertEquals(" آب| آب۔|اسم مذکر", row(list, 0));

        assertEquals(0, search(lughat, "", R.id.u2u_clear).getCount());
        assertEquals(View.VISIBLE, lughat.findViewById(R.id.u2u_empty).getVisibility());
    }

    @Test
    public void tenthWordAsksForARatingWhoseButtonsOpenTheStoreAMailOrMarkRated() {
        // A stored count of 9 makes this open the tenth word, which asks for a rating.
        main.getSharedPreferences("urdu_prefs", Context.MODE_PRIVATE).edit().putInt("word_seen", 9).apply();
        WordDetailActivity detail = openWord(openLughat(), 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.fsapps.english.urdu.dictionary.translator", store.getDataString());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("Feedback about English Urdu Dictionary Plus", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // A RatingDialog on MainActivity reads the same preferences, so isRated reflects the
        // neutral button.
        RatingDialog rating = new RatingDialog(main);
        assertFalse(rating.isRated());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rating.isRated());
    }

    @Test
    public void ratingIsAskedOnlyAtEachTenthWordAndNeverOnceRated() {
        UrduLughatActivity lughat = openLughat();
        openWord(lughat, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // At 19 the next word would be the twentieth, but isRated stops the dialog.
        main.getSharedPreferences("urdu_prefs", Context.MODE_PRIVATE).edit().putInt("word_seen", 19).putBoolean("isRated", true).apply();
        openWord(lughat, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void examplesAndListsBuildTheirHtmlUntilTheActivityFinishes() {
        UrduLughatActivity lughat = openLughat();
        DictionaryDatabase db = new DictionaryDatabase(lughat);
        // Each pair becomes a red first line and a plain second line. "bad" is not an array and
        // adds nothing.
        assertEquals("<font color=\"#F44336\" ><small>a</small></font><br><small>b</small><br>",
                db.formatExamples("[[\"a\",\"b\"],\"bad\"]"));
        assertEquals("<small>x</small>&nbsp;&nbsp;&nbsp;&nbsp;<small>y</small>&nbsp;&nbsp;&nbsp;&nbsp;",
                db.formatSmallList("[\"x\",\"y\"]"));
        lughat.finish();
        // Once the activity has finished, both formatters return an empty string.
        assertEquals("", db.formatSmallList("[\"x\"]"));
        assertEquals("", db.formatExamples("[[\"a\",\"b\"]]"));
    }
}
