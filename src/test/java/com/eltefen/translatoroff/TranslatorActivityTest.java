package com.eltefen.translatoroff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.eltefen.MainActivity;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslatorActivityTest {

    private static Intent open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnTranslator).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void pickerSavesLanguagesAndRestarts() {
        TranslatorActivity activity = Robolectric.buildActivity(TranslatorActivity.class, open()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spinner from = dialog.findViewById(R.id.translateFromSp);
        Spinner to = dialog.findViewById(R.id.translateToSp);
        System.out.println("from " + from.getSelectedItemPosition() + " to " + to.getSelectedItemPosition() + " count " + from.getCount());
        from.setSelection(1);
        to.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) dialog.findViewById(R.id.cusKbSwitch)).setChecked(true);
        dialog.findViewById(R.id.otDone).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        System.out.println(prefs.getAll());
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        System.out.println(restart + " " + ShadowToast.getTextOfLatestToast());
        TranslatorActivity again = Robolectric.buildActivity(TranslatorActivity.class, restart).setup().get();
        System.out.println(((Button) again.findViewById(R.id.otSpeakSource)).getText() + " / " + ((Button) again.findViewById(R.id.otSpeakTarget)).getText());
        Dialog second = ShadowDialog.getLatestDialog();
        System.out.println("second shows " + second.isShowing() + " same " + (second == dialog));
        second.findViewById(R.id.otExit).performClick();
        System.out.println("after exit " + second.isShowing() + " " + prefs.getAll());
        Robolectric.buildActivity(TranslatorActivity.class, restart).setup().get();
        System.out.println("third " + ShadowDialog.getShownDialogs().size() + " " + ShadowDialog.getLatestDialog().isShowing());
    }
}
