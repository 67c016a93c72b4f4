/*
 * Holds the splash-screen response: an envelope with code, message and time around a payload
 * carrying two image URLs, a click-through URL and a countdown value. Gson's SerializedName
 * annotation maps the image keys, whose names start with digits and so cannot be Java identifiers,
 * onto ordinary fields.
 */
package com.ixvato.ixvato.bean;

import com.google.gson.annotations.SerializedName;

public class GetSplashingPicInfo {

    private int code;
    private DataBean data;
    private String message;
    private int time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean {

        private ImagesBean images;
        private String clickurl;
        /**
         * Kept as an int with no range check, so 0 or a negative value passes through unchanged to
         * whoever reads it.
         */
        private int countdown;

        public ImagesBean getImages() {
            return images;
        }

        public String getClickurl() {
            return clickurl;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setImages(ImagesBean images) {
            this.images = images;
        }

        public void setClickurl(String clickurl) {
            this.clickurl = clickurl;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public static class ImagesBean {

            /**
             * Gson reads and writes the JSON key "2x" into this field; renaming the field is safe,
             * but removing the annotation would make Gson look for a key named image2x and leave
             * this null.
             */
            @SerializedName("2x")
            private String image2x;
            /**
             * Same mapping for the "3x" key; each field is filled independently, so one may be
             * null while the other is set.
             */
            @SerializedName("3x")
            private String image3x;

            public String getImage2x() {
                return image2x;
            }

            public String getImage3x() {
                return image3x;
            }

            public void setImage2x(String image2x) {
                this.image2x = image2x;
            }

            public void setImage3x(String image3x) {
                this.image3x = image3x;
            }
        }
    }
}
