package com.ixvato.ixvato.bean;

/**
 * Answer of the like, comment and reply calls: code and message beside the server's text in data.
 */
public class GetArticlePraise {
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
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
