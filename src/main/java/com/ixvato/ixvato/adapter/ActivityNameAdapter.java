/*
 * Shows a list of strings as rows of the rlv_item_ease_world layout, one string per row in its
 * tv_activity_name text view. RecyclerView calls onCreateViewHolder, which hands off to
 * createHolder, and then onBindViewHolder, which casts the holder and hands off to bindHolder. A
 * listener given to setListener receives the adapter position of a tapped row.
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
 * The adapter is declared without a holder type, so the framework passes a plain
 * RecyclerView.ViewHolder into onBindViewHolder and the code casts it back.
 */
public class ActivityNameAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ActivityItemListener listener;
    private List<String> items;

    public ActivityNameAdapter(Context context, List<String> items) {
        this.context = context;
        // The caller's list is kept by reference, and rows are read from it at bind time.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows zero rows and bindHolder is never
        // reached.
        if (items == null) return 0;
        return items.size();
    }

    @NonNull
    public ActivityNameAdapter.ActivityViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and parent is passed
        // only so the row's layout params are resolved against it.
        View rootView = inflater.inflate(R.layout.rlv_item_ease_world, parent, false);
        return new ActivityViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds an ActivityViewHolder through
        // createHolder.
        ActivityNameAdapter.ActivityViewHolder viewHolder = (ActivityNameAdapter.ActivityViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    public void bindHolder(@NonNull ActivityViewHolder holder, int position) {
        holder.activityNameView.setText(items.get(position));
        // Only rows bound after setListener get a click listener. The click passes holder.getAdapterPosition(),
        // read at click time instead of the bound position.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    public void setListener(ActivityItemListener listener) {
        this.listener = listener;
    }

    class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView activityNameView;

        public ActivityViewHolder(View view) {
            super(view);
            // The text view is looked up once per holder, so each later bind only sets its text.
            activityNameView = (TextView) view.findViewById(R.id.tv_activity_name);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface ActivityItemListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
