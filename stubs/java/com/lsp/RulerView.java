/**
 * Stand-in for com.lsp RulerView (library not served): a horizontal ruler dragged under a centre mark. Values run
 * 0-200 in steps of 0.1; setFirstScale takes the value divided by 10 (65.5 -> 6.55). While dragging the listener
 * hears onScrollResult, and onChooseResult when the finger lifts, both with the value as text ("65.5").
 */
package com.lsp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class RulerView extends View {
    public interface RulerValueListener {
        void onScrollResult(String result);

        void onChooseResult(String result);
    }

    private static final int MAX_TENTHS = 2000;
    private final float tickGap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tenths = 600;
    private float downX;
    private int downTenths;
    private RulerValueListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        tickGap = 8 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
    }

    public void setOnChooseResulterListener(RulerValueListener listener) {
        this.listener = listener;
    }

    /** Sets the value shown under the mark, given as value / 10. */
    public void setFirstScale(float scale) {
        tenths = Math.max(0, Math.min(MAX_TENTHS, Math.round(scale * 100)));
        invalidate();
    }

    private String result() {
        return String.format(Locale.US, "%.1f", tenths / 10f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (tickGap * 8);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downTenths = tenths;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int moved = Math.max(0, Math.min(MAX_TENTHS, downTenths + Math.round((downX - event.getX()) / tickGap)));
                if (moved != tenths) {
                    tenths = moved;
                    invalidate();
                    if (listener != null) listener.onScrollResult(result());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onChooseResult(result());
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        int height = getHeight();
        paint.setColor(Color.GRAY);
        int visible = (int) (centre / tickGap) + 1;
        for (int t = Math.max(0, tenths - visible); t <= Math.min(MAX_TENTHS, tenths + visible); t++) {
            float x = centre + (t - tenths) * tickGap;
            float length = t % 10 == 0 ? height / 2f : height / 4f;
            canvas.drawLine(x, 0, x, length, paint);
            if (t % 10 == 0) canvas.drawText(String.valueOf(t / 10), x, height - paint.getTextSize() / 2, paint);
        }
        paint.setColor(Color.GREEN);
        canvas.drawLine(centre, 0, centre, height * 0.6f, paint);
    }
}
