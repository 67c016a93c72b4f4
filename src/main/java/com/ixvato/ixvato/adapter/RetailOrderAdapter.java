/*
 * Shows order rows, each with the order number, status text, total price and two nested lists: a
 * horizontal row of action buttons and a vertical list of goods. Each button tap is mapped from
 * its key string to one call on the OrderActionListener given at construction. Tapping any goods
 * row opens RetailOrderDetailActivity for that order. Both nested adapters and their click
 * listeners are rebuilt on every bind, so each row's callbacks capture that row's order and
 * position.
 */
package com.ixvato.ixvato.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdOrderListInfo;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.view.activity.RetailOrderDetailActivity;

import java.util.List;

public class RetailOrderAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<EdOrderListInfo.DataBean.ArrBean> {

    /**
     * Receives the button actions and is called from the click callbacks, so it must not be null
     * by the time a button is tapped.
     */
    private OrderActionListener listener;

    public RetailOrderAdapter(Context context, int layoutId,
                              List<EdOrderListInfo.DataBean.ArrBean> data,
                              OrderActionListener listener) {
        super(context, layoutId, data);
        this.listener = listener;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final EdOrderListInfo.DataBean.ArrBean arrBean, final int position) {


        holder.setText(R.id.tv_order_id, "订单号：" + arrBean.getOrder_info_no());
        holder.setText(R.id.tv_order_status, arrBean.getShow_status_text());

        TextView tv_total_price = holder.getView(R.id.tv_total_price);
        CharSequence fruits;
        // A score of zero shows the cash price alone. Otherwise the score follows a plus sign, so
        // a score of 100 gives "¥ " plus the price plus "+100". In both cases the cash part goes
        // through AppUtils.styleDecimalPart with the factor 0.68.
        if (arrBean.getUser_jf_score() == 0) {
            // Visibility is set in both branches because rows are recycled; a row that once showed
            // points would otherwise keep tv_ingral visible for a cash-only order.
            holder.getView(R.id.tv_ingral).setVisibility(View.GONE);
            fruits = AppUtils.styleDecimalPart("¥ " + (arrBean.getGoods_price()), 0.68f);
        } else {
            holder.getView(R.id.tv_ingral).setVisibility(View.VISIBLE);
            fruits = TextUtils.concat(AppUtils.styleDecimalPart("¥ " + (arrBean.getGoods_price()), 0.68f), "+" + arrBean.getUser_jf_score());
        }
        tv_total_price.setText(
                fruits);

        RecyclerView rlv_order_type = holder.getView(R.id.rlv_order_type);
        rlv_order_type.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));

        // getStatus_button gives the button keys in display order. The click handler indexes the
        // same list with the tapped position, so this adapter's list and that list must stay in
        // step.
        OrderActionAdapter mTypeAdapter = new OrderActionAdapter(mContext, R.layout.rlv_ed_order_status_item_layout, arrBean.getStatus_button());
        LogHelper.logErrorFormat("arrBean.getStatus_button().size():", arrBean.getStatus_button().size());

        rlv_order_type.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder h, int buttonPosition) {
                // The switch compares strings with equals, so a key must match exactly. Any key
                // not listed below does nothing.
                String item_text = arrBean.getStatus_button().get(buttonPosition);
                // the listener receives the order's position, not the button's
                switch (item_text) {
                    case "pay":
                        listener.onPay(position);
                        break;
                    case "logistics":
                        listener.onLogistics(position);
                        break;
                    case "ecipient":
                        listener.onConfirmReceipt(position);
                        break;
                    case "del":
                        listener.onDelete(position);
                        break;
                    case "comment":
                        listener.onComment(position);
                        break;
                    case "cancel":
                        listener.onCancel(position);
                        break;
                    case "apply_refund":
                        listener.onApplyRefund(position);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder h, int buttonPosition) {
                // Returning false leaves long presses unhandled.
                return false;
            }

        });


        final List<EdOrderListInfo.DataBean.ArrBean.GoodsListBean> goodsListBean = arrBean.getGoods_list();
        RecyclerView item_rv = holder.getView(R.id.rlv_item_retail_order);

        RetailGoodsAdapter retailGoodsAdapter = new RetailGoodsAdapter(mContext, R.layout.rlv_rv_retail_order, goodsListBean);
        item_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        item_rv.setAdapter(retailGoodsAdapter);

        // Any goods row opens the detail screen for the whole order, and the tapped row's position
        // is not used. The order number is passed as a String extra under the key order_info_id.
        retailGoodsAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder h, int position) {
                RetailOrderAdapter.this.mContext.startActivity(new Intent(RetailOrderAdapter.this.mContext, RetailOrderDetailActivity.class)
                        .putExtra("order_info_id", String.valueOf(arrBean.getOrder_info_no())));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder h, int position) {
                return false;
            }
        });


    }


    /**
     * Each method receives the index of the order in this adapter's data list, which the
     * implementer uses to look up the order in that same list.
     */
    public interface OrderActionListener {
        void onCancel(int position);

        void onLogistics(int position);

        void onPay(int position);

        void onConfirmReceipt(int position);

        void onComment(int position);

        void onApplyRefund(int position);

        void onDelete(int position);
    }
}
