/*
 * Holds the course home page. data lists the course category names and one page of courses from
 * one category. The page part is a ListBean that wraps all_page and the course rows. All fields
 * are read-only and default to 0 or null when absent.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 运动课程首页 (api/course/index): 分类和某一分类下的课程(分页)
 */
public class ExerciseCourseBean {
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

    /**
     * Named DataBeanX so that it does not clash with the course row class DataBean nested in
     * ListBean.
     */
    public static class DataBeanX {
        private List<CateListBean> cate_list;
        /**
         * Despite its name, this is an object and not a list. It holds the page count and the rows
         * under data.
         */
        private ListBean list;

        public List<CateListBean> getCate_list() {
            return cate_list;
        }

        public ListBean getList() {
            return list;
        }

        public static class CateListBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ListBean {
            private int all_page;
            private List<DataBean> data;

            public int getAll_page() {
                return all_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * A course row: its id, title, dep text and picture address. This is fewer fields than
             * the row in ExerciseCourseListBean.
             */
            public static class DataBean {
                private int id;
                private String title;
                private String dep;
                private String img_url;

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
            }
        }
    }
}
