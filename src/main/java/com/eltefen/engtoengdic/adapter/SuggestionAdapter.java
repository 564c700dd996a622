/*
 * RecyclerView adapter that shows the word of each KeyWord in the given suggestion list.
 * onCreateViewHolder inflates a row and its holder applies the typeface. onBindViewHolder only
 * sets the text, so a holder can be rebound to any position.
 */
package com.eltefen.engtoengdic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.engtoengdic.entries.KeyWord;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {

    private final Context context;
    /**
     * Not copied; the adapter reads whatever this list holds whenever it binds.
     */
    private final List<KeyWord> suggestions;
    private final LayoutInflater inflater;

    public SuggestionAdapter(Context context, List<KeyWord> suggestions){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.suggestions = suggestions;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        KeyWord word = suggestions.get(position);
        holder.suggestionText.setText(word.getWord());
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.itemforsugg, parent, false);
        return new SuggestionViewHolder(view);
    }

    /**
     * Inner, not static, so the constructor can reach the outer context. The typeface is set once
     * per created holder rather than on each bind.
     */
    class SuggestionViewHolder extends RecyclerView.ViewHolder {
        final TextView suggestionText;
        SuggestionViewHolder(View view) {
            super(view);
            suggestionText = view.findViewById(R.id.textViewItemSearchRecommendation);
            suggestionText.setTypeface(AppUtils.getRobotTypeface(context));
        }
    }
}
