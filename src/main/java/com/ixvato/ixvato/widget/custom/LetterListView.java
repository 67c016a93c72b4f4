/*
 * Vertical index bar that draws a fixed list of section labels in equal rows and reports the label
 * under the finger. dispatchTouchEvent maps the touch y to a row, calls the listener when the row
 * changes, and tints the background while a touch is down. onDraw uses the same label count to lay
 * out the rows.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixvato.ixvato.utils.AppUtils;

public class LetterListView extends View {
	OnTouchingLetterChangedListener listener;
	/**
	 * Twenty-four labels: two headings, then the alphabet without I, O, U and V; the array is
	 * public and static, so all instances share it.
	 */
	public static String[] letters = {"定位","热门",  "A", "B", "C", "D", "E", "F",
			"G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W",
			"X", "Y", "Z" };
	/**
	 * Index of the last reported label, or -1 when no touch is active.
	 */
	int choose = -1;
	Paint paint = new Paint();
	boolean showBg = false;

	public LetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public LetterListView(Context context) {
		super(context);
		this.context = context;
	}

	private Context context;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showBg) {
			canvas.drawColor(Color.parseColor("#40000000"));
		}
		int height = getHeight();
		int width = getWidth();
		// Integer division: a 480 px tall view gives 20 px rows, and each label's baseline sits at
		// the bottom of its row.
		int singleHeight = height / letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(Color.parseColor("#7fd6be"));
			paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
					context.getResources().getDisplayMetrics()));
			paint.setAntiAlias(true);
			float xPos = width / 2 - paint.measureText(letters[i]) / 2;
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// Reset clears color, size and antialiasing, which is why they are set again on every
			// pass.
			paint.reset();
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldChoose = choose;
		final OnTouchingLetterChangedListener listener = this.listener;
		// Row from the touch fraction, truncated: at height 480, y = 250 gives 12.5, so index 12,
		// label L. Indexes outside 0..23 are ignored below.
		final int c = (int) (y / getHeight() * letters.length);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			showBg = true;
			// The listener only hears of a change of row; with no listener set, choose is not
			// updated either.
			if (oldChoose != c && listener != null) {
				if (c >= 0 && c < letters.length) {
					listener.onLetterChanged(letters[c]);
					choose = c;
					invalidate();
				}
			}

			break;
		case MotionEvent.ACTION_MOVE:
			if (oldChoose != c && listener != null) {
				if (c >= 0 && c < letters.length) {
					listener.onLetterChanged(letters[c]);
					choose = c;
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Clearing choose lets the next press report its label even when it is the same one.
			showBg = false;
			choose = -1;
			invalidate();
			break;
		}
		// Returning true without calling super keeps every event of the gesture in this view.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	public interface OnTouchingLetterChangedListener {
		public void onLetterChanged(String s);
	}
}
