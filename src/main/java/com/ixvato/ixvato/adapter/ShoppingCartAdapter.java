/*
 * Binds cart rows and turns taps into changes on the row's own bean. The check mark toggles the
 * bean's selected flag. Minus and plus change its count through changeNum. After each change the
 * whole list is redrawn, and the listener gets the full list so the screen can recount its totals.
 * A count change first reports the goods id and new count to the listener. The click handlers call
 * the listener without a null check, so the constructor must get a non-null one.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ShoppingCarListInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Cart rows: check mark, cover, name, price (+ score), and the count with minus / plus. A check
 * change asks the screen to recount the totals; a count change is also sent to the server.
 */
public class ShoppingCartAdapter extends CommonAdapter<ShoppingCarListInfo.DataBean.ListBean> {

    /**
     * Called on every check or count change. It must not be null.
     */
    private OnCartChangeListener listener;

    public ShoppingCartAdapter(Context context, int layoutId, List<ShoppingCarListInfo.DataBean.ListBean> datas,
                               OnCartChangeListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final ShoppingCarListInfo.DataBean.ListBean item, int position) {
        ((ImageView) holder.getView(R.id.iv_select)).setImageResource(item.isSelected()
                ? R.mipmap.refund_apply_select : R.mipmap.refund_apply_unselect);
        Glide.with(mContext).load(item.getImg()).placeholder(R.mipmap.video_bg_default)
                .error(R.mipmap.video_bg_default).into((ImageView) holder.getView(R.id.iv_good_cover));
        holder.setText(R.id.tv_good_name, item.getGoods_name());
        holder.setText(R.id.tv_good_price, item.getPrice());
        // A score of 0 hides the score label. Any other value shows it, e.g. a score of 20 reads
        // "+20积分".
        if (item.getScore() == 0) {
            holder.getView(R.id.tv_good_score).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_good_score).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_good_score, "+" + item.getScore() + "积分");
        }
        // The minus icon turns gray at a count of 1, which matches the decrease handler's floor.
        holder.setText(R.id.et_buy_count, String.valueOf(item.getGoods_num()));
        ((ImageView) holder.getView(R.id.iv_decrease)).setImageResource(item.getGoods_num() > 1
                ? R.mipmap.decrease_light : R.mipmap.decrease_gray);

        holder.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the bean inside mDatas itself, so updateSummary sees the new
                // selection in the list it is passed.
                item.setSelected(!item.isSelected());
                notifyDataSetChanged();
                listener.updateSummary(mDatas);
            }
        });
        holder.getView(R.id.iv_decrease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1. A tap at 1 changes nothing and reports nothing to
                // the listener.
                if (item.getGoods_num() > 1) {
                    changeNum(item, item.getGoods_num() - 1);
                }
            }
        });
        holder.getView(R.id.iv_increase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper bound here; each tap adds one and reports it.
                changeNum(item, item.getGoods_num() + 1);
            }
        });
    }

    /**
     * Sets the new count on the bean first, so both the redraw and the summary see it. It then
     * reports the goods id and count before asking for the totals, e.g. going from 2 to 3 sends
     * updateGoodsNum(id, 3) and then updateSummary(list).
     */
    private void changeNum(ShoppingCarListInfo.DataBean.ListBean item, long num) {
        item.setGoods_num(num);
        notifyDataSetChanged();
        listener.updateGoodsNum(item.getGoods_id(), num);
        listener.updateSummary(mDatas);
    }

    /**
     * Implemented by the cart screen. updateGoodsNum gets one item's new count; updateSummary gets
     * the whole list after any change.
     */
    public interface OnCartChangeListener {
        void updateGoodsNum(int goodsId, long goodsNum);

        void updateSummary(List<ShoppingCarListInfo.DataBean.ListBean> listItems);
    }
}
