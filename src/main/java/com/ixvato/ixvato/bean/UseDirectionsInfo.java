/*
 * Holds the usage guide reply: code, message and time, with data as a list of sections. Each
 * section holds its title, description, a type number and a list of VideoBean entries. Each
 * VideoBean has a title, an upload time, a background URL and a URL. Every field only stores and
 * returns what was set.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 使用指南: each entry has a title, a description, a type (2 hides the title row) and its videos.
 */
public class UseDirectionsInfo {
    private int code;
    private List<DataBean> data;
    private String message;
    private int time;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean {
        private String title;
        private String description;
        /**
         * A plain int that reads 0 when the key is absent, so a missing type is treated as some
         * type other than 2.
         */
        private int type;
        /**
         * May be null when a section has no video key; check for null before iterating.
         */
        private List<VideoBean> video;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getType() {
            return type;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        public static class VideoBean {
            private String title;
            /**
             * Gson, which other beans in this package use, matches JSON keys to field names when
             * no SerializedName is given. Renaming these underscored fields would change which
             * keys fill them.
             */
            private String upload_time;
            private String background_url;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUpload_time() {
                return upload_time;
            }

            public String getBackground_url() {
                return background_url;
            }

            public String getUrl() {
                return url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpload_time(String upload_time) {
                this.upload_time = upload_time;
            }

            public void setBackground_url(String background_url) {
                this.background_url = background_url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
