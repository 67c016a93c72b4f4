/*
 * Binds test options as check boxes that act as one single-choice group, with the checked state
 * taken from each item's select flag. A tap clears the flag on every item, sets it on the tapped
 * one and redraws the list.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.HealthTestInfo;

import java.util.List;

public class HealthTestStatusAdapter extends CommonAdapter<HealthTestInfo.DataBean.ListBean> {
    private int selectedPosition;

    public HealthTestStatusAdapter(Context context, int layoutId, List<HealthTestInfo.DataBean.ListBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HealthTestInfo.DataBean.ListBean item, int position) {
        viewHolder.setText(R.id.tv_test_status, item.getValData());
        //设置选中状态的值
        viewHolder.setChecked(R.id.tv_test_status, item.getSelect());
        ((CheckBox) viewHolder.getView(R.id.tv_test_status)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (HealthTestInfo.DataBean.ListBean data : mDatas) {
                    data.setSelect(false);
                }
                item.setSelect(true);
                HealthTestStatusAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
