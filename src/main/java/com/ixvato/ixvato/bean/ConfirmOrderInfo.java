/*
 * Holds a response envelope (code, message, integer time) whose data describes an order before it
 * is placed: a shipping address, totals for item count, price, postage and score, and a list of
 * groups, each with its own price, postage, weight, score, message, site and goods. The data nests
 * three levels deep. DataBean holds one AddressInfoBean and a list of ListBean, and each ListBean
 * holds a list of GoodsListBean. Unlike ConfirmGoodsOrderInfo, none of these classes implements
 * Serializable, so an instance cannot go through Java serialization or be used where a
 * Serializable value is required. Each getter returns the stored reference as is.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class ConfirmOrderInfo {

    private int code;
    private String message;
    private int time;
    /**
     * data is null until setData is called, and the getter does no null check. Code that chains
     * getData().getList() fails with NullPointerException on an empty envelope.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * address_info may be null when no address was set. Nothing here supplies a default
         * address.
         */
        private AddressInfoBean address_info;
        /**
         * The totals are independent fields. Calling setList does not update all_num, all_price,
         * all_postage or all_score, and nothing recomputes them from the nested goods, so code
         * that edits items has to set the totals itself to keep them consistent.
         */
        private int all_num;
        /**
         * The total price and total postage are Strings while the item count and total score are
         * ints. Any arithmetic that combines them needs a parse step first.
         */
        private String all_price;
        private String all_postage;//总邮费
        private int all_score;
        private List<ListBean> list;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public int getAll_num() {
            return all_num;
        }

        public String getAll_price() {
            return all_price;
        }

        public String getAll_postage() {
            return all_postage;
        }

        public int getAll_score() {
            return all_score;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public void setAll_num(int all_num) {
            this.all_num = all_num;
        }

        public void setAll_price(String all_price) {
            this.all_price = all_price;
        }

        public void setAll_postage(String all_postage) {
            this.all_postage = all_postage;
        }

        public void setAll_score(int all_score) {
            this.all_score = all_score;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each address part is a separate String. Nothing here joins province, city, county and
         * address into one line, so code that displays a full address has to combine them itself.
         */
        public static class AddressInfoBean {

            private String name;
            private String province;
            private String city;
            private String county;
            private String mobile;
            private String address;
            /**
             * is_default and is_china are stored as ints rather than booleans and default to 0
             * when unset. Checks against them have to compare numeric values.
             */
            private int is_default;
            private int is_china;
            private int address_id;

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public int getIs_default() {
                return is_default;
            }

            public int getIs_china() {
                return is_china;
            }

            public int getAddress_id() {
                return address_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public void setIs_china(int is_china) {
                this.is_china = is_china;
            }

            public void setAddress_id(int address_id) {
                this.address_id = address_id;
            }
        }

        /**
         * One group of goods inside the order, with its own subtotals. mall_price, weight_mall and
         * mall_score are ints while postage is a String, so adding postage to mall_price requires
         * parsing it first.
         */
        public static class ListBean {

            private int mall_price;
            private String postage;
            private int weight_mall;
            private int mall_score;
            /**
             * This message belongs to the group. It is a separate field from the message on the
             * outer ConfirmOrderInfo envelope, and setting one leaves the other unchanged.
             */
            private String message;
            /**
             * site is a String here, whereas each nested GoodsListBean keeps site_id as an int.
             * Comparing the two needs a conversion.
             */
            private String site;
            /**
             * The list is null until set and is returned without copying, so edits made through
             * the getter change this group.
             */
            private List<GoodsListBean> goods_list;

            public int getMall_price() {
                return mall_price;
            }

            public String getPostage() {
                return postage;
            }

            public int getWeight_mall() {
                return weight_mall;
            }

            public int getMall_score() {
                return mall_score;
            }

            public String getMessage() {
                return message;
            }

            public String getSite() {
                return site;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setMall_price(int mall_price) {
                this.mall_price = mall_price;
            }

            public void setPostage(String postage) {
                this.postage = postage;
            }

            public void setWeight_mall(int weight_mall) {
                this.weight_mall = weight_mall;
            }

            public void setMall_score(int mall_score) {
                this.mall_score = mall_score;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * A single goods line within a group. Its price is a String while score, num,
             * goods_id, site_id, is_postage and type are ints that default to 0 when unset.
             */
            public static class GoodsListBean {

                private String price;
                private int score;
                private String goods_name;
                /**
                 * goods_img and img are two independent fields with their own accessors. Setting
                 * one leaves the other unchanged, so code reading an image has to pick which field
                 * it uses.
                 */
                private String goods_img;
                private int is_postage;
                private String goods_weight;
                private int goods_id;
                private int site_id;
                private String img;
                private int num;
                private int type;

                public String getPrice() {
                    return price;
                }

                public int getScore() {
                    return score;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public int getIs_postage() {
                    return is_postage;
                }

                public String getGoods_weight() {
                    return goods_weight;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public int getSite_id() {
                    return site_id;
                }

                public String getImg() {
                    return img;
                }

                public int getNum() {
                    return num;
                }

                public int getType() {
                    return type;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setIs_postage(int is_postage) {
                    this.is_postage = is_postage;
                }

                public void setGoods_weight(String goods_weight) {
                    this.goods_weight = goods_weight;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setSite_id(int site_id) {
                    this.site_id = site_id;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
