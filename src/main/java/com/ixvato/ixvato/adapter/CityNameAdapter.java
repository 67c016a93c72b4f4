/*
 * Shows plain city-name strings in a RecyclerView through CommonAdapter, writing each string,
 * trimmed, into the row's city text view.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.ixvato.ixvato.R;

import java.util.List;

/**
 * 城市ListView对应的Adapter
 */
public class CityNameAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<String> {

    public CityNameAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String string, int position) {
        holder.setText(R.id.tv_city, string.trim());
    }

    /**
     * Replaces the backing list without notifying the view, so the caller must trigger the
     * refresh.
     */
    public void setData(List<String> data) {
        this.mDatas = data;
    }
}
