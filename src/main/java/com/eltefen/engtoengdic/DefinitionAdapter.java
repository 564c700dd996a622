/*
 * Feeds a list widget one row per Definition. getView inflates a row or reuses a recycled one,
 * then fills a numbered header and the word with a part-of-speech prefix. bindDefinition then
 * shows or hides five optional text rows. The row's sound button reads the word aloud through the
 * TextToSpeech engine passed in. Each row's child views are cached in a DefinitionViewHolder
 * stored as the view's tag, so findViewById runs only when a row is first inflated.
 */
package com.eltefen.engtoengdic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltefen.engtoengdic.entries.Definition;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.List;

class DefinitionAdapter extends BaseAdapter {

    /**
     * Indexed directly by list position; its size is the row count.
     */
    private final List<Definition> items;

    /**
     * Static, so each constructor call replaces the inflater used by every instance of this
     * adapter.
     */
    private static LayoutInflater inflater = null;

    /**
     * Supplied by the caller; this adapter only calls speak on it and never sets it up or shuts it
     * down.
     */
    private final TextToSpeech tts;

    DefinitionAdapter(Context activity, List<Definition> items, TextToSpeech tts) {
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.tts = tts;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as a boxed Integer, not the Definition at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DefinitionViewHolder holder;
        // A null view means nothing can be recycled, so the row is inflated and its children are
        // looked up once; otherwise the holder saved in the tag is reused.
        if (view == null) {
            holder = new DefinitionViewHolder();
            view = inflater.inflate(R.layout.e2e_item_row, parent, false);
            holder.synonymLayout =  view.findViewById(R.id.linear_synonym);
            holder.antonymLayout =  view.findViewById(R.id.linear_antonym);
            holder.hyponymLayout =  view.findViewById(R.id.linear_hyponym);
            holder.hypernymLayout = view.findViewById(R.id.linear_hypernym);
            holder.exampleLayout =  view.findViewById(R.id.linear_example);

            holder.definitionNumber =  view.findViewById(R.id.tv_def_number);
            holder.definition = view.findViewById(R.id.tv_definition);

            holder.synonym =  view.findViewById(R.id.tv_synonym);
            holder.antonym =  view.findViewById(R.id.tv_antonym);
            holder.hyponym =  view.findViewById(R.id.tv_hyponym);
            holder.hypernym =  view.findViewById(R.id.tv_hypernym);
            holder.example =  view.findViewById(R.id.tv_example);

            holder.soundButton =  view.findViewById(R.id.img_sound);
            view.setTag(holder);
        } else
            holder = (DefinitionViewHolder) view.getTag();

        // Positions start at 0 but the label starts at 1, so position 0 shows "Definition 1.".
        int n = position + 1;
        holder.definitionNumber.setText("Definition "+ n +".");
        Definition definition = items.get(position);

        // Part-of-speech prefix; stays empty for an unrecognised type
        String type = "";
        // getType() must not be null, because a switch on a null String throws
        // NullPointerException. For example, "v" gives the prefix "(Verb) ".
        switch (definition.getType()) {
            case "n":
                type = "(Noun) ";
                break;
            case "v":
                type = "(Verb) ";
                break;
            case "a":
                type = "(Adjective) ";
                break;
            case "r":
                type = "(Adverb) ";
                break;
        }
        holder.definition.setText(type + definition.getWord());

        // Must run on every bind: a recycled row may still have rows shown or hidden for the
        // definition it held before.
        bindDefinition(definition, holder);

        // The listener is replaced on each bind so that it speaks this row's definition, not the
        // one captured when the view was last bound.
        holder.soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below API 21, the older speak overload taking a parameter map is used. From 21
                // on, the overload taking a Bundle and an utterance id is used. QUEUE_FLUSH drops
                // any speech already playing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    tts.speak(definition.getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    tts.speak(definition.getWord(), TextToSpeech.QUEUE_FLUSH, null, null);
                }
            }
        });

        return view;
    }

    /**
     * Handles five optional fields in the same way. A non-empty string makes its row VISIBLE and
     * sets the text; an empty one sets the row to GONE, so it takes no space. Each getter must
     * return a non-null string, since length() is called on it directly.
     */
    private void bindDefinition(Definition definition, DefinitionViewHolder holder) {
        if (definition.getPhonetic().length() > 0){
            holder.synonymLayout.setVisibility(View.VISIBLE);
            holder.synonym.setText(definition.getPhonetic());
        } else
            holder.synonymLayout.setVisibility(View.GONE);

        if (definition.getAntonym().length() > 0){
            holder.antonymLayout.setVisibility(View.VISIBLE);
            holder.antonym.setText(definition.getAntonym());
        } else
            holder.antonymLayout.setVisibility(View.GONE);

        if (definition.getMeaning().length() > 0){
            holder.hyponymLayout.setVisibility(View.VISIBLE);
            holder.hyponym.setText(definition.getMeaning());
        } else
            holder.hyponymLayout.setVisibility(View.GONE);

        if (definition.getExample().length() > 0){
            holder.hypernymLayout.setVisibility(View.VISIBLE);
            holder.hypernym.setText(definition.getExample());
        } else
            holder.hypernymLayout.setVisibility(View.GONE);

        if (definition.getSynonym().length() > 0){
            holder.exampleLayout.setVisibility(View.VISIBLE);
            holder.example.setText(definition.getSynonym());
        } else
            holder.exampleLayout.setVisibility(View.GONE);
    }

    /**
     * Plain field cache filled once per inflated row and read back from the view tag on reuse.
     */
    private static class DefinitionViewHolder {
        LinearLayout synonymLayout;
        LinearLayout antonymLayout;
        LinearLayout hyponymLayout;
        LinearLayout hypernymLayout;
        LinearLayout exampleLayout;

        TextView definitionNumber;
        TextView definition;

        TextView synonym;
        TextView antonym;
        TextView hyponym;
        TextView hypernym;
        TextView example;

        ImageView soundButton;
    }
}
