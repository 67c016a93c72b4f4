/*
 * Binds each AuthBookInfo.DataBean to a recycled row, writing its title and content into two text
 * views and loading its image through Glide into the icon view.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.AuthBookInfo;

import java.util.List;

/**
 * The layout and the list come from the caller through the CommonAdapter constructor, and convert
 * runs once per bind with the item at that position.
 */
public class AuthBookAdapter extends CommonAdapter<AuthBookInfo.DataBean> {
    public AuthBookAdapter(Context context, int layoutId, List<AuthBookInfo.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AuthBookInfo.DataBean authBookCertificationInfo, int position) {
        holder.setText(R.id.tv_title,authBookCertificationInfo.getTitle());
        holder.setText(R.id.tv_content,authBookCertificationInfo.getContent());
        // The image from getImg() goes into img_coach_icon, found by id on each bind, with
        // R.mipmap.coach_certification as both placeholder and error image.
        com.bumptech.glide.Glide.with(mContext).load(authBookCertificationInfo.getImg())
                .placeholder(R.mipmap.coach_certification)
                .error(R.mipmap.coach_certification)
                .into((ImageView) holder.itemView.findViewById(R.id.img_coach_icon));
    }
}
