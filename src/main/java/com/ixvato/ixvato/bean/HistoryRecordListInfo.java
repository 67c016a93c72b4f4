/*
 * Holds one page of weighing records: the totals fat and weight as Strings, a list of records that
 * reuses HistoryRecordInfo.DataBean.DayDataBean, and all_page, the page count. Comparing the
 * requested page with all_page tells whether more pages exist: page 2 with all_page 3 leaves one
 * more page.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * One page of the weighing records, with the totals of weight and fat lost.
 */
public class HistoryRecordListInfo {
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
        private String fat;
        private String weight;
        private List<HistoryRecordInfo.DataBean.DayDataBean> data;
        /**
         * An int that reads 0 when never set; the underscore spelling is shared by getAll_page and
         * setAll_page.
         */
        private int all_page;

        public String getFat() {
            return fat;
        }

        public void setFat(String fat) {
            this.fat = fat;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public List<HistoryRecordInfo.DataBean.DayDataBean> getData() {
            return data;
        }

        public void setData(List<HistoryRecordInfo.DataBean.DayDataBean> data) {
            this.data = data;
        }

        public int getAll_page() {
            return all_page;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }
    }
}
