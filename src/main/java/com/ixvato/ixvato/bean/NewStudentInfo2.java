/*
 * Holds one page of guidance requests sent to a coach, read through getData().getList(), with each
 * entry's user, weight, request time and status.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * One page of the users who asked the coach for guidance, with the coach's answer in status (0
 * pending, 1 agreed, 3 refused).
 */
public class NewStudentInfo2 {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Only status has a setter, so it is the one field that can change after the entry is
         * filled, for example from 0 to 1 once a request is agreed.
         */
        public static class ListBean {
            private int user_id;
            private String nick_name;
            private String head_url;
            private String weight;
            private String created_at;
            /**
             * Any int is accepted; values other than the three listed are not rejected.
             */
            private int status;

            public int getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getWeight() {
                return weight;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
