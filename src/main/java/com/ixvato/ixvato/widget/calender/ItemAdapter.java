/*
 * Shows a list of strings in a RecyclerView, one item_recycle_view row per string, with each row's
 * TextView set to the string at that position. onCreateViewHolder delegates to createHolder and
 * onBindViewHolder to bindHolder, and these are the only two steps that touch the layout.
 */
package com.ixvato.ixvato.widget.calender;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvato.ixvato.R;

import java.util.List;

/**
 * @描述 文本列表适配器
 */
public class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so changes to the caller's list show only after the adapter is notified.
     */
    private List<String> items;
    private Context context;
    private ItemClickListener clickListener;

    ItemAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public ItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycle_view, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds ItemViewHolder instances.
        bindHolder((ItemViewHolder) holder, position);
    }

    public void bindHolder(@NonNull ItemViewHolder holder, int position) {
        String item = items.get(position);
        holder.itemText.setText(item);
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView itemText;

        public ItemViewHolder(View view) {
            super(view);
            // Looks up tv_text once per holder so binding only has to set text.
            itemText = (TextView) view.findViewById(R.id.tv_text);
        }
    }

    interface ItemClickListener {
        void onItemSelected(int position);
    }
}
