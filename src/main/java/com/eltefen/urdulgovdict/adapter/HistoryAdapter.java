/*
 * Lists previously looked-up words in a RecyclerView, each row showing only the word and a sound
 * button. Tapping the button streams an mp3 named after the word's page number. Playback goes
 * through one MediaPlayer that all rows share, so a new tap resets any clip still playing.
 */
package com.eltefen.urdulgovdict.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.urdulgovdict.model.WordResult;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * A separate list filled once from items at construction, so later changes to items leave it
     * as it was; both lists hold the same WordResult instances.
     */
    public final ArrayList<WordResult> itemsCopy;
    public final List<WordResult> items;
    private final MediaPlayer player;
    private final LayoutInflater inflater;
    private final Typeface typeface;

    public HistoryAdapter(Context context, List<WordResult> items) {
        this.items = items;
        this.itemsCopy = new ArrayList<>();
        this.itemsCopy.addAll(items);
        this.player = new MediaPlayer();
        // Gives the same inflater as LayoutInflater.from, used to inflate each row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.typeface = AppUtils.getCustomTypeface(context);
    }

    private void playAudio(final String path) {
        try {
            // reset returns the player to the idle state that setDataSource requires. Any
            // exception here is caught and ignored, so a failed request plays nothing.
            player.reset();
            player.setDataSource(path + ".mp3");

            // Prepares in the background; start runs from onPrepared once the stream is ready.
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
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, int position) {

        final WordResult item = items.get(position);

        String word = item.getWord();

        holder.wordView.setText(word);

        holder.soundButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the page number identifies the clip; the word text plays no part.
                playAudio("http://www.udb.gov.pk/voice/" + item.getPageNumber());
            }
        });

    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.urgov_his_item, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    /**
     * Inner class, so it can read the adapter's typeface for the word view.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {

        final TextView wordView;
        final ImageView soundButton;

        HistoryViewHolder(View itemView) {
            super(itemView);

            wordView = itemView.findViewById(R.id.tv_word);
            soundButton = itemView.findViewById(R.id.img_sound);
            wordView.setTypeface(typeface);
        }

    }

}
