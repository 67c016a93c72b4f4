package com.ixvato.ixvato.bean;


/**
 * Answer of the withdraw call: the outer code tells the request was answered; data.code 1 is a refusal, with data.msg.
 */
public class EdWithdrawInfo {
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
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
