/*
 * A mutable holder for the code, message and time of a delete reply, each with a plain getter and
 * setter.
 */
package com.ixvato.ixvato.bean;

/**
 * The reply to deleting a visitor.
 */
public class DelVisitorInfo {
    /**
     * Stays 0 until setCode is called.
     */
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
