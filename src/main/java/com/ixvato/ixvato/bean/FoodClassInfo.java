/*
 * Holds the list of food categories. Each entry has an id, a name and a picture address, plus a
 * selected flag that can be changed locally to mark the current category.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 食物分类 (api/food/food_cate)
 */
public class FoodClassInfo {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String remoteImage;
        /**
         * Defaults to false when not received. Keeping only one category marked is the caller's
         * job.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemoteImage() {
            return remoteImage;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
