/*
 * Shows the stored favourite words in a RecyclerView list, each row with its capitalised word,
 * HTML-rendered meaning, and share, speak and favourite buttons. The constructor opens its own
 * WordDatabase. The favourite toggle writes to that database, then re-reads the favourites and
 * replaces the list, so after each tap the list matches the rows currently flagged favourite. The
 * speak button streams an mp3 named after the word's page number through one MediaPlayer shared by
 * all rows, so a new tap resets any clip still playing.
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

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouritesViewHolder> {

    /**
     * One player serves every row; playAudio resets it before each clip, so only the latest tap is
     * heard.
     */
    private final MediaPlayer player;
    private final Context context;
    private final LayoutInflater inflater;
    private final WordDatabase database;

    /**
     * Not final, because the favourite click handler swaps in a freshly queried list, which
     * getItemCount and onBindViewHolder then read.
     */
    private List<WordResult> words;
    private final Typeface typeface;

    public FavouritesAdapter(Context context, List<WordResult> words) {
        this.inflater = LayoutInflater.from(context);
        this.typeface = AppUtils.getCustomTypeface(context);
        this.player = new MediaPlayer();
        this.words = words;
        this.context = context;
        this.database = new WordDatabase(context);
        // Must run before any click handler, since updateFavourite and getFavourites go through
        // the handle that open() stores.
        this.database.open();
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
            // reset puts the player back in the idle state, the only state in which setDataSource
            // is accepted, even mid-clip. Any exception from these calls is caught and dropped, so
            // a failed tap plays nothing.
            player.reset();
            player.setDataSource(path + ".mp3");

            // prepareAsync returns at once and loads the stream in the background; playback begins
            // later in onPrepared.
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
    public FavouritesViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.urgov_item, viewGroup, false);
        return new FavouritesViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(final FavouritesViewHolder holder, int position) {

        final WordResult item = words.get(position);

        String word = item.getWord();
        String description = item.getMeaning();

        // Upper-cases only the first character, e.g. "apple" becomes "Apple". The word must be
        // non-empty, because charAt(0) throws on an empty string.
        word = word.toUpperCase().charAt(0) + word.substring(1);

        holder.wordView.setText(word);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.descriptionView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        } else
            holder.descriptionView.setText(Html.fromHtml(description));

        // The shared text is the word, the meaning as plain text with its HTML markup dropped by
        // toSpanned, and a fixed closing line, each on its own line.
        final String meaning = word + '\n' + toSpanned(description).toString() + "\nMore https://links.example/dictionary";

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.shareText(context, "English Urdu Dictionary", meaning.replace("<br/><br/>", "\n"));
            }
        });

        holder.speakButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the page number picks the clip; playAudio appends the .mp3 extension.
                playAudio("http://www.udb.gov.pk/voice/" + item.getPageNumber());
            }
        });

        if (item.getFavourite() == 1)
            holder.favouriteButton.setImageResource(R.drawable.favorite_selected_2);
        else
            holder.favouriteButton.setImageResource(R.drawable.favorite);

        holder.favouriteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (item.getFavourite() == 1) {
                    // The id field holds the row's _id, so the update targets this exact
                    // database row.
                    int pid = item.getId();
                    // Clearing the flag keeps the row in the table; the favourites query simply
                    // stops returning it.
                    database.updateFavourite(pid, 0);
                    item.setFavourite(0);

                    holder.favouriteButton.setImageResource(R.drawable.favorite);
                    AppUtils.showToast(context, "Removed from favourites");
                } else {
                    int pid = item.getId();
                    database.updateFavourite(pid, 1);
                    item.setFavourite(1);
                    holder.favouriteButton.setImageResource(R.drawable.favorite_selected_2);
                    AppUtils.showToast(context, "Added on favourites");
                }

                // db query to get favourites
                words = database.getFavourites();

                // Every row is rebound because the list was replaced wholesale and positions no
                // longer match what was drawn; an item just unflagged drops out of the list here.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Inner rather than static, so the constructor can apply the adapter's typeface to the word
     * and description views.
     */
    class FavouritesViewHolder extends RecyclerView.ViewHolder {

        final TextView wordView;
        final TextView descriptionView;
        final TextView dictionaryView;

        final ImageView shareButton;
        final ImageView favouriteButton;
        final ImageView speakButton;

        FavouritesViewHolder(View itemView) {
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
