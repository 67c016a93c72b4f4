/*
 * Shows a list of plain strings, writing each one into the tv_food text view of its row with no
 * other formatting or handling.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;

import java.util.List;

public class FoodAdapter extends CommonAdapter<String> {
    public FoodAdapter(Context context, int itemLayoutId, List<String> datas) {
        super(context, itemLayoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        holder.setText(R.id.tv_food,s);
    }

}
