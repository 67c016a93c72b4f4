package com.ixvato.ixvato.bean;

public class HealthTestResult2 {
    public static class DataBean {
    }
}
