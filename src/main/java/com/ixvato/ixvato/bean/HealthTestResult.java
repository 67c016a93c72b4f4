/*
 * Holds the reduce-fat test result: a code, message and time envelope around one DataBean of three
 * Strings, max, min and company. The amounts are text, so min "2" and max "5" can be joined as
 * "2-5" with company after them without parsing, while any arithmetic on them needs parsing first;
 * each stays null until set.
 */
package com.ixvato.ixvato.bean;

/**
 * The result of the reduce-fat test: the most and least fat that can be lost, and its unit.
 */
public class HealthTestResult {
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
        private String max;
        private String min;
        private String company;

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
