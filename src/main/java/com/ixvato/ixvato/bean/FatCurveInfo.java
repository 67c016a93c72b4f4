/*
 * Holds the weight, fat and fat-rate values for a period, one entry per day, plus the period's
 * start and end under data.time. The envelope also has its own int time. getTime on the outer
 * class returns that int, while DataBean.getTime returns the TimeBean, so the two should not be
 * confused. Every field has a setter. All measurements stay strings, so a caller must parse them
 * before plotting.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The weight, fat and fat-rate curve of a period.
 */
public class FatCurveInfo {
    private int code;
    private String message;
    private DataBean data;
    /**
     * An int at the envelope level, separate from data.time, which is a TimeBean holding the
     * period bounds.
     */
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
        private List<ListBean> list;
        /**
         * The start and end of the period the curve covers, kept as strings and not parsed.
         */
        private TimeBean time;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public TimeBean getTime() {
            return time;
        }

        public void setTime(TimeBean time) {
            this.time = time;
        }

        /**
         * One day of the curve: day as yyyyMMdd, weight and fat in kg, fat rate in percent.
         */
        public static class ListBean {
            private String day;
            private String weight;
            private String fat;
            private String fatRate;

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

            public String getFat() {
                return fat;
            }

            public void setFat(String fat) {
                this.fat = fat;
            }

            public String getFatRate() {
                return fatRate;
            }

            public void setFatRate(String fatRate) {
                this.fatRate = fatRate;
            }
        }

        public static class TimeBean {
            private String start_time;
            private String end_time;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
