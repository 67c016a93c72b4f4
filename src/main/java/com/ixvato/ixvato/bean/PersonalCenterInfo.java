/*
 * Feeds personal-center list sections: each PersonalCenterInfo holds an int type and a List of
 * ItemBean rows, and ItemBean serves two row shapes, an imgUrl-title-content row and a
 * weight-record row with weight, time, id, fatRate, userId and optionally name. The constructor
 * chosen decides which fields are set; the rest stay null for Strings and 0 for imgUrl, and
 * setters can fill them later.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class PersonalCenterInfo {
    private int type;
    private List<ItemBean> itemBeanList;

    /**
     * The list comes first and type second here, the reverse of the field order, so calls must
     * follow this order.
     */
    public PersonalCenterInfo(List<ItemBean> itemBeanList, int type) {
        this.type = type;
        this.itemBeanList = itemBeanList;
    }

    public List<ItemBean> getItemBeanList() {
        return itemBeanList;
    }

    public int getType() {
        return type;
    }

    public void setItemBeanList(List<ItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class ItemBean {
        private int imgUrl;
        private String title;
        private String content;

        private String weight;
        private String time;
        private String id;
        private String fatRate;
        private String userId;
        private String name;

        public ItemBean(int imgUrl, String title, String content) {
            this.imgUrl = imgUrl;
            this.title = title;
            this.content = content;
        }

        /**
         * Leaves content null, so getContent on such a row returns null.
         */
        public ItemBean(int imgUrl, String title) {
            this.imgUrl = imgUrl;
            this.title = title;
        }

        /**
         * Leaves name null; the five String parameters are weight, time, id, fatRate, userId, and
         * swapping any two still compiles.
         */
        public ItemBean(String weight, String time, String id, String fatRate, String userId) {
            this.weight = weight;
            this.time = time;
            this.id = id;
            this.fatRate = fatRate;
            this.userId = userId;
        }

        /**
         * Same as the five-argument form with name placed first; for example ItemBean("A", "60",
         * ...) sets name to "A" and weight to "60", while a five-argument call starting with "60"
         * puts it into weight and leaves name null.
         */
        public ItemBean(String name, String weight, String time, String id, String fatRate, String userId) {
            this.name = name;
            this.weight = weight;
            this.time = time;
            this.id = id;
            this.fatRate = fatRate;
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getWeight() {
            return weight;
        }

        public int getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getFatRate() {
            return fatRate;
        }

        public String getName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setImgUrl(int imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setFatRate(String fatRate) {
            this.fatRate = fatRate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
