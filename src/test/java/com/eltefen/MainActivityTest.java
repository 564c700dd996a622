/*
 * Opens the launcher, clicks the abbreviations button and checks that the next activity started
 * targets AbbreviationActivity. Only the recorded intent is checked; the target screen is not
 * created.
 */
package com.eltefen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.eltefen.abbrivatsdict.AbbreviationActivity;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensAndReachesAFeature() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnAbbreviations).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AbbreviationActivity.class.getName(), started.getComponent().getClassName());
    }
}
