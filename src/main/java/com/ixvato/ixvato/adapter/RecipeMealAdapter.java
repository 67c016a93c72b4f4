/*
 * Lists meals, each row showing its title and a nested horizontal RecyclerView whose cells come
 * from a RecipeFoodAdapter built on that meal's food list.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ReduceFatRecipeDetailBean;

import java.util.List;

public class RecipeMealAdapter extends CommonAdapter<ReduceFatRecipeDetailBean.DataBeanX.ListBean> {

    public RecipeMealAdapter( Context context, int layoutId, List<ReduceFatRecipeDetailBean.DataBeanX.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, ReduceFatRecipeDetailBean.DataBeanX.ListBean listBean, int position) {
        holder.setText(R.id.tv_meal_type, listBean.getTitle());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rlv_recent_content);
        List<ReduceFatRecipeDetailBean.DataBeanX.ListBean.DataBean> foods = listBean.getData();
        // Each bind sets a fresh layout manager and adapter, so a recycled row drops the previous
        // meal's foods and shows only the current one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false));
        RecipeFoodAdapter foodAdapter = new RecipeFoodAdapter(mContext,foods);
        recyclerView.setAdapter(foodAdapter);
    }
}
