/*
 * A mutable holder for a coach's view of one student: the reply's code, message and time wrap a
 * DataBean that pairs a UserInfoBean profile with a list of WeightListBean records. Every level
 * has getters and setters that store and return values unchanged, so an instance can be built or
 * edited by hand as well as read. Weight, fat rate, height and standard weight are Strings, while
 * sex and age are ints.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 教练端学员详情: the student's profile and weight list.
 */
public class CoachsStudentInfo {
    private int code;
    private DataBean data;
    private String message;
    private int time;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean, which is null until set.
     */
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
        private UserInfoBean userInfo;
        /**
         * Records keep whatever order the list was given in; nothing here sorts them by day.
         */
        private List<WeightListBean> weightList;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Returns the list reference itself, so adding to it changes this DataBean.
         */
        public List<WeightListBean> getWeightList() {
            return weightList;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Stores the reference given, not a copy, so later changes the caller makes to that list
         * show here.
         */
        public void setWeightList(List<WeightListBean> weightList) {
            this.weightList = weightList;
        }

        public static class UserInfoBean {
            private String nickName;
            private String headUrl;
            /**
             * An int code, while CoachContentsInfo.CommentBean keeps gender as a String; an unset
             * value reads as 0.
             */
            private int sex;
            private int age;
            /**
             * height and standardWeight are Strings, so comparing a weight with the standard
             * weight means parsing both, for example "65.0" and "60" to 65.0 and 60.0.
             */
            private String height;
            private String standardWeight;
            private String regTime;
            private String remark;

            public String getNickName() {
                return nickName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public int getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public String getHeight() {
                return height;
            }

            public String getStandardWeight() {
                return standardWeight;
            }

            public String getRegTime() {
                return regTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setStandardWeight(String standardWeight) {
                this.standardWeight = standardWeight;
            }

            public void setRegTime(String regTime) {
                this.regTime = regTime;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        public static class WeightListBean {
            /**
             * An int id that is 0 when unset, so a record built by hand without setId looks the
             * same as one with id 0.
             */
            private int id;
            /**
             * weight and fatRate are Strings, so an empty or non-numeric value passes through
             * unchecked and fails only where a caller parses it.
             */
            private String weight;
            private String fatRate;
            /**
             * Plain text; no date format is checked here.
             */
            private String day;

            public int getId() {
                return id;
            }

            public String getWeight() {
                return weight;
            }

            public String getFatRate() {
                return fatRate;
            }

            public String getDay() {
                return day;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public void setFatRate(String fatRate) {
                this.fatRate = fatRate;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }
    }
}
