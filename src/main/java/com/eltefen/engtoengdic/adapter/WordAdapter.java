/*
 * Lists HistoryItem rows, each showing the word and a button that speaks it through the
 * TextToSpeech engine passed in. Row views are cached in a WordViewHolder kept in the view tag.
 * Alongside the live words list, the constructor saves a second list holding the items present
 * when the adapter was built.
 */
package com.eltefen.engtoengdic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltefen.engtoengdic.entries.HistoryItem;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;
import java.util.List;

public class WordAdapter extends BaseAdapter {

    /**
     * Public and read on every getCount and getView, so changes to it decide what the rows show.
     */
    public final List<HistoryItem> words;

    /**
     * A separate ArrayList filled once in the constructor. Later adds or removes on words do not
     * change it, but both lists hold the same HistoryItem objects.
     */
    public final ArrayList<HistoryItem> wordsCopy;

    /**
     * Static, so each new adapter replaces the inflater for every instance.
     */
    private static LayoutInflater inflater = null;

    private final TextToSpeech tts;

    public WordAdapter(Context activity, List<HistoryItem> words, TextToSpeech tts) {
        this.words = words;
        this.wordsCopy = new ArrayList<>();
        this.wordsCopy.addAll(words);
        this.tts = tts;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer rather than the HistoryItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        WordViewHolder holder;
        // Inflates and looks up children only when no recycled view is given; otherwise the holder
        // comes from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.e2e_row_list, parent, false);
            holder = new WordViewHolder(view);
            view.setTag(holder);
        } else
            holder = (WordViewHolder) view.getTag();

        HistoryItem item = words.get(position);
        holder.word.setText(item.getWord());
        // Replaced on each bind so a recycled row speaks its current word. Below API 21 the
        // parameter-map speak is used, otherwise the Bundle one; QUEUE_FLUSH cuts off earlier
        // speech.
        holder.soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    tts.speak(item.getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    tts.speak(item.getWord(), TextToSpeech.QUEUE_FLUSH, null, null);
                }
            }
        });
        return view;
    }

    private static class WordViewHolder {
        final TextView word;
        final ImageView soundButton;

        WordViewHolder(View view) {
            word = view.findViewById(R.id.tv_word);
            soundButton = view.findViewById(R.id.img_sound);
        }
    }
}
