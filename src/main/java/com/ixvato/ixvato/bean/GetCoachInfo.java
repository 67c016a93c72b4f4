/*
 * Holds a coach card as six strings (name, picture URL, people, fat, grade and description),
 * wrapped with the usual code and message.
 */
package com.ixvato.ixvato.bean;

/**
 * The current user's coach card: what a contact card sent in a chat carries.
 */
public class GetCoachInfo {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String head_url;
        /**
         * people, fat and grade are strings as sent, so they are shown as text; using them as
         * numbers needs parsing first.
         */
        private String people;
        private String fat;
        private String grade;
        private String desc;

        public String getName() {
            return name;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getPeople() {
            return people;
        }

        public String getFat() {
            return fat;
        }

        public String getGrade() {
            return grade;
        }

        public String getDesc() {
            return desc;
        }
    }
}
