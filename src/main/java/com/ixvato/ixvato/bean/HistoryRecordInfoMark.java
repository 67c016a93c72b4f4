/*
 * Holds a month's marks: a list of DataBean entries, each a day and a weight, both Strings, inside
 * the code, message and time envelope. Nothing here parses or checks either field, so callers do
 * any date or number handling.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The days of a month that have weighing records: day as yyyyMMdd (or yyyyMMd), weight "0" when none.
 */
public class HistoryRecordInfoMark {
    private int code;
    private String message;
    private List<DataBean> data;
    private int time;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean {
        private String day;
        /**
         * Held as text, so a test with equals against "0" matches only that exact spelling and not
         * "0.0".
         */
        private String weight;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
