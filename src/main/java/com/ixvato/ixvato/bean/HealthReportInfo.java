package com.ixvato.ixvato.bean;

public class HealthReportInfo {
    public static class DataBean {
    }
    public static class HealthReportBean {
    }
}
