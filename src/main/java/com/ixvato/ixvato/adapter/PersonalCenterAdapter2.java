/*
 * Shows personal-center menu entries with an icon resource and a title. A tap either posts a
 * WeightRecordsEvent or opens a screen chosen by the title.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.PersonalCenterInfo;
import com.ixvato.ixvato.bean.eventbus.WeightRecordsEvent;
import com.ixvato.ixvato.view.activity.KetonuriaReportActivity;
import com.ixvato.ixvato.view.activity.MedicalReportActivity;
import com.ixvato.ixvato.view.activity.ReducedFatPlanActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PersonalCenterAdapter2 extends CommonAdapter<PersonalCenterInfo.ItemBean> {
    public PersonalCenterAdapter2(Context context, int layoutId, List items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(ViewHolder viewHolder, PersonalCenterInfo.ItemBean item, int position) {
        viewHolder.setImageResource(R.id.img_icon, item.getImgUrl());
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            // Kept in the listener across taps and set only by the matching switch cases.
            Class targetClass;

            @Override
            public void onClick(View v) {
                //禁忌结果通过事件处理
                if ("禁忌结果".equals(item.getTitle())) {
                    EventBus.getDefault().post(new WeightRecordsEvent());
                    return;
                }
                // Maps each title to a screen: "减脂计划" to ReducedFatPlanActivity, "尿酮记录" to
                // KetonuriaReportActivity and "体验报告" to MedicalReportActivity. A title that
                // matches none leaves targetClass as it was, which is null on the first tap.
                switch (item.getTitle()) {
                    case "减脂计划":
                        targetClass = ReducedFatPlanActivity.class;
                        break;
                    case "尿酮记录":
                        targetClass = KetonuriaReportActivity.class;
                        break;
                    case "体验报告":
                        targetClass = MedicalReportActivity.class;
                        break;
                }

                // Every screen opened here gets edit set to false, the item's content as id, and
                // the item's name.
                mContext.startActivity(new Intent(mContext, targetClass).putExtra("edit", false).putExtra("id", item.getContent()).putExtra("name",item.getName()));
            }
        });
    }
}
