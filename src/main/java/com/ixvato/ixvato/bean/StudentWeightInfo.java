/*
 * Holds one decoded page of a student's weight records. Code, message and time sit at top level,
 * and data carries the page count and the rows. The row type is borrowed from CoachsStudentInfo,
 * so changing that nested class changes these rows as well.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 学员体重记录, one page of it; the rows have the shape of the student detail's weight list.
 */
public class StudentWeightInfo {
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
         * Number of pages the server reports; it reads 0 when never set, since an int field starts
         * at zero.
         */
        private int allPage;
        private List<CoachsStudentInfo.DataBean.WeightListBean> list;

        public int getAllPage() {
            return allPage;
        }

        public List<CoachsStudentInfo.DataBean.WeightListBean> getList() {
            return list;
        }

        public void setAllPage(int allPage) {
            this.allPage = allPage;
        }

        public void setList(List<CoachsStudentInfo.DataBean.WeightListBean> list) {
            this.list = list;
        }
    }
}
