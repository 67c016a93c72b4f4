/*
 * A read-only envelope around one DataBean holding money as a String; with no setters, only
 * reflection fills it, and unset fields read 0 or null.
 */
package com.ixvato.ixvato.bean;


/**
 * Answer of the income call: data.money is the balance.
 */
public class IncomeInfo {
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
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
