/*
 * Shows a list of strings as rows of the rlv_item_data_detail layout, putting each string into the
 * row's tv_faty_level text view. onCreateViewHolder delegates to createHolder, and
 * onBindViewHolder casts the holder and delegates to bindHolder. A listener given to setListener
 * is told the adapter position of a tapped row.
 */
package com.ixvato.ixvato.adapter;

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
 * The adapter has no holder type parameter, so bind receives a generic ViewHolder and has to cast
 * it.
 */
public class FatLevelAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private FatLevelItemListener listener;
    private List<String> items;

    public FatLevelAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list yields a count of zero, so no row is ever bound against it.
        if (items == null) return 0;
        return items.size();
    }

    @NonNull
    public FatLevelAdapter.FatLevelViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params only. RecyclerView attaches the row itself, which is
        // why attachToRoot is false.
        View rootView = inflater.inflate(R.layout.rlv_item_data_detail, parent, false);
        return new FatLevelViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast always matches, because createHolder is the only place holders are made and it
        // returns FatLevelViewHolder.
        FatLevelAdapter.FatLevelViewHolder viewHolder = (FatLevelAdapter.FatLevelViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    public void bindHolder(@NonNull FatLevelViewHolder holder, int position) {
        holder.levelView.setText(items.get(position));
        // Only rows bound after setListener get a click listener. The value passed is read from
        // holder.getAdapterPosition() when clicked, not taken from position.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    public void setListener(FatLevelItemListener listener) {
        this.listener = listener;
    }

    class FatLevelViewHolder extends RecyclerView.ViewHolder {

        TextView levelView;

        public FatLevelViewHolder(View view) {
            super(view);
            // The view lookup happens once per holder, and recycled holders reuse it.
            levelView = (TextView) view.findViewById(R.id.tv_faty_level);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface FatLevelItemListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
