/*
 * Shows MeaningModel rows as one-line suggestions of each entry's roman text, drawn in bold with
 * the typeface from AppUtils.getFontTypeface. It uses the same itemforsugg row layout and text
 * view id as the other suggestion adapters. It reads the list given to the constructor directly at
 * every count and bind, so changes to that list need an adapter notification.
 */
package com.eltefen.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.model.MeaningModel;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;

public class RomanSuggestionAdapter extends RecyclerView.Adapter<RomanSuggestionAdapter.RomanSuggestionViewHolder> {
    private final LayoutInflater inflater;
    private final ArrayList<MeaningModel> words;
    private final Context context;

    public RomanSuggestionAdapter(Context context, ArrayList<MeaningModel> list) {
        inflater = LayoutInflater.from(context);
        words = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(RomanSuggestionViewHolder holder, int position) {
        holder.textView.setText(words.get(position).getRoman());
    }

    @Override
    public RomanSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.itemforsugg, parent, false);
        return new RomanSuggestionViewHolder(view);
    }

    class RomanSuggestionViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        RomanSuggestionViewHolder(View view) {
            super(view);
            textView = itemView.findViewById(R.id.textViewItemSearchRecommendation);
            // The two-argument setTypeface applies BOLD on top of the given font, so Android fakes
            // a bold style when the font family has no bold face of its own.
            textView.setTypeface(AppUtils.getFontTypeface(context), Typeface.BOLD);
        }
    }
}
