/*
 * Shows MeaningModel rows as one-line suggestions of each entry's mean text rather than its roman
 * form, drawn with the typeface from AppUtils.getRobotTypeface. Rows come from the itemforsugg
 * layout. The constructor's list is read directly, so getItemCount and onBindViewHolder reflect
 * its current contents, and any change to it needs an adapter notification.
 */
package com.eltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.model.MeaningModel;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;

public class UrduSuggestionAdapter extends RecyclerView.Adapter<UrduSuggestionAdapter.UrduSuggestionViewHolder> {
    private final LayoutInflater inflater;
    private final ArrayList<MeaningModel> words;
    private final Context context;

    public UrduSuggestionAdapter(Context context, ArrayList<MeaningModel> list) {
        inflater = LayoutInflater.from(context);
        words = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(UrduSuggestionViewHolder holder, int position) {
        // position comes from RecyclerView and must be below words.size(); an index out of range
        // throws from ArrayList.get.
        holder.textView.setText(words.get(position).getMean());
    }

    @Override
    public UrduSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.itemforsugg, parent, false);
        return new UrduSuggestionViewHolder(view);
    }

    class UrduSuggestionViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        UrduSuggestionViewHolder(View view) {
            super(view);
            textView = itemView.findViewById(R.id.textViewItemSearchRecommendation);
            textView.setTypeface(AppUtils.getRobotTypeface(context));
        }
    }
}
