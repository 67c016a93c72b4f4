package com.ixvato.ixvato.bean;


/**
 * Plain result of the order, refund, comment and bank-card actions: code 0 is success, otherwise message tells why.
 */
public class EdRefundApplyInfo {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
