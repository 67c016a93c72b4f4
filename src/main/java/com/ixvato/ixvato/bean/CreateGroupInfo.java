/*
 * Holds the result of a group creation call: an error_code plus a data payload with the group id
 * as text, a status and an is_group value.
 */
package com.ixvato.ixvato.bean;

public class CreateGroupInfo {

    private DataBean data;
    /**
     * Unlike the other envelopes here, this one has error_code in place of code, message and time.
     * error_code is 0 until it is set.
     */
    private int error_code;

    public DataBean getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public static class DataBean {

        private String group_id;
        private int status;
        private int is_group;

        public String getGroup_id() {
            return group_id;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_group() {
            return is_group;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIs_group(int is_group) {
            this.is_group = is_group;
        }
    }
}
