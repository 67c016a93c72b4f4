/*
 * Holds a response envelope whose data is a list of contacts. Each contact has a user id, a name,
 * a gender, a head_url string, an age as text and two boolean flags for selection and
 * checkability. Both toString methods print every field, and the outer one includes the list,
 * which prints each element through DataBean.toString.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class ContactListInfo {

    private int code;
    private String message;
    private int time;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ContactListInfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", time=" + time +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private int user_id;
        private String name;
        private String gender;
        private String head_url;
        /**
         * age is stored as a String, not a number, so it must be parsed before any numeric
         * comparison.
         */
        private String age;
        /**
         * Both flags are plain booleans that start false. Their setters are named setSelect and
         * setCanCheck, so under JavaBeans naming the properties are select and canCheck, not
         * isSelect and isCanCheck.
         */
        private boolean isSelect; //选中
        private boolean isCanCheck; //是否可选

        public int getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getAge() {
            return age;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public boolean isCanCheck() {
            return isCanCheck;
        }

        public void setCanCheck(boolean canCheck) {
            isCanCheck = canCheck;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "user_id=" + user_id +
                    ", name='" + name + '\'' +
                    ", gender='" + gender + '\'' +
                    ", head_url='" + head_url + '\'' +
                    ", age='" + age + '\'' +
                    ", isSelect=" + isSelect +
                    ", isCanCheck=" + isCanCheck +
                    '}';
        }
    }
}
