package com.ixvato.ixvato.bean;

public class ShareCoreDataInfo {
    public static class DataBean {
        public static class ListDataBean {
        }
    }
}
