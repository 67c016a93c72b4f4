/*
 * Holds a mutable detail record whose DataBean mixes scalar fields with two lists: QrCodeListBean
 * entries, and ExtendBean entries with a title and value pair. All four types implement
 * Serializable, so the tree can go through Java serialization when the lists put into it are
 * serializable implementations. Getters return stored references directly, and setters store what
 * they receive without copying or checking it.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Changing
 * fields or nested types makes earlier serialized forms unreadable.
 */
public class EdSignTainingOrderDetailInfo implements Serializable{

    private int code;
    private String message;
    private DataBean data;
    private int time;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean implements Serializable{

        private String qr_color;
        /**
         * status is an int while pay_status is a String. They are set independently and nothing
         * here links them.
         */
        private int status;
        private String pay_status;
        /**
         * pay_fee and goods_fee are Strings, so any comparison or sum needs parsing by the caller.
         */
        private String pay_fee;
        private String goods_fee;
        private int goods_num;
        private String goods_name;
        private String img;
        /**
         * Null until setQr_code_list runs, so iterating it needs a null guard.
         */
        private List<QrCodeListBean> qr_code_list;
        private List<ExtendBean> extend;

        public String getQr_color() {
            return qr_color;
        }

        public int getStatus() {
            return status;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getPay_fee() {
            return pay_fee;
        }

        public String getGoods_fee() {
            return goods_fee;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg() {
            return img;
        }

        public List<QrCodeListBean> getQr_code_list() {
            return qr_code_list;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public void setQr_color(String qr_color) {
            this.qr_color = qr_color;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public void setPay_fee(String pay_fee) {
            this.pay_fee = pay_fee;
        }

        public void setGoods_fee(String goods_fee) {
            this.goods_fee = goods_fee;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setQr_code_list(List<QrCodeListBean> qr_code_list) {
            this.qr_code_list = qr_code_list;
        }

        public void setExtend(List<ExtendBean> extend) {
            this.extend = extend;
        }

        /**
         * Each entry has its own int status and status_text, independent of the enclosing
         * DataBean's status, so one record can carry several entries with differing statuses.
         */
        public static class QrCodeListBean implements Serializable{

            private String qr_code_img;
            private String virtual_code;
            private int status;
            private String status_text;

            public String getQr_code_img() {
                return qr_code_img;
            }

            public String getVirtual_code() {
                return virtual_code;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setQr_code_img(String qr_code_img) {
                this.qr_code_img = qr_code_img;
            }

            public void setVirtual_code(String virtual_code) {
                this.virtual_code = virtual_code;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }
        }

        /**
         * Has only title and value, with no color, unlike the ExtendBean types in
         * EdShopOederDetailsInfo and EdSignTrainingDetailInfo. These same-named nested classes are
         * distinct and not interchangeable.
         */
        public static class ExtendBean implements Serializable{

            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
