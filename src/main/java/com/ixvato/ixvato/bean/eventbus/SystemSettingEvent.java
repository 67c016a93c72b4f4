/*
 * Carries a single public int index set by the constructor, with no range check.
 */
package com.ixvato.ixvato.bean.eventbus;

public class SystemSettingEvent {

    public int index;

    public SystemSettingEvent(int index) {
        this.index = index;
    }
}
