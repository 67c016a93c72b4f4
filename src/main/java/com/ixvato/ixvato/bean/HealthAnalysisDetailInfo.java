package com.ixvato.ixvato.bean;

public class HealthAnalysisDetailInfo {
    public static class DataBean {
    }
}
