/*
 * Holds a paged goods listing for one category as a plain mutable bean. The envelope of code,
 * message and time wraps a DataBean that carries all_page, cate_name, type and a list of ListBean
 * goods entries. Accessors read and write the fields directly and pass list references through
 * without copying. Nothing is computed or validated; unset ints read as 0 and unset references as
 * null.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class ClassificationShopInfo {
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
        private int all_page;
        private String cate_name;
        /**
         * The bean gives no meaning to particular type values; any code that branches on type
         * lives in the calling code.
         */
        private int type;
        /**
         * Stored and returned by reference, so edits made through getList change this bean's
         * contents.
         */
        private List<ListBean> list;

        public int getAll_page() {
            return all_page;
        }

        public String getCate_name() {
            return cate_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getType() {
            return type;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * One goods entry. Its own cate_id is not checked against the enclosing category, and a
         * shared goods_id across entries is not rejected.
         */
        public static class ListBean {
            private int cate_id;
            private int goods_id;
            private String goods_name;
            private String img;
            /**
             * price is a String while sale and score are ints, so totals or comparisons on price
             * need parsing by the caller, and that parsing fails on empty or non-numeric text.
             */
            private String price;
            private int sale;
            private int score;

            public int getCate_id() {
                return cate_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }

            public int getSale() {
                return sale;
            }

            public int getScore() {
                return score;
            }

            public void setCate_id(int cate_id) {
                this.cate_id = cate_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSale(int sale) {
                this.sale = sale;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
