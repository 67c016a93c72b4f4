/*
 * Shows a list of plain strings, writing each one into the tv_x_point text view of its row with no
 * other handling.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;

import java.util.List;

public class XPointAdapter extends CommonAdapter<String> {
    public XPointAdapter(Context context,int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        holder.setText(R.id.tv_x_point,s);
    }
}
