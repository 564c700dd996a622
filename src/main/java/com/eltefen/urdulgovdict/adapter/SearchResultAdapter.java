/*
 * Shows search results in a RecyclerView, each row with its word, HTML-rendered meaning, and
 * share, speak and favourite buttons. On construction it opens its own WordDatabase and marks each
 * result that matches a stored favourite, copying that row's _id onto the result. The favourite
 * button then either clears the flag on that row, or inserts a new favourite row and keeps its _id
 * on the item so a later tap can clear it. Unlike the favourites screen, the list itself never
 * changes; only the item's flag and the icon do.
 */
package com.eltefen.urdulgovdict.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.urdulgovdict.database.WordDatabase;
import com.eltefen.urdulgovdict.model.WordResult;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchViewHolder> {

    private final MediaPlayer player;
    /**
     * Final and never replaced: toggling a favourite changes items in place and leaves them in the
     * list.
     */
    private final List<WordResult> words;
    private final Context context;

    private final WordDatabase database;
    private final LayoutInflater inflater;
    private final Typeface typeface;

    public SearchResultAdapter(Context context, List<WordResult> words) {
        this.inflater = LayoutInflater.from(context);
        this.typeface = AppUtils.getCustomTypeface(context);
        this.player = new MediaPlayer();
        this.words = words;
        this.context = context;
        this.database = new WordDatabase(context);
        // Must open before getFavourites below, which queries through the handle that open()
        // stores.
        this.database.open();
        // Results that are already favourites carry favourite 1 and their favourite row's _id.
        for (WordResult favourite : database.getFavourites())
            for (WordResult word : words)
                if (favourite.getWord().equals(word.getWord()) && favourite.getPageNumber() == word.getPageNumber()) {
                    // A match needs both equal word text and equal page number. Favourites arrive
                    // newest _id first, so with duplicate favourite rows the last match wins: rows
                    // 9 and 4 for the same word leave the result with id 4.
                    word.setFavourite(1);
                    word.setId(favourite.getId());
                }
    }

    /**
     * Html.fromHtml with a mode flag exists only from API 24 (N), so older devices use the
     * single-argument form.
     */
    private Spanned toSpanned(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(text);
        }
    }

    private void playAudio(final String path) {
        try {
            // reset puts the player back in the idle state that setDataSource requires. Exceptions
            // are caught and dropped, so a failed tap plays nothing.
            player.reset();
            player.setDataSource(path + ".mp3");

            // Loads the stream in the background; start runs from onPrepared.
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });

        } catch (Exception e) {
        }
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.urgov_item, viewGroup, false);
        return new SearchViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(final SearchViewHolder holder, int position) {

        final WordResult item = words.get(position);

        final String word = item.getWord();
        final String description = item.getMeaning();

        holder.wordView.setText(word);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.descriptionView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        } else
            holder.descriptionView.setText(Html.fromHtml(description));

        // The shared text is the word, the meaning as plain text with its HTML markup dropped, and
        // a fixed closing line, each on its own line.
        final String meaning = word + '\n' + toSpanned(description).toString() + "\nMore https://links.example/dictionary";

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty string where the favourites screen passes a title.
                AppUtils.shareText(context, "", meaning.replace("<br/><br/>", "\n"));
            }
        });

        holder.speakButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                playAudio("http://www.udb.gov.pk/voice/" + item.getPageNumber());
            }
        });

        if (item.getFavourite() == 1)
            holder.favouriteButton.setImageResource(R.drawable.favorite_selected_2);
        else
            holder.favouriteButton.setImageResource(R.drawable.favorite);

        holder.favouriteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A favourite flag of 1 marks a stored favourite, whose row's _id the id holds:
                // removing updates that row, adding inserts a new one.
                if (item.getFavourite() == 1) {
                    // Clearing keeps the row in the table; the favourites query simply no longer
                    // returns it.
                    database.updateFavourite(item.getId(), 0);
                    item.setFavourite(0);
                    holder.favouriteButton.setImageResource(R.drawable.favorite);
                    AppUtils.showToast(context, "Removed from favourites");
                } else {
                    // insertWord returns the new _id as a long. Casting it to int and storing it
                    // lets the removal branch update exactly this row. The item's total pages go
                    // into the pref column, which getFavourites reads back as total pages.
                    item.setId((int) database.insertWord(item.getPageNumber(), item.getWord(), item.getMeaning(), item.getTotalPages(), 1));
                    item.setFavourite(1);
                    holder.favouriteButton.setImageResource(R.drawable.favorite_selected_2);
                    AppUtils.showToast(context, "Added on favourites");
                }
            }
        });

    }

    /**
     * Inner class, so the constructor can apply the adapter's typeface to the word and description
     * views.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {

        final TextView wordView;
        final TextView descriptionView;
        final TextView dictionaryView;

        final ImageView shareButton;
        final ImageView favouriteButton;
        final ImageView speakButton;

        SearchViewHolder(View itemView) {
            super(itemView);

            wordView = itemView.findViewById(R.id.word);
            shareButton = itemView.findViewById(R.id.en_dic_share);
            favouriteButton = itemView.findViewById(R.id.en_dic_fav);
            speakButton = itemView.findViewById(R.id.en_dic_spk);
            descriptionView = itemView.findViewById(R.id.description);
            dictionaryView = itemView.findViewById(R.id.dictionary);
            wordView.setTypeface(typeface);
            descriptionView.setTypeface(typeface);
        }

    }

}
