/*
 * Holds a two-level course category tree. Each top-level DataBean has an id, a cate_id, a name, a
 * pid and its children. Top-level entries are read-only. A child can also be built with its
 * constructor, and its selected flag can be toggled, which is how a screen can mark the chosen
 * child. A child's id and pid are stored but have no getter, so only cate_id, name and selected
 * can be read back.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 课程分类 (两级): 每个一级分类下有子分类; 子分类在页面上可被选中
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
        private int id;
        private int cate_id;
        private String name;
        private int pid;
        /**
         * This is null when absent, so check it before looping over the children.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public int getCate_id() {
            return cate_id;
        }

        public String getName() {
            return name;
        }

        public int getPid() {
            return pid;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private int id;
            private int cate_id;
            private String name;
            private int pid;
            /**
             * This is false unless it is passed to the constructor, set with setSelected, or
             * present in the received data. Keeping only one child selected is left to the caller.
             */
            private boolean selected;

            /**
             * Fills all five fields, so local entries can be made without received data. id and
             * pid cannot be read back afterwards.
             */
            public ChildrenBean(int id, int cate_id, String name, int pid, boolean selected) {
                this.id = id;
                this.cate_id = cate_id;
                this.name = name;
                this.pid = pid;
                this.selected = selected;
            }

            public int getCate_id() {
                return cate_id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
