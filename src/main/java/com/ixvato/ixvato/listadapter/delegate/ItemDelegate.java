/*
 * Describes one kind of row: its layout id, how to fill a ViewHolder for an item, and which items
 * it handles.
 */
package com.ixvato.ixvato.listadapter.delegate;

import com.ixvato.ixvato.listadapter.ViewHolder;

public abstract class ItemDelegate<T> {

    public abstract int getLayoutId();

    public abstract void convert(ViewHolder viewHolder, T item, int position);

    public abstract boolean isForViewType(T item, int position);

}
