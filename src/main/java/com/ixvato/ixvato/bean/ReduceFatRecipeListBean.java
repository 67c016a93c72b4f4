/*
 * Holds one page of reduce-fat recipe plans: code, message and time, then DataBeanX with the plans
 * and the page count. Every level has getters and setters with no checks, so values come back
 * exactly as stored, and unset lists read null.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * One page of reduce-fat recipe plans.
 */
public class ReduceFatRecipeListBean {
    private int code;
    private String message;
    /**
     * Null until set; the plans are reached through getData().getData().
     */
    private DataBeanX data;
    private int time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBeanX {
        /**
         * Plans of this page; null when never set, and nothing here limits the list's size.
         */
        private List<DataBean> data;
        /**
         * Total page count; it reads 0 when never set.
         */
        private int all_page;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getAll_page() {
            return all_page;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        /**
         * A reduce-fat recipe plan: picture, title, description, days, average weight lost and how
         * many people took it.
         */
        public static class DataBean {
            /**
             * An int that reads 0 if never set.
             */
            private int id;
            private String img;
            private String title;
            private String dep;
            /**
             * day, weight and people are all text, so a count such as the number of people must be
             * parsed before it is compared or summed.
             */
            private String day;
            private String weight;
            private String people;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDep() {
                return dep;
            }

            public void setDep(String dep) {
                this.dep = dep;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getPeople() {
                return people;
            }

            public void setPeople(String people) {
                this.people = people;
            }
        }
    }
}
