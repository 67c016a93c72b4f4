package com.ixvato.ixvato.bean;

public class ShareNowHealthInfo {
    public static class DataBean {
    }
}
