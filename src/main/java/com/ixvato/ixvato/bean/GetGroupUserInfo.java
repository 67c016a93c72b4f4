/*
 * Holds a chat group's member list with the owner's user id and the notice text and its time.
 * Members are UserListBean entries, which are Serializable so a list of them can go into an Intent
 * or Bundle. Each also has a select flag with a setter, for marking members on the phone, and a
 * three-argument constructor for entries built locally.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A chat group's members, its owner (group_user_id) and its notice.
 */
public class GetGroupUserInfo {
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
         * The owner's user id; comparing it with a member's user_id tells whether that member owns
         * the group.
         */
        private int group_user_id;
        private String notice;
        private String noticeTime;
        private List<UserListBean> user_list;

        public int getGroup_user_id() {
            return group_user_id;
        }

        public String getNotice() {
            return notice;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public static class UserListBean implements Serializable {
            private String nick_name;
            private String head_url;
            private int user_id;
            /**
             * False in an entry made by the three-argument constructor; it changes there only
             * through setSelect.
             */
            private boolean select;

            /**
             * Declared because adding the three-argument constructor removes Java's implicit
             * no-argument one.
             */
            public UserListBean() {
            }

            /**
             * An entry made on the phone (a placeholder cell or a filtered copy), not read from
             * the server.
             */
            public UserListBean(String nick_name, String head_url, int user_id) {
                this.nick_name = nick_name;
                this.head_url = head_url;
                this.user_id = user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_url() {
                return head_url;
            }

            public int getUser_id() {
                return user_id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
