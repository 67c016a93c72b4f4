package com.ixvato.ixvato.bean;

public class KetonuriaDetailInfo {
    public static class DataBean {
    }
}
