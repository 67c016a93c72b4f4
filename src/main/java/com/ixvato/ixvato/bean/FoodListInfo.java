/*
 * Holds one page of foods from a category, each with id, name, image, calories per amount, that
 * amount and an int health type, plus the total page count. Every level exposes getters only.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 某分类下的食物列表 (api/food/get_list), 分页
 */
public class FoodListInfo {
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
        private List<ListBean> list;
        /**
         * Total number of pages for the category, as opposed to the entries of this single page in
         * list.
         */
        private int allPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getAllPage() {
            return allPage;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String localImage;
            /**
             * Calories and intake are strings as sent, so any arithmetic on them needs parsing
             * first.
             */
            private String perCalorie;
            private String perIntake;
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
