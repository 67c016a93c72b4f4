/*
 * Shows four health figures as fixed-height tiles. Each tile has a title picked by position, the
 * current value in a custom font with part of it resized, and the best value. Item height depends
 * on the RecyclerView captured in onAttachedToRecyclerView, so binding must come after the adapter
 * is attached.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.HealthReportInfo;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

public class HealthReportAdapter extends CommonAdapter<HealthReportInfo.HealthReportBean> {
    /**
     * Set when the adapter is attached and null before then.
     */
    private RecyclerView recyclerView;

    public HealthReportAdapter(Context context, int layoutId, List<HealthReportInfo.HealthReportBean> items) {
        super(context, layoutId, items);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(ViewHolder viewHolder, HealthReportInfo.HealthReportBean item, int position) {
        //条目高度为一半
        viewHolder.itemView.getLayoutParams().height = recyclerView.getLayoutManager().getHeight() / 2 - AppUtils.dpToPx(mContext, 8.0f);

        // Titles follow list order: BMI, weight, body fat rate, visceral fat. A position above 3
        // keeps whatever title its recycled view already showed.
        switch (position) {
            case 0:
                viewHolder.setText(R.id.tv_title, "BMI");
                break;
            case 1:
                viewHolder.setText(R.id.tv_title, "体重");
                break;
            case 2:
                viewHolder.setText(R.id.tv_title, "体脂率");
                break;
            case 3:
                viewHolder.setText(R.id.tv_title, "内脏脂肪");
                break;
        }

        TextView tv_now = (TextView) viewHolder.getView(R.id.tv_now);
        // The font is loaded from assets on every bind.
        tv_now.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/DINCond-Medium.otf"));
        CharSequence now = AppUtils.setRelativeSizeSpan(item.getNow(), 0.466f);
        tv_now.setText(now);
        viewHolder.setText(R.id.tv_best, "最佳:" + item.getBest());
    }
}
