/*
 * Holds a paged list of activities as a plain mutable bean. The envelope's code, message and time
 * sit beside a DataBean whose arr field holds one ArrBean per activity and whose all_page gives
 * the page count. Getters hand back stored values and references unchanged, and setters overwrite
 * them, with no validation or derived values anywhere. Unset fields stay 0 or null, so data and
 * arr must be null-checked before iterating.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 活动列表
 */

public class ActivitysListInfo {
    private int code;
    private DataBean data;
    private String message;
    private int time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean {
        /**
         * Kept as given and not compared with arr.size(), so the two can disagree.
         */
        private int all_page;
        /**
         * Passed through by reference; getArr and setArr neither copy the list nor wrap it.
         */
        private List<ArrBean> arr;

        public int getAll_page() {
            return all_page;
        }

        public List<ArrBean> getArr() {
            return arr;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public void setArr(List<ArrBean> arr) {
            this.arr = arr;
        }

        /**
         * One activity. activity_date is held as raw text and is not parsed into a date type here.
         */
        public static class ArrBean {
            private String activity_date;
            /**
             * activity_id is an int while group_message_id is a String, so the two identifiers
             * cannot be compared or stored the same way.
             */
            private int activity_id;
            private String brief;
            private String explain;
            private String fat;
            private String flag;
            private String group_message_id;
            private String group_message_name;
            private String icon;
            private String img;
            private String name;
            /**
             * No lower bound is enforced, and 0 is also what an unset value reads as, so a zero
             * here cannot tell an empty activity from a missing field.
             */
            private int num_people;
            private String rule;
            /**
             * The bean gives no meaning to particular status values; any branching on it happens
             * in the calling code.
             */
            private int status;

            public String getActivity_date() {
                return activity_date;
            }

            public int getActivity_id() {
                return activity_id;
            }

            public String getBrief() {
                return brief;
            }

            public String getExplain() {
                return explain;
            }

            public String getFat() {
                return fat;
            }

            public String getFlag() {
                return flag;
            }

            public String getGroup_message_id() {
                return group_message_id;
            }

            public String getGroup_message_name() {
                return group_message_name;
            }

            public String getIcon() {
                return icon;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public int getNum_people() {
                return num_people;
            }

            public String getRule() {
                return rule;
            }

            public int getStatus() {
                return status;
            }

            public void setActivity_date(String activity_date) {
                this.activity_date = activity_date;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public void setFat(String fat) {
                this.fat = fat;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setGroup_message_id(String group_message_id) {
                this.group_message_id = group_message_id;
            }

            public void setGroup_message_name(String group_message_name) {
                this.group_message_name = group_message_name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum_people(int num_people) {
                this.num_people = num_people;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
