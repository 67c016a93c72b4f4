/*
 * Holds the items of an order that can be evaluated, as a list in a code and message envelope.
 * Each item carries ids and a picture for either goods or a course.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Goods (or the course) of an order to evaluate.
 */
public class EvaluateInfo {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The getters use camelCase names, for example getGoodsId returns goods_id. Whichever of
         * goods_id and course_id is not sent stays 0, and an unsent picture stays null.
         */
        public static class ListBean {
            private int goods_id;
            private String goods_img;
            private int course_id;
            private String img;

            public int getGoodsId() {
                return goods_id;
            }

            public String getGoodsImg() {
                return goods_img;
            }

            public int getCourseId() {
                return course_id;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
