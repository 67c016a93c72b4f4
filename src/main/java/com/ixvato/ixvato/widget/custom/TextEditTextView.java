/*
 * Overrides two TextView hooks, the editor action and losing focus, to call one finish listener.
 * The view holds no state beyond that listener.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText that tells its listener when input is finished: on the keyboard's action key or when
 * the field loses focus.
 */
public class TextEditTextView extends AppCompatEditText {

    public interface OnFinishComposingListener {
        void onFinishComposing();
    }

    private OnFinishComposingListener onFinishComposingListener;

    public TextEditTextView(Context context) {
        super(context);
    }

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        this.onFinishComposingListener = listener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        // Runs after the default handling, for any action code the keyboard sends.
        if (onFinishComposingListener != null) onFinishComposingListener.onFinishComposing();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Fires only when focus is lost, not when it is gained.
        if (!focused && onFinishComposingListener != null) onFinishComposingListener.onFinishComposing();
    }
}
