/*
 * Holds a mutable detail record for one order. The outer object carries an int code, String
 * message, int time and a single DataBean, which gathers scalar order fields, one AddressInfoBean
 * and four lists of nested entries. Three of the nested types, ReasonBean, ExtendBean and
 * MoneyBean, have the same color, title and value String fields but are separate classes, so a
 * list of one cannot be passed to another's setter. No type here implements Serializable, and no
 * getter or setter copies, checks or converts anything.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class EdShopOederDetailsInfo {

    /**
     * Reads 0 until setCode runs, so an unset code looks the same as an explicit 0.
     */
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

    /**
     * Reached through getData(), which is null until setData runs; every field inside likewise
     * reads 0 or null when never set.
     */
    public static class DataBean {

        /**
         * order_status is an int and show_status_text a separate String. Nothing maps one to the
         * other, so the two can disagree if they are set independently.
         */
        private int order_status;
        private String order_info_no;
        private String show_status_text;
        private int user_jf_score;
        /**
         * confirm_time, create_time, pay_time and shipping_time are all raw Strings, so comparing
         * or ordering them requires parsing outside this class.
         */
        private String confirm_time;
        private String goods_price;
        /**
         * order_amount is a String here, whereas EdOrderListInfo.DataBean.ArrBean keeps
         * order_amount as an int; copying between the two needs explicit conversion.
         */
        private String order_amount;
        /**
         * A single nested object rather than a list. It is null when unset, so
         * getAddress_info().getName() then throws NullPointerException.
         */
        private AddressInfoBean address_info;
        private String create_time;
        /**
         * Kept as text like goods_price, with no numeric parsing or rounding here.
         */
        private String shipping_price;
        private String pay_time;
        private String shipping_time;
        /**
         * refund_reason, extend and money each hold a distinct entry type, and each list is null
         * until its own setter runs.
         */
        private List<ReasonBean> refund_reason;
        private List<ExtendBean> extend;
        private List<MoneyBean> money;
        /**
         * This GoodsListBean has no is_comment field, unlike EdOrderListInfo's nested
         * GoodsListBean. The two same-named types are different classes and cannot be assigned to
         * each other.
         */
        private List<GoodsListBean> goods_list;

        public int getOrder_status() {
            return order_status;
        }

        public String getOrder_info_no() {
            return order_info_no;
        }

        public String getShow_status_text() {
            return show_status_text;
        }

        public int getUser_jf_score() {
            return user_jf_score;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getShipping_time() {
            return shipping_time;
        }

        public List<ReasonBean> getRefund_reason() {
            return refund_reason;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public List<MoneyBean> getMoney() {
            return money;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setOrder_info_no(String order_info_no) {
            this.order_info_no = order_info_no;
        }

        public void setShow_status_text(String show_status_text) {
            this.show_status_text = show_status_text;
        }

        public void setUser_jf_score(int user_jf_score) {
            this.user_jf_score = user_jf_score;
        }

        public void setConfirm_time(String confirm_time) {
            this.confirm_time = confirm_time;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setShipping_price(String shipping_price) {
            this.shipping_price = shipping_price;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setShipping_time(String shipping_time) {
            this.shipping_time = shipping_time;
        }

        /**
         * Stores the list reference itself, so later changes to the caller's list show through
         * getRefund_reason.
         */
        public void setRefund_reason(List<ReasonBean> refund_reason) {
            this.refund_reason = refund_reason;
        }

        public void setExtend(List<ExtendBean> extend) {
            this.extend = extend;
        }

        public void setMoney(List<MoneyBean> money) {
            this.money = money;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Three Strings with no format checks. mobile is kept as text, so any characters it holds
         * are preserved exactly as set.
         */
        public static class AddressInfoBean {

            private String name;
            private String mobile;
            private String address;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * color is an opaque String that nothing here parses, so any format check has to happen
         * where the value is used.
         */
        public static class ReasonBean {
            private String color;
            private String title;
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Has the same three String fields as ReasonBean and MoneyBean. Code walking all three
         * lists must handle each type separately or convert the entries.
         */
        public static class ExtendBean {

            private String color;
            private String title;
            private String value;

            public String getColor() {
                return color;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * value is a String, so amounts in this list stay as text with no numeric parsing or
         * rounding here.
         */
        public static class MoneyBean {

            private String color;
            private String title;
            private String value;

            public String getColor() {
                return color;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * goods_price is a String and goods_num an int, so a line total such as 2 × "9.90" needs
         * the caller to parse the price first.
         */
        public static class GoodsListBean {

            private int goods_id;
            private String goods_name;
            private String goods_img;
            private String goods_price;
            private int goods_num;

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
        }
    }
}
