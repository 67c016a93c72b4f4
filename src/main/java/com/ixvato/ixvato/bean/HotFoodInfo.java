/*
 * Holds a list of food names in a code and message envelope; with no setters or constructor, only
 * reflection can fill the fields, and otherwise they read 0 or null.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 热搜食物 (api/food/hot_search)
 */
public class HotFoodInfo {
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
        private String foodName;

        public String getFoodName() {
            return foodName;
        }
    }
}
