/*
 * Shows a reduced-fat recipe plan, one entry per row, with its id as a number label, its calorie
 * text and a nested grid of meals drawn by RecipePlanMealAdapter. The divider colour of each row
 * depends on where it sits in mDatas, the list kept by the base adapter.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ReducedFatRecipePlan;

import java.util.List;

public class ReducedFatRecipePlanAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<ReducedFatRecipePlan> {

    public ReducedFatRecipePlanAdapter(Context context, int layoutId,
                                       List<ReducedFatRecipePlan> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ReducedFatRecipePlan reducedFatRecipePlan,int position) {
        // Adding an empty string turns the numeric id into the String that setText takes.
        holder.setText(R.id.tv_number, reducedFatRecipePlan.getId() + "");
        holder.setText(R.id.tv_calory, reducedFatRecipePlan.getCalory());
        //只有最后一天（且不是第一天时）设置为#7fd6be,其他的天为白色
        if (position == 0 || position != mDatas.size() - 1) {
            holder.setBackgroundColor(R.id.view2, Color.WHITE);
            holder.setBackgroundColor(R.id.view3, Color.WHITE);
        } else {
            holder.setBackgroundColor(R.id.view2, Color.parseColor("#7fd6be"));
            holder.setBackgroundColor(R.id.view3, Color.parseColor("#7fd6be"));
        }
        RecyclerView mRlvPlan = holder.getView(R.id.rlv_recipe_plan);
        List<ReducedFatRecipePlan.RecipePlanBean> mPlanData = reducedFatRecipePlan.getRecipePlanBeanList();

        // Vertical scrolling is switched off for the inner three-column grid, so it does not
        // scroll by itself inside the outer list.
        mRlvPlan.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new meal adapter is set on every bind, so a recycled row shows only the meals of the
        // plan entry now bound to it.
        RecipePlanMealAdapter mealAdapter2 = new RecipePlanMealAdapter(mContext, R.layout.rv_activity_recipe_content2, mPlanData);
        mRlvPlan.setAdapter(mealAdapter2);
    }
}
