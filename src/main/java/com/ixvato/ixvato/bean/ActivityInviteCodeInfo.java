/*
 * Holds the reply to an invite-code join request: a code and message, plus data with the id of the
 * joined activity.
 */
package com.ixvato.ixvato.bean;

/**
 * 用邀请码申请加入活动的结果: 加入的活动id
 */
public class ActivityInviteCodeInfo {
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
        private int activity_id;

        public int getActivity_id() {
            return activity_id;
        }
    }
}
