/*
 * Holds the recommended online courses as a direct list, each with id, title, image URL and a
 * duration string.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 工具页推荐的在线课程 (api/course/random)
 */
public class GetUtilOnlineCourse {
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

    public static class DataBean {
        private int id;
        private String title;
        private String img_url;
        private String length_time;

        /**
         * Builds a course entry locally from all four values; declaring it removes Java's implicit
         * no-argument constructor for DataBean, so none exists.
         */
        public DataBean(int id, String title, String img_url, String length_time) {
            this.id = id;
            this.title = title;
            this.img_url = img_url;
            this.length_time = length_time;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLength_time() {
            return length_time;
        }
    }
}
