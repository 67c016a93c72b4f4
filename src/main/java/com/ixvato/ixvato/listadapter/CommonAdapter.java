/*
 * A single-layout form of BaseListAdapter: the constructor registers one delegate that uses the
 * given layout for every item and forwards binding to the subclass's convert.
 */
package com.ixvato.ixvato.listadapter;

import android.content.Context;

import com.ixvato.ixvato.listadapter.delegate.ItemDelegate;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseListAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> items) {
        super(context, items);
        addItemDelegate(new ItemDelegate<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                CommonAdapter.this.convert(holder, item, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }
        });
    }

    /**
     * getView calls convert directly, so the subclass's implementation runs for each row without
     * passing through the delegate.
     */
    @Override
    protected abstract void convert(ViewHolder viewHolder, T item, int position);
}
