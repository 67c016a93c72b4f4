/*
 * Holds the sign-in answer for the app: a code, message and time envelope around one DataBean that
 * describes the user. Gson maps JSON keys onto these fields by field name, except where
 * @SerializedName gives a snake_case key, so nick_name fills nickName and rongyun_token fills
 * rongCloudToken. Fields missing from the JSON keep their Java defaults: 0 for id, sex, age and
 * type, 0.0 for height, and null for the Strings.
 */
package com.ixvato.ixvato.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of log in, WeChat log in, binding and completing the profile: the user and the session token.
 */
public class LoginInfo {

    /**
     * An int; a non-numeric JSON value for it, or for any int field below, makes Gson fail the
     * parse with a JsonSyntaxException.
     */
    private int code;
    private String message;
    private int time;
    private DataBean data;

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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The user. rongyun_token is the IM token when the server sends it; the app also fills it from getRongYunToken.
     */
    public static class DataBean {

        private int id;
        private String mobile;
        private String email;
        /**
         * The annotation names the JSON key, so renaming the Java field leaves parsing as it is,
         * while changing the annotation value changes which key is read.
         */
        @SerializedName("nick_name")
        private String nickName;
        @SerializedName("head_url")
        private String headUrl;
        /**
         * sex is an int and gender a String, filled from separate keys; nothing here keeps the two
         * in step.
         */
        private int sex;
        private String gender;
        private int age;
        private String birthday;
        /**
         * height is a float while weight is a String, so the two are held in different types:
         * weight "60.5" needs Float.parseFloat before any use with height.
         */
        private float height;
        private String weight;
        private int type;
        @SerializedName("my_coach_id")
        private String myCoachId;
        private String unionid;
        /**
         * Holds the session token as given; it stays null when the key is absent.
         */
        private String token;
        /**
         * Filled from rongyun_token; setRongCloudToken overwrites whatever the parse placed here.
         */
        @SerializedName("rongyun_token")
        private String rongCloudToken;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMyCoachId() {
            return myCoachId;
        }

        public void setMyCoachId(String myCoachId) {
            this.myCoachId = myCoachId;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRongCloudToken() {
            return rongCloudToken;
        }

        public void setRongCloudToken(String rongCloudToken) {
            this.rongCloudToken = rongCloudToken;
        }
    }
}
