/*
 * Shows a list of Word rows, reusing recycled row views through a ViewHolder kept in each view's
 * tag. On every bind, getView reads the font size from the "urdu_prefs" preferences and sizes
 * three text views from it. It then fills them from the Word at that position. The info line drops
 * its first character, takes the first element if the rest parses as a JSON array, and turns each
 * | into a double quote.
 */
package com.eltefen.urdulughat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.eltefen.urdulughat.model.Word;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Binds Word rows into list items; each row shows the word, its first space-separated token and
 * an optional info line.
 */
public class WordListAdapter extends ArrayAdapter<Word> {


    private final LayoutInflater inflater;
    private final ArrayList<Word> words;
    private final Context context;

    public WordListAdapter(Context context, ArrayList<Word> words) {
        super(context, R.layout.u2u_liner_item, R.id.list_view, words);
        this.words = words;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    /**
     * Looks up the three text views once for each inflated row and sets the app typeface on each,
     * with the equivalent word in bold.
     */
    private class ViewHolder {

        final TextView equiWord;
        final TextView rowText;
        final TextView info;

        ViewHolder(View v) {


            equiWord = v.findViewById(R.id.list_equi_word);
            rowText = v.findViewById(R.id.list_row_txt);
            info = v.findViewById(R.id.word_info);

            equiWord.setTypeface(AppUtils.getCustomTypeface(context),Typeface.BOLD);
            rowText.setTypeface(AppUtils.getCustomTypeface(context));
            info.setTypeface(AppUtils.getCustomTypeface(context));

        }

    }


    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder viewHolder;

        // if holder not exist then locate and cache view handles
        if (convertView == null) {

            // inflate the layout
            convertView = inflater.inflate(R.layout.u2u_list_item, parent, false);

            // cache the holder
            viewHolder = new ViewHolder(convertView);

            // associate the holder with view
            convertView.setTag(viewHolder);

        } else {
            // A recycled view already carries its holder in the tag, so no lookups are repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }


        Word word = words.get(position);

        SharedPreferences sp = context.getSharedPreferences("urdu_prefs",Context.MODE_PRIVATE);
        int textSize = sp.getInt("font_size",24);

        viewHolder.rowText.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize+2);
        viewHolder.equiWord.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize+2);
        viewHolder.info.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize-6);


        // Adds a leading space and ends the word with the Urdu full stop.
        viewHolder.equiWord.setText(" " + word.getWord() + "۔");

        // Keeps only the text before the first space. A word with no space is shown whole.
        viewHolder.rowText.setText(" " + word.getWord().split(" ")[0]);
        String infoStr = word.getInfo();

        if(!infoStr.isEmpty()){

            try {
                // For example, one leading character followed by ["a|b|"] yields a|b|, which
                // becomes a"b" after the replace below.
                infoStr = new JSONArray(infoStr.substring(1)).getString(0);
            } catch (JSONException e) {
                // If the remainder is not a JSON array, it is shown as it is.
                infoStr = infoStr.substring(1);
            }

            viewHolder.info.setText(infoStr.replace("|","\""));

        }else{
            // The text is cleared explicitly because a recycled view would otherwise keep the
            // previous row's info.
            viewHolder.info.setText("");
        }

        return convertView;
    }
}
