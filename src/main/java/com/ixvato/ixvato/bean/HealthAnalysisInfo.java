package com.ixvato.ixvato.bean;

public class HealthAnalysisInfo {
    public static class DataBean {
        public static class NowInfoBean {
        }
    }
}
