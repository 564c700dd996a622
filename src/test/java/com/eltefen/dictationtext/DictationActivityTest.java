/*
 * Tests speech dictation on DictationActivity, reached through the launcher's dictation button.
 * pick selects a language by its native name. The spinner index found in
 * LanguageCatalog.displayNames must match the index of the language entry, and the second test
 * checks that the two arrays are the same length. recognise clicks the mic and captures the
 * recognizer intent, and answer feeds a spoken result back to the activity.
 */
package com.eltefen.dictationtext;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltefen.MainActivity;
import com.eltefen.dictationtext.language.LanguageCatalog;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DictationActivityTest {

    private static DictationActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnDictation).performClick();
        return Robolectric.buildActivity(DictationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void pick(DictationActivity screen, String nativeName) {
        Spinner spinner = screen.findViewById(R.id.spinner_language);
        // The index comes from displayNames, so a pick only reaches the right entry while both
        // arrays stay in the same order.
        spinner.setSelection(Arrays.asList(LanguageCatalog.displayNames).indexOf(nativeName));
        // Idling delivers the spinner's selection callback, which updates the shown language
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(DictationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent recognise(DictationActivity screen) {
        screen.findViewById(R.id.btn_mic).performClick();
        // The mic starts the recognizer for a result, so the intent is taken from the for-result
        // record.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    private static void answer(DictationActivity screen, int resultCode, String spoken) {
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(spoken)));
        // The result is handed back for the intent just started, as the recognizer would return
        // it.
        shadowOf(screen).receiveResult(recognise(screen), resultCode, data);
    }

    @Test
    public void pickedLanguageIsRecognisedKeptAndItsTextShown() {
        DictationActivity screen = open();
        // Before any pick, the default is US English.
        assertEquals("English (United States)", text(screen, R.id.tv_language));
        pick(screen, "Deutsch (Deutschland)");
        assertEquals("de-DE", recognise(screen).getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        pick(screen, "普通话 (中国大陆)");
        // The spinner shows native names, while tv_language shows the English name of the same
        // entry.
        assertEquals("Chinese, Mandarin (Simplified, China)", text(screen, R.id.tv_language));
        Intent recognise = recognise(screen);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognise.getAction());
        // The recognizer receives the language tag of the picked entry.
        assertEquals("cmn-Hans-CN", recognise.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        answer(screen, Activity.RESULT_OK, "你好");
        assertEquals("你好", text(screen, R.id.tv_result));
        answer(screen, Activity.RESULT_CANCELED, "ignored");
        // A cancelled result leaves the earlier text unchanged.
        assertEquals("你好", text(screen, R.id.tv_result));

        DictationActivity again = open();
        // A new instance starts with the last pick already selected.
        assertEquals("Chinese, Mandarin (Simplified, China)", text(again, R.id.tv_language));
        assertEquals("普通话 (中国大陆)",
                ((Spinner) again.findViewById(R.id.spinner_language)).getSelectedItem());
    }

    @Test
    public void nativeNamesPairWithEntriesByIndex() {
        assertEquals(LanguageCatalog.entries.size(), LanguageCatalog.displayNames.length);
        DictationActivity screen = open();
        pick(screen, "English (Great Britain)");
        // A native name with different wording still maps by index to the entry at the same
        // position.
        assertEquals("English (United Kingdom)", text(screen, R.id.tv_language));
        pick(screen, "اردو (پاکستان)");
        assertEquals("ur-PK", recognise(screen).getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }
}
