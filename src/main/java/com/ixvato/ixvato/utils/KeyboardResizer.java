/*
 * Keeps a view's layout height equal to the visible window height. The height is updated from a
 * global layout listener, which also keeps the instance alive after attach returns.
 */
package com.ixvato.ixvato.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class KeyboardResizer {

    private View view;
    private ViewGroup.LayoutParams layoutParams;
    private int height;

    private KeyboardResizer(View view) {
        this.view = view;
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustHeight(getVisibleHeight());
            }
        });
        layoutParams = this.view.getLayoutParams();
    }

    public static void attach(View view) {
        new KeyboardResizer(view);
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    private void adjustHeight(int height) {
        // height starts at 0, so the first pass always applies. Later passes request layout only
        // when the visible height has changed, so the layout it triggers does not repeat the
        // update.
        if (height != this.height) {
            layoutParams.height = height;
            view.requestLayout();
            this.height = height;
        }
    }
}
