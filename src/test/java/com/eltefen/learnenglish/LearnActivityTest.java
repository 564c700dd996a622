/*
 * Tests the learning section, where one LearnActivity serves every level: the main menu, the
 * topics of a menu entry and the words of a topic. Tapping a row makes the activity start another
 * LearnActivity, and tap() builds that next screen from the recorded intent, so levels chain
 * through intents. Rows carry English, Urdu and transliteration text views. The second test
 * queries the learning WordDatabase by category and sub-category.
 */
package com.eltefen.learnenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltefen.MainActivity;
import com.eltefen.learnenglish.database.WordDatabase;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LearnActivityTest {

    private static ListView open(Intent intent) {
        // Builds and runs the activity with the given intent and returns its list, the one view
        // these tests read.
        return Robolectric.buildActivity(LearnActivity.class, intent).setup().get().findViewById(R.id.learnList);
    }

    /** Taps a row and opens the screen it starts. */
    private static ListView tap(ListView list, int position) {
        // No view and an id of 0 are passed, so the screen's item click must work from the
        // position alone.
        list.performItemClick(null, position, 0);
        // The list's context is the activity that owns it, whose next started intent is the level
        // the tap opened.
        return open(shadowOf((Activity) list.getContext()).getNextStartedActivity());
    }

    private static String row(ListView list, int position, int id) {
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void menuListsAndTopicWords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnLearn).performClick();
        ListView menu = open(shadowOf(main).getNextStartedActivity());
        // The menu holds five entries, the first labelled Vocabulary.
        assertEquals(5, menu.getCount());
        assertEquals("Vocabulary", row(menu, 0, R.id.learnEnglish));
        assertEquals("ذخیرہ الفاظ", row(menu, 0, R.id.learnUrdu));

        ListView topics = tap(menu, 0);
        // Searches for the Fruit topic by label rather than a fixed position; if it is absent the
        // loop runs past the end and the adapter throws.
        int fruit = 0;
        while (!"Fruit".equals(row(topics, fruit, R.id.learnEnglish))) {
            fruit++;
        }
        assertEquals("پھل", row(topics, fruit, R.id.learnUrdu));
        assertEquals("فروٹ", row(topics, fruit, R.id.learnTransliteration));
        ListView words = tap(topics, fruit);
        assertEquals(2, words.getCount());
        assertEquals("Apple", row(words, 0, R.id.learnEnglish));
        assertEquals("سیب", row(words, 0, R.id.learnUrdu));
        assertEquals("seb", row(words, 0, R.id.learnTransliteration));

        // Menu entry 3 leads to a list whose first entry, Verb, has an empty transliteration.
        ListView types = tap(menu, 3);
        assertEquals("Verb", row(types, 0, R.id.learnEnglish));
        assertEquals("", row(types, 0, R.id.learnTransliteration));
        words = tap(types, 0);
        assertEquals(2, words.getCount());
        assertEquals("Run", row(words, 0, R.id.learnEnglish));

        // An entry with no words opens a screen whose list is empty.
        assertEquals(0, tap(types, 1).getCount());
    }

    @Test
    public void wordsByCategoryOrSubCategory() {
        WordDatabase db = new WordDatabase(RuntimeEnvironment.getApplication());
        db.open();
        assertEquals(2, db.getWordsByCategory("Greetings").size());
        assertEquals("Good morning", db.getWordsByCategory("Greetings").get(0).getEnglish());
        // "Verb" matches nothing as a category but does match as a sub-category, whose words carry
        // "Grammar" as their category.
        assertTrue(db.getWordsByCategory("Verb").isEmpty());
        assertEquals("Write", db.getWordsBySubCategory("Verb").get(1).getEnglish());
        assertEquals("Grammar", db.getWordsBySubCategory("Verb").get(1).getCategory());
        db.close();
    }
}
