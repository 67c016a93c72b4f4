/*
 * Holds the cart list under getData().getList(). Each entry's id, name, image, price and score are
 * read-only, while the quantity and the check state can be changed.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The shopping cart: one entry per goods; selected is the screen's own check state.
 */
public class ShoppingCarListInfo {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int goods_id;
            private String goods_name;
            private String img;
            /**
             * Price is text, so a total needs each price parsed and multiplied by goods_num; for
             * example, "12.50" times 3 gives 37.5.
             */
            private String price;
            private int score;
            /**
             * A long with a setter, so a quantity change can be stored on the entry; no lower
             * bound is enforced, so 0 or a negative value is accepted.
             */
            private long goods_num;
            /**
             * Starts false unless set.
             */
            private boolean selected;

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

            public int getScore() {
                return score;
            }

            public long getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(long goods_num) {
                this.goods_num = goods_num;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
