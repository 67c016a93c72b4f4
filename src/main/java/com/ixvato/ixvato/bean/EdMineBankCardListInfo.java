package com.ixvato.ixvato.bean;


/**
 * Answer of the "my bank card" call: data is the one bound card, or null when none is bound.
 */
public class EdMineBankCardListInfo {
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
        private int id;
        private String name;
        private String icon;
        private String bank_name;
        private String bank_card;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_card() {
            return bank_card;
        }
    }
}
