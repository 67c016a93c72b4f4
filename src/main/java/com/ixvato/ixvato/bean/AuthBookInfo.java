/*
 * Holds a reply with a code, a message and the reading list for the coach certification test.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The coach certification test's reading list.
 */
public class AuthBookInfo {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One reading item: a title, its content and an image.
     */
    public static class DataBean {
        private String title;
        private String content;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }
    }
}
