/*
 * A read-only tree for a coach's comment page: the reply's code and message, then a DataBean with
 * the rater count, the overall grade and a ListBean. The ListBean holds the page count and the
 * comment rows, and each row has a list of title/value fat figures. No class here has setters, so
 * values stay at Java defaults (0, 0.0, null) unless the fields are filled reflectively.
 * CommentBean is reused as the row type by CoachInfo and CoachStudentsInfo.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * A coach's comments page: the overall grade and rater count, and the comments with their students'
 * fat figures.
 */
public class CoachContentsInfo {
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
         * Kept as a String, so it is shown as sent and has to be parsed before any arithmetic.
         */
        private String people;
        /**
         * A double here, while CommentBean.grade is a float, so copying one into the other can
         * lose precision.
         */
        private double grade;
        /**
         * A single ListBean object, not a collection; the rows themselves sit in its comment
         * field.
         */
        private ListBean list;

        public String getPeople() {
            return people;
        }

        public double getGrade() {
            return grade;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The number of pages, which reads as 0 when absent.
             */
            private int allPage;
            private List<CommentBean> comment;

            public int getAllPage() {
                return allPage;
            }

            public List<CommentBean> getComment() {
                return comment;
            }

            /**
             * One student row: the student's profile and fat figures, and the comment and grade when it
             * is an evaluation.
             */
            public static class CommentBean {
                private String name;
                private String headUrl;
                /**
                 * A String here, while CoachsStudentInfo's UserInfoBean keeps sex as an int, so
                 * the two cannot be compared without converting one.
                 */
                private String gender;
                /**
                 * An int here, while CoachsIndexInfo's InfoBean keeps age as a String.
                 */
                private int age;
                private String contentTime;
                private String content;
                private float grade;
                private String firstLetter;
                private String pingying;
                /**
                 * Each FatArrBean is a label and a value, both Strings, so figures arrive already
                 * formatted and need parsing before any arithmetic; the list is null when unset.
                 */
                private List<FatArrBean> fat_arr;

                public String getName() {
                    return name;
                }

                public String getHeadUrl() {
                    return headUrl;
                }

                public String getGender() {
                    return gender;
                }

                public int getAge() {
                    return age;
                }

                public String getContentTime() {
                    return contentTime;
                }

                public String getContent() {
                    return content;
                }

                public float getGrade() {
                    return grade;
                }

                public String getFirstLetter() {
                    return firstLetter;
                }

                public String getPingying() {
                    return pingying;
                }

                public List<FatArrBean> getFat_arr() {
                    return fat_arr;
                }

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
        }
    }
}
