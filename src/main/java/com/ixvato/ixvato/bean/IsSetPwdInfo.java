package com.ixvato.ixvato.bean;

/**
 * Answer of "is the pay password set": data 1 when set, 0 when not.
 */
public class IsSetPwdInfo {

    private int code;
    private String message;
    private int time;
    private int data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
