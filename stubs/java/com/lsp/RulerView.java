/**
 * Stand-in for com.lsp RulerView (library not served): a horizontal ruler dragged under a centre mark. Values run
 * 0-200 in steps of 0.1; setFirstScale takes the value divided by 10 (65.5 -> 6.55). While dragging the listener
 * hears onScrollResult, and onChooseResult when the finger lifts, both with the value as text ("65.5").
 * The setters configure the scale: setMaxScale (top of the ruler, in setFirstScale's units), setScaleLimit (value of one
 * small tick, in tenths), setScaleCount (small ticks per labelled tick), setScaleGap (pixels between ticks), setUnit
 * (text after each label).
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

    private int maxTenths = 2000;
    private int tenthsPerTick = 1;
    private int ticksPerLabel = 10;
    private float tickGap;
    private String unit = "";
    private final float density;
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
        density = context.getResources().getDisplayMetrics().density;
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
        tenths = clamp(Math.round(scale * 100));
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    /** Top of the ruler, given as value / 10 like setFirstScale. */
    public void setMaxScale(int maxScale) {
        maxTenths = maxScale * 100;
        tenths = clamp(tenths);
        invalidate();
    }

    public void setScaleCount(int scaleCount) {
        ticksPerLabel = Math.max(1, scaleCount);
        invalidate();
    }

    public void setScaleGap(int scaleGap) {
        tickGap = Math.max(1, scaleGap);
        requestLayout();
        invalidate();
    }

    /** Value of one small tick, in tenths of the shown value. */
    public void setScaleLimit(int scaleLimit) {
        tenthsPerTick = Math.max(1, scaleLimit);
        tenths = clamp(tenths);
        invalidate();
    }

    private int clamp(int value) {
        int ticks = Math.round((float) Math.max(0, Math.min(maxTenths, value)) / tenthsPerTick);
        return Math.min(maxTenths, ticks * tenthsPerTick);
    }

    private String result() {
        return String.format(Locale.US, "%.1f", tenths / 10f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (64 * density);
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
                int moved = clamp(downTenths + Math.round((downX - event.getX()) / tickGap) * tenthsPerTick);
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
        int current = tenths / tenthsPerTick;
        for (int t = Math.max(0, current - visible); t <= Math.min(maxTenths / tenthsPerTick, current + visible); t++) {
            float x = centre + (t - current) * tickGap;
            boolean labelled = t % ticksPerLabel == 0;
            canvas.drawLine(x, 0, x, labelled ? height / 2f : height / 4f, paint);
            if (labelled) {
                String label = String.format(Locale.US, t * tenthsPerTick % 10 == 0 ? "%.0f" : "%.1f", t * tenthsPerTick / 10f);
                canvas.drawText(label + unit, x, height - paint.getTextSize() / 2, paint);
            }
        }
        paint.setColor(Color.GREEN);
        canvas.drawLine(centre, 0, centre, height * 0.6f, paint);
    }
}
