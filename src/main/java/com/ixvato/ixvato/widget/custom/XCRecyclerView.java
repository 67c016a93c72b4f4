/*
 * RecyclerView that keeps at most one header view and one footer view and shows them around the
 * rows of the adapter given to setAdapter. setAdapter wraps that adapter in a WrapperAdapter,
 * which shares this view's header and footer lists. It also registers dataObserver on the inner
 * adapter, so each change the inner adapter reports is forwarded to the wrapper with positions
 * shifted by the header count. The wrapper marks header and footer rows with TYPE_HEADER and
 * TYPE_FOOTER and builds their holders around the stored views themselves. All other rows go to
 * the inner adapter at their position minus the header count.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 1、支持一个头部view
 * 2、支持一个尾部View
 */
public class XCRecyclerView extends RecyclerView{
    /**
     * Passed by reference to each WrapperAdapter, so later add calls change what the wrapper
     * counts.
     */
    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();

    /**
     * View types the wrapper reports for the header row, the footer row and rows past the inner
     * adapter's count.
     */
    private static final int TYPE_HEADER = -101;
    private static final int TYPE_FOOTER = -102;
    private static final int TYPE_PLACEHOLDER = -103;
    private Adapter originalAdapter;
    private Adapter wrappedAdapter;
    private RecyclerListener recyclerListener;

    public XCRecyclerView(Context context) {
        this(context, null);
    }

    public XCRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    //添加头部信息
    public void addHeaderView(View v) {
        // Clearing first keeps at most one header, which is why the wrapper only reads index 0.
        headerViews.clear();
        headerViews.add(v);
    }

    //添加尾部view
    public void addFooterView(View v) {
        footerViews.clear();
        footerViews.add(v);
    }

    /**
     * 为recyclerView改变适配器
     * @param adapter 用户自定义适配器
     */
    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the observer from the previous inner adapter so its changes no longer reach the
        // new wrapper.
        if (originalAdapter != null) {
            originalAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        originalAdapter = adapter;// 用户自定义适配器
        // A new wrapper is built on each call, over the same header and footer lists.
        wrappedAdapter = new WrapperAdapter(headerViews, footerViews, originalAdapter);//自己的适配器
        super.setAdapter(wrappedAdapter);
        // Registered once the wrapper exists, because the observer forwards every change to
        // wrappedAdapter.
        originalAdapter.registerAdapterDataObserver(dataObserver);
    }


    @Override
    public void setRecyclerListener(RecyclerListener listener) {
        this.recyclerListener = listener;
        super.setRecyclerListener(listener);
    }

    /**
     * 自定义适配器
     */
    private class WrapperAdapter extends RecyclerView.Adapter<ViewHolder>{
        private Adapter adapter;
        private List<View> headerViews;
        private List<View> footerViews;

        public WrapperAdapter(List<View> headers, List<View> footers, Adapter adapter) {
            this.adapter = adapter;
            headerViews = headers;
            footerViews = footers;
        }

        @Override
        public int getItemCount() {
            // With 1 header, 1 footer and 4 inner rows there are 6 positions: 0 is the header, 1
            // to 4 are inner rows 0 to 3, and 5 is the footer.
            return adapter != null ? getHeadersCount() + getFootersCount() + adapter.getItemCount()
                    : getHeadersCount() + getFootersCount();
        }

        @Override
        public long getItemId(int position) {
            // Fixed rows get NO_ID; inner rows reuse the inner adapter's ID at the shifted
            // position.
            if (adapter != null && position >= getHeadersCount()) {
                int adjPosition = position - getHeadersCount();
                if (adjPosition < adapter.getItemCount()) {
                    return adapter.getItemId(adjPosition);
                }
            }
            return RecyclerView.NO_ID;
        }

        @Override
        public int getItemViewType(int position) {
            // Headers and footers are checked first, so only positions inside the inner range
            // reach the inner adapter.
            if (isHeaderPosition(position)) {
                return TYPE_HEADER;
            }
            if (isFooterPosition(position)) {
                return TYPE_FOOTER;
            }
            int adjPosition = position - getHeadersCount();
            if (adjPosition < adapter.getItemCount()) {
                int type = adapter.getItemViewType(adjPosition);
                return type;
            }
            return TYPE_PLACEHOLDER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // The stored header view becomes the holder's item view directly, and nothing is
                // done to it at bind time.
                return new FixedViewHolder(headerViews.get(0));
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedViewHolder(footerViews.get(0));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Fixed rows already show their view from creation, so binding has nothing to do.
            if (isHeaderPosition(position)) {
                return;
            }
            if (isFooterPosition(position)) {
                return;
            }

            // With 1 header, wrapper position 3 binds inner row 2.
            int adjPosition = position - getHeadersCount();
            int adapterCount = adapter.getItemCount();
            if (adapter != null && adjPosition < adapterCount) {
                Log.v("xcrv", "rePosition/itemCount="+adjPosition+"/"+adapterCount);
                adapter.onBindViewHolder(holder, adjPosition);
            }

        }

        public int getHeadersCount() {
            return headerViews.size();
        }

        public int getFootersCount() {
            return footerViews.size();
        }

        public boolean isHeaderPosition(int position) {
            return position >= 0 && position < headerViews.size();
        }

        public boolean isFooterPosition(int position) {
            // Footers take the last positions: with 6 positions in all and 1 footer, only position
            // 5 qualifies.
            return position < getItemCount() && position >= getItemCount() - footerViews.size();
        }

        @Override
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // With no inner adapter the wrapper takes no observers.
            if (adapter != null) {
                super.registerAdapterDataObserver(observer);
            }
        }

        @Override
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            if (adapter != null) {
                super.unregisterAdapterDataObserver(observer);
            }
        }

        private class FixedViewHolder extends ViewHolder {
            public FixedViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    //监听器
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A full change is passed on as a full change of the wrapper, header and footer rows
            // included.
            wrappedAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner positions become wrapper positions by adding the header count: with 1 header,
            // inner row 2 is wrapper row 3.
            wrappedAdapter.notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Forwarded as a single item move between the shifted start positions.
            wrappedAdapter.notifyItemMoved(fromPosition + getHeaderViewsCount(), toPosition + getHeaderViewsCount());
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrappedAdapter.notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrappedAdapter.notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }
    };

}
