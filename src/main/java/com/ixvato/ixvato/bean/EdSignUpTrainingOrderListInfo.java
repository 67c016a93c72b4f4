/*
 * Holds one page of ticket orders, with the page count and a list of orders. Each order carries
 * its number, status code and status text, the goods shown, the price, the quantity, the total and
 * the buttons to show. Only an order's status and status text can be changed after it arrives.
 * Everything else stays as received.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Ticket order page: page count and the orders with their action buttons (cancel, pay, comment, del).
 */
public class EdSignUpTrainingOrderListInfo {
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
        private int all_page;
        private List<ListBean> list;

        public int getAll_page() {
            return all_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, so a single order can go through Java serialization, for example as an
         * intent extra. The outer page and envelope objects are not Serializable.
         */
        public static class ListBean implements Serializable {
            private String order_no;
            private int status;
            private String status_text;
            private String goods_name;
            private String img;
            private String fee;
            private int goods_num;
            private String total_money;
            /**
             * The labels of the action buttons for this order. No default is set, so this is null
             * when the field is absent.
             */
            private List<String> status_button;

            public String getOrder_no() {
                return order_no;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Together with setStatus_text, this lets a caller change an order's state in place
             * after an action, without reloading the page.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg() {
                return img;
            }

            public String getFee() {
                return fee;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getTotal_money() {
                return total_money;
            }

            public List<String> getStatus_button() {
                return status_button;
            }
        }
    }
}
