/*
 * Lists health test results, one row each with a name, a cause and a harm text, and a divider
 * below every row except the last.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.HealthTestResult2;

import java.util.List;

public class HealthTestResultAdapter extends CommonAdapter<HealthTestResult2.DataBean> {
    public HealthTestResultAdapter(Context context, int layoutId, List<HealthTestResult2.DataBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HealthTestResult2.DataBean item, int position) {
        viewHolder.setText(R.id.tv_name, item.getName());
        viewHolder.setText(R.id.tv_pathogeny, item.getPathogeny());
        viewHolder.setText(R.id.tv_harm, item.getHarm());
        //如果是最后一个不需要显示view条目
        if (position == mDatas.size() - 1) {
            viewHolder.setVisible(R.id.view, false);
        } else {
            viewHolder.setVisible(R.id.view, true);
        }
    }
}
