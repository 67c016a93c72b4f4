/*
 * Holds one page of urine-ketone reports: a DataBean whose list holds KetonuriaDetailInfo.DataBean
 * items, inside the code, message and time envelope. The items are Serializable while this class
 * and its DataBean are not, so single reports can be passed on but the page cannot be written
 * whole.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * One page of urine-ketone reports.
 */
public class KetonuriaInfo {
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
        private List<KetonuriaDetailInfo.DataBean> list;

        public List<KetonuriaDetailInfo.DataBean> getList() {
            return list;
        }

        public void setList(List<KetonuriaDetailInfo.DataBean> list) {
            this.list = list;
        }
    }
}
