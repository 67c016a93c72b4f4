/*
 * Shows the goods of one order, one row each, with the name, the unit price, the quantity as "x"
 * followed by the count, and a cover image loaded through Glide. RetailOrderAdapter creates one of
 * these for each order row.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdOrderListInfo;

import java.util.List;

public class RetailGoodsAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<EdOrderListInfo.DataBean.ArrBean.GoodsListBean> {

    public RetailGoodsAdapter(Context context, int layoutId,
                              List<EdOrderListInfo.DataBean.ArrBean.GoodsListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, EdOrderListInfo.DataBean.ArrBean.GoodsListBean goodsListBean, int position) {


        holder.setText(R.id.tv_good_name, goodsListBean.getGoods_name());
        holder.setText(R.id.tv_per_price, goodsListBean.getGoods_price() + "");
        // A quantity of 3 reads "x3".
        holder.setText(R.id.tv_buy_count, "x" + goodsListBean.getGoods_num());


        // The same default image is shown while the cover loads and again if loading fails.
        // dontAnimate shows the result without a fade, and centerCrop fills the cover view,
        // trimming whichever side overflows.
        com.bumptech.glide.Glide.with(mContext)
                .load(goodsListBean.getGoods_img())
                .error(R.mipmap.video_bg_default)
                .placeholder(R.mipmap.video_bg_default)
                .dontAnimate()
                .centerCrop()
                .into((ImageView) holder.getView(R.id.iv_good_cover));


    }
}
