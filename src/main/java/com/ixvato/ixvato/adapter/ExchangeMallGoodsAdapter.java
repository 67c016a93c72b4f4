/*
 * Binds each goods entry to a card with its cover image, name, score, price and monthly sale
 * count.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdExchangeMallInfo;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

public class ExchangeMallGoodsAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<EdExchangeMallInfo.DataBean.GoodsListBean.ListBean> {
    public ExchangeMallGoodsAdapter(Context context, int layoutId, List<EdExchangeMallInfo.DataBean.GoodsListBean.ListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, EdExchangeMallInfo.DataBean.GoodsListBean.ListBean listBean, int position) {
        // taboo_results serves as both the loading placeholder and the error image for the cover.
        Glide.with(mContext).load(listBean.getImg()).placeholder(R.mipmap.taboo_results)
                .error(R.mipmap.taboo_results).into((ImageView) holder.getView(R.id.iv_good_cover));
        holder.setText(R.id.tv_good_name, listBean.getGoods_name());
        TextView goodPriceView = (TextView) holder.getView(R.id.tv_good_price);
        // The empty-string prefix turns the score, and below it the price, into strings for
        // display.
        holder.setText(R.id.tv_integral, "" + listBean.getScore());
        // The price string is passed to AppUtils.styleDecimalPart with the factor 0.68f before it
        // is set on the view.
        goodPriceView.setText(AppUtils.styleDecimalPart("" + listBean.getPrice(), 0.68f));
        // The sale count is wrapped in a Chinese monthly-sales label.
        holder.setText(R.id.tv_good_sale_count, "月销售" + listBean.getSale() + "笔");
    }
}
