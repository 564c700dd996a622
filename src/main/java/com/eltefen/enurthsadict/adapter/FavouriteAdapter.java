/*
 * Shows the saved favourite words in a RecyclerView, each row with a button that removes the word.
 * The adapter opens its own WordDatabase when it is built and keeps it. A successful removal
 * deletes the row there, then swaps the in-memory list for a fresh read of the favourites and
 * redraws everything. After any removal the screen follows the database, not the list passed in.
 */
package com.eltefen.enurthsadict.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.enurthsadict.database.WordDatabase;
import com.eltefen.enurthsadict.model.ValueHolder;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {

    private final LayoutInflater inflater;
    private final Typeface typeface;
    private final Context context;
    private List<ValueHolder> items;
    private final WordDatabase database;

    public FavouriteAdapter(Context context, List<ValueHolder> words) {
        this.inflater = LayoutInflater.from(context);
        this.typeface = AppUtils.getFontTypeface(context);
        this.items = words;
        this.context = context;

        // open() must run here, before any click calls removeFavourite or getFavourites, because
        // the helper's handle is set only there.
        database = new WordDatabase(context, "enurdudic.db");
        database.open();
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, int position) {
        ValueHolder item = items.get(position);
        String text = item.getText();

        holder.wordView.setText(text);
        // Each bind installs a new listener that captures this row's item, holder and position. It
        // replaces the listener left by an earlier bind of a recycled holder.
        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String word = item.getText();

                // The UI changes only when at least one row was deleted. A word that no longer
                // exists, or a swallowed database error, leaves the list and icon as they were.
                if (database.removeFavourite(word)) {
                    item.setText("");
                    holder.favButton.setImageResource(R.drawable.favorite);
                    AppUtils.showToast(context, "Removed from favorite");
                    items.remove(position);
                    // reload the remaining favourites from the database
                    items = database.getFavourites();
                    notifyDataSetChanged();

                }
            }
        });

    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.eut_fav_item, parent, false);
        return new FavouriteViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static so it can apply the adapter's typeface once per created row rather than on every
     * bind.
     */
    class FavouriteViewHolder extends RecyclerView.ViewHolder {
        final TextView wordView;
        final ImageView favButton;

        FavouriteViewHolder(View view) {
            super(view);
            wordView = view.findViewById(R.id.tv_word);
            favButton = view.findViewById(R.id.img_fav);
            wordView.setTypeface(typeface);
        }
    }
}
