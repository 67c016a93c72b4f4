/*
 * Holds the withdraw form reply: code and message around a DataBean. The DataBean carries the bank
 * flag, the fee, the withdrawable and total money, and a nested MyBankBean for the bound card. All
 * fields are read-only and filled by reflection.
 */
package com.ixvato.ixvato.bean;


/**
 * Withdraw form data: whether a card is bound (is_bank 1/0), the fee rate, the withdrawable and total money and the bound card.
 */
public class WithdrawRatioInfo {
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
        private int is_bank;
        private String fee;
        private String money;
        private String all_money;
        /**
         * Null when the reply has no my_bank object; check before reading the card.
         */
        private MyBankBean my_bank;

        /**
         * Not a bean-style getter: it is named is_bank() and returns the raw int, so callers
         * compare it with 1 rather than test a boolean.
         */
        public int is_bank() {
            return is_bank;
        }

        public String getFee() {
            return fee;
        }

        public String getMoney() {
            return money;
        }

        public String getAll_money() {
            return all_money;
        }

        public MyBankBean getMy_bank() {
            return my_bank;
        }

        public static class MyBankBean {
            private String name;
            private String bank_card;
            private String bank_name;

            public String getName() {
                return name;
            }

            public String getBank_card() {
                return bank_card;
            }

            public String getBank_name() {
                return bank_name;
            }
        }
    }
}
