/*
 * Restores the daily notification alarm after the device finishes booting. It builds a calendar
 * for today at the stored hour and minute and passes it to AppUtils.scheduleNotification.
 */
package com.eltefen.euromandict.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eltefen.util.AppUtils;
import com.eltefen.util.PreferenceStore;

import java.util.Calendar;

public class NotifyBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other broadcast action reaching this receiver is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // After reboot, schedule the next alarm
            scheduleDailyAlarm(context);
        }
    }

    /**
     * Schedules daily notification method
     */
    private void scheduleDailyAlarm(Context context) {

        // pref store class object
        final PreferenceStore preferenceStore = new PreferenceStore(context);

        // load settings
        final Calendar calendar = Calendar.getInstance();
        // Unlike the daily receiver, no day is added, so the target is today at the stored time
        // (default 18:30), which can already be in the past.
        calendar.set(Calendar.HOUR_OF_DAY, preferenceStore.getInt("hour", 18));
        calendar.set(Calendar.MINUTE, preferenceStore.getInt("minute", 30));
        calendar.set(Calendar.SECOND, 0);

        AppUtils.scheduleNotification(context, calendar);
    }

}
