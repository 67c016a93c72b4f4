/*
 * Turns each order action key into a button by choosing the label and styling of
 * tv_confirm_receipt. The keys cancel, logistics, apply_refund and del use the plain shape with
 * blank_bg2 text. The keys pay, ecipient and comment use the red shape with btn_bg14 text.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvato.ixvato.R;

import java.util.List;

public class OrderActionAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<String> {
    public OrderActionAdapter(Context context, int layoutId, List<String> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String action, int position) {
        TextView actionView = (TextView) holder.getView(R.id.tv_confirm_receipt);
        // Switching on a null key throws NullPointerException. An unknown key matches no case and
        // leaves whatever text and style the recycled view last had.
        switch (action) {
            case "cancel" :
                // Labels: cancel order here, then view logistics, pay now, confirm receipt, review
                // now, apply for return and delete order.
                actionView.setText("取消订单");
                actionView.setTextColor(mContext.getResources().getColor(R.color.blank_bg2));
                actionView.setBackgroundResource(R.drawable.shape_btn_retail_order);
                break;
            case "logistics" :
                holder.setText(R.id.tv_confirm_receipt, "查看物流");
                actionView.setTextColor(mContext.getResources().getColor(R.color.blank_bg2));
                actionView.setBackgroundResource(R.drawable.shape_btn_retail_order);
                break;
            case "pay" :
                holder.setText(R.id.tv_confirm_receipt, "立即付款");
                actionView.setTextColor(mContext.getResources().getColor(R.color.btn_bg14));
                // holder.getView returns the same view as actionView, so this styles the button
                // the same way as the other cases.
                holder.getView(R.id.tv_confirm_receipt).setBackgroundResource(R.drawable.shape_btn_retail_order_red);
                break;
            // The key must match the spelling ecipient exactly to get the confirm-receipt button.
            case "ecipient" :
                holder.setText(R.id.tv_confirm_receipt, "确认收货");
                actionView.setTextColor(mContext.getResources().getColor(R.color.btn_bg14));
                holder.getView(R.id.tv_confirm_receipt).setBackgroundResource(R.drawable.shape_btn_retail_order_red);
                break;
            case "comment" :
                holder.setText(R.id.tv_confirm_receipt, "立即评价");
                actionView.setTextColor(mContext.getResources().getColor(R.color.btn_bg14));
                holder.getView(R.id.tv_confirm_receipt).setBackgroundResource(R.drawable.shape_btn_retail_order_red);
                break;
            case "apply_refund" :
                holder.setText(R.id.tv_confirm_receipt, "申请退货");
                actionView.setTextColor(mContext.getResources().getColor(R.color.blank_bg2));
                actionView.setBackgroundResource(R.drawable.shape_btn_retail_order);
                break;
            case "del" :
                holder.setText(R.id.tv_confirm_receipt, "删除订单");
                actionView.setTextColor(mContext.getResources().getColor(R.color.blank_bg2));
                actionView.setBackgroundResource(R.drawable.shape_btn_retail_order);
                break;

        }
    }
}
