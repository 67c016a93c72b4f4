package com.ixvato.ixvato.bean;


/**
 * Answer of "is a pay password set": data is 1 when set, 0 when not.
 */
public class IsSetPwdInfo {
    private int code;
    private String message;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
