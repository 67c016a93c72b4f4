/*
 * Holds a response envelope with a status code, a message, an integer time and one data payload
 * describing an order to confirm: its number, the total amount as text, score totals, a
 * score-password value, the payment options offered and the goods in it. The outer class and all
 * three nested classes implement Serializable, so the whole tree can go through Java serialization
 * provided the lists stored in pay_list and goods_list are serializable too. No class declares
 * serialVersionUID, so the default one, computed from the class shape, changes when fields are
 * added, removed or renamed, and instances serialized earlier then fail to deserialize.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field keeps its Java default until a setter runs: 0 for code and time, null for message
 * and data. Callers reading getData() therefore have to handle null.
 */
public class ConfirmGoodsOrderInfo implements Serializable {

    private int code;
    private String message;
    /**
     * time is a 32-bit int, so it holds values only up to 2147483647. This class does not
     * interpret its unit.
     */
    private int time;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This class must stay Serializable because the outer object references it. Serializing an
     * outer instance whose data is non-null would otherwise throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String order_no;
        /**
         * The total amount is kept as a String, so no parsing or rounding happens here. Turning it
         * into a number is left to the code that reads it.
         */
        private String all_money;
        private int is_set_score_password;
        private int all_score;
        private int my_score;
        /**
         * The getters return the stored list objects themselves, not copies, so a caller that
         * edits a returned list changes this object. Both lists are null until set.
         */
        private List<PayListBean> pay_list;
        private List<GoodsListBean> goods_list;

        public String getOrder_no() {
            return order_no;
        }

        public String getAll_money() {
            return all_money;
        }

        public int getIs_set_score_password() {
            return is_set_score_password;
        }

        public int getAll_score() {
            return all_score;
        }

        public int getMy_score() {
            return my_score;
        }

        public List<PayListBean> getPay_list() {
            return pay_list;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setAll_money(String all_money) {
            this.all_money = all_money;
        }

        public void setIs_set_score_password(int is_set_score_password) {
            this.is_set_score_password = is_set_score_password;
        }

        public void setAll_score(int all_score) {
            this.all_score = all_score;
        }

        public void setMy_score(int my_score) {
            this.my_score = my_score;
        }

        public void setPay_list(List<PayListBean> pay_list) {
            this.pay_list = pay_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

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

        /**
         * This is a separate class from the GoodsListBean nested in ConfirmOrderInfo, despite the
         * same simple name. Code that uses both has to qualify at least one through its outer
         * classes. Here price is a String, while score, num and mailing are ints.
         */
        public static class GoodsListBean  implements Serializable{

            private int goods_id;
            private int type;
            private String goods_name;
            private String goods_weight;
            private String price;
            private int score;
            private int mailing;
            private String img;
            private int num;

            public int getGoods_id() {
                return goods_id;
            }

            public int getType() {
                return type;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_weight() {
                return goods_weight;
            }

            public String getPrice() {
                return price;
            }

            public int getScore() {
                return score;
            }

            public int getMailing() {
                return mailing;
            }

            public String getImg() {
                return img;
            }

            public int getNum() {
                return num;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_weight(String goods_weight) {
                this.goods_weight = goods_weight;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setMailing(int mailing) {
                this.mailing = mailing;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
