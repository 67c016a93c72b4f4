/**
 * Stand-in for the event bus the 7moor IMKF SDK carries (a copy of greenrobot EventBus, not
 * served): the SDK's own bus, apart from the app's, backed by a served greenrobot EventBus.
 */
package com.moor.imkf.eventbus;

public class EventBus {
    private static final EventBus defaultInstance = new EventBus();
    private final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.builder().build();

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public void post(Object event) {
        bus.post(event);
    }
}
