/*
 * Lists weight records as rows showing weight, day and body-fat rate, and opens the result screen
 * for a record when its row is tapped, passing along the user id given to the adapter.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.StudentWeightRecordsInfo;
import com.ixvato.ixvato.view.activity.WeightResultActivity_new;

import java.util.List;

public class WeightRecordsAdapter extends CommonAdapter<StudentWeightRecordsInfo.DataBean.ListBean> {
    /**
     * Set once at construction; every row's click sends this same value.
     */
    private String userId;

    public WeightRecordsAdapter(Context context, int layoutId, List<StudentWeightRecordsInfo.DataBean.ListBean> datas,String userId) {
        super(context, layoutId, datas);
        this.userId = userId;
    }

    @Override
    protected void convert(ViewHolder holder, final StudentWeightRecordsInfo.DataBean.ListBean bean, int position) {
        holder.setText(R.id.tv_weight_records_title, String.format("体重:%skg", bean.getWeight()));
        holder.setText(R.id.tv_item_content, bean.getDay());
        // The doubled %% prints a literal percent sign after the rate.
        holder.setText(R.id.tv_fat_rate, String.format("体脂率:%s%%", bean.getFatRate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record id is converted to a string under "wId", so the receiving screen
                // reads it as a string extra.
                mContext.startActivity(new Intent(mContext, WeightResultActivity_new.class)
                        .putExtra("wId", String.valueOf(bean.getId()))
                        .putExtra("userId",userId)
                );
            }
        });
    }

}
