/*
 * Drives a countdown on a TextView with Android's CountDownTimer. Each tick disables the view,
 * shows the time left and swaps in the empty background. The finish callback restores clicking,
 * the text given to setFinishText and the normal background. The view is held only weakly, and
 * either callback cancels the timer once the view has been collected.
 */
package com.ixvato.ixvato.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixvato.ixvato.R;

import java.lang.ref.WeakReference;

public class CodeCountDownTimer extends CountDownTimer {
    private int mode;
    private String finishText;

    /**
     * Weak, so a running timer does not keep the view alive; both callbacks check it before use.
     */
    WeakReference<TextView> textViewRef;

    public CodeCountDownTimer(TextView textView, long millisInFuture,
                              long countDownInterval) {
        super(millisInFuture, countDownInterval);
        textViewRef = new WeakReference<>(textView);
    }

    // mode 0: 秒数, mode 1: 分秒格式
    private String getTickText(long millisUntilFinished) {
        // Mode is 0 until setMode is called, and any value other than 0 or 1 yields an empty
        // string. Integer division truncates, so 59999 ms in mode 0 shows 59.
        String text = "";
        switch (mode) {
            case 0:
                text = (millisUntilFinished / 1000)+"秒可获取";
                break;
            case 1:
                text = formatMinuteSecond(millisUntilFinished);
                break;
        }
        return text;
    }

    private void stopTimer () {
        cancel();
    }

    /**
     * For example, 125000 ms gives 125 s, which is 2 min 5 s, shown as "02分05秒". Values below 10
     * get a leading zero, and minutes are not capped, so 3600000 ms gives "60分00秒".
     */
    private String formatMinuteSecond(long millisUntilFinished) {
        final long aDate = (millisUntilFinished / 1000);
        final int min = (int) (aDate / 60);
        final int sec = (int) (aDate % 60);
        return ((min < 10 ? (sec >= 10 ? "0" + min + "分" : "0" + min + "分0") : (sec >= 10 ? min + "分" : min + "分0")) + sec + "秒");

    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setFinishText (String finishText) {
        this.finishText = finishText;
    }

    @Override
    public void onFinish() {
        if (textViewRef.get() == null) {
            stopTimer ();
            return;
        }
        textViewRef.get().setText(finishText);
        textViewRef.get().setClickable(true);
        textViewRef.get().setBackground(AppContext.context.getResources().getDrawable(R.drawable.shape_login_bg));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        if (textViewRef.get() == null) {
            stopTimer ();
            return;
        }
        textViewRef.get().setClickable(false);
        textViewRef.get().setText(getTickText(millisUntilFinished));
        textViewRef.get().setBackground(AppContext.context.getResources().getDrawable(R.drawable.shape_login_empty_bg));
    }
    
}
