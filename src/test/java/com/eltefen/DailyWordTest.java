/*
 * Covers the daily word notification. A first launch schedules the alarm for 18:30 today and
 * records the flag, so later launches add none, and a stored hour and minute change the time.
 * NotificationReceiver posts notification 100 and schedules the same time tomorrow, even when
 * notifications are turned off. NotifyBootReceiver reschedules only on boot completed. Alarm times
 * are compared in whole seconds against the at helper.
 */
package com.eltefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.eltefen.euromandict.receiver.NotificationReceiver;
import com.eltefen.euromandict.receiver.NotifyBootReceiver;
import com.eltefen.util.PreferenceStore;
import com.fsapps.english.urdu.dictionary.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DailyWordTest {

    /**
     * The shadow reads what the real AlarmManager service was given, so tests can inspect
     * scheduled alarms without waiting for them.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Today's date at the given hour and minute, with seconds zeroed, plus whole days. For
     * example, at(18, 30, 1) is 18:30:00 tomorrow.
     */
    private static long at(int hour, int minute, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        // Calendar.getInstance keeps the current milliseconds, and setting SECOND does not clear
        // them. The round trip through seconds drops them.
        return TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()))
                + TimeUnit.DAYS.toMillis(days);
    }

    private long nextAlarmSeconds() {
        // Seconds are compared so that sub-second parts of the scheduled trigger do not matter.
        return TimeUnit.MILLISECONDS.toSeconds(alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void firstStartSchedulesTheDailyAlarmOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(TimeUnit.MILLISECONDS.toSeconds(at(18, 30, 0)), nextAlarmSeconds());
        assertTrue(new PreferenceStore(context).isNotificationFlagSet());

        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarms.peekNextScheduledAlarm().operation);
        Robolectric.buildActivity(MainActivity.class).setup();
        // With the flag already set, this launch must leave no alarm.
        assertNull(alarms.peekNextScheduledAlarm());

        PreferenceStore store = new PreferenceStore(context);
        // Clearing the flag and storing 7:05 makes the next launch schedule again, at 07:05 today
        // instead of 18:30.
        store.setNotificationFlagSet(false);
        store.putIntValue("hour", 7);
        store.putIntValue("minute", 5);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(TimeUnit.MILLISECONDS.toSeconds(at(7, 5, 0)), nextAlarmSeconds());
    }

    @Test
    public void alarmPostsTheWordOfTheDayAndTheTapShowsIt() {
        // The receiver is called directly, as the alarm would call it.
        new NotificationReceiver().onReceive(context, new Intent(context, NotificationReceiver.class));

        PreferenceStore store = new PreferenceStore(context);
        assertEquals(1, store.getDayCount(0));
        // 100 is the notification id the receiver posts under.
        Notification notification = shadowOf(notifications).getNotification(100);
        assertEquals("Dictionary", shadowOf(notification).getContentTitle());
        String text = shadowOf(notification).getContentText().toString();
        assertTrue(text.startsWith("Word of the Day: "));
        // After firing, the alarm is set for the same time one day later.
        assertEquals(TimeUnit.MILLISECONDS.toSeconds(at(18, 30, 1)), nextAlarmSeconds());

        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        // The activity is started with the saved tap intent, so it must show the notified word on
        // its page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        TextView word = main.findViewById(R.id.textViewPageWord);
        // The page word must equal the notification text with the "Word of the Day: " prefix
        // removed.
        assertEquals(text.substring("Word of the Day: ".length()), word.getText().toString());
    }

    @Test
    public void disabledNotificationsStillScheduleTheNextDay() {
        new PreferenceStore(context).setEnableDisable(false);
        new NotificationReceiver().onReceive(context, new Intent());
        assertEquals(0, shadowOf(notifications).size());
        // A positive word id shows that a word was still chosen even though nothing was posted.
        assertTrue(new PreferenceStore(context).getWordId(-1) > 0);
        assertEquals(TimeUnit.MILLISECONDS.toSeconds(at(18, 30, 1)), nextAlarmSeconds());
    }

    @Test
    public void bootCompletedReschedulesAndOtherActionsAreIgnored() {
        // Any action other than boot completed, here a time change, must schedule nothing.
        new NotifyBootReceiver().onReceive(context, new Intent(Intent.ACTION_TIME_CHANGED));
        assertNull(alarms.peekNextScheduledAlarm());
        new NotifyBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(TimeUnit.MILLISECONDS.toSeconds(at(18, 30, 0)), nextAlarmSeconds());
    }
}
