/*
 * Shows recipe groups, each with a title, a calorie total and a nested horizontal list of its
 * foods drawn by RecipeFoodAdapter2. convert builds the inner list from that group's getData
 * entries.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.RecipeDetailBean;

import java.util.List;

public class RecipeGroupAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<RecipeDetailBean.DataBeanX.ListBean> {

    public RecipeGroupAdapter(Context context, int layoutId,
                              List<RecipeDetailBean.DataBeanX.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RecipeDetailBean.DataBeanX.ListBean listBean,int position) {
        holder.setText(R.id.tv_title, listBean.getTitle());
        holder.setText(R.id.tv_calory, listBean.getCalorie());
        // The nested list gets a new layout manager and adapter on every bind, because a recycled
        // row may still hold the last group's adapter. Binding group B to a row that showed group
        // A therefore replaces A's foods with B's.
        RecyclerView mRlvPlan = holder.getView(R.id.rlv_recipe_plan);
        List<RecipeDetailBean.DataBeanX.ListBean.DataBean> dataBeans = listBean.getData();
        mRlvPlan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        RecipeFoodAdapter2 foodAdapter = new RecipeFoodAdapter2(mContext, R.layout.rlv_item_reduce_fat_recipe_list_rv, dataBeans);
        mRlvPlan.setAdapter(foodAdapter);
    }
}
