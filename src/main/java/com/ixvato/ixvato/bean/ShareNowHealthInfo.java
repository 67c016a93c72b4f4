/*
 * Carries a list of figures directly under data rather than inside a wrapper object, so getData()
 * returns the figures themselves.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The user's current health figures.
 */
public class ShareNowHealthInfo {
    private int code;
    private String message;
    /**
     * A list, unlike most answers, which wrap data in an object; it is null when never set and
     * keeps the order in which it was stored.
     */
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

    /**
     * One current figure: key, name, value, level title and colour.
     */
    public static class DataBean {
        /**
         * key sits beside the display name, so a figure can be found by key without depending on
         * the name text.
         */
        private String key;
        private String name;
        /**
         * Value as text, so it must be parsed before comparing.
         */
        private String valData;
        private String title;
        /**
         * Colour is text, and nothing converts it here.
         */
        private String colour;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValData() {
            return valData;
        }

        public void setValData(String valData) {
            this.valData = valData;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }
    }
}
