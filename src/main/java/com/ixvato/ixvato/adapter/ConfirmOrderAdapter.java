/*
 * Shows one block per order on a confirm-order screen: the postage, an editable message kept in
 * the order bean, and a nested list of the order's goods that does not scroll, handled by
 * ConfirmOrderGoodsAdapter. The mode and parent view given at construction pass unchanged to each
 * nested goods adapter.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.ConfirmOrderInfo;
import com.ixvato.ixvato.widget.CustomLinearLayoutManager;

import java.util.List;

public class ConfirmOrderAdapter extends CommonAdapter<ConfirmOrderInfo.DataBean.ListBean> {

    private int mode;
    private View parentView;
    /**
     * Reassigned on every bind, so this field and goodsAdapter hold only the ones created for the
     * order bound most recently.
     */
    private CustomLinearLayoutManager layoutManager;

    private ConfirmOrderGoodsAdapter goodsAdapter;

    public ConfirmOrderAdapter(Context context, int layoutId, List<ConfirmOrderInfo.DataBean.ListBean> datas, int mode, View parentView) {
        super(context, layoutId, datas);
        this.mode = mode;
        this.parentView = parentView;
    }

    @Override
    protected void convert(ViewHolder holder, final ConfirmOrderInfo.DataBean.ListBean data, int position) {
        holder.setText(R.id.tv_express, data.getPostage());

        // Removes the watcher of the earlier bound order and fills the field from data before the
        // new watcher is added, so the field shows this order's message.
        EditText editMessage = (EditText) holder.getView(R.id.edit_message);
        Object oldWatcher = editMessage.getTag(R.id.edit_message);
        if (oldWatcher instanceof TextWatcher) {
            editMessage.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editMessage.setText(data.getMessage());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes each edit back into the bean, so the text restored on the next bind of
                // this order is the last one typed.
                data.setMessage(s.toString());
            }
        };
        editMessage.addTextChangedListener(watcher);
        // The tag keyed by edit_message keeps this watcher, so the next bind of this view can
        // remove it.
        editMessage.setTag(R.id.edit_message, watcher);

        RecyclerView rlvItemConfirmOrderList = (RecyclerView) holder.getView(R.id.rlv_item_confirm_order_list);

        layoutManager = new CustomLinearLayoutManager(mContext);
        // Scrolling is turned off so the nested goods list does not scroll on its own inside the
        // outer list.
        layoutManager.setScrollEnabled(false);

        goodsAdapter = new ConfirmOrderGoodsAdapter(mContext, R.layout.rlv_item_confirm_order, data.getGoods_list(), mode, parentView);
        rlvItemConfirmOrderList.setLayoutManager(layoutManager);
        rlvItemConfirmOrderList.setAdapter(goodsAdapter);

    }
}
