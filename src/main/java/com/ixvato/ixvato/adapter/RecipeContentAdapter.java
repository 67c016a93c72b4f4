/*
 * Fills recipe rows with the food, weight and calory values of each RecipeContentBean; no click
 * handling is set.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.RecipeContentBean;

import java.util.List;

public class RecipeContentAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<RecipeContentBean> {

    public RecipeContentAdapter(Context context, int layoutId, List<RecipeContentBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RecipeContentBean bean, int position) {
        // Each value is written as the bean returns it, with no unit or formatting added.
        holder.setText(R.id.tv_food,bean.getFood());
        holder.setText(R.id.tv_weight,bean.getWeight());
        holder.setText(R.id.tv_calory,bean.getCalory());
    }
}
