/*
 * Holds an order confirmation as a plain bean. The envelope of code, message and time wraps a
 * DataBean with the order's fields and a list of PayListBean payment options. The outer class and
 * both nested classes implement Serializable, so the whole object graph can go through Java
 * serialization. The accessors only read and write fields, and nothing is validated.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmExerciseCourseOrderInfo implements Serializable {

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

    /**
     * Must stay Serializable because the outer class holds it in a field; any non-serializable
     * object reachable from here makes serializing the outer object throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{
        private String create_time;
        /**
         * Amounts are held as text, so any arithmetic on fee needs parsing by the caller.
         */
        private String fee;
        private String id;
        private String img;
        private String order_no;
        private String title;
        /**
         * The List interface is not itself Serializable, so serialization only succeeds when the
         * stored list is a serializable implementation such as ArrayList.
         */
        private List<PayListBean> pay_list;

        public String getCreate_time() {
            return create_time;
        }

        public String getFee() {
            return fee;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getTitle() {
            return title;
        }

        public List<PayListBean> getPay_list() {
            return pay_list;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPay_list(List<PayListBean> pay_list) {
            this.pay_list = pay_list;
        }

        /**
         * One payment option; it is Serializable so that the elements of pay_list do not break
         * serialization of the order.
         */
        public static class PayListBean implements Serializable{
            private String pay_code;
            private String pay_img;
            private String pay_name;

            public String getPay_code() {
                return pay_code;
            }

            public String getPay_img() {
                return pay_img;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_code(String pay_code) {
                this.pay_code = pay_code;
            }

            public void setPay_img(String pay_img) {
                this.pay_img = pay_img;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }
        }
    }
}
