/*
 * Binds each mall category to an item that shows its name and its image, loaded with Glide from
 * getImg.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdExchangeMallInfo;

import java.util.List;

public class ExchangeMallCategoryAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<EdExchangeMallInfo.DataBean.CateListBean> {
    public ExchangeMallCategoryAdapter(Context context, int layoutId, List<EdExchangeMallInfo.DataBean.CateListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, EdExchangeMallInfo.DataBean.CateListBean cateListBean, int position) {
        // video_bg_default is shown while the image loads and stays in place if the load fails.
        Glide.with(mContext).load(cateListBean.getImg()).placeholder(R.mipmap.video_bg_default)
                .error(R.mipmap.video_bg_default).into((ImageView) holder.getView(R.id.iv_type));
        holder.setText(R.id.tv_type, cateListBean.getName());
    }
}
