/*
 * Holds the user's current weight and height as strings in DataBean, with code, message and an int
 * time, all with setters.
 */
package com.ixvato.ixvato.bean;

/**
 * The user's current weight and height.
 */
public class GetWeightInfo {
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
         * Weight and height are strings, so anything computed from them, such as BMI, needs
         * parsing first; Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on text that is not a number.
         */
        private String weight;
        private String height;

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
