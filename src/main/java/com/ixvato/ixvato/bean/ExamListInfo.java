package com.ixvato.ixvato.bean;

public class ExamListInfo {
    public static class DataBean {
        public static class AccountInfoBean {
        }
        public static class ListBean {
        }
    }
}
