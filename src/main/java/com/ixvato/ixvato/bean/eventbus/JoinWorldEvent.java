/*
 * Carries one public int activity id set by the constructor.
 */
package com.ixvato.ixvato.bean.eventbus;

public class JoinWorldEvent {

    public int activity_id;

    public JoinWorldEvent(int activity_id) {
        this.activity_id = activity_id;
    }
}
