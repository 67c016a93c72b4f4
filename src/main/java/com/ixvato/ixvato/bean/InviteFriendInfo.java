package com.ixvato.ixvato.bean;

/**
 * The user's invite link with its share title and text, and the fat the user has lost.
 */
public class InviteFriendInfo {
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
        private String url;
        private String title;
        private String desc;
        private String fat;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getFat() {
            return fat;
        }
    }
}
