/*
 * GridLayoutManager with a flag, true by default, that can stop vertical scrolling. Horizontal
 * scrolling is left to the base class.
 */
package com.ixvato.ixvato.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager whose scrolling can be switched off (for grids inside scrolling parents).
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolls only when the flag is set and the base class would scroll as well.
        return scrollEnabled && super.canScrollVertically();
    }
}
