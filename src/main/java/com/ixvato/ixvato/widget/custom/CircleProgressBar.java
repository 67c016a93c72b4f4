/*
 * Draws a square ring gauge: a full circle in firstColor and, over it, a round-capped arc in
 * secondColor. The arc starts at the top and sweeps clockwise in proportion to currentValue over
 * maxValue. The constructor reads the stroke width and colors from styled attributes, falling back
 * to 6dp, light gray and a color resource. setProgress and setProgressAnimated clamp a value into
 * 0..maxValue and store it in currentValue, and the animated path steps it through a
 * ValueAnimator. Each change invalidates, so onDraw recomputes the sweep. setMaxValue has to run
 * before either setter, because both scale by maxValue.
 */
package com.ixvato.ixvato.widget.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.LogHelper;

public class CircleProgressBar extends View {
    //画笔
    private Paint arcPaint;
    private Paint textPaint;

    //圆弧宽度
    private int circleWidth;
    //第一种颜色
    private int firstColor;
    //第二种颜色
    private int secondColor;


    /**
     * Zero until setMaxValue is called; drawRing and both progress setters divide by it.
     */
    private int maxValue = 0;
    private int currentValue = 0;
    private float sweepAngle;
    private int[] colorArray = {Color.parseColor("#7fd6be"), Color.parseColor("#7fd6be")};


    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Resolves the attributes against the theme, with defStyleAttr supplying style defaults.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.circleProgressBar, defStyleAttr, 0);
        int sourceCount = typedArray.getIndexCount();
        circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        firstColor = Color.LTGRAY;
        secondColor = getResources().getColor(R.color.base_title_tv_color4);
        // Loops only over attributes actually present. getIndex returns each one's position in the
        // styleable array, and the switch matches on that position.
        for (int i = 0; i < sourceCount; i++) {
            int attr = typedArray.getIndex(i);

            switch (attr) {
                case 0:
                    break;
                case 1:
                    // Defaults are set before the loop, so an absent attribute keeps its default.
                    circleWidth = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
                    break;
                case 2:
                    firstColor = typedArray.getColor(attr, Color.LTGRAY);
                    break;
                case 3:
                    secondColor = typedArray.getColor(attr, getResources().getColor(R.color.base_title_tv_color4));
                    break;
            }
        }
        // The TypedArray must be recycled once all values have been read.
        typedArray.recycle();

        //画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        // The stroke width is set once here; setCircleWidth updates it later.
        arcPaint.setStrokeWidth(circleWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);//防抖动
    }

    //绘制底部圆环和进度圆弧
    private void drawRing(Canvas canvas, int centre, int radius) {
        // Clears any shader so both strokes are drawn in flat colors.
        arcPaint.setShader(null);
        arcPaint.setColor(firstColor);
        arcPaint.setStyle(Paint.Style.STROKE);

        // The full circle is drawn first so that the progress arc paints over it.
        canvas.drawCircle(centre, centre, radius, arcPaint);

        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
        arcPaint.setColor(secondColor);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        // Sweep in degrees: for maxValue 200 and currentValue 50 it is 90, ending at 3 o'clock
        // because -90 is 12 o'clock.
        sweepAngle = currentValue * 360.0f / maxValue * 1.0f;
        LogHelper.logErrorFormat("alphaAngle:", sweepAngle);
        canvas.drawArc(oval, -90, sweepAngle, false, arcPaint);
    }

    //圆环中间显示的百分比
    private void drawPercentText(Canvas canvas, int centerX, int centerY) {
        // Formats the value with one decimal and appends a percent sign.
        String per = String.format("%.1f", currentValue * 1000.0f / maxValue * 1.0f) + "%";
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(40);
        textPaint.setStrokeWidth(0);

        Rect bounds = new Rect();
        textPaint.getTextBounds(per, 0, per.length(), bounds);

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Subtracting bottom from half of (bottom - top) shifts the baseline so that the text
        // box's vertical middle lands on the given coordinate.
        canvas.drawText(per, centerX, centerX + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom, textPaint);
    }

    public void setProgressAnimated(int progress, boolean animated) {
        // With integer math this equals progress for moderate values; a maxValue of 0 throws
        // ArithmeticException.
        int percent = maxValue * progress / maxValue;
        LogHelper.logErrorFormat("progress2:", progress);
        LogHelper.logErrorFormat("maxValue:", maxValue);
        LogHelper.logErrorFormat("percent1:", percent);

        if (percent < 0) {
            percent = 0;
        }

        if (percent >= maxValue) {
            percent = maxValue;
        }

        if (animated) {
            // Each animated call starts from 0, not from the current value. Over the 1000 ms, the
            // overshoot interpolator can briefly push currentValue past percent before it settles.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, percent);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    currentValue = (Integer) valueAnimator.getAnimatedValue();
                    LogHelper.logErrorFormat("currentValue", currentValue);
                    invalidate();
                }
            });
            valueAnimator.setInterpolator(new OvershootInterpolator());
            valueAnimator.setDuration(1000);
            valueAnimator.start();
        } else {
            // Shows the clamped value directly, matching the animated path.
            currentValue = percent;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centre = getWidth() / 2;
        // Half the stroke is subtracted so that the stroke stays inside the view; a 200-px view
        // with a 12-px stroke gets a radius of 94.
        int radius = centre - circleWidth / 2;//半径

        drawRing(canvas, centre, radius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Makes the view a square of the smaller offered size; the measure spec modes are not
        // consulted.
        setMeasuredDimension(Math.min(width, height), Math.min(width, height));
    }

    /**
     * 设置圆环宽度
     */
    public void setCircleWidth(int dp) {
        // Converts dp to pixels, so setCircleWidth(6) matches the default width.
        this.circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        arcPaint.setStrokeWidth(this.circleWidth);
        invalidate();
    }

    /**
     * 设置颜色数组
     */
    public void setColorArray(int[] colorArray) {
        this.colorArray = colorArray;
        invalidate();
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        //画笔
        arcPaint.setColor(this.firstColor);
        invalidate();
    }

    /**
     * 设置最大值
     */
    public void setMaxValue(int maxValue) {
        // Does not invalidate; the new scale shows on the next draw.
        this.maxValue = maxValue;
    }

    /**
     * 设置进度值
     */
    public void setProgress(int progress) {
        // Progress is in thousandths of maxValue. maxValue 200 with progress 500 gives 100;
        // maxValue 7 with progress 500 truncates 3500/1000 to 3.
        int percent = maxValue * progress / 1000;
        if (percent < 0) {
            percent = 0;
        }

        // Keeps currentValue within 0..maxValue, so the arc sweeps at most 360 degrees.
        if (percent >= maxValue) {
            percent = maxValue;
        }

        currentValue = percent;
        LogHelper.logErrorFormat("currentValue11", currentValue);
        invalidate();
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        arcPaint.setColor(this.secondColor);
        invalidate();
    }

}
