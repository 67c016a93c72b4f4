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

@Metadata(k = 3, mv = {1, 1, 11}, bv = {1, 0, 2}, d1 = "\0\u001a\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H\n\u00a2\u0006\u0002\b\b", d2 = {"<anonymous>", "", "iView", "Landroid/view/View;", "listBean", "Lcom/ixvato/ixvato/bean/FoodHistoryInfo$DataBean$ArrBean$ListBean;", "i", "", "invoke"})
final class FoodAnalysisActivity$a$1 extends Lambda implements Function3 {
    public static final FoodAnalysisActivity$a$1 INSTANCE = new FoodAnalysisActivity$a$1();

    FoodAnalysisActivity$a$1() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((View) p1, (FoodHistoryInfo.DataBean.ArrBean.ListBean) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View iView, @NotNull FoodHistoryInfo.DataBean.ArrBean.ListBean listBean, int i) {
        Intrinsics.checkParameterIsNotNull(iView, "iView");
        Intrinsics.checkParameterIsNotNull(listBean, "listBean");
        TextView textView = (TextView) iView.findViewById(R.id.tv_food_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "iView.tv_food_name");
        textView.setText((CharSequence) listBean.getFoodName());
        TextView textView2 = (TextView) iView.findViewById(R.id.tv_food_unit);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "iView.tv_food_unit");
        textView2.setText((CharSequence) listBean.getUnitPerIntake());
        TextView textView3 = (TextView) iView.findViewById(R.id.tv_food_calorie);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "iView.tv_food_calorie");
        textView3.setText((CharSequence) listBean.getUnitPerCalorie());
    }
}
