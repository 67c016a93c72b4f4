/*
 * Describes one retail order for display: order id, status and totalPrice as Strings plus a List
 * of OrderInfo lines, each with a good name, a String price and an int count. Nothing is computed;
 * totalPrice is stored as supplied rather than summed from the lines.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class RetailOrderInfo {
    private String orderId;
    private String status;
    private String totalPrice;
    private List<OrderInfo> orderInfoList;

    /**
     * The list is the third parameter and totalPrice the last, so a call looks like new
     * RetailOrderInfo("1", "paid", list, "9.90").
     */
    public RetailOrderInfo(String orderId, String status, List<OrderInfo> orderInfoList, String totalPrice) {
        this.orderId = orderId;
        this.status = status;
        this.orderInfoList = orderInfoList;
        this.totalPrice = totalPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<OrderInfo> getOrderInfoList() {
        return orderInfoList;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderInfoList(List<OrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public static class OrderInfo {
        private String goodName;
        private String goodPrice;
        /**
         * Int count kept apart from the String price, so a line total such as 2 x "4.50" needs the
         * price parsed first.
         */
        private int count;

        public OrderInfo(String goodName, String goodPrice,int count) {
            this.goodName = goodName;
            this.goodPrice = goodPrice;
            this.count=count;
        }

        public int getCount() {
            return count;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getGoodPrice() {
            return goodPrice;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public void setGoodPrice(String goodPrice) {
            this.goodPrice = goodPrice;
        }

    }
}
