/*
 * Binds each AllApplicationInfo to a list row by loading its picture into iv_pic with Glide and
 * writing its title into tv_title.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.AllApplicationInfo;

import java.util.List;

public class ApplicationAdapter extends CommonAdapter<AllApplicationInfo> {

    public ApplicationAdapter(Context context, int layoutId, List<AllApplicationInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AllApplicationInfo items, int position) {
        // Integer.valueOf makes Glide treat getPicId as a resource id rather than a URL, and a
        // failed load shows video_bg_default instead.
        Glide.with(mContext).load(Integer.valueOf(items.getPicId())).error(R.mipmap.video_bg_default).into((ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_title, items.getTitle());
    }

    public void setItems(List<AllApplicationInfo> items) {
        // This only swaps the list the base adapter reads and calls no notify method, so rows
        // already on screen change only after a later refresh.
        this.mDatas = items;
    }
}
