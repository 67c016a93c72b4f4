package com.ixvato.ixvato.bean;

public class FatCurveInfo {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
