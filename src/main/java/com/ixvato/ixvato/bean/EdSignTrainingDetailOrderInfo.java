/*
 * Holds a mutable order record. The outer object carries an int code, String message, int time and
 * one DataBean. That DataBean keeps a String id and order number, a title, image and creation
 * time, an int goods_num, String fee and total_money, and a list of PayListBean entries. All three
 * types implement Serializable. Values pass through the setters and getters unchanged.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

public class EdSignTrainingDetailOrderInfo implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * A String here, whereas EdSignTrainingDetailInfo.DataBean keeps id as an int.
         */
        private String id;
        private String title;
        private String img;
        private String create_time;
        private String order_no;
        /**
         * goods_num is an int but fee and total_money are Strings. Nothing checks that total_money
         * matches goods_num times fee; for example, 3 and "10.00" are never compared with "30.00".
         */
        private int goods_num;
        private String fee;
        private String total_money;
        /**
         * Held as the given reference, so getPay_list returns the same list and edits through it
         * change this bean. Null when unset.
         */
        private List<PayListBean> pay_list;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getFee() {
            return fee;
        }

        public String getTotal_money() {
            return total_money;
        }

        public List<PayListBean> getPay_list() {
            return pay_list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public void setPay_list(List<PayListBean> pay_list) {
            this.pay_list = pay_list;
        }

        /**
         * Has the same three String fields as EdPayWayListInfo.DataBean, but this type implements
         * Serializable and that one does not. Entries from one list cannot be placed directly in
         * the other.
         */
        public static class PayListBean implements Serializable {

            private String pay_code;
            private String pay_name;
            private String pay_img;

            public String getPay_code() {
                return pay_code;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getPay_img() {
                return pay_img;
            }

            public void setPay_code(String pay_code) {
                this.pay_code = pay_code;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }

            public void setPay_img(String pay_img) {
                this.pay_img = pay_img;
            }
        }
    }
}
