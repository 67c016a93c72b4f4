/*
 * Holds the reply listing the user's accounts: code, message and time, with data as a list of
 * DataBean entries. Each entry stores one account's identity, profile figures and latest readings
 * as plain strings, with getters and setters and no logic. Any check or conversion is left to the
 * code that reads them.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The accounts (main account and visitors) of the user.
 */
public class VisitorListInfo {
    private int code;
    private String message;
    private List<DataBean> data;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * An account of the user: the main account (accountId "0") or a visitor, with its latest weighing.
     */
    public static class DataBean {
        /**
         * A String, so code that tells the main account from visitors must compare text. For
         * example, "0".equals(accountId) also handles a null value without throwing.
         */
        private String accountId;
        /**
         * uid is kept apart from accountId; nothing in this class ties the two together.
         */
        private String uid;
        private String nickName;
        private String headUrl;
        private String gender;
        /**
         * Age, height, weight and fat are strings even though they hold numbers. Parse them before
         * computing, and expect null when a key is missing.
         */
        private String age;
        private String height;
        private String weight;
        /**
         * Kept as text, so leading zeros or a plus sign survive.
         */
        private String mobile;
        private String fat;
        /**
         * Stored as received; this class applies no format to it.
         */
        private String color;
        /**
         * Left as the server's text; no date parsing happens here.
         */
        private String createdAt;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getFat() {
            return fat;
        }

        public void setFat(String fat) {
            this.fat = fat;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
