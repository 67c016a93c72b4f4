/*
 * Limits verification code requests per key to one a minute and drives a 60-second countdown on a
 * TextView. A send call installs a Handler bound to the calling thread and checks the last send
 * time stored in ObjectCache. If a minute has passed and counting is asked for, it stores the new
 * time and starts a java.util.Timer whose task posts the seconds left to that Handler. The single
 * instance holds one key, Handler and Timer, so each send call replaces those from the previous
 * one.
 */
package com.ixvato.ixvato.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvato.ixvato.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 1分钟内获取验证码次数
 */
public class SmsCodeTimer {
    private TimerTask timerTask;
    private Timer timer;
    private int remainingSeconds;
    private String key;
    private Handler handler;
    /**
     * Created lazily by getInstance.
     */
    private static SmsCodeTimer instance;

    private SmsCodeTimer() {
    }

    public static SmsCodeTimer getInstance() {
        if (instance==null){
            instance = new SmsCodeTimer();
        }
        return instance;
    }

    /**
     * 倒计时方法
     *
     * @param time 计时时间
     */
    private void startCountDown(final int time) {
        // Cancelling first means only one timer posts at a time.
        cancelTimer();
        remainingSeconds = time;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs at once and then every second. Starting from 60 it posts 59 down
                // to 0, and the run after posting 0 cancels the task.
                if (remainingSeconds == 0) {
                    cancel();
                    return;
                } else {
                    --remainingSeconds;
                    handler.sendEmptyMessage(remainingSeconds);
                }
            }
        };
        timer.schedule(timerTask,0, 1000);
    }


    /**
     * 恢复按钮的背景 关闭定时器
     */
    public void resetSendButton(TextView textView) {
        // Restores the button but keeps the stored send time, so the one-minute limit still
        // applies.
        cancelTimer();
        textView.setEnabled(true);
        textView.setText(AppContext.context.getString(R.string.activity_register_send_code));
        textView.setBackground(AppContext.context.getResources().getDrawable(R.drawable.shape_login_bg));
    }

    /**
     * 发送验证码 参数替换
     * @param time 是否开启倒计时
     * @param key 存储验证码时间的key
     */
    @SuppressLint("HandlerLeak")
    public void sendCodeWithLimit(final TextView textView, boolean time,String key) {
        this.key = key;
        // Created on the calling thread, which must have a Looper. msg.what carries the seconds
        // left, and 0 brings back the enabled button.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (textView == null) {
                    return;
                }
                textView.setText(msg.what + "秒可获取");
                textView.setBackground(AppContext.context.getResources().getDrawable(R.drawable.shape_login_empty_bg));

                if (msg.what > 0){
                    textView.setEnabled(false);
                } else {
                    textView.setEnabled(true);
                    textView.setText(AppContext.context.getString(R.string.activity_register_send_code));
                    textView.setBackground(AppContext.context.getResources().getDrawable(R.drawable.shape_login_bg));

                }

            }
        };
        // No stored time counts as 0, so the first request always passes; a non-numeric stored
        // value throws NumberFormatException.
        String currentSeconds = ObjectCache.get(AppContext.context).getAsString(this.key);
        long current = 0;
        if (currentSeconds != null) {
            current = Long.parseLong(currentSeconds);
        }

        // Less than 60000 ms since the stored time blocks the request with a toast, before
        // anything new is stored.
        if ((System.currentTimeMillis() - current) < (60 * 1000)) {
            Toast.makeText(AppContext.context, "您一分钟内操作太频繁了哦!", Toast.LENGTH_SHORT).show();
            return;
        }

        // When time is false, nothing is stored and no countdown starts.
        if(time){
            ObjectCache.get(AppContext.context).put(this.key, System.currentTimeMillis() + "");
            if (textView != null){
                startCountDown(60);
            }
        }
    }

    /**
     * 关闭定时器
     */
    public void cancelTimer () {
        // Timer.cancel drops the scheduled task; the timer field stays set, and cancelling again
        // has no further effect.
        if(timer!=null){
            timerTask = null;
            timer.cancel();
        }

    }


    /**
     * 发送验证码 参数替换
     * @param time 是否开启倒计时
     * @param key 存储验证码时间的key
     */
    public void sendCodeWithLimitPlain(final TextView textView, boolean time,String key) {
        this.key = key;
        // The same flow as sendCodeWithLimit, but the view's background is left untouched.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (textView == null) {
                    return;
                }
                textView.setText(msg.what + "秒可获取");
                if (msg.what > 0){
                    textView.setEnabled(false);
                } else {
                    textView.setEnabled(true);
                    textView.setText(AppContext.context.getString(R.string.activity_register_send_code));
                }
            }
        };
        String currentSeconds = ObjectCache.get(AppContext.context).getAsString(this.key);
        long current = 0;
        if (currentSeconds != null) {
            current = Long.parseLong(currentSeconds);
        }

        if ((System.currentTimeMillis() - current) < (60 * 1000)) {
            Toast.makeText(AppContext.context, "您一分钟内操作太频繁了哦!", Toast.LENGTH_SHORT).show();
            return;
        }

        if(time){
            ObjectCache.get(AppContext.context).put(this.key, System.currentTimeMillis() + "");
            if (textView != null){
                startCountDown(60);
            }
        }
    }

    /**
     * Works on the key from the most recent send call. Removing its stored time lets the next
     * request through at once.
     */
    public void clearSendTime () {
        if (ObjectCache.get(AppContext.context).getAsString(key) != null)
            ObjectCache.get(AppContext.context).remove(key);
        cancelTimer();
    }


}
