/*
 * Holds a mutable, three-level value tree with no logic of its own. The outer object carries an
 * int code, a String message, an int time and one DataBean. The DataBean carries an int page count
 * and a list of ArrBean entries, and each ArrBean carries its own list of GoodsListBean entries
 * plus a list of strings. All four types implement Serializable, so the whole tree can pass
 * through Java serialization as long as the list objects placed in it are serializable
 * implementations. Callers fill it through setters and read it through getters, and nothing here
 * validates or copies.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from each class's shape. Adding,
 * removing or retyping a field in any of the four types makes earlier serialized forms fail to
 * deserialize.
 */
public class EdOrderListInfo implements Serializable{

    /**
     * Reads 0 until setCode runs, so an unset code cannot be told apart from an explicit 0; no
     * range is enforced.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs, and getData returns it unchecked, so getData().getArr() then throws
     * NullPointerException.
     */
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
         * Stored as given; nothing here compares it with the size of arr or with any page index
         * the caller uses.
         */
        private int all_page;
        /**
         * The list reference is kept as passed, and getArr returns that same object, so adding to
         * or clearing the returned list changes this bean's contents. Null when unset.
         */
        private List<ArrBean> arr;

        public int getAll_page() {
            return all_page;
        }

        public List<ArrBean> getArr() {
            return arr;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public void setArr(List<ArrBean> arr) {
            this.arr = arr;
        }

        /**
         * One entry of arr. Besides its scalar fields it owns two nested lists, goods_list and
         * status_button, both null until their setters run.
         */
        public static class ArrBean implements Serializable {

            private int order_info_id;
            private String order_info_no;
            private int user_jf_score;
            private int order_status;
            private int show_status;
            private String show_status_text;
            /**
             * goods_price is a String while order_amount below is an int, so comparing or summing
             * them needs the caller to parse goods_price; nothing here converts either.
             */
            private String goods_price;
            private int order_amount;
            /**
             * Each GoodsListBean also has an int is_comment. The two are separate values and
             * nothing here keeps them in step.
             */
            private int is_comment;
            private List<GoodsListBean> goods_list;
            private List<String> status_button;

            public int getOrder_info_id() {
                return order_info_id;
            }

            public String getOrder_info_no() {
                return order_info_no;
            }

            public int getUser_jf_score() {
                return user_jf_score;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getShow_status() {
                return show_status;
            }

            public String getShow_status_text() {
                return show_status_text;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getOrder_amount() {
                return order_amount;
            }

            public int getIs_comment() {
                return is_comment;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public List<String> getStatus_button() {
                return status_button;
            }

            public void setOrder_info_id(int order_info_id) {
                this.order_info_id = order_info_id;
            }

            public void setOrder_info_no(String order_info_no) {
                this.order_info_no = order_info_no;
            }

            public void setUser_jf_score(int user_jf_score) {
                this.user_jf_score = user_jf_score;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public void setShow_status(int show_status) {
                this.show_status = show_status;
            }

            public void setShow_status_text(String show_status_text) {
                this.show_status_text = show_status_text;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setOrder_amount(int order_amount) {
                this.order_amount = order_amount;
            }

            public void setIs_comment(int is_comment) {
                this.is_comment = is_comment;
            }

            /**
             * Replaces the reference without copying, so a later change to the caller's list shows
             * through getGoods_list.
             */
            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public void setStatus_button(List<String> status_button) {
                this.status_button = status_button;
            }

            /**
             * Reached from the root as getData().getArr().get(i).getGoods_list().get(j); each step
             * can hit a null list or an out-of-range index.
             */
            public static class GoodsListBean implements Serializable {

                private int goods_id;
                private String goods_name;
                private String goods_img;
                private String goods_price;
                /**
                 * Kept as an int and never multiplied with goods_price, which is a String; a line
                 * total such as 2 × "9.90" needs parsing by the caller.
                 */
                private int goods_num;
                private int is_comment;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public int getIs_comment() {
                    return is_comment;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }

                public void setIs_comment(int is_comment) {
                    this.is_comment = is_comment;
                }
            }
        }
    }
}
