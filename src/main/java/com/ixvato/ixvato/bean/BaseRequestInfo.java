package com.ixvato.ixvato.bean;

/**
 * The server's answer envelope: code (0 = success), message, time, and the data, whose field
 * each subclass declares itself with its own type.
 */
public abstract class BaseRequestInfo<T> {

    private int code;
    private String message;
    private int time;

    public abstract T getData();

    public abstract void setData(T data);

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
