package com.ixvato.ixvato.bean;

import java.io.Serializable;

/**
 * Goods picked for an order; the list of DataBean is sent as JSON ([{"goods_id":..,"num":..}]) to
 * the order preview and the order submit calls.
 */
public class GoodSListBean {

    public static class DataBean implements Serializable {

        private int goods_id;
        private long num;

        public DataBean(int goods_id, long num) {
            this.goods_id = goods_id;
            this.num = num;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setNum(long num) {
            this.num = num;
        }
    }
}
