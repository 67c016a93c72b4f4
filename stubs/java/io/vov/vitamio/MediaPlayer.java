/*
 * Only simulates playback: prepareAsync always succeeds without opening the stored path, and no
 * completion, info or buffering events exist, whereas Vitamio reads and decodes the source and
 * reports those.
 */
package io.vov.vitamio;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for Vitamio's MediaPlayer (native library not served): a renderer that decodes
 * nothing. prepareAsync() reports prepared on the main looper; the position runs with the clock
 * while started, at the playback speed.
 */
public class MediaPlayer {

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;
    public static final int VIDEOQUALITY_HIGH = 16;

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private String path;
    private boolean prepared;
    private boolean playing;
    private long basePosition;
    private long startClock;
    private float speed = 1.0f;

    public void setDataSource(String path) {
        this.path = path;
        prepared = false;
        playing = false;
        basePosition = 0;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared(MediaPlayer.this);
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        startClock = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long position) {
        basePosition = Math.max(position, 0);
        startClock = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        return basePosition + (long) ((SystemClock.uptimeMillis() - startClock) * speed);
    }

    /**
     * Always 0, as are the video width and height, unlike Vitamio, which reports the loaded
     * media's values.
     */
    public long getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void setPlaybackSpeed(float speed) {
        basePosition = getCurrentPosition();
        startClock = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public void release() {
        playing = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
    }
}
