package com.ixvato.ixvato.bean;

public class KetonuriaCheckInfo {
    public static class DataBean {
    }
}
