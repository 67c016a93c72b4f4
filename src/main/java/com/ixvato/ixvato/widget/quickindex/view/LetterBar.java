/*
 * Draws 27 labels in equal-height rows and maps the touch's y to a row index. selected is the
 * highlighted row during a touch and -1 otherwise. It changes only when the finger enters a new
 * row, so the listener and the bound TextView update once per letter. Lifting the finger or a
 * cancel clears the highlight and hides the TextView.
 */
package com.ixvato.ixvato.widget.quickindex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z strip beside a list. Touching or sliding over it reports the letter under the
 * finger and shows it large in the bound TextView until the finger lifts.
 */
public class LetterBar extends View {
    /**
     * 26 letters plus "#", giving 27 rows.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected = -1;
    private TextView firstLetterView;
    private OnLetterSelectedListener listener;

    public LetterBar(Context context) {
        this(context, null);
    }

    public LetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 sp converted to pixels for this device.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setFirstLetterTextView(TextView textView) {
        this.firstLetterView = textView;
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // E.g. a height of 540 px gives rows 20 px high.
        float cellHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#7fd6be") : Color.parseColor("#666666"));
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // The baseline is the row's middle plus half the text size, which roughly centres the
            // glyphs.
            float y = cellHeight * i + (cellHeight + paint.getTextSize()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // E.g. y = 45 in a 540 px bar gives 45 / 540 * 27 = 2.25, which becomes index 2, "C". The
        // cast truncates toward zero, so a touch just above the top still gives 0. y equal to the
        // height gives 27, which is out of range.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Out-of-range rows and the row already selected are skipped, but the event is
                // still consumed.
                if (index >= 0 && index < LETTERS.length && index != selected) {
                    selected = index;
                    if (firstLetterView != null) {
                        firstLetterView.setVisibility(View.VISIBLE);
                        firstLetterView.setText(LETTERS[index]);
                    }
                    if (listener != null) {
                        listener.onLetterSelected(index, LETTERS[index]);
                    }
                    invalidate();
                }
                // Returns true even when nothing changed, so the rest of the gesture keeps
                // arriving.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the selection lets the next touch on the same letter report it again.
                selected = -1;
                if (firstLetterView != null) {
                    firstLetterView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnLetterSelectedListener {
        void onLetterSelected(int position, String letter);
    }
}
