/*
 * Holds one page of food search results: code and message, then a list of foods, each with an id,
 * name, image, calorie and intake texts and a health type.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 关键词搜索食物 (api/food/search_food), 分页
 */
public class SearchFoodInfo {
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
        /**
         * Foods of this page; null when never set, and an empty list passes through unchanged.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String localImage;
            /**
             * perCalorie and perIntake are text, so they must be parsed before any calorie
             * arithmetic.
             */
            private String perCalorie;
            private String perIntake;
            /**
             * An int read as is; no meaning is mapped to it here.
             */
            private int healthType;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLocalImage() {
                return localImage;
            }

            public String getPerCalorie() {
                return perCalorie;
            }

            public String getPerIntake() {
                return perIntake;
            }

            public int getHealthType() {
                return healthType;
            }
        }
    }
}
