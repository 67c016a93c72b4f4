/*
 * Holds the instant messaging token returned by the server, with code, message and an int time
 * beside it, each with a getter and setter.
 */
package com.ixvato.ixvato.bean;

/**
 * Answer of the IM token call: the token.
 */
public class GetRongYunToken {

    private int code;
    private String message;
    private int time;
    /**
     * The token itself, as a string.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
