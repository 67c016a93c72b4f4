/*
 * Changes the app bar's nested-scroll handling so that, after a fling, ending a nested scroll
 * skips the default stop handling. onNestedFling sets blockNestedScroll. onStopNestedScroll
 * bypasses the parent's logic while the flag is set. A pre-scroll of TYPE_NON_TOUCH, which is the
 * fling-driven phase, clears the flag, so the stop that ends that phase runs normally.
 */
package com.ixvato.ixvato.widget.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 对标题栏滑动加以控制
 */
public class WhlBehavior extends AppBarLayout.Behavior {

    /**
     * True from a fling until the next non-touch pre-scroll; while true, the default
     * stop-nested-scroll handling is skipped.
     */
    private boolean blockNestedScroll = false;

    public WhlBehavior() {
    }

    public WhlBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        if (!blockNestedScroll)
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Non-touch pre-scrolls come from the fling itself, so the next stop after this point is
        // handled by the parent again.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            blockNestedScroll = false;
        }
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        blockNestedScroll = true;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
