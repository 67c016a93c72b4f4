/*
 * Models the response used to confirm an order: an envelope with code, message and time wraps a
 * DataBean. The DataBean holds score and money totals, the order number, the user's score, a
 * password flag, the goods lines and the available payment methods. All references start as null
 * and all ints at 0. No method computes or checks anything, so totals and lines are kept exactly
 * as set.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class EdConfirmGoodsGetOrderInfo {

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

    public static class DataBean {

        /**
         * all_score is an int but all_money is a String, so any arithmetic on the money total
         * needs parsing first.
         */
        private int all_score;
        private String all_money;
        private String order_no;
        private int my_score;
        /**
         * An int flag rather than a boolean. Its values are not defined in this class.
         */
        private int is_set_score_password;
        /**
         * Both lists are null until set. Callers iterating over goods or payment options need a
         * null check.
         */
        private List<GoodsListBean> goods_list;
        private List<PayListBean> pay_list;

        public int getAll_score() {
            return all_score;
        }

        public String getAll_money() {
            return all_money;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getMy_score() {
            return my_score;
        }

        public int getIs_set_score_password() {
            return is_set_score_password;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<PayListBean> getPay_list() {
            return pay_list;
        }

        public void setAll_score(int all_score) {
            this.all_score = all_score;
        }

        public void setAll_money(String all_money) {
            this.all_money = all_money;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setMy_score(int my_score) {
            this.my_score = my_score;
        }

        public void setIs_set_score_password(int is_set_score_password) {
            this.is_set_score_password = is_set_score_password;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setPay_list(List<PayListBean> pay_list) {
            this.pay_list = pay_list;
        }

        /**
         * One goods line in the order. Nothing here multiplies num by price or score, and nothing
         * checks the lines against all_score or all_money.
         */
        public static class GoodsListBean {

            private String goods_name;
            /**
             * price is text, while score and num are ints.
             */
            private String price;
            private String img;
            private int type;
            private int goods_id;
            private int num;
            private int score;
            /**
             * The weight is kept as a String and mailing as an int, with no unit or allowed values
             * given here.
             */
            private String goods_weight;
            private int mailing;

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getImg() {
                return img;
            }

            public int getType() {
                return type;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getNum() {
                return num;
            }

            public int getScore() {
                return score;
            }

            public String getGoods_weight() {
                return goods_weight;
            }

            public int getMailing() {
                return mailing;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setGoods_weight(String goods_weight) {
                this.goods_weight = goods_weight;
            }

            public void setMailing(int mailing) {
                this.mailing = mailing;
            }
        }

        /**
         * One payment option with code, name and image, all Strings, all null until set.
         */
        public static class PayListBean {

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
