/*
 * Holds the reply deciding whether to show a fat-loss congratulation: DataBean's is_show flag, the
 * amount in isReduce and the text to show, with code, message and time outside. There are two
 * message fields: the outer one comes with the call's status, and the inner one is the text for
 * the user.
 */
package com.ixvato.ixvato.bean;

/**
 * Whether to congratulate the user on fat lost: is_show 1 shows the kg lost and the message.
 */
public class GetUserReduceFatSuccessBean {
    private int code;
    private String message;
    private DataBean data;
    private int time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean {
        private int is_show;
        /**
         * The amount lost, kept as a string and shown as text.
         */
        private String isReduce;
        private String message;

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public String getIsReduce() {
            return isReduce;
        }

        public void setIsReduce(String isReduce) {
            this.isReduce = isReduce;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
