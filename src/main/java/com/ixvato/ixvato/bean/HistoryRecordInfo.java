/*
 * Holds one day's weighing records: a code, message and time envelope around a DataBean whose
 * dayData list carries DayDataBean entries. DayDataBean is also the element type of
 * HistoryRecordListInfo's page list, so any field added or renamed here changes both responses.
 * Every figure, and the creation time, is a String that whoever needs numbers must parse.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The weighing records of one day.
 */
public class HistoryRecordInfo {
    private int code;
    private String message;
    private DataBean data;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean {
        /**
         * Stays null until set and may be empty; index 0 exists only when the list holds at least
         * one entry.
         */
        private List<DayDataBean> dayData;

        public List<DayDataBean> getDayData() {
            return dayData;
        }

        public void setDayData(List<DayDataBean> dayData) {
            this.dayData = dayData;
        }

        /**
         * One weighing record.
         */
        public static class DayDataBean {
            private String id;
            /**
             * Kept as text exactly as set; sorting records by this String follows time order only
             * when every value uses the same fixed-width format.
             */
            private String createdAt;
            /**
             * weight, fatRate and fat are separate Strings; fatRate is not computed from fat and
             * weight here, so the three can disagree.
             */
            private String weight;
            private String fatRate;
            private String fat;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getFatRate() {
                return fatRate;
            }

            public void setFatRate(String fatRate) {
                this.fatRate = fatRate;
            }

            public String getFat() {
                return fat;
            }

            public void setFat(String fat) {
                this.fat = fat;
            }
        }
    }
}
