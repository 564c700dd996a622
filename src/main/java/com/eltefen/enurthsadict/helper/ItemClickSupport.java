/*
 * Adds item click and long-click callbacks to a RecyclerView by keeping one helper per view in a
 * view tag. When a child view attaches, the attach listener gives it the shared click and
 * long-click listeners if the matching callback is set. A tap then goes through getChildViewHolder
 * to find the holder's adapter position, which is passed to the callback. Only children that
 * attach after a callback is set get its view listener, so callbacks should be set before items
 * are laid out.
 */
package com.eltefen.enurthsadict.helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fsapps.english.urdu.dictionary.translator.R;

public class ItemClickSupport {

    /**
     * One listener instance is shared by every child, and the position is found at click time.
     * Because of this, the position stays correct after items move.
     */
    private final View.OnClickListener clickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        RecyclerView.ViewHolder holder =
                                recyclerView.getChildViewHolder(v);
                        onItemClickListener.onItemClicked(
                                recyclerView,
                                holder.getAdapterPosition(),
                                v);
                    }
                }
            };
    /**
     * Returns the callback's result so it can consume the long click. With no callback it returns
     * false, so the event goes on to normal handling.
     */
    private final View.OnLongClickListener longClickListener =
            new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        RecyclerView.ViewHolder holder =
                                recyclerView.getChildViewHolder(v);
                        return onItemLongClickListener.onItemLongClicked(
                                recyclerView,
                                holder.getAdapterPosition(),
                                v);
                    }
                    return false;
                }
            };
    private final RecyclerView recyclerView;
    /**
     * Only attach events are acted on. A detached view keeps its listeners, and it gets them set
     * again when it reattaches.
     */
    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }

                @Override
                public void onChildViewAttachedToWindow(View view) {
                    if (onItemClickListener != null) {
                        view.setOnClickListener(clickListener);
                    }
                    if (onItemLongClickListener != null) {
                        view.setOnLongClickListener(longClickListener);
                    }
                }
            };
    /**
     * Both stay null until their setter runs. The listeners check them at event time, so a null
     * here means the click does nothing.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Initialize ItemClickSupport directly
     *
     */
    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Storing the instance under the item_click_support tag lets from() find it again. As a
        // result, each RecyclerView registers the attach listener only once.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * Returns the instance attached to the given view, creating one if absent
     *
     */
    public static ItemClickSupport from(RecyclerView view) {
        // Returns the tagged instance if present. Otherwise it builds a new one, and the
        // constructor tags and registers it.
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {

        void onItemClicked(RecyclerView recyclerView,
                           int position,
                           View v);
    }

    public interface OnItemLongClickListener {

        boolean onItemLongClicked(RecyclerView recyclerView,
                                  int position,
                                  View v);
    }
}
