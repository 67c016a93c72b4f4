package com.ixvato.ixvato.bean;

public class HealthTestInfo {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
