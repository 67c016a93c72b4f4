/*
 * Holds one page of the withdraw history. The outer code and message frame a DataBean, whose
 * getters expose its snake_case fields under camelCase names and whose data list holds InfoBean
 * records. Only getters exist, so every field is filled by reflection.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Withdraw history page: balance, income, page count and the records (status 1 in progress, 2 done, 3 refused).
 */
public class WithdrawInfo {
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
        private String my_money;
        private String income;
        private int all_page;
        /**
         * This list is also named data, like the outer field, but in the JSON it sits one level
         * deeper.
         */
        private List<InfoBean> data;

        public String getMyMoney() {
            return my_money;
        }

        public String getIncome() {
            return income;
        }

        public int getAllPage() {
            return all_page;
        }

        public List<InfoBean> getData() {
            return data;
        }

        /**
         * Serializable lets a single record pass through Java serialization, for example as an
         * Intent extra. The outer classes are not Serializable.
         */
        public static class InfoBean implements Serializable {
            private int status;
            private String status_text;
            private String money;
            private String created_at;

            public int getStatus() {
                return status;
            }

            public String getStatusText() {
                return status_text;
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
