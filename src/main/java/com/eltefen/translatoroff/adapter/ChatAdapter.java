/*
 * Feeds a list of conversation entries to a list view, showing each entry's speech and translation
 * text in one of two row layouts chosen by the entry's type. The adapter keeps the caller's list
 * rather than a copy.
 */
package com.eltefen.translatoroff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltefen.translatoroff.model.ConversationItem;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<ConversationItem> items;

    public ChatAdapter(Context context, List<ConversationItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, which here is 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int i) {
        // Type 0 maps to view type 0, and any other value, for example 2, maps to view type 1, so
        // a recycled row always has the matching layout.
        return items.get(i).getType()==0?0:1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view==null)
        {
            // Type 0 gets the left layout, every other type the right; the view types keep a
            // recycled row on its own side.
            view = items.get(i).getType()==0?inflater.inflate(R.layout.ot_chat_left_item,viewGroup,false):
                    inflater.inflate(R.layout.ot_chat_right_item,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else
        {
            // A recycled row already carries the holder set in the inflate branch, so the id
            // lookups run once per row view.
            holder = (ViewHolder) view.getTag();
        }
        ConversationItem item  =items.get(i);
        holder.speechText.setText(item.getSpeechText());
        holder.translationText.setText(item.getTranslationText());
        return view;
    }

    /**
     * Caches the row's two text views; both layouts must contain views with the ids speech and
     * trans, or the fields are null.
     */
    private static class ViewHolder{
        final TextView speechText;
        final TextView translationText;

        ViewHolder(View v) {
            speechText = v.findViewById(R.id.speech);
            translationText = v.findViewById(R.id.trans);
        }
    }
}
