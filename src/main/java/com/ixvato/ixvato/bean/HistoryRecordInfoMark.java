package com.ixvato.ixvato.bean;

public class HistoryRecordInfoMark {
    public static class DataBean {
    }
}
