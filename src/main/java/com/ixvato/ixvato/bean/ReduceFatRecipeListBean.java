package com.ixvato.ixvato.bean;

public class ReduceFatRecipeListBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
