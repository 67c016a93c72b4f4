/*
 * Draws a radar face: a filled disc, concentric rings and a cross, then a sweep-gradient disc
 * rotated by an angle driven by a handler, which makes a turning beam. startRotation posts a
 * message. The handler adds 3 degrees, rebuilds the rotation matrix, requests a redraw and reposts
 * itself every 20 ms, so the beam turns about 150 degrees per second until stopRotation removes
 * the pending message. onMeasure forces a square size, onSizeChanged derives the radius from it,
 * and onDraw uses that radius and the shared matrix.
 */
package com.ixvato.ixvato.widget.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ixvato.ixvato.R;

/**
 * 雷达view
 */
public class RadaView extends View {

    private final String logTag = "RadarView";

    /**
     * What startRotation and stopRotation remove; clearing it before posting keeps only one
     * refresh loop queued.
     */
    private static final int MSG_REFRESH = 1;
    private static final int FRAME_DELAY_MS = 20;


    private final int defaultWidth = 200;
    private final int defaultHeight = 200;
    /**
     * Ring i is drawn at radius i / ringCount * radius; for example, a radius of 100 gives rings
     * at 25, 50, 75 and 100.
     */
    private int ringCount = 4;


    private int radius;//雷达圆的半径

    private int ringColor = Color.WHITE;//雷达波纹的颜色
    private int circleColor = Color.BLACK;//圆心圈的颜色

    /**
     * The sweep gradient runs from the start color at angle 0 around the circle to the end color,
     * centred at (0, 0) to match the canvas origin after onDraw translates it.
     */
    private int gradientStartColor = 0x0000FF00;
    private int gradientEndColor = 0xAA00FF00;

    private Paint fillPaint;
    private Paint strokePaint;
    private Shader sweepShader;

    /**
     * Angle in degrees that grows by 3 per frame and is passed to preRotate.
     */
    private int rotationAngle = 0;//初始旋转角度为0

    private Matrix rotateMatrix;

    private Handler rotateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rotationAngle = rotationAngle + 3;
            postInvalidate();
            // The matrix is reset before preRotate so the rotation is the absolute angle; without
            // the reset, each frame would add to the previous rotation and the beam would keep
            // speeding up.
            rotateMatrix.reset();
            rotateMatrix.preRotate(rotationAngle, 0, 0);
            rotateHandler.sendEmptyMessageDelayed(MSG_REFRESH, FRAME_DELAY_MS);
        }
    };

    public RadaView(Context context) {
        this(context, null);
    }

    public RadaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(circleColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(ringColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);

        sweepShader = new SweepGradient(0, 0, gradientStartColor, gradientEndColor);

        rotateMatrix = new Matrix();

    }

    /**
     * Returns the requested size when mode is EXACTLY and it is larger; otherwise returns the
     * default plus padding, ignoring any AT_MOST limit. An orientation of 1 adds horizontal
     * padding. Example: EXACTLY 150 with a default of 200 gives 200; UNSPECIFIED with padding of
     * 10 on each side gives 220.
     */
    private int measureSize(int orientation, int size, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int realSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            size = Math.max(size, realSize);
        } else {
            if (orientation == 1) {
                size += (getPaddingLeft() + getPaddingRight());
            }else {
                size += (getPaddingTop() + getPaddingBottom());
            }
        }

        return size;
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (null != attributeSet) {
            final TypedArray attributes =
                    context.obtainStyledAttributes(attributeSet, R.styleable.RadarView);

            attributes.recycle();
        }

    }

    /**
     * Clears any queued frame and then triggers the first step immediately instead of after the 20
     * ms delay.
     */
    public void startRotation() {
        rotateHandler.removeMessages(MSG_REFRESH);
        rotateHandler.sendEmptyMessage(MSG_REFRESH);
    }

    public void stopRotation() {
        rotateHandler.removeMessages(MSG_REFRESH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Log.d(logTag, "onDraw " + rotationAngle);
        // fillPaint still carries the sweep shader from the previous draw; clearing it makes the
        // base disc a solid circleColor.
        fillPaint.setShader(null);

        // Moves the origin to the centre so every circle and both axis lines are drawn around (0,
        // 0).
        canvas.translate(radius, radius);
        canvas.drawCircle(0, 0, radius, fillPaint);

        for (int i = 1; i <= ringCount; i++) {
            canvas.drawCircle(0, 0, (float) ((i * 1.0d / (float) (ringCount)) * radius), strokePaint);
        }

        canvas.drawLine(-radius, 0, radius, 0, strokePaint);
        canvas.drawLine(0, radius, 0, -radius, strokePaint);

        fillPaint.setShader(sweepShader);
        // Applied only after the static parts are drawn, so only the gradient disc rotates.
        canvas.concat(rotateMatrix);
        canvas.drawCircle(0, 0, radius, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width and height are measured separately and the larger wins, so the view is square. For
        // example, a width of 200 and an exact height of 300 give 300 by 300.
        int width = measureSize(1, defaultWidth, widthMeasureSpec);
        int height = measureSize(0, defaultHeight, heightMeasureSpec);

        int size = Math.max(width, height);

        this.setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Half of the smaller side; with the square size from onMeasure, this is half the side
        // length.
        radius = Math.min(w / 2, h / 2);

    }

}
