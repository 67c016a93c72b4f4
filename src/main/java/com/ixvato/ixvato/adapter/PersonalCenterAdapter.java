/*
 * Binds each personal-centre item to an icon, title and content text through CommonAdapter's
 * convert.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.PersonalCenterInfo;

import java.util.List;

public class PersonalCenterAdapter extends CommonAdapter<PersonalCenterInfo.ItemBean> {
    public PersonalCenterAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PersonalCenterInfo.ItemBean itemBean, int position) {
        // getImgUrl is passed to setImageResource, so it must hold a drawable resource id, not a
        // URL.
        holder.setImageResource(R.id.img_icon,itemBean.getImgUrl());
        holder.setText(R.id.tv_titles,itemBean.getTitle());
        holder.setText(R.id.tv_contents,itemBean.getContent());
    }
}
