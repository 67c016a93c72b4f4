/*
 * Holds an answer with a code, message and text payload, all read-only through getters.
 */
package com.ixvato.ixvato.bean;

/**
 * Answer whose data is a text.
 */
public class StringResultInfo {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
