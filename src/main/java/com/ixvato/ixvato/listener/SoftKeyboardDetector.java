/*
 * Registers a global layout listener on the root view in the constructor and, on each layout pass,
 * compares the visible frame height with the last recorded height. A drop beyond the threshold is
 * reported as the keyboard shown, a rise as hidden, each with the size of the change. attach
 * builds a detector and sets its listener in one step.
 */
package com.ixvato.ixvato.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Detects the soft keyboard by watching the visible window height change by more than 200 pixels.
 */
public class SoftKeyboardDetector {

    private View rootView;
    private SoftKeyboardListener listener;
    /**
     * 0 until the first layout pass, which only records the baseline height and notifies nobody.
     */
    int previousHeight;

    public interface SoftKeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    public SoftKeyboardDetector(View rootView) {
        this.rootView = rootView;
        // The layout listener is never removed, so it keeps running for as long as the view tree
        // observer holds it.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = r.height();
                if (previousHeight != 0) {
                    if (previousHeight == screenHeight) return;
                    // For example, a previous height of 1920 and a new one of 1100 gives 820,
                    // which exceeds 200, so onKeyboardShown receives 820.
                    if ((previousHeight - screenHeight) > 200) {
                        if (listener != null) listener.onKeyboardShown(previousHeight - screenHeight);
                    } else if ((screenHeight - previousHeight) > 200) {
                        if (listener != null) listener.onKeyboardHidden(screenHeight - previousHeight);
                    } else return;
                }
                previousHeight = screenHeight;
            }
        });
    }

    /**
     * The detector is not returned; the registered layout listener is what keeps it referenced.
     */
    public static void attach(View root, SoftKeyboardListener listener) {
        new SoftKeyboardDetector(root).setListener(listener);
    }

    /**
     * Private, so only attach sets it; before that, large changes still move the baseline but no
     * one is notified.
     */
    private void setListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }
}
