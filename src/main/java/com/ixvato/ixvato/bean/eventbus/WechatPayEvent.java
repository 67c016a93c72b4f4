/*
 * Holds a single private string, wx, behind a getter and setter, stored as passed.
 */
package com.ixvato.ixvato.bean.eventbus;

public class WechatPayEvent {

    private String wx;

    public WechatPayEvent(String wx) {
        this.wx = wx;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
