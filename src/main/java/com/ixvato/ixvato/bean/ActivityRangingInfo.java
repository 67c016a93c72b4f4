/*
 * Holds a ranked list of user entries as a plain mutable bean. An outer envelope of code, data,
 * message and time wraps a DataBean, which carries a page count, a unit string, one standalone
 * MeBean entry and a list of ListBean entries. Getters return the stored fields as they are,
 * setters overwrite them, and nothing is computed or validated. Fields that are never set keep
 * Java defaults: 0 for ints and null for data, message and the nested references.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class ActivityRangingInfo {
    private int code;
    /**
     * Stays null until it is set, so reading getData().getList() on an empty response throws
     * NullPointerException.
     */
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

    /**
     * The me and list fields hold entries with the same nine fields but as two separate types, so
     * code that handles both has to treat each type on its own or copy values between them.
     */
    public static class DataBean {
        /**
         * Kept as given and never checked against the size of list, so an empty list with all_page
         * above 0 is possible.
         */
        private int all_page;
        /**
         * Single entry kept apart from list and independent of it, so the same user_id may also
         * appear among the list entries.
         */
        private MeBean me;
        private String unit;
        private List<ListBean> list;

        public int getAll_page() {
            return all_page;
        }

        public MeBean getMe() {
            return me;
        }

        public String getUnit() {
            return unit;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public void setMe(MeBean me) {
            this.me = me;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this bean
         * and anyone else holding the same reference.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entry type for the me field; adding a field here does not add it to ListBean, and the
         * reverse holds too.
         */
        public static class MeBean {
            /**
             * fat and weight are strings, unlike ranking and user_id, so any arithmetic on them
             * needs parsing by the caller, and that parsing fails on empty or non-numeric text.
             */
            private String fat;
            private String head_url;
            /**
             * is_me and is_zan are plain ints; the bean does not restrict them to 0 and 1.
             */
            private int is_me;
            private int is_zan;
            private String nick_name;
            /**
             * Not checked to be positive or unique across entries.
             */
            private int ranking;
            private int user_id;
            private String weight;
            private int zan;

            public String getFat() {
                return fat;
            }

            public String getHead_url() {
                return head_url;
            }

            public int getIs_me() {
                return is_me;
            }

            public int getIs_zan() {
                return is_zan;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getRanking() {
                return ranking;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getWeight() {
                return weight;
            }

            public int getZan() {
                return zan;
            }

            public void setFat(String fat) {
                this.fat = fat;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setIs_me(int is_me) {
                this.is_me = is_me;
            }

            public void setIs_zan(int is_zan) {
                this.is_zan = is_zan;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public void setZan(int zan) {
                this.zan = zan;
            }
        }

        /**
         * Element type of list, with the same fields as MeBean.
         */
        public static class ListBean {
            private String fat;
            private String head_url;
            private int is_me;
            private int is_zan;
            private String nick_name;
            private int ranking;
            private int user_id;
            private String weight;
            private int zan;

            public String getFat() {
                return fat;
            }

            public String getHead_url() {
                return head_url;
            }

            public int getIs_me() {
                return is_me;
            }

            public int getIs_zan() {
                return is_zan;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getRanking() {
                return ranking;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getWeight() {
                return weight;
            }

            public int getZan() {
                return zan;
            }

            public void setFat(String fat) {
                this.fat = fat;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setIs_me(int is_me) {
                this.is_me = is_me;
            }

            public void setIs_zan(int is_zan) {
                this.is_zan = is_zan;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public void setZan(int zan) {
                this.zan = zan;
            }
        }
    }
}
