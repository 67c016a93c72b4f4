/*
 * Fills each goods row of an order detail: name, unit price and an "x"-prefixed count as text,
 * plus the cover image, which Glide center-crops with no load animation.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdShopOederDetailsInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Goods of an order's detail: cover, name, unit price and "x" count.
 */
public class RetailOrderGoodsAdapter extends CommonAdapter<EdShopOederDetailsInfo.DataBean.GoodsListBean> {

    public RetailOrderGoodsAdapter(Context context, int layoutId, List<EdShopOederDetailsInfo.DataBean.GoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, EdShopOederDetailsInfo.DataBean.GoodsListBean goods, int position) {
        holder.setText(R.id.tv_good_name, goods.getGoods_name());
        // Appending "" turns the price into a String whatever its type, so a price of 12.5 shows
        // as "12.5".
        holder.setText(R.id.tv_per_price, goods.getGoods_price() + "");
        holder.setText(R.id.tv_buy_count, "x" + goods.getGoods_num());
        // One default picture stands for both loading and failure; centerCrop fills the cover view
        // and cuts off whatever overflows it.
        Glide.with(mContext).load(goods.getGoods_img()).placeholder(R.mipmap.video_bg_default)
                .error(R.mipmap.video_bg_default).dontAnimate().centerCrop()
                .into((ImageView) holder.getView(R.id.iv_good_cover));
    }
}
