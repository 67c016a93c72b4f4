/*
 * Holds the reply to resetting a password: code, message and an int time, each with a getter and
 * setter. It carries no data object.
 */
package com.ixvato.ixvato.bean;

/**
 * Answer of resetting a forgotten password.
 */
public class FindPasswordInfo {

    private int code;
    private String message;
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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
