/*
 * Keeps rating-prompt state in the "urdu_prefs" preferences: an isRated flag and a word_seen
 * counter. It also builds the rating dialog. The positive button opens the store page for the
 * running package, and the negative button opens an email chooser. Only the neutral button sets
 * isRated.
 */
package com.eltefen.urdulughat.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

public class RatingDialog {

    private final Context context;
    private final SharedPreferences sp;

    public RatingDialog(Context context) {
        this.context = context;
        // Uses the same preference file that WordListAdapter reads the font size from.
        sp = context.getApplicationContext().getSharedPreferences("urdu_prefs",Context.MODE_PRIVATE);
    }

    /**
     * This is called only from the neutral button, so dismissing the dialog or pressing either
     * other button leaves isRated false.
     */
    private void markRated() {
        sp.edit().putBoolean("isRated",true).apply();
    }

    public AlertDialog createRatingDialog() {

        // show() both displays the dialog and returns it, so a call to this method puts the dialog
        // on screen.
        return new AlertDialog.Builder(context).
                setMessage(AppUtils.fromHtml("<font color=\"red\"><big>&#10084; Love Urdu Dictionary? &#10084;</big></font>" +
                        "<br><br>Show your love for Urdu Offline Dictionary <br> by giving us five stars <big><big>&#9733;&#9733;&#9733;&#9733;&#9733;</big></big>.<br><br>Thank You")).
                setPositiveButton(AppUtils.fromHtml("<strong>Love Urdu Offline Dictionary</strong>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Built from getPackageName(), so the link follows whatever package is
                        // running.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                }).
                setNegativeButton("Contact US", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback about " + context.getResources().getString(R.string.app_name) + " Plus");
                        intent.putExtra(Intent.EXTRA_TEXT, "");

                        context.startActivity(Intent.createChooser(intent, "Chooser title"));
                    }

                }).
                setNeutralButton("Rated", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        markRated();
                    }
                }).show();
    }

    public boolean isRated() {
        return sp.getBoolean("isRated", false);
    }

    public int getWordsSeen(){
        return sp.getInt("word_seen",0);
    }

    public void incrementWordsSeen(){
        // apply() updates the in-memory values at once, so back-to-back calls each see the
        // previous increment. From 0, two calls leave 2.
        int value = sp.getInt("word_seen",0) + 1;
        sp.edit().putInt("word_seen",value).apply();

    }

}
