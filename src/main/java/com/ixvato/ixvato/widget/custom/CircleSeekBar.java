/*
 * Keeps one value, curProcess, clamped to 0..200. onDraw turns it into an arc, and onTouchEvent
 * turns a touch angle back into a value; both measure clockwise from twelve o'clock. Both stroke
 * widths start at 10 dp. The listener is called only from touches, never from setCurProcess.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ring-shaped seek bar from 0 to 200: the reached part of the ring in colour, the rest in grey.
 * Dragging around the ring sets the value and tells the listener.
 */
public class CircleSeekBar extends View {

    public interface CircleSeekBarListener {
        void onProgressChanged(CircleSeekBar seekBar, int curValue);
    }

    /**
     * A full turn equals 200, so each unit is 1.8 degrees.
     */
    private static final int MAX_PROCESS = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private CircleSeekBarListener listener;
    private int curProcess;
    private float reachedWidth;
    private float unreachedWidth;

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default is 10 dp in pixels, while setReachedWidth and setUnreachedWidth store their
        // arguments as raw pixels.
        reachedWidth = unreachedWidth = 10 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnSeekBarChangeListener(CircleSeekBarListener listener) {
        this.listener = listener;
    }

    public void setCurProcess(int curProcess) {
        this.curProcess = Math.max(0, Math.min(MAX_PROCESS, curProcess));
        invalidate();
    }

    public int getCurProcess() {
        return curProcess;
    }

    public void setReachedWidth(int reachedWidth) {
        this.reachedWidth = reachedWidth;
        invalidate();
    }

    public void setUnreachedWidth(int unreachedWidth) {
        this.unreachedWidth = unreachedWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by the wider of the two strokes so neither stroke is clipped.
        float stroke = Math.max(reachedWidth, unreachedWidth);
        float size = Math.min(getWidth(), getHeight());
        // Uses a square of the smaller side, centred in the view and inset by half the stroke.
        rect.set(stroke / 2 + (getWidth() - size) / 2, stroke / 2 + (getHeight() - size) / 2,
                (getWidth() + size) / 2 - stroke / 2, (getHeight() + size) / 2 - stroke / 2);
        paint.setStrokeWidth(unreachedWidth);
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setStrokeWidth(reachedWidth);
        paint.setColor(Color.parseColor("#2BB673"));
        // E.g. curProcess 50 sweeps 360 * 50 / 200 = 90 degrees.
        canvas.drawArc(rect, -90, 360f * curProcess / MAX_PROCESS, false, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // atan2(dx, -dy) gives 0 at the top and grows clockwise: a touch right of the
                // centre gives 90 and one below gives 180. A touch to the left gives -90, which
                // the next line turns into 270.
                double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
                if (angle < 0) angle += 360;
                // E.g. 90 degrees maps to 50, and 359.5 degrees rounds to 200.
                setCurProcess((int) Math.round(angle / 360 * MAX_PROCESS));
                // Fires on every down and move, even when the value has not changed.
                if (listener != null) listener.onProgressChanged(this, curProcess);
                // Consuming ACTION_DOWN is what makes the following ACTION_MOVE events arrive.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
