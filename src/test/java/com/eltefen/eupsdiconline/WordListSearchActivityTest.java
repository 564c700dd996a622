/*
 * Tests the word-list search screen, where a spinner picks one of several lists and the search
 * field holds the start of the word. The results RecyclerView changes adapter class with the
 * chosen list, and its rows show the matching entries. The second test calls DictionaryDatabase
 * directly with numbered tables to check match order and the result cap.
 */
package com.eltefen.eupsdiconline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.MainActivity;
import com.eltefen.adapters.EnglishSuggestionAdapter;
import com.eltefen.adapters.UrduSuggestionAdapter;
import com.eltefen.eupsdiconline.database.DictionaryDatabase;
import com.eltefen.model.MeaningModel;
import com.eltefen.model.WordEntry;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WordListSearchActivityTest {

    /**
     * Selects the list before setting the text, then idles the main looper so the selection and
     * text-change handling both run before the results are read.
     */
    private static RecyclerView search(WordListSearchActivity screen, int list, String start) {
        ((Spinner) screen.findViewById(R.id.upsList)).setSelection(list);
        ((EditText) screen.findViewById(R.id.upsSearch)).setText(start);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.upsResults);
    }

    private static String row(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.textViewItemSearchRecommendation))
                .getText().toString();
    }

    @Test
    public void searchesEachListByStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnWordLists).performClick();
        WordListSearchActivity screen = Robolectric.buildActivity(WordListSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        RecyclerView rows = search(screen, 0, "app");
        // List 0 uses the English adapter and gives four rows for "app".
        assertEquals(EnglishSuggestionAdapter.class, rows.getAdapter().getClass());
        assertEquals(4, rows.getChildCount());

        // List 1 uses the Urdu adapter; its three matches come shortest first.
        rows = search(screen, 1, "کت");
        assertEquals(UrduSuggestionAdapter.class, rows.getAdapter().getClass());
        assertEquals(3, rows.getChildCount());
        assertEquals("کتب", row(rows, 0));
        assertEquals("کتاب", row(rows, 1));
        assertEquals("کتابیں", row(rows, 2));

        rows = search(screen, 2, "e");
        // Only the first and third rows are checked; the phrase "emotional intelligence" is a
        // single entry.
        assertEquals(3, rows.getChildCount());
        assertEquals("ego", row(rows, 0));
        assertEquals("emotional intelligence", row(rows, 2));

        // A start with no match leaves the results empty.
        assertEquals(0, search(screen, 2, "zz").getChildCount());
    }

    @Test
    public void tableByNumberShortestFirstAtMostEight() {
        DictionaryDatabase db = new DictionaryDatabase(RuntimeEnvironment.getApplication());
        db.openDatabase();
        // Table 1 returns "app" itself first, then longer words, with "application" at index 3.
        ArrayList<WordEntry> english = db.searchWords("app", 1);
        assertEquals("app", english.get(0).getWord());
        assertEquals("apple", english.get(1).getWord());
        assertEquals("application", english.get(3).getWord());
        // The single letter "a" matches more words than are returned; the result stops at eight.
        assertEquals(8, db.searchWords("a", 1).size());
        // The detailed search returns MeaningModel entries; table 7 gives the same first Urdu
        // match as the screen.
        ArrayList<MeaningModel> urdu = db.searchWordsDetailed("کت", 7);
        assertEquals("کتب", urdu.get(0).getMean());
        assertEquals("anxiety", db.searchWordsDetailed("an", 3).get(0).getMean());
        // The same prefix finds "anxiety" in table 3 but nothing in table 2, so the table number
        // decides where the search looks.
        assertEquals(0, db.searchWordsDetailed("an", 2).size());
        db.close();
    }
}
