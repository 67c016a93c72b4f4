/*
 * Binds each food of a recipe group into one row of the caller's layout, filling in the food name,
 * weight and calorie text. The CommonAdapter base inflates layoutId and calls convert for each
 * position it shows. RecipeGroupAdapter creates one of these for each group's horizontal list.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.RecipeDetailBean;

import java.util.List;

public class RecipeFoodAdapter2 extends com.zhy.adapter.recyclerview.CommonAdapter<RecipeDetailBean.DataBeanX.ListBean.DataBean> {
    public RecipeFoodAdapter2(Context context, int layoutId,
                              List<RecipeDetailBean.DataBeanX.ListBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RecipeDetailBean.DataBeanX.ListBean.DataBean dataBean,int position) {
        holder.setText(R.id.tv_food, dataBean.getFood_name());
        holder.setText(R.id.tv_weight, dataBean.getWeight());
        holder.setText(R.id.tv_calory, dataBean.getCalorie());
    }
}
