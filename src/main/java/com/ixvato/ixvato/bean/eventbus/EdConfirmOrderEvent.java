/*
 * Groups a long number, an int position, a boolean flag and a goods entry from ConfirmOrderInfo
 * into one object with public fields.
 */
package com.ixvato.ixvato.bean.eventbus;

import com.ixvato.ixvato.bean.ConfirmOrderInfo;

public class EdConfirmOrderEvent {

    public long number;

    public boolean isExitNumber;

    public int position;

    public ConfirmOrderInfo.DataBean.ListBean.GoodsListBean goodsListBean;

    /**
     * Arguments come in a different order from the fields: position comes before isExitNumber, so
     * callers must pass them in that order.
     */
    public EdConfirmOrderEvent(long number, int position, boolean isExitNumber, ConfirmOrderInfo.DataBean.ListBean.GoodsListBean goodsListBean) {
        this.number = number;
        this.position = position;
        this.isExitNumber = isExitNumber;
        this.goodsListBean = goodsListBean;
    }
}
