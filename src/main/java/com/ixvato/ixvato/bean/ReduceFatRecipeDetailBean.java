/*
 * Models one reduced-fat recipe plan reply: the envelope holds code, message, time and a single
 * DataBeanX, which pairs an InfoBean describing the plan with a List of ListBean meals, each meal
 * holding a List of DataBean foods. The meal and food classes mirror RecipeDetailBean's ListBean
 * and DataBean, but here nothing implements Serializable and the meal total is reached through
 * getAll_calorie. All values are stored as given; no totals are computed.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class ReduceFatRecipeDetailBean {

    private int code;
    private String message;
    /**
     * A single object rather than a List as in RecipeDetailBean, so null means no payload was set.
     */
    private DataBeanX data;
    private int time;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBeanX {

        /**
         * Plan header; null until setInfo is called, independent of whether list is set.
         */
        private InfoBean info;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Mixes int and String fields: id, day and people are ints that default to 0, while
         * weight, use, dep and the rest are Strings that default to null.
         */
        public static class InfoBean {

            private int id;
            private String title;
            private String introduce;
            /**
             * Text rather than a number, so comparing weights needs parsing first; as Strings "5"
             * sorts after "10" because '5' is greater than '1'.
             */
            private String weight;
            /**
             * Whole int with no range check; a negative or zero value is stored as is.
             */
            private int day;
            private int people;
            private String use;
            private String dep;
            private String img;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getWeight() {
                return weight;
            }

            public int getDay() {
                return day;
            }

            public int getPeople() {
                return people;
            }

            public String getUse() {
                return use;
            }

            public String getDep() {
                return dep;
            }

            public String getImg() {
                return img;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setPeople(int people) {
                this.people = people;
            }

            public void setUse(String use) {
                this.use = use;
            }

            public void setDep(String dep) {
                this.dep = dep;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class ListBean {

            private String title;
            /**
             * Meal total as sent; the class does not check that it equals the sum of the DataBean
             * calorie values.
             */
            private String all_calorie;
            private List<DataBean> data;

            public String getTitle() {
                return title;
            }

            public String getAll_calorie() {
                return all_calorie;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAll_calorie(String all_calorie) {
                this.all_calorie = all_calorie;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Same four String fields as RecipeDetailBean's food entry, but the two types are
             * unrelated, so one cannot be assigned to the other.
             */
            public static class DataBean {

                /**
                 * Identifier kept as a String, so ids compare with equals, not ==.
                 */
                private String food_id;
                private String food_name;
                private String weight;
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
