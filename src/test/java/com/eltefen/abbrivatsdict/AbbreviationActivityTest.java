/*
 * Tests the abbreviation screen, opened through the launcher's button intent. Searching fills a
 * list 40 rows at a time and adds rows when the last one is reached. A category spinner narrows
 * the list. An opened entry steps to the previous or next entry and stays put at the ends.
 * Looked-up entries go into a history list. The last test calls DictionaryDatabaseHelper directly
 * for offset paging and type filtering.
 */
package com.eltefen.abbrivatsdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltefen.MainActivity;
import com.eltefen.abbrivatsdict.abbrev.SearchState;
import com.eltefen.abbrivatsdict.database.DictionaryDatabaseHelper;
import com.eltefen.abbrivatsdict.model.AbbreviationEntry;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AbbreviationActivityTest {

    private AbbreviationActivity screen;

    @Before
    public void open() {
        // SearchState's history and query are static, so they outlive any one activity. Resetting
        // them keeps one test's searches out of the next.
        SearchState.history.clear();
        SearchState.query = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnAbbreviations).performClick();
        // Starting the activity with the intent the launcher recorded gives it the same extras a
        // real tap would.
        screen = Robolectric.buildActivity(AbbreviationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private ListView list(int id) {
        // Idling first lets posted search and paging work finish before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String row(ListView list, int position, int id) {
        // The row view comes straight from the adapter, so any position can be read, including
        // rows that are not laid out on screen.
        TextView view = list.getAdapter().getView(position, null, list).findViewById(id);
        return view.getText().toString();
    }

    @Test
    public void searchShowsFortyRowsAndMoreOnScrolling() {
        ((EditText) screen.findViewById(R.id.abbSearch)).setText("km");
        ListView results = list(R.id.abbResults);
        // A search shows only the first page of 40, even when more rows match.
        assertEquals(40, results.getCount());
        assertEquals("KM01", row(results, 0, R.id.lblTstItem));
        assertEquals("Engineering", row(results, 0, R.id.lblCategoryItem));

        // Selecting row 39, the last one, triggers the next page, which adds the remaining 5
        // matches for 45 in all.
        results.setSelection(39);
        assertEquals(45, list(R.id.abbResults).getCount());

        Spinner category = screen.findViewById(R.id.abbCategory);
        category.setSelection(((ArrayAdapter<String>) category.getAdapter()).getPosition("Science"));
        results = list(R.id.abbResults);
        // Choosing Science restarts the search within that category, giving 15 rows that start at
        // KM03.
        assertEquals(15, results.getCount());
        assertEquals("KM03", row(results, 0, R.id.lblTstItem));
        assertEquals("Science", row(results, 0, R.id.lblCategoryItem));

        ((EditText) screen.findViewById(R.id.abbSearch)).setText("XYZ");
        assertEquals(0, list(R.id.abbResults).getCount());
    }

    @Test
    public void openedEntryMovesWithinItsCategoryAndStopsAtTheEnds() {
        ListView results = list(R.id.abbResults);
        // With no search text, the first row is AC.
        results.performItemClick(null, 0, 0);
        assertEquals("AC", text(R.id.abbEntryText));
        assertEquals("Alternating Current", text(R.id.abbEntryMeaning));
        assertEquals("Engineering", text(R.id.abbEntryCategory));

        screen.findViewById(R.id.abbPrevious).performClick();
        // Previous on the first entry keeps AC shown.
        assertEquals("AC", text(R.id.abbEntryText));
        screen.findViewById(R.id.abbNext).performClick();
        assertEquals("DC", text(R.id.abbEntryText));
        assertEquals("Direct Current", text(R.id.abbEntryMeaning));

        ((EditText) screen.findViewById(R.id.abbSearch)).setText("NASA");
        list(R.id.abbResults).performItemClick(null, 0, 0);
        screen.findViewById(R.id.abbNext).performClick();
        // NASA is the last entry of its category, so Next leaves it shown.
        assertEquals("NASA", text(R.id.abbEntryText));
        screen.findViewById(R.id.abbPrevious).performClick();
        // Previous moves within the same category, Science, to KM45.
        assertEquals("KM45", text(R.id.abbEntryText));
        assertEquals("Science", text(R.id.abbEntryCategory));
    }

    @Test
    public void lookedUpAbbreviationsAreListedAndReopen() {
        ((EditText) screen.findViewById(R.id.abbSearch)).setText("UN");
        list(R.id.abbResults).performItemClick(null, 0, 0);
        ((EditText) screen.findViewById(R.id.abbSearch)).setText("BBC");
        list(R.id.abbResults).performItemClick(null, 0, 0);

        ListView history = list(R.id.abbHistory);
        assertEquals(2, history.getCount());
        // History lists entries in the order they were looked up.
        assertEquals("UN", row(history, 0, R.id.lblTstItem));
        history.performItemClick(null, 0, 0);
        assertEquals("United Nations", text(R.id.abbEntryMeaning));
        assertEquals("Politics", text(R.id.abbEntryCategory));
        // Reopening from history does not add a second copy of the entry.
        assertEquals(2, history.getCount());
    }

    @Test
    public void pagesByOffsetFilterByTypeAndStopAtTheEnds() {
        DictionaryDatabaseHelper db = new DictionaryDatabaseHelper(RuntimeEnvironment.getApplication());
        db.openDatabase();
        assertEquals(40, db.searchByPrefix("", 0, null).size());
        ArrayList<AbbreviationEntry> rest = db.searchByPrefix("", 40, null);
        // With an empty prefix, offset 40 returns the remaining 13 rows, 53 in all, and the second
        // page begins at KM35.
        assertEquals(13, rest.size());
        assertEquals("KM35", rest.get(0).getAbbreviation());
        for (AbbreviationEntry e : db.searchByPrefix("", 0, "a")) {
            assertEquals("a", e.getType());
        }
        // A type of "a" keeps only rows of that type: 16 of them, each checked by the loop above.
        assertEquals(16, db.searchByPrefix("", 0, "a").size());
        // At either end, findAdjacent returns an entry whose abbreviation is null, not a null
        // entry.
        assertNull(db.findAdjacent(0, 1, "t").getAbbreviation());
        assertNull(db.findAdjacent(1, 52, "a").getAbbreviation());
        db.close();
    }
}
