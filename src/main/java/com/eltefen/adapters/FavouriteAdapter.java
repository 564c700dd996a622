/*
 * Lists ParcelableWordEntry items with their word, meaning and roman text, a favourite icon and a
 * speak button. Each row's holder handles both buttons. Speak reads the word aloud through one
 * TextToSpeech engine shared by the adapter. The favourite button opens a DictionaryDatabase,
 * writes the new favourite flag for the row's id, updates the in-memory entry and the icon, and
 * closes the database. The mode set at construction decides whether unfavouriting removes the row
 * from the list or only flips its state.
 */
package com.eltefen.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltefen.database.DictionaryDatabase;
import com.eltefen.model.ParcelableWordEntry;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;
import java.util.Locale;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {
    /**
     * Created in the constructor and used from onClick; its language is set only inside onInit,
     * after the engine finishes starting.
     */
    private final TextToSpeech speech;
    private final LayoutInflater inflater;
    private final ArrayList<ParcelableWordEntry> words;
    private final Context context;

    /*
        Mode 1 removes the word from the list when it is unfavourited,
        Mode 2 toggles the favourite state in place
     */
    private final int mode;

    public FavouriteAdapter(Context context, ArrayList<ParcelableWordEntry> list, int mode) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mode = mode;
        words = list;
        // The null check covers onInit arriving before the constructor has assigned the speech
        // field.
        speech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (FavouriteAdapter.this.speech != null) {
                    // An app setting of 1 selects British English; any other value falls back to
                    // US English.
                    FavouriteAdapter.this.speech.setLanguage((AppUtils.getAppSetting(context) == 1) ? Locale.UK : Locale.US);
                }
            }
        });
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.three_item_favorite, parent, false);
        return new FavouriteViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * The word line shows getWord(), the meaning line getMeaning() and the roman line
     * getRoman(); speaking also reads getWord().
     */
    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, int position) {
        holder.romanView.setText(words.get(position).getRoman());
        holder.meaningView.setText(words.get(position).getMeaning());
        holder.wordView.setText(words.get(position).getWord());

        // The icon is set in both branches because holders are recycled; without the else, a row
        // would keep the filled icon from a favourite it showed earlier.
        boolean bookmarked = words.get(position).isBookmarked();
        if (bookmarked) {
            holder.favouriteIcon.setImageResource(R.drawable.favorite_selected);
        } else {
            holder.favouriteIcon.setImageResource(R.drawable.favorite);
        }

    }

    class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView wordView;
        final TextView meaningView;
        final TextView romanView;
        final ImageView favouriteIcon;
        /**
         * Field initialisers run before the rest of the constructor body, so the typeface is ready
         * when the three text views are styled below.
         */
        final Typeface typeface = AppUtils.getCaliTypeface(context);


        FavouriteViewHolder(View view) {
            super(view);
            wordView = view.findViewById(R.id.textViewWord);
            meaningView = view.findViewById(R.id.textViewMeaning);
            romanView = view.findViewById(R.id.textViewRoman);
            favouriteIcon = view.findViewById(R.id.imageViewfwFavourite);

            wordView.setTypeface(typeface);
            meaningView.setTypeface(typeface);
            romanView.setTypeface(typeface);

            // Both buttons share this holder as their listener, and onClick tells them apart by
            // view id.
            view.findViewById(R.id.imageViewfwFavourite).setOnClickListener(this);
            view.findViewById(R.id.imageViewSpeak).setOnClickListener(this);
        }


        @SuppressWarnings({"all"})
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imageViewSpeak: {
                    // Before Lollipop only the three-argument speak exists; from Lollipop on, the
                    // four-argument form takes a Bundle and an utterance id, both null here.
                    // QUEUE_FLUSH drops anything still being spoken, so a new tap starts at once.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        speech.speak(words.get(getAdapterPosition()).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        speech.speak(words.get(getAdapterPosition()).getWord(), TextToSpeech.QUEUE_FLUSH, null, null);
                    }
                }
                break;
                case R.id.imageViewfwFavourite: {
                    // Stays null if constructing the helper throws, and then both mode branches
                    // are skipped, so the tap changes nothing.
                    DictionaryDatabase database = null;
                    try {
                        database = new DictionaryDatabase(context);
                        database.open();
                    } catch (Exception e) {

                    }

                    // The favourite row is keyed by getId(), which is passed straight
                    // into the update's id clause.
                    String id = words.get(getAdapterPosition()).getId();

                    //If removing the favourite
                    if (database != null && mode == 1) {
                        // Mode 1 does not check isBookmarked: each tap writes false and the row
                        // leaves the list.
                        database.setFavourite(id, false);
                        words.get(getAdapterPosition()).setBookmarked(false);
                        favouriteIcon.setImageResource(R.drawable.favorite);

                        AppUtils.showToast(context, "Removed from favourites");
                        // The item is removed from the list before the removal is signalled, so
                        // the index getAdapterPosition() still refers to the removed slot.
                        words.remove(getAdapterPosition());
                        FavouriteAdapter.this.notifyItemRemoved(getAdapterPosition());

                        // When the last row goes, a second toast tells the user the list is now
                        // empty.
                        if (words.size() == 0) {
                            AppUtils.showToast(context, "No record found");
                        }
                        // Each tap opens its own helper and closes it here, so no connection is
                        // held between clicks.
                        database.close();
                    } else if (database != null && mode == 2) {
                        //If word is favourite then removing from favourite
                        if (words.get(getAdapterPosition()).isBookmarked()) {
                            database.setFavourite(id, false);
                            words.get(getAdapterPosition()).setBookmarked(false);
                            favouriteIcon.setImageResource(R.drawable.favorite);
                            AppUtils.showToast(context, "Removed from favourites");
                        } else {
                            //Adding to favourites
                            database.setFavourite(id, true);
                            words.get(getAdapterPosition()).setBookmarked(true);
                            favouriteIcon.setImageResource(R.drawable.favorite_selected);
                            AppUtils.showToast(context, "Added to favourites");
                        }
                        database.close();
                    }
                }
                break;
            }
        }
    }


}
