package com.aliyun.vodplayer.core.requestflow.timeshift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.vodplayer.media.AliyunLiveTimeShift;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

/**
 * Stand-in for the Aliyun player SDK's LiveTimeUpdater (SDK not served): keeps the live time (now,
 * in seconds) and the play time of a time-shifted live stream, advancing the play time once a
 * second while running and telling the listener (live time, play time, shift).
 */
public class LiveTimeUpdater {

    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAliyunVodPlayer.OnTimeShiftUpdaterListener listener;
    private long playTime = -1;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (!paused) {
                playTime++;
            }
            if (listener != null) {
                listener.onUpdater(getLiveTime(), playTime, getLiveTime() - playTime);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public LiveTimeUpdater(Context context, AliyunLiveTimeShift source) {
    }

    public void setUpdaterListener(IAliyunVodPlayer.OnTimeShiftUpdaterListener listener) {
        this.listener = listener;
    }

    /** -1 starts at the live time. */
    public void setStartPlayTime(long time) {
        playTime = time < 0 ? getLiveTime() : time;
    }

    public void startUpdater() {
        running = true;
        paused = false;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void stopUpdater() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void pauseUpdater() {
        paused = true;
    }

    public void resumeUpdater() {
        paused = false;
    }

    public long getLiveTime() {
        return System.currentTimeMillis() / 1000;
    }

    public long getPlayTime() {
        return playTime;
    }
}
