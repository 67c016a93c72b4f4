/*
 * Holds the share link of the recent health data as the string in data, with code, message and an
 * int time, each readable and settable.
 */
package com.ixvato.ixvato.bean;

/**
 * The share link (a picture URL) of the recent health data.
 */
public class GetShareDataInfo {
    private int code;
    private String message;
    /**
     * The link as a string; nothing in this class checks its form.
     */
    private String data;
    private int time;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
