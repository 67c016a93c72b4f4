/*
 * A read-only page of student rows: DataBean carries allPage and a list of CoachContentsInfo
 * CommentBean rows, the same row type CoachInfo uses.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * One page of the students a coach has helped.
 */
public class CoachStudentsInfo {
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
        private int allPage;
        /**
         * Null if unset, so check it before iterating.
         */
        private List<CoachContentsInfo.DataBean.ListBean.CommentBean> list;

        public int getAllPage() {
            return allPage;
        }

        public List<CoachContentsInfo.DataBean.ListBean.CommentBean> getList() {
            return list;
        }
    }
}
