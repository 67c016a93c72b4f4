/*
 * Event value object carrying one index, fixed at construction.
 */
package com.ixvato.ixvato.bean.eventbus;

/**
 * 食物库里点了第几个分类
 */
public class FoodBankTypeInfo {
    private int position;

    public FoodBankTypeInfo(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
