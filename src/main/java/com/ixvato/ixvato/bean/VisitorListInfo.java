package com.ixvato.ixvato.bean;

public class VisitorListInfo {
    public static class DataBean {
    }
}
