/*
 * Pairs a boolean flag with a cart id string, both private behind getters and setters.
 */
package com.ixvato.ixvato.bean.eventbus;

public class IsShowShareCount {

    private boolean isDetail;//是否来自详情

    private String cartId;

    public IsShowShareCount(boolean isDetail, String cartId) {
        this.isDetail = isDetail;
        this.cartId = cartId;
    }

    public String getCartId() {
        return cartId;
    }

    /**
     * Follows the boolean-property naming convention, so the matching setter is setDetail rather
     * than setIsDetail.
     */
    public boolean isDetail() {
        return isDetail;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }
}
