/*
 * Draws the text with a light, dark, light gradient shader and slides that gradient across the
 * text every 50 ms. onSizeChanged creates the shader and its matrix once, the first time a
 * positive width is seen. onDraw then advances the shader's translation and schedules the next
 * frame.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientShaderTextView extends TextView {

	private Paint paint;
	private LinearGradient gradient;
	/**
	 * Pixels the gradient moves per frame.
	 */
	private int step = 25;
	private int viewWidth = 0;
	private Matrix matrix;
	private int translateX = 0;
	private boolean animating = true;

	public GradientShaderTextView(Context context) {
		this(context, null);

	}

	public GradientShaderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.rotate(45,getMeasuredWidth()/3,getMeasuredHeight()/3);
		int textSize = length();
		textSize = Math.max(textSize, 1);
		// Nothing animates until onSizeChanged has built the matrix and the gradient.
		if (animating && matrix != null) {
			float textWidth = getPaint().measureText(getText().toString());
			translateX += step;

			// With text 120 px wide the offset runs 25, 50, 75, 100, 125, and since 125 exceeds
			// 121 it restarts at 0.
			if (translateX > textWidth + 1 || translateX < 1) {
				translateX = 0;
			}
			matrix.setTranslate(translateX, 0);
			gradient.setLocalMatrix(matrix);
			postInvalidateDelayed(50);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (viewWidth == 0) {
			viewWidth = getMeasuredWidth();
			if (viewWidth > 0) {
				paint = getPaint();
				String text = getText().toString();
				int length = text.length();
				if(length > 0){
					// The dark band spans twice the view width divided by the character count,
					// e.g. 300 px and 4 characters give 150 px; CLAMP keeps the light edge color
					// outside it.
					int unitWidth = viewWidth * 2 / length;
					gradient = new LinearGradient(-unitWidth, 0, 0, 0, new int[]{
							0xffe1e1e1, 0xff666666, 0xffe1e1e1},new float[]{0,0.5f,1},Shader.TileMode.CLAMP);
				}else {
					gradient = new LinearGradient(-viewWidth, 0, 0, 0, new int[]{
							0xffe1e1e1, 0xff666666, 0xffe1e1e1},new float[]{0,0.5f,1},Shader.TileMode.CLAMP);
				}

				paint.setShader(gradient);
				matrix = new Matrix();
			}
		}
	}

}
