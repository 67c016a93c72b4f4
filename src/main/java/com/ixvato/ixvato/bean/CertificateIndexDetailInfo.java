/*
 * Wraps one material record, a DataBean of id, title and text, inside the code, message and time
 * of its reply. Every field at both levels has a plain getter and setter.
 */
package com.ixvato.ixvato.bean;

/**
 * 证照材料详情: text is either an http(s) address or an html fragment.
 */
public class CertificateIndexDetailInfo {
    private int code;
    private DataBean data;
    private String message;
    private int time;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until setData is called or the field is filled, so check it before reading id,
     * title or text.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * Nothing here tells the two forms apart, so a caller has to inspect the string itself,
         * for example its leading characters, before deciding how to show it.
         */
        private String text;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
