/*
 * Carries the response that lists payment choices: an envelope with code, message and time around
 * a payload holding one order id and a list of payment ways, each with a code, image and display
 * name. The outer class and both nested classes implement Serializable, so the whole tree can go
 * through standard Java serialization together.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it and makes previously serialized copies unreadable.
 */
public class GetPayStyleInfo implements Serializable {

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

    public static class DataBean implements Serializable {

        private String order_id;
        /**
         * Serializing this object also serializes the list itself, so whatever List implementation
         * is set here must be serializable too, or ObjectOutputStream throws
         * NotSerializableException.
         */
        private List<PayWayBean> pay_way;

        public String getOrder_id() {
            return order_id;
        }

        public List<PayWayBean> getPay_way() {
            return pay_way;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPay_way(List<PayWayBean> pay_way) {
            this.pay_way = pay_way;
        }

        /**
         * Must stay Serializable like its enclosing classes; without it, any non-empty pay_way
         * list would make serialization of the whole response fail.
         */
        public static class PayWayBean implements Serializable {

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
