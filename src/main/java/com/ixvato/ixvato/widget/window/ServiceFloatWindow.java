/*
 * Puts a single logo button into the given window manager as a translucent application panel
 * placed from the top left, and reports a tap on it to the listener as position 3. show adds the
 * view once and keeps it until dismiss removes it, and collapse only makes the held button visible
 * again. The listener is read at tap time, so setListener works whether it is called before or
 * after show.
 */
package com.ixvato.ixvato.widget.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixvato.ixvato.R;

/**
 * Floating customer-service button shown over the screen through the WindowManager. A tap on it
 * reports item 3 to the listener.
 */
public class ServiceFloatWindow {

    public interface ActionListener {
        void onItemSelected(int position);
    }

    private final WindowManager windowManager;
    private ImageView floatView;
    private ActionListener listener;

    public ServiceFloatWindow(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void show(Context context, int width, int height, int x, int y, boolean touchable) {
        // Stops a second view from being added while one is attached; once dismiss clears the
        // field, show can add a new one.
        if (floatView != null) return;
        floatView = new ImageView(context);
        floatView.setImageResource(R.mipmap.ic_logo_new);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemSelected(3);
            }
        });
        // When touchable is false, FLAG_NOT_TOUCHABLE is added, so touches pass through to
        // whatever lies under the button and its click listener never fires.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                touchable ? WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = x;
        params.y = y;
        windowManager.addView(floatView, params);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Folds the window back to its single button.
     */
    public void collapse() {
        if (floatView != null) floatView.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }
}
