/*
 * Holds one boolean, open. A tap flips it and notifies the listener, setInviteStatues sets it
 * silently, and setInviteStatuesTwo sets it and notifies. onDraw paints a rounded track in the on
 * or off colour, the white thumb at the right end when open, and an optional label on the opposite
 * side. The default size is 48 x 26 dp.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a round thumb. A tap flips it and tells the listener;
 * setInviteStatues sets the state without telling it.
 */
public class SlideSwitch extends View {

    public interface OnStateChangedListener {
        void onStateChanged(boolean state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnStateChangedListener listener;
    private boolean open;
    private boolean showText;
    /**
     * The defaults are colour values, while setOnColor and setOffColor take resource ids and
     * resolve them.
     */
    private int onColor = Color.parseColor("#2BB673");
    private int offColor = Color.parseColor("#CCCCCC");

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The toggle lives in this click listener, so calling setOnClickListener later would
        // replace it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                open = !open;
                invalidate();
                // The listener is called after the flip and gets the new state.
                if (listener != null) listener.onStateChanged(open);
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void setInviteStatues(boolean open) {
        this.open = open;
        invalidate();
    }

    /**
     * Sets the state and tells the listener, as a tap would.
     */
    public void setInviteStatuesTwo(boolean open) {
        setInviteStatues(open);
        if (listener != null) listener.onStateChanged(open);
    }

    public boolean isOpen() {
        return open;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        invalidate();
    }

    public void setOnColor(int colorRes) {
        this.onColor = getResources().getColor(colorRes);
        invalidate();
    }

    public void setOffColor(int colorRes) {
        this.offColor = getResources().getColor(colorRes);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 48 x 26 dp default unless the parent's measure spec calls for an
        // exact or smaller size.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends.
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(open ? onColor : offColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb sits at either end, with a radius 2 dp smaller than the track's half height.
        canvas.drawCircle(open ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
        if (showText) {
            paint.setTextSize(h * 0.4f);
            paint.setTextAlign(Paint.Align.CENTER);
            // The label goes on the side the thumb leaves free: when open it is at the left. A
            // baseline at r + 0.15h roughly centres text of size 0.4h, and it is painted white
            // because the paint is still white.
            canvas.drawText(open ? "开" : "关", open ? r : w - r, r + h * 0.15f, paint);
        }
    }
}
