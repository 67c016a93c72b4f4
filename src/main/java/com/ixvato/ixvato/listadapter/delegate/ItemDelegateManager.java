/*
 * Registration order sets priority. Each item gets exactly one delegate, found by asking the
 * registered delegates in the order they were added, and that delegate both decides the view type
 * and fills the holder in convert.
 */
package com.ixvato.ixvato.listadapter.delegate;

import com.ixvato.ixvato.listadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered ItemDelegates of a list adapter; an item's view type is the index of the first
 * delegate that claims it.
 */
public class ItemDelegateManager<T> {

    /**
     * The list index of each delegate is the view type it stands for.
     */
    private final List<ItemDelegate<T>> delegates = new ArrayList<>();

    public ItemDelegateManager<T> addDelegate(ItemDelegate<T> delegate) {
        // A null delegate is skipped, so indexes stay contiguous. Returning this lets calls be
        // chained.
        if (delegate != null) delegates.add(delegate);
        return this;
    }

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            // For example, if delegates 0 and 2 both accept an item, its type is 0.
            if (delegates.get(i).isForViewType(item, position)) return i;
        }
        // An item that no delegate accepts gets no type; the method throws instead.
        throw new IllegalArgumentException("No ItemDelegate matches the item at position " + position);
    }

    public ItemDelegate<T> getItemViewDelegate(T item, int position) {
        return delegates.get(getItemViewType(item, position));
    }

    public void convert(ViewHolder holder, T item, int position) {
        // Runs the scan again to find the delegate, then lets it fill the holder.
        getItemViewDelegate(item, position).convert(holder, item, position);
    }
}
