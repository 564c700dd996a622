/*
 * Drives the thesaurus screen opened from the main screen, where a single RecyclerView, rv_words,
 * shows suggestions, favourites or history depending on the last action. Typing into the search
 * field refreshes the suggestions, tapping one fills the word, definition, synonym, antonym and
 * thesaurus views, and words inside the synonym text are links that open other words. Each test
 * calls start() itself, and rows() reads the first TextView of each visible row after running
 * pending main-looper work.
 */
package com.eltefen.enurthsadict;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.MainActivity;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The thesaurus reached from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ThesaurusActivityTest {

    private ThesaurusActivity screen;

    /**
     * Same launch path as the other screen tests: click the main-screen button, take the recorded
     * intent, and build the activity with it.
     */
    private void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnThesaurus).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        screen = Robolectric.buildActivity(ThesaurusActivity.class, intent).setup().get();
    }

    /**
     * Idles the main looper first so list updates the screen posted after a text change or click
     * have run before the rows are read.
     */
    private RecyclerView list() {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.rv_words);
    }

    private List<String> rows() {
        RecyclerView list = list();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the rows currently attached as children are read, and each row's first child
            // must be a TextView.
            words.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return words;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Only sets the text; the suggestion list refreshes in response to the change, so read it
     * through list() or rows().
     */
    private void search(String prefix) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(prefix);
    }

    /**
     * Always opens the first suggestion, so the prefix must put the wanted word first.
     */
    private void openSuggestion(String prefix) {
        search(prefix);
        list().getChildAt(0).performClick();
    }

    private int favouriteIcon() {
        ImageView icon = screen.findViewById(R.id.img_favourite);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wordSuggestionOpensItsSectionsAndLinkedWords() {
        start();
        search("hap");
        // The suggestions come as happy then hapless, which is not alphabetical order.
        assertEquals(List.of("happy", "hapless"), rows());
        list().getChildAt(0).performClick();
        assertEquals("happy", text(R.id.tv_word));
        assertEquals("خوش، feeling glad", text(R.id.tv_definition));
        assertEquals("adjective: glad\ncheerful", text(R.id.tv_synonyms));
        assertEquals("sad", text(R.id.tv_antonyms));
        assertEquals("feeling or showing pleasure\na happy smile", text(R.id.tv_thesaurus));

        TextView synonyms = screen.findViewById(R.id.tv_synonyms);
        Spanned spanned = (Spanned) synonyms.getText();
        // In "adjective: glad\ncheerful" the prefix "adjective: " is 11 characters long, so index
        // 11 is the "g" of "glad", and the span covering 11 to 12 is that word's link.
        ClickableSpan glad = spanned.getSpans(11, 12, ClickableSpan.class)[0];
        // Calling the link's onClick opens the linked word in place, so the synonyms view now
        // shows glad's synonyms, which link back to happy.
        glad.onClick(synonyms);
        assertEquals("glad", text(R.id.tv_word));
        assertEquals("adjective: happy\npleased", text(R.id.tv_synonyms));

        search("xyz");
        assertEquals(List.of(), rows());
    }

    @Test
    public void synonymSuggestionsListWordsWithSynonyms() {
        start();
        ((CheckBox) screen.findViewById(R.id.cb_synonyms)).setChecked(true);
        // With the synonyms box checked, "g" lists only glad, and "hapl" finds nothing although
        // "hapless" is a word in the normal search, so this mode lists only words that have
        // synonyms.
        search("g");
        assertEquals(List.of("glad"), rows());
        list().getChildAt(0).performClick();
        assertEquals("glad", text(R.id.tv_word));
        search("hapl");
        assertEquals(List.of(), rows());
    }

    @Test
    public void favouriteTogglesAndListRemoves() {
        start();
        openSuggestion("happy");
        assertEquals(R.drawable.favorite, favouriteIcon());
        // Three clicks: select, deselect, then select again so happy is left as a favourite before
        // sad is added.
        screen.findViewById(R.id.img_favourite).performClick();
        assertEquals(R.drawable.favorite_selected, favouriteIcon());
        screen.findViewById(R.id.img_favourite).performClick();
        assertEquals(R.drawable.favorite, favouriteIcon());
        screen.findViewById(R.id.img_favourite).performClick();
        openSuggestion("sad");
        screen.findViewById(R.id.img_favourite).performClick();

        screen.findViewById(R.id.btn_favourites).performClick();
        // The favourites list puts the word added last, sad, first.
        assertEquals(List.of("sad", "happy"), rows());
        // The heart in a favourites row removes that word, shows a toast and reloads the list.
        list().getChildAt(0).findViewById(R.id.img_fav).performClick();
        assertEquals("Removed from favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("happy"), rows());
    }

    @Test
    public void historyListsRemovesOneAndClears() {
        start();
        openSuggestion("happy");
        openSuggestion("sad");
        openSuggestion("glad");
        screen.findViewById(R.id.btn_history).performClick();
        // History lists the opened words newest first.
        assertEquals(List.of("glad", "sad", "happy"), rows());
        // A long click removes that single row from history, here sad at position 1.
        list().getChildAt(1).performLongClick();
        assertEquals(List.of("glad", "happy"), rows());
        screen.findViewById(R.id.btn_clear_history).performClick();
        assertEquals(List.of(), rows());
    }
}
