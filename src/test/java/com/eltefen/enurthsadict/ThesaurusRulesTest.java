/*
 * Tests three building blocks of the thesaurus screen in isolation, each on the Robolectric
 * application context. LinkifyHelper turns regex matches in a TextView into clickable spans that
 * report the matched text. ItemClickSupport attaches to a RecyclerView and reports the adapter
 * position of a clicked or long-clicked row. WordDatabase's history keeps each word once, ignoring
 * case.
 */
package com.eltefen.enurthsadict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.enurthsadict.adapter.SuggestionAdapter;
import com.eltefen.enurthsadict.database.WordDatabase;
import com.eltefen.enurthsadict.helper.ItemClickSupport;
import com.eltefen.enurthsadict.helper.LinkifyHelper;
import com.eltefen.enurthsadict.model.TextPair;
import com.eltefen.enurthsadict.model.ValueHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The rules the thesaurus screen rests on: word links, row positions and the history list.
 */
@RunWith(RobolectricTestRunner.class)
public class ThesaurusRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void linkifySpansEachMatchAndReportsItsText() {
        // In "glad, 2 happy" the pattern matches "glad" and "happy" but not "2", so exactly two
        // spans are created.
        TextView view = new TextView(app);
        view.setText("glad, 2 happy");
        List<String> matched = new ArrayList<>();
        // applyTo also sets LinkMovementMethod on the view, which is what lets the spans receive
        // taps.
        new LinkifyHelper().addRule(Pattern.compile("[A-Za-z]+"), null, matched::add).applyTo(view);

        Spanned text = (Spanned) view.getText();
        // Clicking every span in the order getSpans returns them reports each matched text to the
        // callback.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(view);
        }
        assertEquals(List.of("glad", "happy"), matched);
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void itemClickSupportGivesTheRowPosition() {
        List<TextPair> words = new ArrayList<>();
        for (String word : new String[]{"glad", "happy", "sad"}) {
            // Only the first text is set; the suggestion adapter is given no second value.
            TextPair pair = new TextPair();
            pair.setFirst(word);
            words.add(pair);
        }
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new SuggestionAdapter(app, words));
        // Starting at -1 makes a listener that never fired visible in the assertions.
        int[] positions = {-1, -1};
        ItemClickSupport support = ItemClickSupport.from(list)
                .setOnItemClickListener((recyclerView, position, v) -> positions[0] = position);
        // A second from() call on the same list returns the same support object, so the click and
        // long-click listeners end up on one instance and each setter returns it.
        assertSame(support, ItemClickSupport.from(list).setOnItemLongClickListener((recyclerView, position, v) -> {
            positions[1] = position;
            return true;
        }));
        // Rows exist only after measure and layout, so the three children are created here.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);

        list.getChildAt(2).performClick();
        // performLongClick returns true because the long-click listener returned true.
        assertTrue(list.getChildAt(1).performLongClick());
        assertEquals(2, positions[0]);
        assertEquals(1, positions[1]);
    }

    @Test
    public void historyHoldsEachWordOnceNewestFirst() {
        // The database is opened before use and closed after.
        WordDatabase database = new WordDatabase(app, "enurdudic.db");
        database.open();
        // Adding happy, glad, happy, Happy yields glad then happy: the repeated "happy" neither
        // adds a row nor moves the word forward, and "Happy" is treated as the same word, so only
        // the first two adds count and newest first gives glad, happy.
        for (String word : new String[]{"happy", "glad", "happy", "Happy"}) {
            database.addToHistory(word);
        }
        List<String> history = new ArrayList<>();
        for (ValueHolder item : database.getHistory()) {
            history.add(item.getText());
        }
        assertEquals(List.of("glad", "happy"), history);
        database.close();
    }
}
