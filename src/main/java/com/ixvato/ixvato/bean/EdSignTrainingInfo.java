/*
 * Holds one page of the ticket list inside the usual code and message envelope, with data giving
 * the page count and the tickets on that page. Nothing here has a setter or constructor. Values
 * can only be written from outside by reflection, and any field left unset stays 0 or null.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Ticket (sign-up training) page: page count and the tickets.
 */
public class EdSignTrainingInfo {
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
         * The total number of pages, which a caller can compare with the page it has loaded to
         * know whether more remain.
         */
        private int all_page;
        private List<ListBean> list;

        public int getAll_page() {
            return all_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String img;
            /**
             * The price is kept as text, exactly as received.
             */
            private String fee;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getFee() {
                return fee;
            }
        }
    }
}
