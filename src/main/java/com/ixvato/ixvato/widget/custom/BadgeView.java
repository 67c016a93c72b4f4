/*
 * Styles a TextView as a badge: white 10 sp text, padding, and FrameLayout params pinned to the
 * top-end corner, starting hidden. The setText override makes visibility follow the text.
 * setTargetView places the badge over another view, and setBadgeMargin offsets it in dp.
 * setBadgeMargin casts the current params to FrameLayout.LayoutParams, which the constructor sets
 * and setTargetView keeps.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count badge pinned to the top right corner of a target view; hidden while its text is empty.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setVisibility(GONE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Null or empty text hides the badge, e.g. "" hides it and "3" shows it.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        float density = getResources().getDisplayMetrics().density;
        // Margins are given in dp and scaled by density, e.g. 4 at density 2 becomes 8 px.
        params.leftMargin = (int) (left * density);
        params.topMargin = (int) (top * density);
        params.rightMargin = (int) (right * density);
        params.bottomMargin = (int) (bottom * density);
        setLayoutParams(params);
    }

    /**
     * Puts the badge over the target: the target is wrapped in a FrameLayout that takes its place.
     */
    public void setTargetView(View target) {
        // Detaches the badge from any previous parent first, since a view that already has a
        // parent cannot be added to another.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        // A null target leaves the badge detached.
        if (target == null) return;
        // A FrameLayout parent can stack views already, so the badge is simply added on top,
        // positioned by its own gravity.
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            // The slot index and layout params are saved so the wrapper can take exactly the
            // target's old place.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.setLayoutParams(params);
            // The target's old params now belong to the container, so the target itself just wraps
            // its content inside it.
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(target);
            container.addView(this);
            parent.addView(container, index);
        }
    }
}
