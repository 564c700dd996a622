/*
 * Lists KeyWord rows, each with the word, a favourite toggle and a sound button. The constructor
 * opens a DictionaryDatabase. A toggle click writes the new flag to that database, updates the
 * in-memory KeyWord and icon, shows a toast, then replaces the whole list with
 * database.getFavorites() and redraws. The sound button speaks the word through the TextToSpeech
 * engine passed in.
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

import com.eltefen.engtoengdic.database.DictionaryDatabase;
import com.eltefen.engtoengdic.entries.KeyWord;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {

    /**
     * Not final because each toggle click swaps in a freshly loaded list.
     */
    private List<KeyWord> items;

    private final DictionaryDatabase database;

    /**
     * Static, so each constructor call replaces the inflater for all instances.
     */
    private static LayoutInflater inflater = null;

    private final TextToSpeech tts;

    private final Context context;

    public FavoriteAdapter(Context activity, List<KeyWord> items, TextToSpeech tts) {
        this.items = items;
        this.tts = tts;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Opened here once; every later setFavorite and getFavorites call in the click handler
        // uses this connection.
        database = new DictionaryDatabase(activity);
        database.openDatabase();
        context = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FavoriteViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.e2e_fav_item, parent, false);
            holder = new FavoriteViewHolder(view);
            view.setTag(holder);
        } else
            holder = (FavoriteViewHolder) view.getTag();

        KeyWord keyWord = items.get(position);

        holder.word.setText(keyWord.getWord());

        // A value of 1 means favourite; any other value shows the plain icon.
        if (keyWord.getFavorite() == 1)
            holder.favoriteButton.setImageResource(R.drawable.favorite_selected);
        else
            holder.favoriteButton.setImageResource(R.drawable.favorite);

        // Example: a word with favorite 1 is clicked. The database row for its code is set to 0,
        // the object is set to 0, and the icon turns plain. Then the list is reloaded.
        holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = keyWord.getCode();
                if (keyWord.getFavorite() == 1) {
                    database.setFavorite(id, 0);
                    keyWord.setFavorite(0);
                    holder.favoriteButton.setImageResource(R.drawable.favorite);
                    AppUtils.showToast(context, "Removed from favourites");
                } else {
                    database.setFavorite(id, 1);
                    keyWord.setFavorite(1);
                    holder.favoriteButton.setImageResource(R.drawable.favorite_selected);
                    AppUtils.showToast(context, "Added on favourites");
                }
                // Reload the favourites list after toggling
                items = database.getFavorites();
                // Needed so getCount and getView read the newly assigned list; without it the
                // widget keeps drawing the old rows.
                notifyDataSetChanged();
            }
        });

        // Rebound every time so it speaks this row's word. Below API 21 the parameter-map overload
        // is used, otherwise the Bundle overload.
        holder.soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    tts.speak(keyWord.getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    tts.speak(keyWord.getWord(), TextToSpeech.QUEUE_FLUSH, null, null);
                }
            }
        });

        return view;
    }

    /**
     * Looks up the three child views once per inflated row.
     */
    private static class FavoriteViewHolder {
        final TextView word;
        final ImageView soundButton;
        final ImageView favoriteButton;

        FavoriteViewHolder(View view) {
            word = view.findViewById(R.id.tv_word);
            soundButton = view.findViewById(R.id.img_sound);
            favoriteButton = view.findViewById(R.id.toggleButton_rate);
        }

    }
}
