/*
 * Adds one cart image to the given window manager as an application window, at a given size and
 * offset from the top left, and calls the listener with no arguments when the image is tapped. The
 * added view is kept in rootView. showRoot and hideRoot switch it between visible and gone, and
 * dismiss removes it and clears the field. Each of these three does nothing while no view is held.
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
 * A floating cart button over the goods screen, added to that screen's window. A tap on it is
 * reported to the listener.
 */
public class ShopCartFloatWindow {

    private final WindowManager windowManager;
    private View rootView;
    private OnCartClickListener listener;

    public ShopCartFloatWindow(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    /**
     * Adds the button with the given size at (x, y) from the top left of the window.
     */
    public void show(Context context, int width, int height, int x, int y) {
        ImageView cartView = new ImageView(context);
        cartView.setId(R.id.iv_shop_cart_float);
        cartView.setImageResource(R.mipmap.shop_cart_float);
        cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCartClicked();
                }
            }
        });
        // FLAG_NOT_FOCUSABLE leaves key input with the screen below, while the button still takes
        // taps.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        windowManager.addView(cartView, params);
        rootView = cartView;
    }

    public void setListener(OnCartClickListener listener) {
        this.listener = listener;
    }

    public void showRoot() {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    public void hideRoot() {
        if (rootView != null) {
            // GONE rather than INVISIBLE, so the hidden button also takes no space in its window.
            rootView.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        if (rootView != null) {
            windowManager.removeView(rootView);
            // Clearing the field makes a later dismiss, showRoot or hideRoot a no-op until show
            // adds a view again.
            rootView = null;
        }
    }

    public interface OnCartClickListener {
        void onCartClicked();
    }
}
