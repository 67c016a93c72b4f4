/*
 * Extends CustomLinearLayoutManager so that smoothScrollToPosition uses a scroller with a fixed
 * speed that can be set. The default scroller bases its speed on screen density instead.
 */
package com.ixvato.ixvato.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * CustomLinearLayoutManager whose smooth scrolling runs at a set speed (milliseconds per pixel).
 */
public class MyLinearLayoutManager extends CustomLinearLayoutManager {

    /**
     * Milliseconds per pixel: at 0.3, a 1000-pixel scroll takes about 300 ms.
     */
    private float speedPerPixel = 0.3f;

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setSpeedPerPixel(float speedPerPixel) {
        this.speedPerPixel = speedPerPixel;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call, so it reads speedPerPixel as it is at that
        // moment.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // displayMetrics is ignored, so the same value holds at every screen density.
                return speedPerPixel;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
