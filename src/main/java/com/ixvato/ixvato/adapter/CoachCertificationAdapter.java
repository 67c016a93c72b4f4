/*
 * Binds each certification question to a row: its title, plus the first four entries of its option
 * list, one in each option text view.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.CoachCertificationItemInfo;

import java.util.List;

public class CoachCertificationAdapter extends CommonAdapter<CoachCertificationItemInfo> {
    public CoachCertificationAdapter(Context context, int layoutId, List<CoachCertificationItemInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CoachCertificationItemInfo coachCertificationItemInfo, int position) {
        holder.setText(R.id.tv_titles,coachCertificationItemInfo.getTitle());
        // The option list needs at least four entries, each a String. Indexes 0 to 3 fill options
        // a to d, and a shorter list throws IndexOutOfBoundsException during the bind.
        holder.setText(R.id.tv_option_a,(String) coachCertificationItemInfo.getOptionList().get(0));
        holder.setText(R.id.tv_option_b,(String) coachCertificationItemInfo.getOptionList().get(1));
        holder.setText(R.id.tv_option_c,(String) coachCertificationItemInfo.getOptionList().get(2));
        holder.setText(R.id.tv_option_d,(String) coachCertificationItemInfo.getOptionList().get(3));
    }
}
