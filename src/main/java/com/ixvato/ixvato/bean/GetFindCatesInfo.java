/*
 * Holds the find tab's categories as a direct list of id and name pairs, in the order the server
 * sends them, beside the usual code and message.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Categories of the find tab, in display order.
 */
public class GetFindCatesInfo {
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
        private int category_id;
        private String category_name;

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
