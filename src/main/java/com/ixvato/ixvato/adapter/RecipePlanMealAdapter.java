/*
 * Fills one meal cell of a recipe plan with food, weight and calorie text.
 * ReducedFatRecipePlanAdapter creates one of these per plan entry to lay its meals out in a
 * three-column grid.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ReducedFatRecipePlan;

import java.util.List;

public class RecipePlanMealAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<ReducedFatRecipePlan.RecipePlanBean> {

    public RecipePlanMealAdapter(Context context, int layoutId,
                                 List<ReducedFatRecipePlan.RecipePlanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ReducedFatRecipePlan.RecipePlanBean bean, int position) {
        holder.setText(R.id.tv_food, bean.getFood());
        holder.setText(R.id.tv_weight, bean.getWeight());
        holder.setText(R.id.tv_calory, bean.getCalory());
        // Both divider views get the same fixed green on every bind, whatever the cell's position,
        // unlike the outer plan rows, which pick the colour by position.
        holder.setBackgroundColor(R.id.view2, Color.parseColor("#7fd6be"));
        holder.setBackgroundColor(R.id.view3, Color.parseColor("#7fd6be"));
    }
}
