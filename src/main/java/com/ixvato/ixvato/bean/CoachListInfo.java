/*
 * A read-only list of coach entries under DataBean. Each entry has an id, name, head image, area
 * and three figures, all kept as Strings.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Coaches near the user's location.
 */
public class CoachListInfo {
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
        /**
         * Carries no page count, unlike the other coach replies, and is null if unset.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * A String here, while CoachSearchInfo.InfoBean has an int id, so moving between the
             * two needs parsing.
             */
            private String id;
            private String name;
            private String headUrl;
            private String area;
            /**
             * people, fat and grade are all Strings, shown as sent. Arithmetic or sorting on them
             * needs parsing first: as text, "10" sorts before "9".
             */
            private String people;
            private String fat;
            private String grade;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getArea() {
                return area;
            }

            public String getPeople() {
                return people;
            }

            public String getFat() {
                return fat;
            }

            public String getGrade() {
                return grade;
            }
        }
    }
}
