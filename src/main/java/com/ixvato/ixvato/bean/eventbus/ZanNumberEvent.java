/*
 * Carries one public int position set at construction.
 */
package com.ixvato.ixvato.bean.eventbus;

public class ZanNumberEvent {

    public int position;

    public ZanNumberEvent(int position) {
        this.position = position;
    }
}
