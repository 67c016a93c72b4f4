/*
 * Holds the account string of the requested user in data, with code, message and an int time;
 * unlike most replies here, every field has a setter.
 */
package com.ixvato.ixvato.bean;

/**
 * 根据用户id获取账号: data is the account (phone) of that user.
 */
public class GetPhoneByIdBean {
    private int code;
    private String data;
    private String message;
    private int time;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
