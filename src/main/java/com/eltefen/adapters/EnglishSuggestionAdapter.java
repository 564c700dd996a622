/*
 * Shows a list of WordEntry objects as one-line suggestion rows, each made from the itemforsugg
 * layout and showing the entry's word. The view holder sets the AppUtils.getRobotTypeface font
 * once when it is created, so binding only has to swap the text.
 */
package com.eltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.model.WordEntry;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;

/**
 * Shows one English suggestion per row, bound to the entry's word. The list is held by
 * reference, so callers that change it must notify the adapter themselves.
 */
public class EnglishSuggestionAdapter extends RecyclerView.Adapter<EnglishSuggestionAdapter.EnglishSuggestionViewHolder> {
    private final LayoutInflater inflater;
    /**
     * getItemCount and onBindViewHolder read this list each time they run, so a bound position
     * always indexes the list's current contents.
     */
    private final ArrayList<WordEntry> words;
    private final Context context;

    public EnglishSuggestionAdapter(Context context, ArrayList<WordEntry> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        words = list;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(EnglishSuggestionViewHolder holder, int position) {
        holder.textView.setText(words.get(position).getWord());
    }

    @Override
    public EnglishSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's size params resolve against it.
        View view = inflater.inflate(R.layout.itemforsugg, parent, false);
        return new EnglishSuggestionViewHolder(view);
    }

    class EnglishSuggestionViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        EnglishSuggestionViewHolder(View view) {
            super(view);
            textView = itemView.findViewById(R.id.textViewItemSearchRecommendation);
            textView.setTypeface(AppUtils.getRobotTypeface(context));
        }
    }
}
