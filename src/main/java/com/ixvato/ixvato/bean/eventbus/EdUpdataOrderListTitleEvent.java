/*
 * Holds a single public boolean flag set by the constructor.
 */
package com.ixvato.ixvato.bean.eventbus;

public class EdUpdataOrderListTitleEvent {

    public boolean isExitUpdata;

    public EdUpdataOrderListTitleEvent(boolean isExitUpdata) {
        this.isExitUpdata = isExitUpdata;
    }
}
