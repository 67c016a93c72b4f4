/*
 * Holds one page of courses from a single category. data gives all_page and the course rows. Each
 * row adds a second picture field, the fee and the length as text to the id, title, dep and
 * img_url found in ExerciseCourseBean's rows.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 某一分类下的课程列表 (分页)
 */
public class ExerciseCourseListBean {
    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int all_page;
        private List<DataBean> data;

        public int getAll_page() {
            return all_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String title;
            private String dep;
            private String img_url;
            private String img;
            private String fee;
            /**
             * The course length is kept as the text received, so callers show it as it is rather
             * than doing arithmetic on it.
             */
            private String length_time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDep() {
                return dep;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getImg() {
                return img;
            }

            public String getFee() {
                return fee;
            }

            public String getLength_time() {
                return length_time;
            }
        }
    }
}
