/*
 * Holds the pay-call reply: a status code, a message and a DataBean with the fields a payment
 * request needs. Every field has a getter only, so the fields are filled by reflection and callers
 * cannot change them.
 */
package com.ixvato.ixvato.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the pay call: the WeChat pay request fields, or in "sign" the Alipay order string / the Yibao pay page address.
 */
public class WechatPayInfo {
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
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and SerializedName binds it to
         * the JSON key package.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * The timestamp is a string and is passed on as text.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
