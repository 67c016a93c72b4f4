/*
 * Playback is simulated with a clock, without decoding or drawing anything. prepare posts either
 * the error callback (empty URL) or the prepared callback to the main looper. play posts
 * first-frame info once per prepare. The position is basePosition plus the uptime elapsed since
 * playStartClock, times speed: for example, at 2x speed, 1500 ms after playing from 10000 it reads
 * 13000. pause, stop and setPlaySpeed fold the elapsed time into basePosition.
 */
package com.alivc.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.clientinforeport.AlivcEventPublicParam;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun player SDK's native AliVcMediaPlayer (native library not served): a
 * renderer that decodes nothing. prepare() reports prepared, play() reports the first frame
 * (info 3), the position runs with the clock while playing, seek/stop report back; callbacks come
 * on the main looper, as the native player posts them.
 */
public class AliVcMediaPlayer implements MediaPlayer {

    private static final String SDK_VERSION = "3.4.8";
    private static final int INFO_FIRST_FRAME = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlivcEventPublicParam publicParam;
    private Surface surface;
    private final Map<String, Object> tags = new HashMap<>();

    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerInfoListener infoListener;
    private MediaPlayerStoppedListener stoppedListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayerVideoSizeChangeListener videoSizeChangeListener;
    private MediaPlayerCircleStartListener circleStartListener;
    private MediaPlayerPcmDataListener pcmDataListener;

    private String url;
    private String refer;
    private String httpProxy;
    private boolean prepared;
    private boolean playing;
    private boolean firstFrameShown;
    private long basePosition;
    private long playStartClock;
    private float speed = 1.0f;
    private int volume = 100;
    private boolean mute;
    private boolean circlePlay;
    private int timeout;
    private int maxBufferDuration;

    public AliVcMediaPlayer(Context context, AlivcEventPublicParam publicParam) {
        this.publicParam = publicParam;
    }

    public static void init(Context context) {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceChanged() {
    }

    public void setPublicParameter(AlivcEventPublicParam publicParam) {
        this.publicParam = publicParam;
    }

    public void setTag(Map<String, Object> tag) {
        if (tag != null) {
            tags.putAll(tag);
        }
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setCompletedListener(MediaPlayerCompletedListener listener) {
        completedListener = listener;
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setInfoListener(MediaPlayerInfoListener listener) {
        infoListener = listener;
    }

    public void setStoppedListener(MediaPlayerStoppedListener listener) {
        stoppedListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setVideoSizeChangeListener(MediaPlayerVideoSizeChangeListener listener) {
        videoSizeChangeListener = listener;
    }

    /** This renderer reads no stream, so it has no buffering progress to report. */
    public void setBufferingUpdateListener(MediaPlayerBufferingUpdateListener listener) {
    }

    public void setCircleStartListener(MediaPlayerCircleStartListener listener) {
        circleStartListener = listener;
    }

    public void setPcmDataListener(MediaPlayerPcmDataListener listener) {
        pcmDataListener = listener;
    }

    public void enableNativeLog() {
        VcPlayerLog.enableLog();
    }

    public void disableNativeLog() {
        VcPlayerLog.disableLog();
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public void setHttpProxy(String proxy) {
        this.httpProxy = proxy;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setMaxBufferDuration(int duration) {
        this.maxBufferDuration = duration;
    }

    public void setPlayingCache(boolean enable, String dir, int duration, long size) {
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public void setRenderMirrorMode(VideoMirrorMode mode) {
    }

    public void setRenderRotate(VideoRotate rotate) {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public void prepare(String url, int startPosition, int decoderType, String key, int circleCount,
                        String cdnHeader) {
        this.url = url;
        prepared = false;
        playing = false;
        firstFrameShown = false;
        basePosition = Math.max(startPosition, 0);
        if (TextUtils.isEmpty(url)) {
            final AliyunErrorCode code = AliyunErrorCode.ALIVC_ERROR_NO_INPUTFILE;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError(code.getCode(), "");
                    }
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
    }

    public void play() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        playStartClock = SystemClock.uptimeMillis();
        if (!firstFrameShown) {
            firstFrameShown = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (infoListener != null) {
                        infoListener.onInfo(INFO_FIRST_FRAME, 0);
                    }
                }
            });
        }
    }

    public void pause() {
        if (playing) {
            basePosition = position();
            playing = false;
        }
    }

    public void resume() {
        play();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        if (playing) {
            basePosition = position();
        }
        playing = false;
        prepared = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stoppedListener != null) {
                    stoppedListener.onStopped();
                }
            }
        });
    }

    public void reset() {
        playing = false;
        prepared = false;
        basePosition = 0;
    }

    public void destroy() {
        playing = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(int position) {
        basePosition = Math.max(position, 0);
        playStartClock = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekCompleted();
                }
            }
        });
    }

    private long position() {
        if (!playing) {
            return basePosition;
        }
        return basePosition + (long) ((SystemClock.uptimeMillis() - playStartClock) * speed);
    }

    public int getCurrentPosition() {
        return (int) position();
    }

    public int getBufferPosition() {
        return (int) position();
    }

    /**
     * Always 0 in this stub, unlike the Aliyun player, which reports the length of the prepared
     * media, so nothing here can measure progress against a duration.
     */
    public int getDuration() {
        return 0;
    }

    /**
     * Width and height are always 0 here, whereas the real player reports the decoded video's
     * size.
     */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public double getRotation() {
        return 0;
    }

    public double getPropertyDouble(int key, double def) {
        return def;
    }

    public long getPropertyLong(int key, long def) {
        return def;
    }

    public String getPropertyString(int key, String def) {
        return def;
    }

    public void setPlaySpeed(float speed) {
        if (playing) {
            basePosition = position();
            playStartClock = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return mute ? 0 : volume;
    }

    public void setMuteMode(boolean mute) {
        this.mute = mute;
    }

    /**
     * Gives null in this stub, unlike the Aliyun player, which captures the current frame as a
     * bitmap.
     */
    public Bitmap snapShot() {
        return null;
    }
}
