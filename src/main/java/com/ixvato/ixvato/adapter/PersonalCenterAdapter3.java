/*
 * Renders personal-center menu rows as an icon and a title. Clicking a row picks the target
 * activity by matching the title against four fixed strings and starts it with the extras
 * edit=false, id from the item's content and name.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.PersonalCenterInfo;
import com.ixvato.ixvato.view.activity.CoreDataAnalysisActivity;
import com.ixvato.ixvato.view.activity.KetonuriaReportActivity;
import com.ixvato.ixvato.view.activity.MedicalReportActivity;
import com.ixvato.ixvato.view.activity.ReducedFatPlanActivity;

import java.util.List;

/**
 * 描述：个人中心
 */
public class PersonalCenterAdapter3 extends com.zhy.adapter.recyclerview.CommonAdapter<PersonalCenterInfo.ItemBean> {


    public PersonalCenterAdapter3(Context context, int layoutId, List<PersonalCenterInfo.ItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final PersonalCenterInfo.ItemBean item, int position) {
        // getImgUrl is used here as a drawable resource id.
        holder.setImageResource(R.id.img_icon, item.getImgUrl());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // A field of this listener, with one listener per bound row, so it keeps its value
            // between clicks on the same row.
            private Class targetActivity;

            @Override
            public void onClick(View v) {

                // A title that matches no case leaves targetActivity at its earlier value, which
                // is null before the first match; a null title throws NullPointerException in the
                // switch on String.
                switch (item.getTitle()) {
                    case "减脂计划":
                        targetActivity = ReducedFatPlanActivity.class;
                        break;
                    case "禁忌结果":
                        targetActivity = CoreDataAnalysisActivity.class;
                        break;
                    case "尿酮记录":
                        targetActivity = KetonuriaReportActivity.class;
                        break;
                    case "体验报告":
                        targetActivity = MedicalReportActivity.class;
                        break;
                }
                // All four targets get the same three extras.
                PersonalCenterAdapter3.this.mContext.startActivity(new Intent(PersonalCenterAdapter3.this.mContext, targetActivity)
                        .putExtra("edit", false)
                        .putExtra("id", item.getContent())
                        .putExtra("name", item.getName()));
            }
        });
    }
}
