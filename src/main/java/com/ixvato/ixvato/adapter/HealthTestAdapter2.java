/*
 * Lists health test categories, each with a name and a horizontal row of options bound by a nested
 * HealthTestStatusAdapter. A new layout manager and nested adapter are built on every bind from
 * the category's getValue() list.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.HealthTestInfo;

import java.util.List;

public class HealthTestAdapter2 extends CommonAdapter<HealthTestInfo.DataBean> {
    public HealthTestAdapter2(Context context, int layoutId, List<HealthTestInfo.DataBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HealthTestInfo.DataBean item, int position) {
        viewHolder.setText(R.id.tv_status, item.getName());

        List<HealthTestInfo.DataBean.ListBean> date = item.getValue();
        RecyclerView rlv = (RecyclerView) viewHolder.getView(R.id.rlv_health_test_status);
        // Horizontal and not reversed, so the options run left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rlv.setLayoutManager(layoutManager);
        HealthTestStatusAdapter adapter = new HealthTestStatusAdapter(mContext, R.layout.rlv_item_health_test_rv, date);
        rlv.setAdapter(adapter);
    }
}
