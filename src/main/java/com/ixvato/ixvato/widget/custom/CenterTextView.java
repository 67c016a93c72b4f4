/*
 * Draws the TextView's text centered in a StaticLayout. onSizeChanged builds the layout from the
 * current text, size and color, and onDraw paints only that layout instead of doing the usual
 * TextView drawing.
 */
package com.ixvato.ixvato.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CenterTextView extends TextView {
    /**
     * Null until the first onSizeChanged; onDraw depends on that call having happened first.
     */
    private StaticLayout layout;
    private TextPaint textPaint;

    public CenterTextView(Context context) {
        super(context);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void buildLayout() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());

        // Wraps at the view width, with line spacing of 1.5 times plus 1.5px extra. Text set after
        // this is not picked up until the size changes again.
        layout = new StaticLayout(getText(), textPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1.5f, 1.5f, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only this layout appears.
        layout.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildLayout();
    }
}
