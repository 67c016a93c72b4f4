package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.AuthBookInfo;

import java.util.List;

public class AuthBookAdapter extends CommonAdapter<AuthBookInfo.DataBean> {
    public AuthBookAdapter(Context context, int layoutId, List<AuthBookInfo.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(ViewHolder holder, AuthBookInfo.DataBean authBookCertificationInfo, int position) {
        holder.a(R.id.tv_title,authBookCertificationInfo.getTitle());
        holder.a(R.id.tv_content,authBookCertificationInfo.getContent());
        // The image from getImg() goes into img_coach_icon, found by id on each bind, with
        // R.mipmap.coach_certification passed to both .c and .e.
        com.bumptech.glide.Glide.with(a).a(authBookCertificationInfo.getImg())
                .c(R.mipmap.coach_certification)
                .e(R.mipmap.coach_certification)
                .a((ImageView) holder.a.findViewById(R.id.img_coach_icon));
    }
}
