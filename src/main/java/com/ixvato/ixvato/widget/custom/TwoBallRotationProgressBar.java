/*
 * Creates an endlessly repeating 0 to 360 animator when the view is attached and cancels it on
 * detach. Each frame stores the angle and invalidates the view. onDraw places two balls opposite
 * each other on a circle around the centre.
 */
package com.ixvato.ixvato.widget.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator: two balls circling the centre while the view is shown.
 */
public class TwoBallRotationProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;

    public TwoBallRotationProgressBar(Context context) {
        this(context, null);
    }

    public TwoBallRotationProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on each attach, so re-attaching restarts from 0.
        animator = ValueAnimator.ofFloat(0f, 360f);
        // One turn per second, at constant speed because of the linear interpolator.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the updates, so a detached view is no longer invalidated.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // E.g. a 100 x 100 view gives a ball radius of 12.5 and an orbit of 37.5, so the balls
        // just touch the edge at 50 + 37.5 + 12.5 = 100.
        float r = Math.min(cx, cy) / 4f;
        float orbit = Math.min(cx, cy) - r;
        double rad = Math.toRadians(angle);
        // Angle 0 is to the right of the centre, and because screen y grows downward, increasing
        // angles move clockwise.
        float dx = (float) (Math.cos(rad) * orbit), dy = (float) (Math.sin(rad) * orbit);
        paint.setColor(Color.parseColor("#2BB673"));
        canvas.drawCircle(cx + dx, cy + dy, r, paint);
        paint.setColor(Color.parseColor("#FF8A3D"));
        // The second ball is mirrored through the centre, 180 degrees from the first.
        canvas.drawCircle(cx - dx, cy - dy, r, paint);
    }
}
