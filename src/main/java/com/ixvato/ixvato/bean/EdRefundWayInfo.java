package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Refund form data of an order: the refund reasons to choose from.
 */
public class EdRefundWayInfo {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> reasons;

        public List<String> getReasons() {
            return reasons;
        }
    }
}
