/*
 * Holds one page of medical reports together with the account they belong to, inside a code and
 * message envelope that also carries an int time. Unlike the read-only beans nearby, every field
 * here has a setter, so an instance can be built or patched in code. A report can travel alone
 * through Java serialization, because ListBean is the only Serializable type in this file. Report
 * dates and account details stay as strings and are not parsed.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of medical reports, with the account they belong to.
 */
public class ExamListInfo {
    private int code;
    private String message;
    private DataBean data;
    /**
     * An int sent at the envelope level, beside code and message and outside data. This class only
     * stores it.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean {
        /**
         * The reports on this page. This is null when the field is absent, so check it before
         * iterating.
         */
        private List<ListBean> list;
        private AccountInfoBean accountInfo;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(AccountInfoBean accountInfo) {
            this.accountInfo = accountInfo;
        }

        /**
         * A medical report: hospital, date and pictures. Passed in an intent, so Serializable.
         */
        public static class ListBean implements Serializable {
            private int id;
            private String hospital;
            /**
             * The examination date is kept as the text received and is never parsed here.
             */
            private String examinationTime;
            private List<String> img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHospital() {
                return hospital;
            }

            public void setHospital(String hospital) {
                this.hospital = hospital;
            }

            public String getExaminationTime() {
                return examinationTime;
            }

            public void setExaminationTime(String examinationTime) {
                this.examinationTime = examinationTime;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }
        }

        /**
         * The account the reports belong to.
         */
        public static class AccountInfoBean {
            private String nickName;
            private String headUrl;
            /**
             * Gender and height are plain strings with no unit or coding fixed in this class.
             */
            private String gender;
            private String height;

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

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }
        }
    }
}
