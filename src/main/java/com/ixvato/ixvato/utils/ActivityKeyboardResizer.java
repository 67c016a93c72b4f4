/*
 * Resizes an activity's main content view while the soft keyboard covers part of the window.
 * attach builds an instance that stays alive through its global layout listener. On each layout
 * pass, if the visible window height has changed, the content view's height is set to the visible
 * area or back to the height captured on the first pass, and a new layout is requested.
 */
package com.ixvato.ixvato.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ActivityKeyboardResizer {

    private Activity activity;
    private FrameLayout.LayoutParams layoutParams;
    private View contentView;
    private int lastHeight;
    private int statusBarHeight;
    private boolean firstLayout = true;
    private int originalHeight;

    private ActivityKeyboardResizer(Activity activity) {
        // The status bar height is read from the platform dimension resource. It is added back on
        // KitKat and later when the keyboard is treated as shown.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Only the first child of the content frame is resized, which is why its layout params are
        // cast to FrameLayout params.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first pass records the untouched height, which is restored whenever the
                // keyboard is treated as hidden.
                if (firstLayout) {
                    originalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                adjustLayout();
            }
        });
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void attach(Activity activity) {
        new ActivityKeyboardResizer(activity);
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    private void adjustLayout() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootViewHeight - visibleHeight;
            // More than a quarter of the root hidden counts as keyboard shown. For example, root
            // 1920 and visible 1000 give 920 > 480, so the height becomes 1000 plus the status bar
            // height on KitKat and later.
            if (keyboardHeight > rootViewHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    layoutParams.height = rootViewHeight - keyboardHeight + statusBarHeight;
                } else {
                    layoutParams.height = rootViewHeight - keyboardHeight;
                }
            } else {
                layoutParams.height = originalHeight;
            }
            contentView.requestLayout();
            // lastHeight starts at 0, so the first pass always applies a height.
            lastHeight = visibleHeight;
        }

    }
}
