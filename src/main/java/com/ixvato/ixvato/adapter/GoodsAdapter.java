/*
 * Binds goods entries to RecyclerView rows through CommonAdapter. Each row gets a Glide-loaded
 * cover, the name and a formatted price. The mode stored by setData decides which extra fields
 * appear. Mode 2 shows the score, its unit, the add marker and one sale-count view. Any other
 * mode, including the default 0 before setData is called, hides those and shows a second
 * sale-count view instead.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ClassificationShopInfo;
import com.ixvato.ixvato.utils.AppUtils;

import java.util.List;

public class GoodsAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<ClassificationShopInfo.DataBean.ListBean>  {

    private int mode;

    public GoodsAdapter(Context context, int layoutId, List<ClassificationShopInfo.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ClassificationShopInfo.DataBean.ListBean bean, int position) {
        // One fallback image serves both while loading and when loading fails, so a row is never
        // left without a cover.
        com.bumptech.glide.Glide.with(mContext).load(bean.getImg()).placeholder(R.mipmap.taboo_results).
                error(R.mipmap.taboo_results).into((ImageView) holder.getView(R.id.iv_good_cover));
        holder.setText(R.id.tv_good_name,bean.getGoods_name());
        TextView goodPriceView = holder.getView(R.id.tv_good_price);
        goodPriceView.setText(AppUtils.formatPrice(bean.getPrice() + "",0.68f));

        /**
         * mode 为 2 时显示积分和销量字段
         */
        if(mode == 2){
            // Both branches set every one of these views because rows are recycled and would
            // otherwise keep the visibility of the item shown before.
            holder.getView(R.id.tv_add).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_integral).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_integral_unit).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_good_sale_counts).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_good_sale_count).setVisibility(View.GONE);
            holder.setText(R.id.tv_integral,bean.getScore()+"");
            holder.setText(R.id.tv_good_sale_counts,bean.getSale()+"");
        }else {
            holder.getView(R.id.tv_add).setVisibility(View.GONE);
            holder.getView(R.id.tv_integral).setVisibility(View.GONE);
            holder.getView(R.id.tv_integral_unit).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_sale_counts).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_sale_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_good_sale_count,bean.getSale()+"");
        }


    }

    /**
     * Swaps the list and the mode together but does not notify, so notifyDataSetChanged must
     * follow for rows to be rebound with the new mode.
     */
    public void setData(List<ClassificationShopInfo.DataBean.ListBean> data,int mode){
        this.mDatas = data;
        this.mode = mode;
    }
}
