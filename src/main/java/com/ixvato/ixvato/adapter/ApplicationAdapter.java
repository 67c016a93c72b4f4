package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.g.a.a.a_2;
import com.g.a.a.a.c_2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.AllApplicationInfo;

import java.util.List;

public class ApplicationAdapter extends a_2<AllApplicationInfo> {

    public ApplicationAdapter(Context context, int layoutId, List<AllApplicationInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(c_2 holder, AllApplicationInfo items, int position) {
        // picId is passed as an Integer object rather than a String.
        Glide.c(a).a(Integer.valueOf(items.getPicId())).e(R.mipmap.video_bg_default).a((ImageView) holder.c(R.id.iv_pic));
        holder.a(R.id.tv_title, items.getTitle());
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must refresh it afterwards.
     */
    public void setItems(List<AllApplicationInfo> items) {
        this.c = items;
    }
}
