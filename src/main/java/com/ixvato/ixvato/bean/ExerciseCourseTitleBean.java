package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 课程分类 (两级): 每个一级分类下有子分类
 */
public class ExerciseCourseTitleBean {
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
        private int cate_id;
        private String name;
        private List<ChildrenBean> children;

        public int getCate_id() {
            return cate_id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private int cate_id;
            private String name;

            public int getCate_id() {
                return cate_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
