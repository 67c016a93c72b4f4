/*
 * Holds a mutable list of DataBean entries, each carrying three strings, beside the int code,
 * String message and int time fields. Getters return the stored references directly and setters
 * keep exactly what they are given.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class EdPayWayListInfo {

    private int code;
    private String message;
    private int time;
    /**
     * Null until setData is called, so iterating getData() without a null check fails in that
     * case.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same three String fields as EdSignTrainingDetailOrderInfo.DataBean.PayListBean, but
     * neither this type nor its outer class implements Serializable. The two types are not
     * interchangeable.
     */
    public static class DataBean {

        private String pay_name;
        private String pay_code;
        private String pay_img;

        public String getPay_name() {
            return pay_name;
        }

        public String getPay_code() {
            return pay_code;
        }

        public String getPay_img() {
            return pay_img;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
        }

        public void setPay_img(String pay_img) {
            this.pay_img = pay_img;
        }
    }
}
