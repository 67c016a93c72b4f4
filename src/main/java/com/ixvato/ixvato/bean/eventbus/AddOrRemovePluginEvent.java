/*
 * Carries a single public boolean flag, set by the constructor and still writable afterwards.
 */
package com.ixvato.ixvato.bean.eventbus;

public class AddOrRemovePluginEvent {

    public boolean isExit;

    public AddOrRemovePluginEvent(boolean isExit) {
        this.isExit = isExit;
    }
}
