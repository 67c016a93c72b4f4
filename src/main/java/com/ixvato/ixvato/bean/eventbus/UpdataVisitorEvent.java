/*
 * Carries one public account id string set by the constructor.
 */
package com.ixvato.ixvato.bean.eventbus;

public class UpdataVisitorEvent {

    public String account_id;

    public UpdataVisitorEvent(String account_id) {
        this.account_id = account_id;
    }
}
