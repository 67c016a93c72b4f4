/*
 * Holds a mutable two-level value. The outer object keeps an int code, String message, int time
 * and a DataBeanX payload. DataBeanX keeps three ints plus a list of DataBean entries, each with a
 * text, an int score, an int type and a created_at string. Reading one entry takes two getData
 * calls at different levels, as in info.getData().getData().get(0).getScore(). None of these types
 * implements Serializable.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class EdScoreLogInfo {

    private int code;
    private String message;
    /**
     * Null until setData runs, and the first getData() in the chain then returns null.
     */
    private DataBeanX data;
    private int time;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBeanX {

        /**
         * my_score and today_score are independent ints; nothing here derives either from the
         * other or from the scores held in data.
         */
        private int my_score;
        private int today_score;
        private int all_page;
        /**
         * Its getter has the same name as the outer class's, but here getData returns
         * List<DataBean>, not a DataBeanX.
         */
        private List<DataBean> data;

        public int getMy_score() {
            return my_score;
        }

        public int getToday_score() {
            return today_score;
        }

        public int getAll_page() {
            return all_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setMy_score(int my_score) {
            this.my_score = my_score;
        }

        public void setToday_score(int today_score) {
            this.today_score = today_score;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String text;
            private int score;
            private int type;
            /**
             * Kept as raw text; no date parsing or ordering of the entries happens here.
             */
            private String created_at;

            public String getText() {
                return text;
            }

            public int getScore() {
                return score;
            }

            public int getType() {
                return type;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
