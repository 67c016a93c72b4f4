/*
 * Holds one page of a materials list: the reply's code, message and time, plus a DataBean with the
 * total page count and that page's entries. Each entry is an id and a title.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 证照材料列表, one page of it.
 */
public class CertificateIndexInfo {
    private int code;
    private DataBean data;
    private String message;
    private int time;

    public int getCode() {
        return code;
    }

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
        /**
         * Counts pages, not entries, so it can differ from the size of list; it reads as 0 when
         * unset.
         */
        private int all_page;
        private List<ListBean> list;

        public int getAll_page() {
            return all_page;
        }

        /**
         * Returns the stored list reference itself, or null if it was never set, so changes made
         * to it show through this object.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry with an int id and a title; the id is 0 when it was not set.
         */
        public static class ListBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
