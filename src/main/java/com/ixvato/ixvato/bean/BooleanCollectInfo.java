/*
 * A read-only view of a collect or uncollect reply; getData() returns null unless the field was
 * filled.
 */
package com.ixvato.ixvato.bean;

/**
 * 收藏/取消收藏食物的结果 (api/food/collection): data.is_collection 非0为已收藏
 */
public class BooleanCollectInfo {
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
         * An unset value reads as 0, which looks the same as a 0 that was sent.
         */
        private int is_collection;

        public int getIs_collection() {
            return is_collection;
        }
    }
}
