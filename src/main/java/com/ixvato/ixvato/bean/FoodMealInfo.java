/*
 * Holds the meal kinds as a direct list of id and display name pairs, beside the usual code and
 * message, rather than wrapped in a further object.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 餐别 (api/food/food_class_name)
 */
public class FoodMealInfo {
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

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
