/*
 * Holds a nutrient-by-nutrient comparison of two foods. Each entry gives the nutrient name and a
 * string value for each food, and all fields are read-only.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 两种食物的营养对比 (api/food/contrast): 每一项营养素的名称和两种食物的值, 没有值为"—"
 */
public class FoodContrastInfo {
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
        private String name;
        /**
         * value_1 belongs to the first food and value_2 to the second. They are strings so that
         * the placeholder for a missing value fits alongside numbers.
         */
        private String value_1;
        private String value_2;

        public String getName() {
            return name;
        }

        public String getValue_1() {
            return value_1;
        }

        public String getValue_2() {
            return value_2;
        }
    }
}
