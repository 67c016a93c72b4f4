package com.ixvato.ixvato.bean;

/**
 * Plain server answer: a code ("0" = success) and the data as a JSON string.
 */
public class ResponseInfo {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
