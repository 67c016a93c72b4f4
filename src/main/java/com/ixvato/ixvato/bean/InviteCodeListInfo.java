/*
 * Holds a paged list of invite codes inside a reply envelope: the outer object carries an int
 * code, a message, an int time and a DataBeanX payload, which in turn holds all_page and a List of
 * DataBean entries, one per code. Nothing is validated or derived; every getter returns exactly
 * what the matching setter last stored, and unset fields stay 0 or null.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class InviteCodeListInfo {
    private int code;
    /**
     * Null until setData is called, and its inner list is null until DataBeanX.setData runs, so a
     * caller reading getData().getData() must check both levels.
     */
    private DataBeanX data;
    private String message;
    private int time;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBeanX {
        /**
         * Total page count as stored; the class never compares it with the size of data, so a page
         * index past all_page is for the caller to reject.
         */
        private int all_page;
        private List<DataBean> data;

        public int getAll_page() {
            return all_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String code;
            private String head_url;
            /**
             * Kept as an int rather than a boolean, so every int value passes through unchanged
             * and the caller decides which values count.
             */
            private int is_use;
            private String nick_name;
            private int user_id;

            public String getCode() {
                return code;
            }

            public String getHead_url() {
                return head_url;
            }

            public int getIs_use() {
                return is_use;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setIs_use(int is_use) {
                this.is_use = is_use;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
