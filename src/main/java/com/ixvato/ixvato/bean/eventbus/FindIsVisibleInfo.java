package com.ixvato.ixvato.bean.eventbus;

/**
 * Posted by the find tab whenever it is shown or hidden.
 */
public class FindIsVisibleInfo {

    private boolean visible;

    public FindIsVisibleInfo(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
