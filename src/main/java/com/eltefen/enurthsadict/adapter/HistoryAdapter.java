/*
 * Lists previously looked-up words, showing only the text of each ValueHolder in the app font. It
 * uses the same row layout as the suggestion list. The list is kept by reference and exposed
 * publicly, so callers that change it must notify the adapter themselves.
 */
package com.eltefen.enurthsadict.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.enurthsadict.model.ValueHolder;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Public, and the same object passed to the constructor; getItemCount reads its current size
     * on every call.
     */
    public final List<ValueHolder> items;
    private final Typeface typeface;

    public HistoryAdapter(Context context, List<ValueHolder> words) {
        this.inflater = LayoutInflater.from(context);
        this.typeface = AppUtils.getFontTypeface(context);
        this.items = words;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        String text = items.get(position).getText();
        holder.wordView.setText(text);

    }

    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.eut_item_sug, parent, false);
        return new HistoryViewHolder(view);
    }

    /**
     * Non-static so its constructor can reach the adapter's typeface. The font is set once per
     * created view, and binds change only the text.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView wordView;

        HistoryViewHolder(View view) {
            super(view);
            wordView = view.findViewById(R.id.textViewItemSearchRecommendation);
            wordView.setTypeface(typeface);
        }
    }
}
