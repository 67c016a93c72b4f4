package com.ixvato.ixvato.widget.window;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid layout manager whose vertical scrolling can be switched off, for a grid shown inside a
 * scrolling page.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
