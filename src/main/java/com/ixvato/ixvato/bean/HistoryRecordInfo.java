package com.ixvato.ixvato.bean;

public class HistoryRecordInfo {
    public static class DataBean {
        public static class DayDataBean {
        }
    }
}
