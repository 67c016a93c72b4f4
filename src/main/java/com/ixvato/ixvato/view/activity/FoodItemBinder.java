package com.ixvato.ixvato.view.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.FoodHistoryInfo;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 1, 11},
        bv = {1, 0, 2},
        k = 3,
        d1 = {"\0\u001a\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H\n\u00a2\u0006\u0002\b\b"},
        d2 = {"<anonymous>", "", "secondView", "Landroid/view/View;", "list", "Lcom/ixvato/ixvato/bean/FoodHistoryInfo$DataBean$ArrBean$ListBean;", "index", "", "invoke"}
)

final class FoodItemBinder extends Lambda implements Function3 {
    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        bindFoodItem((View) o, (FoodHistoryInfo.DataBean.ArrBean.ListBean) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void bindFoodItem(@NotNull View secondView, @NotNull FoodHistoryInfo.DataBean.ArrBean.ListBean list, int index) {
        Intrinsics.checkParameterIsNotNull(secondView, "secondView");
        Intrinsics.checkParameterIsNotNull(list, "list");
        TextView foodNameView = (TextView) secondView.findViewById(
                R.id.tv_food_name);
        Intrinsics.checkExpressionValueIsNotNull(foodNameView, "secondView.tv_food_name");
        foodNameView.setText(list.getFoodName());
        TextView foodUnitView = (TextView) secondView.findViewById(
                R.id.tv_food_unit);
        Intrinsics.checkExpressionValueIsNotNull(foodUnitView, "secondView.tv_food_unit");
        foodUnitView.setText(list.getUnitPerIntake());
        TextView foodCaloriesView = (TextView) secondView.findViewById(
                R.id.tv_food_calories);
        Intrinsics.checkExpressionValueIsNotNull(foodCaloriesView, "secondView.tv_food_calories");
        foodCaloriesView.setText(list.getUnitPerCalorie());
    }
    public static final FoodItemBinder INSTANCE = new FoodItemBinder();

    FoodItemBinder() {
        super(3);
    }
}
