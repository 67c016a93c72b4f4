/*
 * Read-only data for the coach tab: DataBean holds four student lists, one to four, all using the
 * same InfoBean row type, plus a MyInfoBean with the coach's own name, head image and figures.
 * Student rows carry their own nested FatArrBean, a separate type from CoachContentsInfo's with
 * the same title/value layout. Nothing here sets fields, so any list or myInfo may be null.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The coach tab: the students by period (one, two, three, four) and the coach's own figures.
 */
public class CoachsIndexInfo {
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
         * The four lists share one row type, so the list a student is in is the only thing that
         * marks the period; a caller picks the list rather than reading a field.
         */
        private List<InfoBean> one;
        private List<InfoBean> two;
        private List<InfoBean> three;
        private List<InfoBean> four;
        private MyInfoBean myInfo;

        public List<InfoBean> getOne() {
            return one;
        }

        public List<InfoBean> getTwo() {
            return two;
        }

        public List<InfoBean> getThree() {
            return three;
        }

        public List<InfoBean> getFour() {
            return four;
        }

        public MyInfoBean getMyInfo() {
            return myInfo;
        }

        public static class InfoBean {
            /**
             * An int that defaults to 0 when absent.
             */
            private int userId;
            private String nickName;
            private String headUrl;
            private String gender;
            /**
             * A String here, unlike the int age in CoachContentsInfo.CommentBean, so numeric
             * checks need parsing.
             */
            private String age;
            /**
             * Kept as text; no date parsing happens here.
             */
            private String lastLogin;
            /**
             * A String, not a boolean, so the caller compares its text; an absent value is null.
             */
            private String isFollow;
            private List<FatArrBean> fat_arr;

            public int getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getGender() {
                return gender;
            }

            public String getAge() {
                return age;
            }

            public String getLastLogin() {
                return lastLogin;
            }

            public String getIsFollow() {
                return isFollow;
            }

            public List<FatArrBean> getFat_arr() {
                return fat_arr;
            }

            /**
             * Same title/value shape as CoachContentsInfo's FatArrBean but a distinct class, so
             * rows of one cannot be passed where the other is expected.
             */
            public static class FatArrBean {
                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        public static class MyInfoBean {
            private String name;
            private String headUrl;
            private String people;
            private String fat;
            /**
             * Like people and fat, a String, so it is shown as sent and has to be parsed before
             * numeric use.
             */
            private String grade;

            public String getName() {
                return name;
            }

            public String getHeadUrl() {
                return headUrl;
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
