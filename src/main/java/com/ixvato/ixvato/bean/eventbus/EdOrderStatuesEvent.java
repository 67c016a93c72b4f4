/*
 * Gathers an order number, an int type, a list position, an order type string, a Throwable and
 * refund apply data into one object with public fields.
 */
package com.ixvato.ixvato.bean.eventbus;

import com.ixvato.ixvato.bean.EdRefundApplyInfo;

public class EdOrderStatuesEvent {

    public String order_info_no;
    public int type;
    public EdRefundApplyInfo edRefundApplyInfo;

    public String orderType;
    public int position;

    public Throwable throwable;

    /**
     * Stores all six values as given with no checks, so any of the reference arguments may be
     * null.
     */
    public EdOrderStatuesEvent(String order_info_no, int type, int position, String orderType, Throwable throwable, EdRefundApplyInfo edRefundApplyInfo) {
        this.order_info_no = order_info_no;
        this.type = type;
        this.position = position;
        this.orderType = orderType;
        this.throwable = throwable;
        this.edRefundApplyInfo = edRefundApplyInfo;
    }
}
