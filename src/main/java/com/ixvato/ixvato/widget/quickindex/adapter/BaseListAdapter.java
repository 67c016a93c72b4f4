/*
 * Base ListView adapter that holds a list of items and leaves row creation to subclasses through
 * createViewHolder. getView creates and initializes a holder only when no recycled row is offered;
 * otherwise it takes the holder back from the recycled row's tag. Either way it then binds the
 * current item and position before returning the row.
 */
package com.ixvato.ixvato.widget.quickindex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvato.ixvato.widget.quickindex.holder.BaseViewHolder;

import java.util.List;

/**
 * ListView的Adapter基类
 * 
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public List<T> items;
    private Context context;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }


    /**
     * 为指定位置的item创建ViewHolder
     */
    public abstract BaseViewHolder<T> createViewHolder(Context ctx, ViewGroup parent, T item, int position);

    /**
     * Removes the first equal item from the same list object the caller passed in, then refreshes
     * the list.
     */
    public void removeItem(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        BaseViewHolder<T> viewHolder = null;
        if (convertView == null) {
            viewHolder = createViewHolder(context, parent, item, position);
            viewHolder.init();
        } else {
            // Recycled rows carry their holder as the tag set in BaseViewHolder.init, so a reused
            // row is rebound without new inflation or view lookups.
            viewHolder = (BaseViewHolder<T>) convertView.getTag();
        }
        viewHolder.bind(item, position);
        return viewHolder.getView();
    }
}
