/*
 * Wraps a TextView's text in a filled circle with a progress ring, and can run that ring as a
 * timer. A self-reposting Runnable steps progress by one per tick, up for COUNT and down for
 * COUNT_BACK, and notifies a listener and redraws on each step. A full run of 100 steps takes
 * about timeMillis, because each tick waits timeMillis/100 ms. The circle's fill follows a
 * ColorStateList resolved against the drawable state. onMeasure enlarges the view to a square big
 * enough to hold the ring.
 */
package com.ixvato.ixvato.widget.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class CircleProgressBar2 extends TextView {
    public enum ProgressType {
        COUNT,
        COUNT_BACK
    }

    public interface CountdownProgressListener {
        /**
         * Receives each new progress value in 0..100 while the timer runs.
         */
        void onProgress(int what);
    }

    private int outLineColor = Color.WHITE;
    private int outLineWidth = 0;
    private ColorStateList inCircleColor = ColorStateList.valueOf(Color.parseColor("#80000000"));
    private int progressColor = Color.RED;
    /**
     * Stroke width of the ring in pixels; it also enlarges the measured size.
     */
    private int progressLineWidth = 6;


    private Paint paint = new Paint();
    private RectF progressRect = new RectF();
    /**
     * Percent from 0 to 100, kept in range by clampProgress and by the tick loop.
     */
    private int progress = 100;
    private CountdownProgressListener countdownListener;
    private ProgressType progressType = ProgressType.COUNT_BACK;
    /**
     * Length in ms of a full 100-step run.
     */
    private long timeMillis = 3000;
    private int currentInCircleColor;

    public CircleProgressBar2(Context context) {
        this(context, null);
    }

    public CircleProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    @TargetApi(21)
    public CircleProgressBar2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
    }

    private int clampProgress(int progress) {
        // Limits progress to 0..100, so 120 becomes 100 and -5 becomes 0.
        return progress > 100 ? 100 : (progress < 0 ? 0 : progress);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        paint.setAntiAlias(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressbar);
        // Keeps the field default, a translucent black, when the attribute is absent.
        inCircleColor = a.hasValue(0) ? a.getColorStateList(0) : inCircleColor;
        // Cached so that updateColorFromState can skip redraws when a state change leaves the
        // resolved color unchanged.
        currentInCircleColor = inCircleColor.getColorForState(getDrawableState(), Color.TRANSPARENT);

        a.recycle();
    }

    private void updateColorFromState() {
        int inCircleColorForState = inCircleColor.getColorForState(getDrawableState(), Color.TRANSPARENT);
        if (currentInCircleColor != inCircleColorForState) {
            currentInCircleColor = inCircleColorForState;
            invalidate();
        }
    }

    private void resetProgressForType() {
        // COUNT starts empty at 0 and COUNT_BACK starts full at 100.
        switch (progressType) {
            case COUNT: {
                progress = 0;
                break;
            }
            case COUNT_BACK: {
                progress = 100;
                break;
            }
        }
    }

    private Runnable tickRunnable = new Runnable() {
        public void run() {
            // Removes any queued copy of this Runnable so that only one tick chain stays pending.
            removeCallbacks(this);

            switch (progressType) {
                case COUNT: {
                    progress++;
                    break;
                }
                case COUNT_BACK: {
                    progress--;
                    break;
                }
            }

            // Leaving the range ends the timer, because the Runnable is not reposted. Counting
            // back from 100, the ticks report 99 down to 0; the next tick reaches -1, clamps to 0
            // and stops without notifying or redrawing.
            if (progress < 0 || progress > 100) {
                progress = clampProgress(progress);
            } else {
                if (countdownListener != null) {
                    countdownListener.onProgress(progress);
                }
                invalidate();

                // The default 3000 ms gives 30 ms per tick; below 100 ms the integer division
                // gives a delay of 0.
                postDelayed(this, timeMillis / 100);
            }
        }
    };

    public void start() {
        // Stopping first means repeated start calls never run two chains. The timer continues from
        // the current progress.
        stop();
        post(tickRunnable);
    }

    public void restart() {
        // Resets progress to the type's starting value before ticking again.
        resetProgressForType();
        start();
    }

    public void stop() {
        removeCallbacks(tickRunnable);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Lets a pressed or other state change recolor the fill.
        updateColorFromState();
    }

    public int getProgress() {
        return progress;
    }

    public ProgressType getProgressType() {
        return progressType;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Reused across draws to avoid allocating in onDraw.
     */
    final Rect drawingRect = new Rect();

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(drawingRect);

        // Half of the smaller side, so the circle fits a non-square rect.
        float radius = (drawingRect.height() > drawingRect.width() ? drawingRect.width() : drawingRect.height()) / 2;
        int drawableStateColor = inCircleColor.getColorForState(getDrawableState(), Color.TRANSPARENT);

        paint.setStyle(Paint.Style.FILL);
        // The fill uses inCircleColor resolved for the current drawable state.
        paint.setColor(drawableStateColor);
        canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), radius - outLineWidth, paint);

        Paint childPaint = getPaint();
        childPaint.setColor(getCurrentTextColor());
        childPaint.setAntiAlias(true);
        childPaint.setTextAlign(Paint.Align.CENTER);
        // Subtracting the mean of descent and ascent centers the glyphs vertically on centerY.
        float y = drawingRect.centerY() - (childPaint.descent() + childPaint.ascent()) / 2;
        canvas.drawText(getText().toString(), drawingRect.centerX(), y, childPaint);


        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressLineWidth);
        paint.setAntiAlias(true);
        // Insetting by half of the outline plus stroke width keeps the ring's stroke inside the
        // view.
        int offset = outLineWidth + progressLineWidth;
        progressRect.set(drawingRect.left+offset/2, drawingRect.top+offset/2, drawingRect.right-offset/2, drawingRect.bottom-offset/2);
        // Starts at 12 o'clock and sweeps counterclockwise. With integer math, progress 25 gives
        // -90 degrees, 100 a full circle and 0 nothing.
        canvas.drawArc(progressRect, -90, -360 * progress / 100, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Grows to the larger measured side plus four times the line widths. The defaults add
        // 24px, so text measured at 100x40 becomes 124x124.
        int offset = (outLineWidth + progressLineWidth) * 4;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int finalSize = (width > height ? width : height) + offset;

        setMeasuredDimension(finalSize, finalSize);
    }

    public void setCountdownProgressListener(CountdownProgressListener listener) {
        countdownListener = listener;
    }

    public void setInCircleColor(@ColorInt int color) {
        inCircleColor = ColorStateList.valueOf(color);
        invalidate();
    }

    public void setOutLineColor(@ColorInt int color) {
        outLineColor = color;
        invalidate();
    }

    public void setOutLineWidth(@ColorInt int outLineWidth) {
        this.outLineWidth = outLineWidth;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = clampProgress(progress);
        invalidate();
    }

    public void setProgressColor(@ColorInt int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    public void setProgressType(ProgressType type) {
        // Changing the type also resets progress to that type's starting value.
        progressType = type;
        resetProgressForType();
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        // The delay is read on each repost, so a running timer uses the new value from its next
        // tick.
        this.timeMillis = timeMillis;
        invalidate();
    }
}
