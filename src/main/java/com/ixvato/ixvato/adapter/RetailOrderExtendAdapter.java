package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdShopOederDetailsInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Extra fields of an order's detail: a title and a value per row, in the row's colour (hex digits, as the server sends them) when it has one.
 */
public class RetailOrderExtendAdapter extends CommonAdapter<EdShopOederDetailsInfo.DataBean.ExtendBean> {

    public RetailOrderExtendAdapter(Context context, int layoutId, List<EdShopOederDetailsInfo.DataBean.ExtendBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, EdShopOederDetailsInfo.DataBean.ExtendBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_value, item.getValue());
        if (!TextUtils.isEmpty(item.getColor())) {
            ((TextView) holder.getView(R.id.tv_value)).setTextColor(Color.parseColor("#" + item.getColor()));
        }
    }
}
