/*
 * Groups a coach's profile page into three parts under DataBean: the UserInfoBean summary, a
 * CoachStudentBean page of students, and a coachComment page. Both pages use CoachContentsInfo's
 * CommentBean as their row type. Each part is null until filled, and nothing here sets fields.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * A coach's profile, with the first page of the students helped and of the comments.
 */
public class CoachInfo {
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
        private UserInfoBean userInfo;
        private CoachStudentBean coachStudent;
        /**
         * Typed as CoachContentsInfo.DataBean, so this part has the same people, grade and list
         * layout as the separate comments reply, and one rendering routine can take either.
         */
        private CoachContentsInfo.DataBean coachComment;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public CoachStudentBean getCoachStudent() {
            return coachStudent;
        }

        public CoachContentsInfo.DataBean getCoachComment() {
            return coachComment;
        }

        public static class UserInfoBean {
            private String name;
            private String headUrl;
            private String desc;
            /**
             * people and commentPeople are two separate Strings; nothing here ties one count to
             * the other.
             */
            private String people;
            private String fat;
            /**
             * A float here, while CoachListInfo and CoachsIndexInfo carry a coach's grade as a
             * String.
             */
            private float grade;
            private String commentPeople;

            public String getName() {
                return name;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getDesc() {
                return desc;
            }

            public String getPeople() {
                return people;
            }

            public String getFat() {
                return fat;
            }

            public float getGrade() {
                return grade;
            }

            public String getCommentPeople() {
                return commentPeople;
            }
        }

        /**
         * Has the same shape as CoachStudentsInfo.DataBean (allPage plus a CommentBean list) but
         * is a distinct type, so neither can be passed where the other is expected.
         */
        public static class CoachStudentBean {
            private int allPage;
            private List<CoachContentsInfo.DataBean.ListBean.CommentBean> list;

            public int getAllPage() {
                return allPage;
            }

            public List<CoachContentsInfo.DataBean.ListBean.CommentBean> getList() {
                return list;
            }
        }
    }
}
