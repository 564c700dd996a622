/*
 * Tests the offline translator screen opened from the main screen. On start a language-picker
 * dialog appears while the "showDialog" preference is false; its choices are saved as language
 * codes in the default shared preferences, which the tests set and read directly. Spoken input
 * goes through a speech-recognizer intent that the test answers, each line then appears in a chat
 * list with its translation, and tapping a line saves it to a filterable, shareable list. A
 * language list downloads and removes offline packages, and the downloaded set carries over
 * restarts and feeds the picker's spinners.
 */
package com.eltefen.translatoroff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.eltefen.MainActivity;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TranslatorActivityTest {

    /** The view-model factory is kept statically with the first test's application; each test starts anew. */
    @Before
    public void forgetTheViewModelFactory() throws Exception {
        // The field is private and static, so it must be made accessible and set with a null
        // target.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static SharedPreferences prefs() {
        // The same preference store the activity reads and writes, so values put here before a
        // start are seen by it.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Intent open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnTranslator).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static TranslatorActivity start(boolean pickerSeen) {
        // apply() runs before the activity is built, so it reads the flag; false makes the picker
        // dialog show on start.
        prefs().edit().putBoolean("showDialog", pickerSeen).apply();
        return Robolectric.buildActivity(TranslatorActivity.class, open()).setup().get();
    }

    /** Clicks a mic button, answers the recogniser with the text; returns the language asked for. */
    private static String speak(Activity activity, int button, String text) {
        activity.findViewById(button).performClick();
        // Robolectric records the recognizer request instead of running it; receiveResult then
        // delivers RESULT_OK with a results list holding just the given text.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(text))));
        return asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    private static ListView laidOut(Activity activity, int id) {
        // A ListView makes child rows only after measure and layout, so rows are read after this
        // 480x800 pass and only those within 800 px exist.
        ListView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void pickerShowsUntilExitAndSavesTheCodes() {
        TranslatorActivity activity = start(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spinner from = dialog.findViewById(R.id.translateFromSp);
        // The source spinner offers two entries; choosing index 1 saves "ur" as the source code,
        // and target index 0 saves "en".
        assertEquals(2, from.getCount());
        from.setSelection(1);
        ((Spinner) dialog.findViewById(R.id.translateToSp)).setSelection(0);
        // Lets the spinner selections be delivered before Done reads them.
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) dialog.findViewById(R.id.cusKbSwitch)).setChecked(true);
        dialog.findViewById(R.id.otDone).performClick();
        assertEquals("ur", prefs().getString("src_code", null));
        assertEquals("en", prefs().getString("tar_mic_code", null));
        // Done saves the codes, shows a toast, finishes this screen and starts a new translator
        // screen.
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        TranslatorActivity again = Robolectric.buildActivity(TranslatorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The restarted screen labels its source mic with the saved language and asks the
        // recognizer for "ur".
        assertEquals("Urdu", ((Button) again.findViewById(R.id.otSpeakSource)).getText().toString());
        assertEquals("ur", speak(again, R.id.otSpeakSource, "salaam"));
        // The picker shows again, because "showDialog" is still false.
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        // Exit dismisses the picker and also stops it appearing later: the next start shows no new
        // dialog, so the latest one is still this one.
        second.findViewById(R.id.otExit).performClick();
        assertFalse(second.isShowing());
        Robolectric.buildActivity(TranslatorActivity.class, open()).setup();
        assertEquals(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pickerDoneWithNoOfflinePackageSavesNothing() {
        ListView languages = laidOut(start(true), R.id.otLangList);
        for (int row = 0; row < 2; row++) {
            // Each click shows a confirmation, which a row only asks for when its package is
            // downloaded (an undownloaded one downloads at once), so both first rows start
            // downloaded and this loop removes them.
            languages.getChildAt(row).findViewById(R.id.image_listenV).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the removal posted after the confirmation before the next row is handled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        start(false);
        Dialog picker = ShadowDialog.getLatestDialog();
        // With no package left, the picker's source spinner is empty.
        assertEquals(0, ((Spinner) picker.findViewById(R.id.translateFromSp)).getCount());
        ((CheckBox) picker.findViewById(R.id.cusKbSwitch)).setChecked(true);
        picker.findViewById(R.id.otDone).performClick();
        assertFalse(picker.isShowing());
        // Done with nothing to choose closes the picker without saving a source code.
        assertNull(prefs().getString("src_code", null));
    }

    @Test
    public void spokenLinesShowLeftAndRightAndOneIsSaved() {
        TranslatorActivity activity = start(true);
        // The source mic asks for "en" and the target mic for "ur".
        assertEquals("en", speak(activity, R.id.otSpeakSource, "hello"));
        assertEquals("ur", speak(activity, R.id.otSpeakTarget, "salaam"));
        ListView chat = laidOut(activity, R.id.otChatList);
        View left = chat.getChildAt(0);
        View right = chat.getChildAt(1);
        assertEquals("hello", text(left, R.id.speech));
        // Each chat row shows the spoken text and a translation that reads as the target code in
        // brackets before the text, here "[ur] hello".
        assertEquals("[ur] hello", text(left, R.id.trans));
        assertEquals("[en] salaam", text(right, R.id.trans));
        // Masking with START keeps only START's bits, so the check holds whatever vertical gravity
        // is also set; source lines sit at the start and target lines at the end.
        assertEquals(Gravity.START, ((LinearLayout) left).getGravity() & Gravity.START);
        assertEquals(Gravity.END, ((LinearLayout) right).getGravity() & Gravity.END);

        // Tapping a chat row saves it; the saved row records the spoken language, the spoken text
        // and the translation.
        chat.performItemClick(right, 1, 1);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        View saved = laidOut(activity, R.id.otSavedList).getChildAt(0);
        assertEquals("Urdu", text(saved, R.id.src_Lang_item));
        assertEquals("salaam", text(saved, R.id.src_Text_item));
        assertEquals("[en] salaam", text(saved, R.id.tar_Text_item));
    }

    @Test
    public void linesKeepTheirSideAfterScrolling() {
        TranslatorActivity activity = start(true);
        // Thirteen lines alternate sides: even lines come from the source mic and odd ones from
        // the target mic.
        for (int line = 0; line < 13; line++) {
            speak(activity, line % 2 == 0 ? R.id.otSpeakSource : R.id.otSpeakTarget, "line " + line);
        }
        ListView chat = laidOut(activity, R.id.otChatList);
        chat.scrollListBy(300);
        assertTrue(chat.getFirstVisiblePosition() > 0);
        for (int i = 0; i < chat.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) chat.getChildAt(i);
            int line = chat.getFirstVisiblePosition() + i;
            assertEquals("line " + line, text(row, R.id.speech));
            // RELATIVE_HORIZONTAL_GRAVITY_MASK keeps the horizontal bits together with the
            // relative flag, so START and END compare exactly.
            assertEquals(line % 2 == 0 ? Gravity.START : Gravity.END, row.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void savedTranslationsFilterShareAndDelete() {
        TranslatorActivity activity = start(true);
        speak(activity, R.id.otSpeakSource, "hello");
        speak(activity, R.id.otSpeakTarget, "salaam");
        ListView chat = laidOut(activity, R.id.otChatList);
        // Both chat rows are saved, hello first, then salaam.
        chat.performItemClick(chat.getChildAt(0), 0, 0);
        chat.performItemClick(chat.getChildAt(1), 1, 1);

        ListView saved = activity.findViewById(R.id.otSavedList);
        // The filter ignores case: "HELLO" matches the saved hello line.
        type(activity, R.id.otSavedSearch, "HELLO");
        assertEquals(1, saved.getAdapter().getCount());
        // "[en]" matches only the translation of salaam, since hello's translation reads "[ur]
        // hello".
        type(activity, R.id.otSavedSearch, "[en]");
        assertEquals(1, saved.getAdapter().getCount());
        // An empty filter shows every saved line again.
        type(activity, R.id.otSavedSearch, "");
        assertEquals(2, saved.getAdapter().getCount());

        // The saved list shows the newest save, salaam, first.
        View newest = laidOut(activity, R.id.otSavedList).getChildAt(0);
        assertEquals("salaam", text(newest, R.id.src_Text_item));
        newest.findViewById(R.id.ot_ShareDb).performClick();
        // The share button starts a chooser, whose EXTRA_INTENT holds the send intent carrying the
        // text.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Urdu:\nsalaam\n\nEnglish:\n[en] salaam\n"));

        // Calls the long-click listener directly on position 0, which deletes that saved row and
        // leaves hello.
        saved.getOnItemLongClickListener().onItemLongClick(saved, newest, 0, 0);
        assertEquals(1, saved.getAdapter().getCount());
        assertEquals("hello", text(laidOut(activity, R.id.otSavedList).getChildAt(0), R.id.src_Text_item));
    }

    @Test
    public void packageDownloadedThenDeletedAfterAskingAndFiltered() {
        TranslatorActivity activity = start(true);
        // Row 2 starts without a package, so one click downloads it straight away and switches its
        // icon.
        ImageView arabic = laidOut(activity, R.id.otLangList).getChildAt(2).findViewById(R.id.image_listenV);
        arabic.performClick();
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_downloaded_gray, shadowOf(arabic.getDrawable()).getCreatedFromResId());

        // Clicking a downloaded package asks first; confirming removes it once the posted work has
        // run, and the icon switches back.
        arabic.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Offline package Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_download_gray, shadowOf(arabic.getDrawable()).getCreatedFromResId());

        ListView languages = activity.findViewById(R.id.otLangList);
        // The language search narrows the list: "urd" leaves one row, "xyz" none, and clearing it
        // restores all five.
        type(activity, R.id.otLangSearch, "urd");
        assertEquals(1, languages.getAdapter().getCount());
        type(activity, R.id.otLangSearch, "xyz");
        assertEquals(0, languages.getAdapter().getCount());
        type(activity, R.id.otLangSearch, "");
        assertEquals(5, languages.getAdapter().getCount());
    }

    @Test
    public void packageStatusSurvivesARestartAndFeedsThePicker() {
        TranslatorActivity activity = start(true);
        ListView languages = laidOut(activity, R.id.otLangList);
        // At start row 1 already has a package and row 4 does not.
        assertEquals(R.drawable.ic_downloaded_gray, icon(languages, 1));
        assertEquals(R.drawable.ic_download_gray, icon(languages, 4));
        languages.getChildAt(4).findViewById(R.id.image_listenV).performClick();

        TranslatorActivity restarted = start(false);
        // The package downloaded before the restart still shows as downloaded, so its status is
        // stored beyond the activity.
        assertEquals(R.drawable.ic_downloaded_gray, icon(laidOut(restarted, R.id.otLangList), 4));
        Spinner to = ShadowDialog.getLatestDialog().findViewById(R.id.translateToSp);
        // The picker's target spinner now holds three entries, with position 1 selected.
        assertEquals(3, to.getCount());
        assertEquals(1, to.getSelectedItemPosition());
    }

    private static int icon(ListView languages, int row) {
        // The row must be laid out first; the icon is identified by the resource id its drawable
        // was created from.
        ImageView icon = languages.getChildAt(row).findViewById(R.id.image_listenV);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
