/*
 * Lists plain strings, one per row, in a single label, following the same pattern as the
 * abbreviation list. Counts and items come from its own list field, which setWords can replace,
 * and rows are recycled through a holder stored in the view tag.
 */
package com.eltefen.abbrivatsdict.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.List;

public class SavedWordAdapter extends ArrayAdapter<String> {


    /**
     * Null is allowed: the adapter then reports no rows and getItem returns null.
     */
    private List<String> words;
    private final LayoutInflater inflater;


    public SavedWordAdapter(List<String> objects, Context context) {
        super(context, R.layout.abb_frag_saved_word_eng, objects);

        this.words = objects;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public String getItem(int position) {

        if(this.words!= null){
            return this.words.get(position);
        }
        return null;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    @Override
    public int getCount() {

        if(this.words!= null){
            return this.words.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {

        // String.hashCode depends only on content, so two rows holding the same word report equal
        // ids.
        if(this.words!= null){
            String s = this.words.get(position);
            return s.hashCode();
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StringItemHolder holder;
        View view = convertView;
        if (view == null) {

            view = inflater.inflate(R.layout.abb_save_item, parent, false);
            holder = new StringItemHolder(view);
            view.setTag(holder);

        } else {
            holder = (StringItemHolder) view.getTag();
        }

        String w = this.words.get(position);
        holder.label.setText(w);

        return view;
    }

    /**
     * Static because it needs nothing from the adapter, unlike the abbreviation holder, which
     * reads a typeface.
     */
    static class StringItemHolder {

        final TextView label;

        StringItemHolder(View view) {

            label = view.findViewById(R.id.lblTstItem);

        }

    }

}
