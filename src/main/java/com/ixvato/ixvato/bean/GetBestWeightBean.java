/*
 * Holds the healthy weight range as one unparsed string in data, beside code and message.
 */
package com.ixvato.ixvato.bean;

/**
 * 健康体重范围 (如 "52.0-60.5"), 制定减脂计划时显示
 */
public class GetBestWeightBean {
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
