/*
 * Represents a response whose payload is a list of bank entries, each holding only a name and an
 * icon string, alongside the usual code, message and time.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class EdBankCardListInfo {

    private int code;
    private String message;
    private int time;
    /**
     * Null until setData is called. An empty list and a missing list are therefore different
     * states for callers.
     */
    private List<BankCardBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public List<BankCardBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setData(List<BankCardBean> data) {
        this.data = data;
    }

    /**
     * One entry with two String fields, both null until set.
     */
    public static class BankCardBean {

        private String bank_name;
        private String icon;

        public String getBank_name() {
            return bank_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
