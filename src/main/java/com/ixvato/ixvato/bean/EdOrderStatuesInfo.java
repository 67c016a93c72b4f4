/*
 * Holds a mutable response-shaped value: an int code, String message and int time, plus a list of
 * DataBean entries, each pairing a String status_code with a text label and an int count. Neither
 * type implements Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class EdOrderStatuesInfo {

    private int code;
    private String message;
    private int time;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * status_code is a String, so lookups compare text rather than numbers. An unset count
         * reads 0, the same as an explicit 0.
         */
        private String status_code;
        private String text;
        private int count;

        public String getStatus_code() {
            return status_code;
        }

        public String getText() {
            return text;
        }

        public int getCount() {
            return count;
        }

        public void setStatus_code(String status_code) {
            this.status_code = status_code;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
