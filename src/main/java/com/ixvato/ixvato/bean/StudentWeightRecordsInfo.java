/*
 * Wraps one response listing a student's weighings. Code, message and time sit at top level, and
 * data holds the rows plus the page count. Unlike StudentWeightInfo, its rows are its own ListBean
 * type holding an id, a day, a weight and a fat rate.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * One page of a student's weighings.
 */
public class StudentWeightRecordsInfo {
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
        private List<ListBean> list;
        /**
         * Gson fills this field from the JSON key allPage, not from the field's own name. The
         * field and its getAll_page/setAll_page accessors can therefore be renamed without
         * changing the key it is read from.
         */
        @com.google.gson.annotations.SerializedName("allPage")
        private int all_page;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getAll_page() {
            return all_page;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        /**
         * A weighing of the student.
         */
        public static class ListBean {
            private int id;
            /**
             * Kept as the text the server sent; no date parsing happens here.
             */
            private String day;
            /**
             * Weight and fat rate arrive as strings, so callers must parse them before any
             * arithmetic; either may be null if its key is absent.
             */
            private String weight;
            private String fatRate;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getFatRate() {
                return fatRate;
            }

            public void setFatRate(String fatRate) {
                this.fatRate = fatRate;
            }
        }
    }
}
