/*
 * Holds the answer of a register call, whose only payload is the new account's token inside
 * DataBean, read as getData().getToken().
 */
package com.ixvato.ixvato.bean;

/**
 * Answer of register: the new account's session token.
 */
public class RegisterInfo {

    private int code;
    private String message;
    private int time;
    /**
     * Null until set; a caller must check it before reading the token, or the call fails with a
     * NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The session token of the new account.
     */
    public static class DataBean {

        /**
         * Kept as given; nothing here checks that it is non-empty.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
