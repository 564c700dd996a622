/*
 * Static helpers shared across the app: text cleanup, HTML rendering, typeface loading from assets
 * or a downloaded file, version-dependent file URIs and alarms, sharing and toasts. Most settings
 * live in the private preferences file "MyAppFile", where each getter supplies its own default and
 * each setter writes with apply(). Font choice runs from getCustomTypeface, which prefers the
 * JNNFont.ttf written by DownloadService, to getFontTypeface, which indexes the array from
 * getUrduTypefaces by the stored FontSetting.
 */
package com.eltefen.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.eltefen.euromandict.receiver.NotificationReceiver;

import java.io.File;
import java.util.Calendar;

public class AppUtils {


    /**
     * Removes each listed character wherever it occurs, one literal replace per character, so the
     * result can only shrink; for example "don't, stop!" becomes "dont stop" because spaces are
     * kept. A null argument throws NullPointerException on the first replace.
     */
    public static String stripPunctuation(String val){

        // The escaped code points are removed in the same way as the ASCII symbols further down.
        val = val.replace("\u064f","");

        val = val.replace("\u0651","");

        val = val.replace("\u0652","");

        val = val.replace("\u0670","");

        val = val.replace("\u064e","");

        val = val.replace("\u0650","");

        val = val.replace("\u064b","");

        val = val.replace("'","");

        val = val.replace("\"","");

        val = val.replace("\u0611","");

        val = val.replace("\u061f","");

        val = val.replace("\u066b","");

        val = val.replace(",","");

        val = val.replace("?","");

        val = val.replace("/","");

        val = val.replace("\\","");

        val = val.replace(":","");

        val = val.replace(";","");

        val = val.replace("-","");

        val = val.replace("\u06d4","");

        val = val.replace(".","");

        val = val.replace("\u060c","");

        val = val.replace("(","");

        val = val.replace(")","");

        val = val.replace("!","");

        val = val.replace("@","");

        val = val.replace("#","");

        val = val.replace("$","");

        val = val.replace("%","");

        val = val.replace("^","");

        val = val.replace("`","");

        val = val.replace("~","");

        val = val.replace("&","");

        val = val.replace("*","");

        val = val.replace("_","");

        val = val.replace("=","");

        val = val.replace("+","");

        val = val.replace("[","");

        val = val.replace("]","");

        val = val.replace("{","");

        val = val.replace("}","");

        // Line breaks and tabs are deleted rather than turned into spaces, so words on adjacent
        // lines join together.
        val = val.replace("\n","");

        val = val.replace("\t","");

        return val;

    }


    /**
     * @param val is the String to convert
     * @return returns the String with styled html
     */
    public static Spanned fromHtml(String val) {

        // From API 24 the flag-taking overload is used, and legacy mode separates block elements
        // with blank lines as the older single-argument call did.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(val, Html.FROM_HTML_MODE_LEGACY);

        return Html.fromHtml(val);
    }

    /**
     * Reads the value stored by setAdCount, or 1 if it was never written.
     */
    public static int getAdCount(Context c) {
          SharedPreferences pref = c.getSharedPreferences("MyAppFile", Context.MODE_PRIVATE);

        return pref.getInt("AdCount", 1);

    }

    /**
     * Used only by getFontTypeface on devices older than API 17.
     */
    private static Typeface getDefaultTypeface(Context c) {

        return Typeface.createFromAsset(c.getAssets(), "fonts/AdobeReg.otf");
    }

    public static boolean isAppKeyboardEnabled(Context c) {
        SharedPreferences pref = c.getSharedPreferences("MyAppFile", Context.MODE_PRIVATE);
        return pref.getBoolean("AppKb", true);
    }

    public static Typeface getCaliTypeface(Context c) {

        return Typeface.createFromAsset(c.getAssets(), "fonts/CaliFont.ttf");
    }

    /**
     * Counterpart of setDicCount, defaulting to 1.
     */
    public static int getDicCount(Context c) {
          SharedPreferences pref = c.getSharedPreferences("MyAppFile", Context.MODE_PRIVATE);

        return pref.getInt("DicCount", 1);

    }

    // the downloaded font is accepted only at its expected size in KB
    private static boolean isFontFileValid(String file) {
        // File.length() gives 0 for a missing file, so a missing or empty file fails. Integer
        // division by 1024 means any length from 13,856,768 to 13,857,791 bytes passes.
        long l  = new File(file).length();
        return (l / 1024) == 13532;
    }

    public static Uri getFileUri(Context context, File file) {
        // From API 24 a content URI is built through FileProvider with the package name plus
        // ".fileProvider" as authority; getUriForFile throws IllegalArgumentException if no
        // provider is registered under it or the file lies outside its configured paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } else return Uri.fromFile(file);
    }

    public static Typeface getFontTypeface(Context c) {

        // Below API 17 the stored setting is ignored and the Adobe font is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getDefaultTypeface(c);
        }

        int setting = getFontSetting(c);
        // Every call creates all twelve typefaces from assets, though only one is returned.
        Typeface[] tfs = getUrduTypefaces(c);

        // Setting 0, the default, selects index 2, so the null slot 0 is never returned; a stored
        // value outside 0 to 12 throws ArrayIndexOutOfBoundsException.
        if (setting == 0)
            return tfs[2];
        else
            return tfs[setting];

    }

    private static int getFontSetting(Context c) {
        SharedPreferences pref = c.getSharedPreferences("MyAppFile", Context.MODE_PRIVATE);
        return pref.getInt("FontSetting", 0);
    }


    /**
     * Index 0 stays null; getFontTypeface maps setting 0 to index 2, so settings 1 to 12 index
     * this array directly.
     */
    public static Typeface[] getUrduTypefaces(Context c) {
        Typeface[] tfs = new Typeface[13];
        tfs[0] = null;
        tfs[1] = Typeface.createFromAsset(c.getAssets(), "fonts/AdobeReg.otf");
        tfs[2] = Typeface.createFromAsset(c.getAssets(), "fonts/UrduFont.ttf");
        tfs[3] = Typeface.createFromAsset(c.getAssets(), "fonts/UrduFont01.ttf");
        tfs[4] = Typeface.createFromAsset(c.getAssets(), "fonts/UrduFont02.ttf");
        tfs[5] = Typeface.createFromAsset(c.getAssets(), "fonts/UrduFont03.ttf");
        tfs[6] = Typeface.createFromAsset(c.getAssets(), "fonts/UrduFont04.ttf");
        tfs[7] = Typeface.createFromAsset(c.getAssets(), "fonts/UrduFont05.ttf");
        tfs[8] = Typeface.createFromAsset(c.getAssets(), "fonts/UrduFont06.ttf");
        tfs[9] = Typeface.createFromAsset(c.getAssets(), "fonts/UrduFont07.ttf");
        tfs[10] = Typeface.createFromAsset(c.getAssets(), "fonts/UrduFont08.ttf");
        tfs[11] = Typeface.createFromAsset(c.getAssets(), "fonts/UrduFont09.ttf");
        tfs[12] = Typeface.createFromAsset(c.getAssets(), "fonts/UrduFont10.ttf");

        return tfs;
    }


    /**
     * Defaults to 1 until setAppSetting has run.
     */
    public static int getAppSetting(Context c) {
        SharedPreferences pref = c.getSharedPreferences("MyAppFile", Context.MODE_PRIVATE);

        return pref.getInt("AppSetting", 1);
    }

    public static Typeface getRobotTypeface(Context c) {

        return Typeface.createFromAsset(c.getAssets(), "fonts/Robot.ttf");
    }

    /**
     * Uses the downloaded JNNFont.ttf in the app data directory, as saved by DownloadService, only
     * if it exists and passes the size check; otherwise, or if loading throws, falls back to the
     * configured asset font. An exception thrown by that fallback inside the catch block
     * propagates to the caller.
     */
    public static Typeface getCustomTypeface(Context c) {
        try {

            String fontName = "JNNFont.ttf";
            String fontPath = c.getApplicationInfo().dataDir + "/" + fontName;
            if (new File(fontPath).exists()) {
                if (isFontFileValid(fontPath)) {
                    return Typeface.createFromFile(fontPath);
                }
            }

            return getFontTypeface(c);

        } catch (Exception e) {
            return getFontTypeface(c);
        }
    }

    /**
     * Process-wide mutable value that starts at 0 in each new process and is not persisted.
     */
    public static int counter = 0;

    public static void showToast(Context c, String msg) {
        Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following getAdCount already sees the new value.
     */
    public static void setAdCount(Context c, int val) {
        SharedPreferences pref = c.getSharedPreferences("MyAppFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("AdCount", val);
        editor.apply();
    }


    /**
     * Schedules a broadcast to NotificationReceiver at the calendar's wall-clock time, waking the
     * device. Request code 100 with FLAG_UPDATE_CURRENT makes each call reuse the same
     * PendingIntent, so a new schedule replaces the previous one instead of adding another.
     */
    public static void scheduleNotification(Context context, Calendar calendar) {

        Intent intent = new Intent(context, NotificationReceiver.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (pendingIntent != null && alarmManager != null) {
            // API 23 and up use calls that can fire during Doze, API 19 to 22 use an exact alarm,
            // and older releases use set(), which was already exact there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pendingIntent), pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        }
    }

    public static void setAppKeyboardEnabled(Context c, boolean val) {

        SharedPreferences pref = c.getSharedPreferences("MyAppFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("AppKb", val);
        editor.apply();
    }

    public static void setDicCount(Context c, int total) {

        SharedPreferences pref = c.getSharedPreferences("MyAppFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("DicCount", total);
        editor.apply();
    }

    public static void setFontSetting(Context c, int set) {
        SharedPreferences pref = c.getSharedPreferences("MyAppFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("FontSetting", set);
        editor.apply();
    }

    public static void setAppSetting(Context c, int set) {
        SharedPreferences pref = c.getSharedPreferences("MyAppFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("AppSetting", set);
        editor.apply();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public static void lockOrientation(Activity act) {
        // Only API 26 exactly leaves the orientation unspecified; every other version is forced to
        // portrait.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }else {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Always shows the chooser titled "Share via", even when a default app for text/plain exists.
     */
    public static void shareText(Context c, String title, String desc) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, desc);
        c.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }


}
