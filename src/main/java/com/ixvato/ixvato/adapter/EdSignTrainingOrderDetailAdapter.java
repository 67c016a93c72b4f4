/*
 * Fills each row of a detail list with one title/value pair from an extend bean, colouring both
 * texts alike by a test on the title; CommonAdapter drives binding through convert, and
 * setExtendList swaps the backing list.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdSignTainingOrderDetailInfo;

import java.util.List;

public class EdSignTrainingOrderDetailAdapter extends CommonAdapter<EdSignTainingOrderDetailInfo.DataBean.ExtendBean> {

    public EdSignTrainingOrderDetailAdapter(Context context, int layoutId, List< EdSignTainingOrderDetailInfo.DataBean.ExtendBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, EdSignTainingOrderDetailInfo.DataBean.ExtendBean type, int position) {
        TextView  propertyText= (TextView) holder.getView(R.id.tv_sign_order_detail_title);
        TextView  valueText= (TextView) holder.getView(R.id.tv_sign_order_detail_content);
        holder.setText(R.id.tv_sign_order_detail_title,type.getTitle());
        holder.setText(R.id.tv_sign_order_detail_content,type.getValue());

        // The title and value views always get the same colour, btn_bg14 when the title compares
        // equal to the literal and blank_bg4 otherwise; both branches set it, so a reused row
        // never keeps an old colour.
        if (TextUtils.equals("",type.getTitle())) {
            propertyText.setTextColor(mContext.getResources().getColor(R.color.btn_bg14));
            valueText.setTextColor(mContext.getResources().getColor(R.color.btn_bg14));
        } else {
            propertyText.setTextColor(mContext.getResources().getColor(R.color.blank_bg4));
            valueText.setTextColor(mContext.getResources().getColor(R.color.blank_bg4));
        }
    }

    /**
     * Only replaces the list reference; nothing is redrawn until the caller calls
     * notifyDataSetChanged.
     */
    public void setExtendList(List< EdSignTainingOrderDetailInfo.DataBean.ExtendBean> extendList) {
        this.mDatas = extendList;
    }
}
