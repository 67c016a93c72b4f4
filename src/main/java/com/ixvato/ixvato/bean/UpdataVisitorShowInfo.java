/*
 * Holds a response envelope with code, message, time and a data object carrying a visitor's
 * profile: account id, a birthday value, gender, avatar url, height, mobile and nick name. Every
 * getter returns what its setter or a field-filling mapper stored.
 */
package com.ixvato.ixvato.bean;

public class UpdataVisitorShowInfo {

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

        private int account_id;
        /**
         * This field is exposed only through getBirthday and setBirthday, so code reading or
         * writing it must call those.
         */
        private String age;
        /**
         * Gender is a raw int code that is not decoded here, and it reads as 0 when absent.
         */
        private int gender;
        private String head_url;
        /**
         * Height is an int here, so fractional heights cannot be kept and an absent value reads as
         * 0.
         */
        private int height;
        private String mobile;
        private String nick_name;

        public int getAccount_id() {
            return account_id;
        }

        public String getBirthday() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public String getHead_url() {
            return head_url;
        }

        public int getHeight() {
            return height;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }

        public void setBirthday(String age) {
            this.age = age;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
