/*
 * Displays search suggestions as a plain text list, each row showing the first string of a
 * TextPair; the pair's other values are not shown. It inflates the same row layout and text view
 * id as the history list but keeps the default font.
 */
package com.eltefen.enurthsadict.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.enurthsadict.model.TextPair;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Kept by reference, so its size and contents are read afresh on every count and bind.
     */
    private final List<TextPair> items;

    public SuggestionAdapter(Context context, List<TextPair> words) {
        this.inflater = LayoutInflater.from(context);
        this.items = words;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SuggestionAdapter.SuggestionViewHolder holder, int position) {
        TextPair item = items.get(position);
        holder.wordView.setText(item.getFirst());
    }

    @Override
    public SuggestionAdapter.SuggestionViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {
        View view = inflater.inflate(R.layout.eut_item_sug, parent, false);
        return new SuggestionAdapter.SuggestionViewHolder(view);
    }

    /**
     * Static because, unlike the other holders here, it needs no adapter state such as a typeface.
     */
    static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        final TextView wordView;

        SuggestionViewHolder(View view) {
            super(view);
            wordView = view.findViewById(R.id.textViewItemSearchRecommendation);
        }
    }
}
