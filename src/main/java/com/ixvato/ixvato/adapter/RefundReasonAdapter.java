/*
 * Lists refund reasons or styles as a single-choice list, showing each title with a selected or
 * unselected icon based on the bean's isSelect flag. The selection lives in the beans, so callers
 * read the choice back from the list.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdRefundApplyReasonOrStyleInfo;

import java.util.List;

public class RefundReasonAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<EdRefundApplyReasonOrStyleInfo> {
    public RefundReasonAdapter(Context context, int layoutId, List<EdRefundApplyReasonOrStyleInfo> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, EdRefundApplyReasonOrStyleInfo edRefundReasonInfo, final int position) {
        holder.setText(R.id.tv_reason_style, edRefundReasonInfo.getTitle());
        if (edRefundReasonInfo.isSelect()) {
            ((ImageView) holder.getView(R.id.cb_terms)).setImageResource(R.mipmap.refund_apply_select);
        } else {
            ((ImageView) holder.getView(R.id.cb_terms)).setImageResource(R.mipmap.refund_apply_unselect);
        }
        // Single choice: only the clicked item stays selected
        holder.getView(R.id.layout_is_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setSelect(false);
                }
                // Uses the position captured at bind time; notifyDataSetChanged then rebinds every
                // row so the icons match the new flags.
                mDatas.get(position).setSelect(true);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Swaps the backing list without notifying the view, so the new items appear only after the
     * caller triggers a refresh.
     */
    public void setItems(List<EdRefundApplyReasonOrStyleInfo> items) {
        this.mDatas = items;
    }
}
