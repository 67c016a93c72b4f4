/*
 * A generic ListView adapter that hands row layout and binding to registered ItemDelegate objects.
 * Once a delegate is added, getItemViewType and getViewTypeCount come from the delegate manager.
 * getView asks the manager for the delegate that matches each item to pick a layout, reuses or
 * creates a ViewHolder, then calls convert to fill the row.
 */
package com.ixvato.ixvato.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvato.ixvato.listadapter.delegate.ItemDelegate;
import com.ixvato.ixvato.listadapter.delegate.ItemDelegateManager;

import java.util.List;

public class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    private ItemDelegateManager delegates;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        delegates = new ItemDelegateManager<T>();
    }

    private boolean hasDelegates() {
        return delegates.getItemViewDelegateCount() > 0;
    }

    /**
     * Returns this, so several delegates can be registered in one chained expression.
     */
    public BaseListAdapter addItemDelegate(ItemDelegate<T> itemDelegate) {
        delegates.addDelegate(itemDelegate);
        return this;
    }

    /**
     * Called only when a new row is inflated, never for a recycled one, so it suits setup that
     * must run once per view.
     */
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    protected void convert(ViewHolder holder, T item, int position) {
        delegates.convert(holder, item, position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasDelegates())
            return delegates.getItemViewType(items.get(position), position);
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = delegates.getItemViewDelegate(items.get(position), position).getLayoutId();

        ViewHolder viewHolder;
        // The ViewHolder constructor tags the view with itself, which lets a recycled view return
        // its holder here; on reuse only the position is updated.
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new ViewHolder(context, itemView, parent, position);
            // viewType stores the layout resource id, not the number that getItemViewType returns.
            viewHolder.viewType = layoutId;
            onViewHolderCreated(viewHolder, viewHolder.getItemView());
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.setPosition(position);
        }

        convert(viewHolder, getItem(position), position);

        return viewHolder.getItemView();
    }

    @Override
    public int getViewTypeCount() {
        if (hasDelegates())
            return delegates.getItemViewDelegateCount();
        return super.getViewTypeCount();
    }
}
