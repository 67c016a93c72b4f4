package com.ixvato.ixvato.bean;

public class StudentWeightRecordsInfo {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
