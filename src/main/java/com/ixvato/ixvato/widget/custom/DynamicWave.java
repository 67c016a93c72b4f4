/*
 * Draws three filled sine waves along the bottom of the view and scrolls them sideways for as long
 * as it is drawn. onSizeChanged builds one period of each wave, one sample per pixel column, and
 * sets the starting phases. Each onDraw rotates the samples by the current phase into the shifted
 * arrays and paints one vertical line per column from the wave height down to the bottom edge. It
 * then lowers the phases and posts another redraw. onSizeChanged must run before the first onDraw,
 * because the arrays are created there.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixvato.ixvato.utils.AppUtils;

public class DynamicWave extends View {

	/**
	 * Peak height in pixels added to and subtracted from each wave's base offset; it is static, so
	 * every instance shares it.
	 */
	private static float amplitude = 32;
	private float[] wave1;
	private float[] wave2;
	private float[] wave3;

	/**
	 * Hold the base waves rotated left by the phase, so shiftedWave[x] equals wave[(x + phase) mod
	 * width].
	 */
	private float[] shiftedWave1;
	private float[] shiftedWave2;
	private float[] shiftedWave3;

	private Paint frontPaint;
	private Paint middlePaint;
	private Paint backPaint;

	/**
	 * Base heights of the three waves above the bottom edge, from the dp values 22, 32 and 40
	 * passed to AppUtils.dpToPx; the third wave sits highest.
	 */
	private int firstOffset;
	private int secondOffset;
	private int thirdOffset;

	private static final int SPEED_DP_1 = 5;
	private static final int SPEED_DP_2 = 4;
	private static final int SPEED_DP_3 = 3;

	/**
	 * Pixels each phase drops per frame; the different speeds make the three layers drift apart.
	 */
	private int scrollStep1;
	private int scrollStep2;
	private int scrollStep3;
	private int phase1, phase2, phase3, viewWidth, viewHeight;
	private DrawFilter drawFilter;
	private static final int INVALID_A = -1;
	private static final int INVALID_B = -1;
	private static final int INVALID_C = -1;
	private float angleStep;

	public DynamicWave(Context context) {
		super(context);
		init(context);
	}

	public DynamicWave(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DynamicWave(Context context,
			@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Rotation in two copies: with width 100 and phase 30, indices 30..99 go to 0..69 and 0..29 go
	 * to 70..99. A phase equal to the width copies nothing in the first call and the whole array
	 * in the second, the same as phase 0.
	 */
	private void shiftWaves() {

		// 这里移动的是双数组移动
		int rightLength = wave1.length - phase1;
		System.arraycopy(wave1, phase1, shiftedWave1, 0, rightLength);
		System.arraycopy(wave1, 0, shiftedWave1, rightLength, phase1);

		rightLength = wave2.length - phase2;
		System.arraycopy(wave2, phase2, shiftedWave2, 0, rightLength);
		System.arraycopy(wave2, 0, shiftedWave2, rightLength, phase2);

		rightLength = wave3.length - phase3;
		System.arraycopy(wave3, phase3, shiftedWave3, 0, rightLength);
		System.arraycopy(wave3, 0, shiftedWave3, rightLength, phase3);

	}

	public void init(Context context) {

		firstOffset = AppUtils.dpToPx(context, 22);
		secondOffset = AppUtils.dpToPx(context, 32);
		thirdOffset = AppUtils.dpToPx(context, 40);

		scrollStep1 = AppUtils.dpToPx(context, SPEED_DP_1);
		scrollStep2 = AppUtils.dpToPx(context, SPEED_DP_2);
		scrollStep3 = AppUtils.dpToPx(context, SPEED_DP_3);

		frontPaint = new Paint();
		frontPaint.setAntiAlias(true);
		frontPaint.setStyle(Paint.Style.FILL);
		frontPaint.setColor(Color.WHITE);
		middlePaint = new Paint();
		middlePaint.setAntiAlias(true);
		middlePaint.setStyle(Paint.Style.FILL);
		middlePaint.setColor(Color.WHITE);
		backPaint = new Paint();
		backPaint.setAntiAlias(true);
		backPaint.setStyle(Paint.Style.FILL);
		backPaint.setColor(Color.WHITE);

		drawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The filter adds antialiasing and bitmap filtering to every drawLine below.
		canvas.setDrawFilter(drawFilter);

		shiftWaves();

		// Each column is filled from the wave height down to the bottom; the third wave is drawn
		// last, over the other two.
		for (int x = 0; x < viewWidth; ++x) {
			canvas.drawLine(x, viewHeight - shiftedWave1[x], x, viewHeight,
					frontPaint);
			canvas.drawLine(x, viewHeight - shiftedWave2[x], x, viewHeight,
					middlePaint);
			canvas.drawLine(x, viewHeight - shiftedWave3[x], x, viewHeight,
					backPaint);
		}

		// 移动相位
		phase1 -= scrollStep1;
		phase2 -= scrollStep2;
		phase3 -= scrollStep3;
		// Lowering the phase moves each wave right by its step every frame; at zero or below the
		// phase wraps to the width, which shiftWaves treats as no rotation.
		phase1 = phase1 <= 0 ? viewWidth : phase1;
		phase2 = phase2 <= 0 ? viewWidth : phase2;
		phase3 = phase3 <= 0 ? viewWidth : phase3;

		// 让界面持续重新绘制
		postInvalidate();
	}

	// 尺寸改变的时候会调用这个方法
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		// 初始化波形偏移量
		phase1 = viewWidth / 2;
		phase2 = viewWidth / 2;
		phase3 = viewWidth / 2;

		// Arrays are rebuilt on every size change; base and shifted arrays share the width as
		// length, which the arraycopy calls rely on.
		wave1 = new float[viewWidth];
		wave2 = new float[viewWidth];
		wave3 = new float[viewWidth];

		shiftedWave1 = new float[viewWidth];
		shiftedWave2 = new float[viewWidth];
		shiftedWave3 = new float[viewWidth];

		// 初始化正弦波
		angleStep = (float) (Math.PI * 2.0f / viewWidth);
		// angleStep spans exactly one period across the width, so the last sample leads smoothly
		// back into the first and the wrap in shiftWaves shows no seam.
		for (int i = 0; i < viewWidth; ++i) {
			wave1[i] = (float) (amplitude * Math.sin(angleStep * i) + firstOffset);
			wave2[i] = (float) (amplitude * Math.sin(angleStep * i) + secondOffset);
			wave3[i] = (float) (amplitude * Math.sin(angleStep * i) + thirdOffset);
		}

	}

}
