/*
 * Hands a list of strings, a row layout and a context straight to CommonAdapter for display in a
 * RecyclerView.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import java.util.List;

public class StringListAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<String> {

    public StringListAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String s, int position) {

    }
}
