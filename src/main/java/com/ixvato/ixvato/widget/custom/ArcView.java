/*
 * Draws an animated progress arc. setValue clamps the value to the total and maps both the start
 * and the value to angles within a 270-degree sweep. animateSweep then drives sweepAngle with an
 * overshooting ValueAnimator that requests a redraw on every frame. onDraw recomputes the center,
 * rebuilds both paints and draws the arc from 135 degrees using the current sweepAngle. drawLabels
 * places a number, a caption and left and right figures around that center with the shared text
 * paint.
 */
package com.ixvato.ixvato.widget.custom;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class ArcView extends View {
    /**
     * Angles are in degrees, clockwise from the positive x axis as drawArc measures them. 135 plus
     * the 270-degree maxSweep ends a full arc at 405, which is 45 degrees.
     */
    private float startAngle = 135;
    private float baseAngle = 45;
    private float maxSweep = 270;
    private float sweepAngle = 0;
    /**
     * Stroke width in dp, converted by dpToPx when the arc paint is built.
     */
    private float strokeWidth = 3;
    private String label = "";

    private int value;
    private int leftValue;
    private int rightValue;

    /**
     * Set from the view size at the start of each onDraw; drawLabels positions all its text
     * relative to these.
     */
    private float centerX;
    private float centerY;

    private Paint arcPaint, textPaint;

    /**
     * Kept so that a new animation can cancel the one still running.
     */
    private ValueAnimator sweepAnimator;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses the system display density rather than the view's context; at density 3, 25dp becomes
     * 75px.
     */
    public float dpToPx(float dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return dp * displayMetrics.density;
    }

    /**
     * Called on every draw, so each frame starts again with the arc color and the red 25dp text
     * paint, even after drawLabels changed the text paint's size and color.
     */
    private void initPaints() {
//        圆弧的画笔
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(Color.parseColor("#7FD6BE"));
        // setAlpha after setColor replaces the color's alpha with 100 out of 255.
        arcPaint.setAlpha(100);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(dpToPx(strokeWidth));

//        文字的画笔，红色
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#FF4A40"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dpToPx(25));

    }

//    动画改变当前圆弧的角度
    private void animateSweep(float start, float degree, float value, int duration) {
        // Canceling first stops an older animator from also writing sweepAngle on its frames.
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, degree);
        sweepAnimator = valueAnimator;
        valueAnimator.setDuration(duration);
        valueAnimator.setTarget(sweepAngle);
        // Sweeps that reach 250 degrees or more use tension 1 instead of the default 2, so the
        // overshoot past a nearly full 270-degree arc stays smaller.
        valueAnimator.setInterpolator(degree >= 250 ? new OvershootInterpolator(1f) : new OvershootInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // postInvalidate schedules onDraw, which reads this new sweepAngle.
                sweepAngle = (float) valueAnimator.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.start();
    }

    private void drawLabels(Canvas canvas) {
        Rect rect = new Rect();
        String valueString = String.valueOf(value);
        textPaint.getTextBounds(valueString, 0, valueString.length(), rect);
        // The baseline sits one text height below center, so the top of the number lands near the
        // center.
        canvas.drawText(String.valueOf(value), centerX, centerY + rect.height(), textPaint);

        // Changes size and color on the shared text paint, and every later text in this method
        // inherits them.
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(dpToPx(12));

        textPaint.getTextBounds(label, 0, label.length(), rect);
        canvas.drawText(label, centerX, centerY + rect.height() * 2 + dpToPx(10), textPaint);

        String leftValueString = String.valueOf(leftValue);
        String rightValueString = String.valueOf(rightValue);
        textPaint.setTextSize(dpToPx(18));

        textPaint.getTextBounds(leftValueString, 0, leftValueString.length(), rect);
        // x is 0.4 of centerX minus 5dp and the baseline is 1.75 of centerY plus the text height
        // and 5dp. On a 400-px-wide view centerX is 200, so x is 80px minus 5dp. The right figure
        // mirrors this at 1.6 of centerX.
        canvas.drawText(leftValueString, (float) (centerX - centerX * 0.6 - dpToPx(5)), (float) (centerY + centerY * 0.75 + rect.height() + dpToPx(5)), textPaint);

        textPaint.getTextBounds(rightValueString, 0, rightValueString.length(), rect);
        canvas.drawText(rightValueString, (float) (centerX + centerX * 0.6 + dpToPx(5)), (float) (centerY + centerY * 0.75 + rect.height() + dpToPx(5)), textPaint);
    }

    private void drawProgressArc(Canvas canvas) {
        // The inset keeps the round-capped stroke inside the view; the same amount is subtracted
        // from the right and bottom edges.
        float arcHalfStroke = strokeWidth + dpToPx(5);
        RectF rect = new RectF(arcHalfStroke, arcHalfStroke, getWidth() - strokeWidth - dpToPx(5), getHeight() - strokeWidth - dpToPx(5));

        arcPaint.setColor(Color.parseColor("#7FD6BE"));
        // useCenter false draws only the stroke, not a pie wedge.
        canvas.drawArc(rect, startAngle, sweepAngle, false, arcPaint);
    }

    //    根据外部传递的值设置当值
    public void setValue(float startValue, float total, float value) {
        // Clamps value to total. For example, startValue 0, total 100 and value 150 become 100,
        // which animates from 0 to 270 degrees over 1800 ms; value 50 would end at 135 degrees.
        value = value > total ? total : value;
        animateSweep(startValue / total * maxSweep, value / total * maxSweep, value, 1800);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division happens before widening to float, so an odd width drops half a pixel.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // Paints are built here rather than in the constructor, so they exist before
        // drawProgressArc uses them.
        initPaints();

        drawProgressArc(canvas);

    }
}
