/*
 * Binds each withdrawal record: its status text as both title and status, its creation time, and
 * an amount whose sign and colors depend on the status.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.WithdrawInfo;

import java.util.List;

public class WithdrawRecordAdapter extends CommonAdapter<WithdrawInfo.DataBean.InfoBean> {
    public WithdrawRecordAdapter(Context context, int layoutId, List<WithdrawInfo.DataBean.InfoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WithdrawInfo.DataBean.InfoBean withdrawInfo, int position) {
        holder.setText(R.id.tv_title,withdrawInfo.getStatusText());
        holder.setText(R.id.tv_time,withdrawInfo.getCreatedAt());
        // Status 2 shows the amount with a leading minus, with amount and status in "#333333".
        // Status 1 shows the amount without a sign and the status in "#7fd6be". Status 3 colors
        // both "#FF3531". Any other status sets neither the amount nor the colors, so a recycled
        // row keeps the previous record's values.
        if (withdrawInfo.getStatus()==2){
            holder.setTextColor(R.id.tv_money, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_status,Color.parseColor("#333333"));
            holder.setText(R.id.tv_money,"-"+withdrawInfo.getMoney());
        }else {
            if (withdrawInfo.getStatus()==1){
                holder.setText(R.id.tv_money,withdrawInfo.getMoney());
                holder.setTextColor(R.id.tv_money, Color.parseColor("#333333"));
                holder.setTextColor(R.id.tv_status,Color.parseColor("#7fd6be"));
            }else if (withdrawInfo.getStatus()==3){
                holder.setText(R.id.tv_money,withdrawInfo.getMoney());
                holder.setTextColor(R.id.tv_money, Color.parseColor("#FF3531"));
                holder.setTextColor(R.id.tv_status,Color.parseColor("#FF3531"));
            }
        }
        // The status text is written last and for every status.
        holder.setText(R.id.tv_status,withdrawInfo.getStatusText());
    }
}
