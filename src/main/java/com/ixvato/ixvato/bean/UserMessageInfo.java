/*
 * Holds a response envelope whose success is signalled by a boolean status, with an error code and
 * message kept as strings. It also carries an optional data object with the user's profile and an
 * untyped list. Every profile field in the data object is a string, including numeric-looking ones
 * such as age, height and weight, so callers parse and compare them as text.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class UserMessageInfo {

    /**
     * status : false
     * error_code : 需要返回的错误码
     * error_msg : 需要返回的错误消息
     * data : null
     * list : []
     */

    private DataBean data;
    private String error_code;
    private String error_msg;
    /**
     * Typed as List<?>, so elements can be read only as Object and nothing but null can be added;
     * code that needs a concrete element type must cast.
     */
    private List<?> list;
    /**
     * Defaults to false, so an object that was never filled reads as a failure.
     */
    private boolean status;

    public DataBean getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<?> getList() {
        return list;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Profile payload; every field is a string and is null when absent, so even a numeric-looking
     * value such as age needs a null check and parsing before use.
     */
    public static class DataBean {

        private String add_time;
        private String age;
        private String birthday;
        private String city;
        private String headimg;
        private String height;
        /**
         * A flag held as text, so tests must compare it with equals against the expected string
         * rather than with == or as a number; nothing here fixes its allowed values.
         */
        private String is_on;
        private String master;
        private String name;
        private String province;
        private String sex;
        /**
         * Sub_id and uid are both string identifiers; nothing here links them or checks that
         * either is present.
         */
        private String sub_id;
        private String uid;
        private String weight;

        public String getAdd_time() {
            return add_time;
        }

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getHeight() {
            return height;
        }

        public String getIs_on() {
            return is_on;
        }

        public String getMaster() {
            return master;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getSex() {
            return sex;
        }

        public String getSub_id() {
            return sub_id;
        }

        public String getUid() {
            return uid;
        }

        public String getWeight() {
            return weight;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setIs_on(String is_on) {
            this.is_on = is_on;
        }

        public void setMaster(String master) {
            this.master = master;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSub_id(String sub_id) {
            this.sub_id = sub_id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
