/*
 * Holds one course's detail page: the title, introduction, cover and video addresses, the vid, a
 * share address, the fee as text, the is_pay flag and a list of extra labelled rows. Everything is
 * read-only. is_pay is an int, so a missing field reads as 0, the same as not bought.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 课程详情: 介绍、视频、价格、是否已购买(is_pay 1 已购 0 未购)、扩展信息
 */
public class ExerciseCourseDetailBean {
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
        private String title;
        private String introduce;
        private String img_url;
        private String video_url;
        private String vid;
        private String share_url;
        private String fee;
        /**
         * Compared as an int. An absent field gives 0, which cannot be told apart from an explicit
         * 0.
         */
        private int is_pay;
        private List<ExtendBean> extend;

        public String getTitle() {
            return title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVid() {
            return vid;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getFee() {
            return fee;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        /**
         * One extra row: a title, a value and a color string. The color's format is not checked or
         * parsed here, so a caller that turns it into a color must handle bad text.
         */
        public static class ExtendBean {
            private String title;
            private String value;
            private String color;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
