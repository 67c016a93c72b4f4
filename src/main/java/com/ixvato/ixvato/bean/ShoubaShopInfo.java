/*
 * Holds one shop item for display as a cover, name, price and sales count. All four are set
 * together by the only constructor and can be changed later through setters.
 */
package com.ixvato.ixvato.bean;

public class ShoubaShopInfo {

    /**
     * goodName:商品名称
     * goodCover :商品封面
     * goodPrice: 商品价格
     * salesCount :销量
     */

    private String goodCover;
    private String goodName;
    /**
     * Price is a double, so adding prices can show binary rounding, such as 0.1 + 0.2 giving
     * 0.30000000000000004; format the value before showing it.
     */
    private double goodPrice;
    private int salesCount;

    public ShoubaShopInfo(String goodCover, String goodName, double goodPrice, int salesCount) {
        this.goodCover = goodCover;
        this.goodName = goodName;
        this.goodPrice = goodPrice;
        this.salesCount = salesCount;
    }

    public String getGoodCover() {
        return goodCover;
    }

    public String getGoodName() {
        return goodName;
    }

    public double getGoodPrice() {
        return goodPrice;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setGoodCover(String goodCover) {
        this.goodCover = goodCover;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodPrice(double goodPrice) {
        this.goodPrice = goodPrice;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }
}
