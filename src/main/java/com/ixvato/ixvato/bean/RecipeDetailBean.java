/*
 * Models a multi-day recipe reply: the envelope holds code, message, time and a List of DataBeanX
 * days, each day holds a List of ListBean meals with a title and a total calorie, and each meal
 * holds a List of DataBean foods. Every class in the tree implements Serializable, so the whole
 * object can go through Java serialization as long as the List instances themselves are
 * serializable.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

public class RecipeDetailBean implements Serializable {

    private int code;
    private String message;
    private int time;
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public List<DataBeanX> getData() {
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

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable: writing the outer object serializes each element of data, and a
     * non-serializable element makes ObjectOutputStream throw NotSerializableException.
     */
    public static class DataBeanX implements Serializable {

        /**
         * Day label kept as a String, with no date parsing.
         */
        private String day;
        private List<ListBean> list;

        public String getDay() {
            return day;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable{

            private String title;
            /**
             * Backs the getCalorie and setCalorie accessors; there is no getAll_calorie here,
             * unlike ReduceFatRecipeDetailBean's ListBean.
             */
            private String all_calorie;
            private List<DataBean> data;

            public String getTitle() {
                return title;
            }

            // Total calories of the meal, read from the "all_calorie" field
            public String getCalorie() {
                return all_calorie;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Writes all_calorie, so getCalorie returns this value; the meal total is stored as
             * given and is never summed from the DataBean calorie entries.
             */
            public void setCalorie(String calorie) {
                this.all_calorie = calorie;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean implements Serializable{

                private String food_id;
                private String food_name;
                private String weight;
                /**
                 * Per-food calorie text, separate from the meal's all_calorie; both are Strings,
                 * so totals need parsing, e.g. "120" and "80" add to 200 only after
                 * Integer.parseInt.
                 */
                private String calorie;

                public String getFood_id() {
                    return food_id;
                }

                public String getFood_name() {
                    return food_name;
                }

                public String getWeight() {
                    return weight;
                }

                public String getCalorie() {
                    return calorie;
                }

                public void setFood_id(String food_id) {
                    this.food_id = food_id;
                }

                public void setFood_name(String food_name) {
                    this.food_name = food_name;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }

                public void setCalorie(String calorie) {
                    this.calorie = calorie;
                }
            }
        }
    }
}
