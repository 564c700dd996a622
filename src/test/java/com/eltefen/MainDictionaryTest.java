/*
 * Tests the English-Urdu dictionary on MainActivity. Typing into the search box fills the
 * suggestion RecyclerView. The roman checkbox and Urdu text switch which field is searched, and
 * tapping a row opens a ViewPager of word pages. Favourites, text-to-speech and history are driven
 * through the screen. The last test calls DictionaryDatabase directly for escaping, case and Urdu
 * matching rules.
 */
package com.eltefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltefen.adapters.WordPagerAdapter;
import com.eltefen.database.DictionaryDatabase;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** The main English-Urdu dictionary on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainDictionaryTest {

    private MainActivity main;

    @Before
    public void openMain() {
        // A fresh MainActivity before every test, so each test starts from a newly set up screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Setting the text triggers the search, and rows() then waits for it so children can be
     * counted.
     */
    private RecyclerView type(String text) {
        ((EditText) main.findViewById(R.id.editTextSearch)).setText(text);
        return rows();
    }

    private RecyclerView rows() {
        // Idling the main looper runs posted search and layout work. Without it, getChildCount
        // could still show the previous results.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.recyclerViewMain);
    }

    /**
     * Reads a TextView's text inside a row or page by id.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private View openFirst(String word) {
        type(word).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewPagerWord);
        // Returns the fragment view for the page that is current after the tap, not always page 0.
        return ((WordPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void englishPrefixListsWordsAndTapOpensOne() {
        RecyclerView list = type("Ap");
        // The search ignores case: "Ap" lists both lowercase words, in this order.
        assertEquals(2, list.getChildCount());
        assertEquals("apple", text(list.getChildAt(0), R.id.textViewItemSearchRecommendation));
        assertEquals("apply", text(list.getChildAt(1), R.id.textViewItemSearchRecommendation));
        // A space inside the typed text is kept, so "ice c" still finds "ice cream".
        assertEquals("ice cream", text(type("ice c").getChildAt(0), R.id.textViewItemSearchRecommendation));
        assertEquals(0, type("xyz").getChildCount());

        // Tapping the second of two suggestions builds a pager with both words and opens it at
        // index 1.
        type("ap").getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewPagerWord);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View page = ((WordPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals("apply", text(page, R.id.textViewPageWord));
    }

    @Test
    public void romanAndUrduPrefixListEnglishWordsOfAMeaning() {
        ((CheckBox) main.findViewById(R.id.checkBoxRoman)).setChecked(true);
        RecyclerView list = type("khu");
        assertEquals(1, list.getChildCount());
        assertEquals("khush", text(list.getChildAt(0), R.id.textViewItemSearchRecommendation));

        ((CheckBox) main.findViewById(R.id.checkBoxRoman)).setChecked(false);
        // With roman off, Urdu script is matched against the meanings.
        list = type("خو");
        assertEquals(1, list.getChildCount());
        assertEquals("خوش", text(list.getChildAt(0), R.id.textViewItemSearchRecommendation));

        list.getChildAt(0).performClick();
        // Tapping an Urdu meaning replaces the suggestions with the English words that have that
        // meaning, here two rows.
        list = rows();
        assertEquals(2, list.getChildCount());
        View glad = list.getChildAt(0);
        assertEquals("glad", text(glad, R.id.textViewWord));
        assertEquals("خوش", text(glad, R.id.textViewMeaning));
        assertEquals("khush", text(glad, R.id.textViewRoman));
        assertEquals("happy", text(list.getChildAt(1), R.id.textViewWord));

        // The heart icon toggles, and the toast tells which way it went.
        glad.findViewById(R.id.imageViewfwFavourite).performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        glad.findViewById(R.id.imageViewfwFavourite).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        // Unfavouriting here leaves both rows in place, unlike the favourites list below.
        assertEquals(2, rows().getChildCount());
    }

    @Test
    public void wordPageShowsTheWordAndTogglesItsFavourite() {
        View page = openFirst("happy");
        assertEquals("happy", text(page, R.id.textViewPageWord));
        assertEquals("Feeling or showing pleasure.", text(page, R.id.textViewDefinition));
        // The Urdu field joins each meaning and its roman form in parentheses, one per line.
        assertEquals("خوش (khush)\nخوشی سے بھرا ہوا اور مطمئن دل والا (khushi se bhara hua aur mutmain dil wala)",
                text(page, R.id.textViewUrdu));
        assertEquals("Synonyms: glad, cheerful", text(page, R.id.textViewSynonyms));
        assertEquals("Antonyms: sad", text(page, R.id.textViewAntonyms));
        assertEquals("Nearby words: happen, happily", text(page, R.id.textViewNearBy));

        ((CheckBox) page.findViewById(R.id.checkBoxFavourite)).setChecked(true);
        // A separate database object reads what the checkbox wrote, so the change is stored as
        // soon as the box is checked, not only in the view.
        DictionaryDatabase database = new DictionaryDatabase(main);
        database.open();
        // "4" is the id of "happy" in the test data.
        assertTrue(database.loadEnglishWord("4").isBookmarked());
        ((CheckBox) page.findViewById(R.id.checkBoxFavourite)).setChecked(false);
        assertFalse(database.loadEnglishWord("4").isBookmarked());
    }

    @Test
    public void favouritesSpeakAndEmptyOnUnfavourite() {
        ((CheckBox) openFirst("sad").findViewById(R.id.checkBoxFavourite)).setChecked(true);
        // Favourites lists only the word checked on its page.
        main.findViewById(R.id.buttonFavourites).performClick();
        RecyclerView list = rows();
        assertEquals(1, list.getChildCount());
        assertEquals("sad", text(list.getChildAt(0), R.id.textViewWord));

        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow TextToSpeech does not call its init listener by itself, so success is
        // reported by hand before speaking.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        list.getChildAt(0).findViewById(R.id.imageViewSpeak).performClick();
        assertEquals("sad", shadowOf(speech).getLastSpokenText());
        // Words are spoken in UK English.
        assertEquals(Locale.UK, shadowOf(speech).getCurrentLanguage());

        list.getChildAt(0).findViewById(R.id.imageViewfwFavourite).performClick();
        // Removing the last favourite from this list empties it and shows the no-record toast.
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().getChildCount());
    }

    @Test
    public void historyListsOpenedWordsAndClears() {
        // Each opened word page adds its word to history.
        openFirst("sad");
        openFirst("ice cream");
        main.findViewById(R.id.buttonHistory).performClick();
        ListView history = main.findViewById(R.id.listViewHistory);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(2, history.getAdapter().getCount());
        // History keeps opening order: the first word opened is item 0.
        assertEquals("sad", history.getAdapter().getItem(0));
        assertEquals("ice cream", history.getAdapter().getItem(1));

        main.findViewById(R.id.buttonClearHistory).performClick();
        assertEquals(0, history.getAdapter().getCount());
    }

    @Test
    public void prefixEscapeUrduFiltersAndFavouriteFlag() {
        // The database is called directly, so these checks do not depend on the screen.
        DictionaryDatabase database = new DictionaryDatabase(main);
        database.open();
        // "ice_" unescaped would match "iced" too.
        assertEquals(1, database.searchEnglishByWord("ice_").size());
        // Matching ignores case, so uppercase "ICE" finds two rows.
        assertEquals(2, database.searchEnglishByWord("ICE").size());
        // Two rows share "خوش"; a 34-character meaning also starts with it.
        assertEquals(1, database.searchUrduByRoman("khush").size());
        assertEquals(1, database.searchUrduByMeanPrefix("خوش").size());
        assertEquals(2, database.searchUrduExactMean("خوش").size());

        // setFavourite returns true when the row exists, and false for id "99", which has no row.
        assertTrue(database.setFavourite("1", true));
        assertEquals("apple", database.getFavourites().get(0).getWord());
        assertTrue(database.setFavourite("1", false));
        assertEquals(0, database.getFavourites().size());
        assertFalse(database.setFavourite("99", true));
    }
}
