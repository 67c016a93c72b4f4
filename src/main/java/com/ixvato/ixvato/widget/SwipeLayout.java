/*
 * Swipe row built on ViewDragHelper. The first child is dragged, and the second is placed just to
 * its right and comes into view as the first moves left. All movement ends in moveTo, from finger
 * drags and from the animations that open and close start. moveTo stores the offset, lays out
 * again and tells the listener. When the row reaches fully open or fully closed, it also updates
 * the open flag and SwipeManager, which closes any other open row. Running animations are driven
 * on from computeScroll.
 */
package com.ixvato.ixvato.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row whose content (first child) slides left to uncover the action strip (second child)
 * laid out to its right. Only one row is open at a time (SwipeManager).
 */
public class SwipeLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private View contentView;
    private View menuView;
    /**
     * How far the content is moved left, from 0 (closed) to the menu width (open).
     */
    private int offset;
    /**
     * Changes only at the two ends of the travel, so a half-open row keeps its last state.
     */
    private boolean open;
    private OnSwipLayoutChangeListener listener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setListener(OnSwipLayoutChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by position, and onLayout skips its own placement unless both are
        // present.
        contentView = getChildAt(0);
        menuView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView == null || menuView == null) {
            return;
        }
        int width = getWidth();
        // Example: width 1080, menu 300 and offset 300 put the content at -300..780 and the menu
        // at 780..1080.
        contentView.layout(-offset, 0, width - offset, contentView.getMeasuredHeight());
        menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
    }

    private int maxOffset() {
        // The travel limit is the menu's measured width, and it is 0 without a menu, so such a row
        // cannot open.
        return menuView == null ? 0 : menuView.getMeasuredWidth();
    }

    public void open() {
        smoothTo(maxOffset());
    }

    public void close() {
        smoothTo(0);
    }

    private void smoothTo(int target) {
        // smoothSlideViewTo returns true when there is still distance to cover, and computeScroll
        // then keeps the motion going. Otherwise the target offset is applied at once.
        if (contentView != null && dragHelper.smoothSlideViewTo(contentView, -target, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            moveTo(target);
        }
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        requestLayout();
        if (listener != null) {
            listener.move(offset, maxOffset());
        }
        // Open needs a positive offset equal to the maximum, so a row with a zero-width menu never
        // counts as open.
        boolean nowOpen = offset == maxOffset() && offset > 0;
        // The state flips only on reaching an end: an offset of 150 out of 300 changes nothing.
        if (nowOpen != open && (offset == 0 || nowOpen)) {
            open = nowOpen;
            if (open) {
                // Registering this row closes any other row that was open.
                SwipeManager.getInstance().setOpenLayout(this);
                if (listener != null) listener.open();
            } else {
                SwipeManager.getInstance().onLayoutClosed(this);
                if (listener != null) listener.close();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returns true so that the rest of the gesture keeps reaching the drag helper.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return maxOffset();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content's left edge between minus the menu width and 0: with a 300 menu,
            // -350 becomes -300 and 20 becomes 0.
            return Math.max(-maxOffset(), Math.min(0, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // left is negative when the content moves left, so its negation is the offset.
            moveTo(-left);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Past half the strip (or flung left) it opens, otherwise it closes.
            boolean toOpen = xvel < 0 || (xvel == 0 && offset > maxOffset() / 2);
            // Worked: with a 300 menu and zero velocity, offset 160 settles at -300 and offset 150
            // at 0, while a rightward fling always settles at 0.
            dragHelper.settleCapturedViewAt(toOpen ? -maxOffset() : 0, 0);
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }

    public interface OnSwipLayoutChangeListener {
        void open();

        void close();

        /**
         * @param x   how far the row is open
         * @param max how far it opens at most
         */
        void move(int x, int max);
    }
}
