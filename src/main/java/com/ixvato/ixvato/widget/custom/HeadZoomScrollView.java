/*
 * Zooms the first view inside the scroll view's single child while the user pulls down at the top.
 * The head is looked up on every event. downY is the only state kept between events, and -1 means
 * no pull has started. The scale is applied from the head's top edge and reset on up or cancel.
 * Events still reach NestedScrollView except for moves consumed while zooming.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.widget.NestedScrollView;

/**
 * 下拉时头部放大的 NestedScrollView: 在顶部往下拉, 内容里的第一个 View(头部)随拉动放大, 松手复原
 */
public class HeadZoomScrollView extends NestedScrollView {

    /**
     * The scale grows by 0.4 per head height pulled, e.g. a 200 px head pulled 100 px gives 1 +
     * 100 * 0.4 / 200 = 1.2. The 1.5 cap is reached at a 250 px pull.
     */
    private static final float ZOOM_RATE = 0.4f;
    private static final float MAX_ZOOM = 1.5f;

    private float downY = -1;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View headView() {
        // Returns null when there is no child or it is not a ViewGroup; touches then go straight
        // to the scroll view.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return null;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        return content.getChildCount() == 0 ? null : content.getChildAt(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View head = headView();
        if (head != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        // The start is taken at the first move seen at the top rather than at
                        // ACTION_DOWN, so a pull that begins mid-scroll counts from the moment the
                        // top is reached.
                        if (downY < 0) {
                            downY = ev.getY();
                        }
                        float pull = ev.getY() - downY;
                        // The height check avoids dividing by zero before layout.
                        if (pull > 0 && head.getHeight() > 0) {
                            float scale = Math.min(MAX_ZOOM, 1 + pull * ZOOM_RATE / head.getHeight());
                            // A pivot at the top makes the head grow downward while its top edge
                            // stays put.
                            head.setPivotY(0);
                            head.setScaleX(scale);
                            head.setScaleY(scale);
                            // Consuming the move stops the scroll view from scrolling while the
                            // head zooms.
                            return true;
                        } else if (pull <= 0) {
                            head.setScaleX(1);
                            head.setScaleY(1);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Cleared so the next gesture records a fresh start.
                    downY = -1;
                    head.setScaleX(1);
                    head.setScaleY(1);
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
