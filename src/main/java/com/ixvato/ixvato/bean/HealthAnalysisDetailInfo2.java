package com.ixvato.ixvato.bean;

public class HealthAnalysisDetailInfo2 {
    public static class DataBean {
        public static class InfoBean {
        }
    }
}
