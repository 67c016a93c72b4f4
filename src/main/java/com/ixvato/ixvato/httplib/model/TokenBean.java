/*
 * Serializable model of a token reply: a status code, a message, string data and an int time, each
 * with accessors.
 */
package com.ixvato.ixvato.httplib.model;

import java.io.Serializable;

public class TokenBean implements Serializable {

    private int code;
    private String message;
    private String data;
    private int time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getTime() {
        return time;
    }

    /**
     * Prints all four fields, data included, so logging a TokenBean writes the data string out in
     * full.
     */
    @Override
    public String toString() {
        return
                "TokenBean{" +
                        "code=" + code +
                        ", message='" + message + '\'' +
                        ", data='" + data + '\'' +
                        ", time=" + time +
                        "}";
    }
}
