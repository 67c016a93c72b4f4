package com.ixvato.ixvato.view.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.FoodHistoryInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class FoodItemBinder extends Lambda implements Function3 {
    @Override
    public Object invoke(Object itemView, Object data, Object index) {
        bindFoodItem((View) itemView, (FoodHistoryInfo.DataBean.ArrBean.ListBean) data, ((Number) index).intValue());
        return Unit.INSTANCE;
    }

    public final void bindFoodItem(@NotNull View secondView, @NotNull FoodHistoryInfo.DataBean.ArrBean.ListBean food, int index) {
        Intrinsics.checkParameterIsNotNull(secondView, "secondView");
        Intrinsics.checkParameterIsNotNull(food, "list");
        TextView foodNameView = (TextView) secondView.findViewById(
                R.id.tv_food_name);
        Intrinsics.checkExpressionValueIsNotNull(foodNameView, "secondView.tv_food_name");
        foodNameView.setText(food.getFoodName());
        TextView foodUnitView = (TextView) secondView.findViewById(
                R.id.tv_food_unit);
        Intrinsics.checkExpressionValueIsNotNull(foodUnitView, "secondView.tv_food_unit");
        foodUnitView.setText(food.getUnitPerIntake());
        TextView foodCaloriesView = (TextView) secondView.findViewById(
                R.id.tv_food_calories);
        Intrinsics.checkExpressionValueIsNotNull(foodCaloriesView, "secondView.tv_food_calories");
        foodCaloriesView.setText(food.getUnitPerCalorie());
    }
    public static final FoodItemBinder INSTANCE = new FoodItemBinder();

    FoodItemBinder() {
        super(3);
    }
}
