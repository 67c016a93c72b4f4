/*
 * Fills one income row view from a ProIncomeInfo.DataBean.InfoBean with the title, the creation
 * time and the amount after a plus sign. The shared INSTANCE is passed to GenericRvAdapter in
 * PromotionIncomeActivity together with the row layout and the income list. The generic
 * three-argument invoke casts its arguments, forwards them to bindItem and returns Unit.
 */
package com.ixvato.ixvato.view.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ProIncomeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class IncomeItemBinder extends Lambda implements Function3 {
    public static final IncomeItemBinder INSTANCE = new IncomeItemBinder();

    IncomeItemBinder() {
        super(3);
    }

    @Override
    public Object invoke(Object itemView, Object data, Object index) {
        // The index argument is unboxed through Number, but bindItem never reads it.
        this.bindItem((View) itemView, (ProIncomeInfo.DataBean.InfoBean) data, ((Number) index).intValue());
        return Unit.INSTANCE;
    }

    public final void bindItem(@NotNull View itemView, @NotNull ProIncomeInfo.DataBean.InfoBean data, int index) {
        // A null view or null data throws here, before any view lookup.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(data, "data");
        TextView textView = (TextView) itemView.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_title");
        textView.setText(data.getText());
        textView = (TextView) itemView.findViewById(R.id.tv_time);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_time");
        textView.setText(data.getCreatedAt());
        textView = (TextView) itemView.findViewById(R.id.tv_money);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_money");
        // The amount is shown exactly as getMoney gives it after a plus sign, so a value of 12.5
        // shows as +12.5, with no currency symbol.
        textView.setText("+" + data.getMoney());
    }
}
