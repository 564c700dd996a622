/*
 * Feeds a ListView with AbbreviationEntry rows, each showing the abbreviation text and the
 * category label looked up by its type code. Counts, items and ids come from the adapter's own
 * list field rather than ArrayAdapter's storage, so setEntries swaps what is shown. getView reuses
 * recycled rows through a holder kept in the view tag.
 */
package com.eltefen.abbrivatsdict.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.eltefen.abbrivatsdict.abbrev.CategoryCodes;
import com.eltefen.abbrivatsdict.model.AbbreviationEntry;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.List;

public class AbbreviationAdapter extends ArrayAdapter<AbbreviationEntry> {

    /**
     * Replaced wholesale by setEntries; a null list makes getCount report zero and getItem return
     * null.
     */
    private List<AbbreviationEntry> entries;

    private final LayoutInflater inflater;


    private final Typeface typeface;


    public AbbreviationAdapter(List<AbbreviationEntry> objects, Context context) {
        super(context, R.layout.abb_save_item, objects);

        this.entries = objects;
        this.typeface = AppUtils.getRobotTypeface(context);

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public AbbreviationEntry getItem(int position) {

        if (this.entries != null) {
            return this.entries.get(position);
        }
        return null;
    }

    public void setEntries(List<AbbreviationEntry> entries) {
        this.entries = entries;
    }

    @Override
    public int getCount() {

        if (this.entries != null) {
            return this.entries.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {

        // The id is the entry's hashCode, which AbbreviationEntry does not override, so two
        // entries with the same content loaded separately get different ids.
        if (this.entries != null) {
            AbbreviationEntry entry = this.entries.get(position);
            return entry.hashCode();
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AbbreviationItemHolder holder;
        View view = convertView;
        // Only a freshly inflated row builds a holder; a recycled view already carries one in its
        // tag, so the findViewById lookups are not repeated.
        if (view == null) {

            view = inflater.inflate(R.layout.abb_save_item, parent, false);
            holder = new AbbreviationItemHolder(view);
            view.setTag(holder);

        } else {
            holder = (AbbreviationItemHolder) view.getTag();
        }

        AbbreviationEntry entry = this.entries.get(position);
        holder.wordView.setText(entry.getAbbreviation());

        // The type code is mapped to display text through CategoryCodes.categoriesByCode.
        holder.categoryView.setText(CategoryCodes.categoriesByCode.get(entry.getType()));

        return view;
    }

    /**
     * Kept non-static because its constructor reads the enclosing adapter's typeface, which is
     * applied to the word label only, not the category label.
     */
    class AbbreviationItemHolder {

        final TextView wordView;

        final TextView categoryView;

        AbbreviationItemHolder(View view) {

            this.wordView = view.findViewById(R.id.lblTstItem);
            this.wordView.setTypeface(typeface);

            this.categoryView = view.findViewById(R.id.lblCategoryItem);

        }

    }

}
