/*
 * Pairs a list position with a cart id string, both private with getters and setters. Its shape
 * matches RecommendFindPraiseInfo, but the two are separate types.
 */
package com.ixvato.ixvato.bean.eventbus;

public class RecommendFindShareInfo {

    private int position;

    private String cart_id;

    /**
     * Stores values as given, with no check that position is non-negative or that cart_id is
     * non-null.
     */
    public RecommendFindShareInfo(int position, String cart_id) {
        this.position = position;
        this.cart_id = cart_id;
    }

    public String getCart_id() {
        return cart_id;
    }

    public int getPosition() {
        return position;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
