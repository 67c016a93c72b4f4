/*
 * Wraps an inner RecyclerView adapter and shows fixed header views before its rows and footer
 * views after them, all in one position range: headers first, then inner rows, then footers.
 * getItemViewType marks header rows with -1 and footer rows with 1, and passes every other row's
 * type on from the inner adapter. onCreateViewHolder gives each fixed row an empty FrameLayout
 * holder, and onBindViewHolder moves the view for that position into it. Positions handed to the
 * inner adapter are shifted down by the header count.
 */
package com.ixvato.ixvato.widget.custom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class HeaderFooterAdapter extends RecyclerView.Adapter{

    /**
     * May be null; then the list holds only headers and footers.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Lists passed in that are not null are kept by reference, so views the caller adds to them
     * later change the counts.
     */
    ArrayList<View> headerViews, footerViews;
    public HeaderFooterAdapter(ArrayList<View> headerViews,
                               ArrayList<View> footerViews,
                               RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        this.headerViews = headerViews == null?new ArrayList<View>():headerViews;
        this.footerViews = footerViews == null?new ArrayList<View>():footerViews;
    }

    @Override
    public int getItemCount() {
        // With 1 header, 2 footers and 5 inner rows the total is 8: position 0 is the header, 1 to
        // 5 are inner rows and 6 to 7 are footers.
        return adapter != null
                ?getHeaderCount() + getFooterCount() + adapter.getItemCount()
                :getHeaderCount() + getFooterCount();
    }

    /**
     * Header rows get the header view for their position. Positions past the inner count are footer
     * rows, and they get the footer view for their position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {//绑定头部信息，则直接返回
            bindFixedView(holder, headerViews.get(position));
            return;
        }
        // After this shift, position indexes inner rows; with 2 headers, position 3 becomes inner
        // row 1.
        position -= headerCount;
        if (adapter != null && position < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, position);
        } else {
            // Past the inner rows, subtracting the inner count gives the footer index: with 1
            // header and 5 inner rows, position 6 becomes 5 and then footer 0.
            bindFixedView(holder, footerViews.get(position - (adapter != null ? adapter.getItemCount() : 0)));
        }
    }

    /**
     * Makes view the only child of the holder's container. A view already in this container is
     * left as it is. A view held by another parent is detached first, because a view can have only
     * one parent. Its width and height are copied into RecyclerView layout params on the
     * container, so the row takes the view's size.
     */
    private static void bindFixedView(RecyclerView.ViewHolder holder, View view) {
        ViewGroup container = (ViewGroup) holder.itemView;
        if (view.getParent() == container) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            container.setLayoutParams(new RecyclerView.LayoutParams(lp.width, lp.height));
        }
        container.addView(view);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        // The values -1 and 1 choose the FrameLayout holders in onCreateViewHolder; any other
        // value goes to the inner adapter.
        if (position < headerCount) {
            return -1;
        } else {
            position -= headerCount;
            if (adapter !=null && position < adapter.getItemCount()) {
                int type = adapter.getItemViewType(position);
                return type;
            } else {
                return 1;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every header or footer holder wraps a container; the view for its position is put in at bind.
        if (viewType == -1) {
            return new FixedItemViewHolder(new FrameLayout(parent.getContext()));
        } else if (viewType == 1) {
            return new FixedItemViewHolder(new FrameLayout(parent.getContext()));
        } else {
            return adapter.onCreateViewHolder(parent, viewType);
        }
    }



    private static class FixedItemViewHolder extends RecyclerView.ViewHolder {
        public FixedItemViewHolder(View v) {
            super(v);
        }
    }
}
