/*
 * A read-only page of search results: DataBean holds the page count allPage and the coaches found.
 * Each coach has an int id, nickName, headUrl and a String grade.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * One page of coaches found by nick name.
 */
public class CoachSearchInfo {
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
         * Named data like the outer field, so a caller reaches the rows as getData().getData().
         */
        private List<InfoBean> data;

        public int getAllPage() {
            return allPage;
        }

        public List<InfoBean> getData() {
            return data;
        }

        public static class InfoBean {
            private int id;
            private String nickName;
            private String headUrl;
            /**
             * A String, so a missing grade reads as null, not 0.
             */
            private String grade;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getGrade() {
                return grade;
            }
        }
    }
}
