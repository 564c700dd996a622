/*
 * Handles the daily alarm broadcast. It bumps a stored day counter, takes a random word from the
 * dictionary database and saves its id. If notifications are enabled, it posts a "Word of the Day"
 * notification that opens MainActivity. It then sets the next alarm one day ahead at the stored
 * hour and minute. PreferenceStore holds all the shared state: the enabled flag, the day count,
 * the word id and the alarm time. Both the posting and the rescheduling depend on the database
 * object being created.
 */
package com.eltefen.euromandict.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.eltefen.MainActivity;
import com.eltefen.database.DictionaryDatabase;
import com.eltefen.model.WordEntry;
import com.eltefen.util.AppUtils;
import com.eltefen.util.PreferenceStore;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Manages notifications
 *
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // show notification
        showNotification(context);

    }

    /**
     * Shows notification method
     *
     */
    private void showNotification(Context context) {

        // Reading the enabled flag happens before the database work, but it is only used after the
        // word is fetched.
        final PreferenceStore preferenceStore = new PreferenceStore(context);

        // Load the notification setting
        final boolean enabled = preferenceStore.isEnabled();

        // count day
        final int dayCount = preferenceStore.getDayCount(0);
        // Increments on every broadcast, whether or not a notification is shown. Starting from the
        // default 0, the first run stores 1.
        preferenceStore.setDayCount(dayCount + 1);

        DictionaryDatabase dictionaryDatabase = null;
        // If the constructor throws, the object stays null, so no notification is posted and no
        // next alarm is set. If only open() throws, the object exists and the flow goes on.
        try {
            // new object of dictionary database
            dictionaryDatabase = new DictionaryDatabase(context);
            dictionaryDatabase.open();
        } catch (Exception ignored) {
        }

        WordEntry wordEntry = null;
        // Everything after this point, including scheduleNextAlarm, runs only when a database
        // object was created.
        if (dictionaryDatabase != null) {

            // get random word
            wordEntry = dictionaryDatabase.getRandomWord();
            // The word id is saved only when a word came back.
            if (wordEntry != null) {

                // The stored word id comes from getId, which must hold an integer string
                // or parseInt throws.
                preferenceStore.setWordId(Integer.parseInt(wordEntry.getId()));
            }
            // The database is closed before the notification is built, since afterwards only the
            // fetched word's text is used. The notification needs both the enabled flag and a
            // word.
            dictionaryDatabase.close();

            // check if notification enabled
            if (enabled && wordEntry != null) {

                // get the manager to notify
                final NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // new intent
                final Intent notifyIntent = new Intent(context, MainActivity.class);
                // Together, CLEAR_TOP and SINGLE_TOP bring an existing MainActivity to the front
                // instead of stacking a new copy.
                notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // FLAG_UPDATE_CURRENT: the same request code reuses the old intent with new extras.
                final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // The three branches build nearly the same notification, split by platform level:
                // with a channel, with a channel id only, and with neither.
                Notification my_notification = null;
                // From Android O, a notification must belong to a channel. Creating a channel that
                // already exists with the same values has no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    String CHANNEL_ID = "my_channel_01";// The id of the channel.
                    CharSequence name = "my_channel";// The user-visible name of the channel.
                    // High importance lets the notification appear as a heads-up alert on
                    // channel-based versions.
                    int importance = NotificationManager.IMPORTANCE_HIGH;

                    // create channel
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                    mChannel.enableLights(true);
                    mChannel.enableVibration(true);
                    mChannel.setShowBadge(true);
                    // Without a NotificationManager, the channel isn't created and nothing is
                    // posted.
                    if (notificationManager != null)
                        notificationManager.createNotificationChannel(mChannel);

                    // configure notification
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
                    builder.setSmallIcon(R.drawable.notification_icon);
                    builder.setContentTitle("Dictionary");
                    builder.setContentText("Word of the Day: " + wordEntry.getWord());
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    builder.setContentIntent(contentIntent);
                    builder.setAutoCancel(true);
                    builder.setColor(ContextCompat.getColor(context, R.color.Accent));
                    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    // In a vibration pattern the first value is the delay before vibrating, and
                    // the values then alternate between on and off in milliseconds. On O and
                    // above, the channel's settings govern sound and vibration.
                    builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                    if (notificationManager != null) {
                        my_notification = builder.build();
                        // Fixed id 100 means each day's notification replaces the previous one
                        // instead of piling up.
                        notificationManager.notify(100, my_notification);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // configure notification
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel_01");
                    // Below O the channel id given to the builder is ignored, so there is no
                    // channel to create.
                    builder.setSmallIcon(R.drawable.notification_icon);
                    builder.setContentTitle("Dictionary");
                    builder.setContentText("Word of the Day: " + wordEntry.getWord());
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    builder.setContentIntent(contentIntent);
                    builder.setAutoCancel(true);
                    builder.setColor(ContextCompat.getColor(context, R.color.Accent));
                    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                    if (notificationManager != null) {
                        my_notification = builder.build();
                        notificationManager.notify(100, my_notification);
                    }
                } else {
                    // The oldest versions use the builder without a channel id and a colored icon,
                    // and set no priority or accent color.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    builder.setSmallIcon(R.drawable.notification_icon_color);
                    builder.setContentTitle("Dictionary");
                    builder.setContentText("Word of the Day: " + wordEntry.getWord());
                    builder.setContentIntent(contentIntent);
                    builder.setAutoCancel(true);
                    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                    if (notificationManager != null) {
                        my_notification = builder.build();
                        notificationManager.notify(100, my_notification);
                    }

                }
            }
            // schedule next alarm
            scheduleNextAlarm(context);
        }
    }

    /**
     * Schedules next alarm method
     *
     */
    private void scheduleNextAlarm(Context context) {

        // pref store
        final PreferenceStore preferenceStore = new PreferenceStore(context);

        // load settings
        final Calendar calendar = Calendar.getInstance();
        // Without stored values, the time defaults to 18:30 today.
        calendar.set(Calendar.HOUR_OF_DAY, preferenceStore.getInt("hour", 18));
        calendar.set(Calendar.MINUTE, preferenceStore.getInt("minute", 30));
        // Seconds are zeroed, but milliseconds keep their value from Calendar.getInstance().
        calendar.set(Calendar.SECOND, 0);

        // increment day by one
        final long triggerTime = calendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(1);
        // Adds exactly 24 hours. An alarm firing at today's 18:30 therefore targets tomorrow's
        // 18:30 even if it was delivered late.
        calendar.setTimeInMillis(triggerTime);

        // AppUtils does the actual scheduling of the alarm from this calendar.
        AppUtils.scheduleNotification(context, calendar);
    }
}
