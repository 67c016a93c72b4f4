/*
 * Binds each FoodNutritionBean to a row by copying its three text values, foodOne, foodNutrition
 * and foodTwo, into three matching text views in that order.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.FoodNutritionBean;

import java.util.List;

public class FoodNutritionAdapter extends CommonAdapter<FoodNutritionBean> {
    public FoodNutritionAdapter(Context context, int itemLayoutId, List<FoodNutritionBean> datas) {
        super(context, itemLayoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FoodNutritionBean foodNutritionBean, int position) {
        holder.setText(R.id.tv_food_one,foodNutritionBean.getFoodOne());
        holder.setText(R.id.tv_food_nutrition,foodNutritionBean.getFoodNutrition());
        holder.setText(R.id.tv_food_two,foodNutritionBean.getFoodTwo());
    }
}
