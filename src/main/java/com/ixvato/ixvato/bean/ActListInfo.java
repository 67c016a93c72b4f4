/*
 * Holds a paged activity-list reply: a code and message, and data whose list carries each
 * activity's name. It has only getters, so its fields are filled from outside the class.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 活动列表 (分页)
 */
public class ActListInfo {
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
        private List<ActBean> list;

        public List<ActBean> getList() {
            return list;
        }

        /**
         * One activity in the list; only its name is read here.
         */
        public static class ActBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
