/*
 * Pads itself by 4 dp. In onDraw it fills a white rounded rectangle, inset by the same amount and
 * with a blurred grey shadow, and then draws as a normal FrameLayout, so the children sit on the
 * card.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that draws a soft shadow around its white, rounded card.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadow;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadow = 4 * getResources().getDisplayMetrics().density;
        // A FrameLayout skips onDraw by default; this makes the card get drawn.
        setWillNotDraw(false);
        // setShadowLayer on shapes is not drawn by hardware rendering on older Android versions,
        // so this view uses a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadow, 0, 0, Color.parseColor("#33000000"));
        int pad = (int) shadow;
        // Padding equal to the shadow inset keeps the children inside the card.
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        canvas.drawRoundRect(rect, shadow, shadow, paint);
        super.onDraw(canvas);
    }
}
