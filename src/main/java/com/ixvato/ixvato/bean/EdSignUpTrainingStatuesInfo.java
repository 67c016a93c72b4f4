/*
 * Holds the list of ticket categories in a code and message envelope. Each entry pairs an id with
 * its display text. Both are read-only and stay 0 or null when they are absent.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Ticket categories, one tab each.
 */
public class EdSignUpTrainingStatuesInfo {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
