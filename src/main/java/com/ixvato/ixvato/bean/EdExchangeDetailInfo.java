/*
 * A read-only detail of one goods item under DataBean. Price fields are Strings, while score,
 * sale, type and is_consult are ints.
 */
package com.ixvato.ixvato.bean;


/**
 * A goods' detail for the goods page: type 2 goods cost price plus score; is_consult 1 shows the consult button.
 */
public class EdExchangeDetailInfo {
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
        private int goods_id;
        private String goods_name;
        private String img;
        /**
         * type and is_consult read as 0 when absent, so a reply without them takes the same branch
         * as one that sends an explicit 0.
         */
        private int type;
        /**
         * price and market_price are Strings, so they are shown without formatting but need
         * parsing before comparison, for example "99.00" against "129.00".
         */
        private String price;
        /**
         * An int, so scores are whole numbers, while the price beside it stays text.
         */
        private int score;
        private String market_price;
        private int sale;
        /**
         * Plain text that is null if absent.
         */
        private String service_text;
        private int is_consult;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public int getScore() {
            return score;
        }

        public String getMarket_price() {
            return market_price;
        }

        public int getSale() {
            return sale;
        }

        public String getService_text() {
            return service_text;
        }

        public int getIs_consult() {
            return is_consult;
        }
    }
}
