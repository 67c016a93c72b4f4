/*
 * Fills one row of the activity list: invoke lets Kotlin-style code such as the generic adapter
 * call this binder, and it forwards to bindItem, which puts the activity's name into the row's
 * text view.
 */
package com.ixvato.ixvato.view.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ActListInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

final class ActItemBinder  implements Function3<View, ActListInfo.DataBean.ActBean, Integer, Unit> {
    public static final ActItemBinder INSTANCE = new ActItemBinder();

    @NotNull
    @Override
    public Unit invoke(View view, ActListInfo.DataBean.ActBean data, Integer i){
        // Unboxes the position, so a null Integer here would throw.
        bindItem(view, data , i.intValue());
        return Unit.INSTANCE;
    }

    public void bindItem(@NotNull View itemView, @NotNull ActListInfo.DataBean.ActBean data, int i) {
        TextView tv = (TextView) itemView.findViewById(R.id.tv);
        tv.setText(data.getName());
    }
}
