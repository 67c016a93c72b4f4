/*
 * Wraps one page of promotion income: a total income text, the page count and this page's records,
 * all reached through getData().
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Promotion income page: total income, page count and the income records.
 */
public class ProIncomeInfo {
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
        private String income;
        /**
         * Read through getAllPage() even though the field is named all_page; it reads 0 when never
         * set.
         */
        private int all_page;
        private List<InfoBean> data;

        public String getIncome() {
            return income;
        }

        public int getAllPage() {
            return all_page;
        }

        public List<InfoBean> getData() {
            return data;
        }

        public static class InfoBean {
            private String text;
            /**
             * Money is text, not a number, so it must be parsed before summing.
             */
            private String money;
            private String created_at;

            public String getText() {
                return text;
            }

            public String getMoney() {
                return money;
            }

            public String getCreatedAt() {
                return created_at;
            }
        }
    }
}
