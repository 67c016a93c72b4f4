/*
 * Holds one chat group's id, name and picture URL. Unlike most replies in this package its status
 * field is error_code rather than code, so callers must read getError_code.
 */
package com.ixvato.ixvato.bean;

/**
 * A chat group's name and picture.
 */
public class GetGroupInfo {
    private int error_code;
    private String message;
    private DataBean data;

    public int getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The group id is a string here, not an int.
         */
        private String group_id;
        private String group_name;
        private String head_url;

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getHead_url() {
            return head_url;
        }
    }
}
