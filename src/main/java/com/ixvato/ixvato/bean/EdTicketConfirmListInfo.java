/*
 * Holds the preview shown before a ticket order is placed: the ticket's title, picture, price and
 * creation time, plus the contact fields the user must fill in. All fields are read-only. Time and
 * price are kept as text and are not parsed here.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Ticket order preview: the ticket and the contact fields to fill (key name / phone, text is the label).
 */
public class EdTicketConfirmListInfo {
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
        private String title;
        private String img;
        private String fee;
        private String create_time;
        private List<ExtendBean> extend;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getFee() {
            return fee;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        /**
         * One form field. key says which value it is, text is the label shown beside the input,
         * and value is the content already sent for it, which may be null.
         */
        public static class ExtendBean {
            private String key;
            private String text;
            private String value;

            public String getKey() {
                return key;
            }

            public String getText() {
                return text;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
