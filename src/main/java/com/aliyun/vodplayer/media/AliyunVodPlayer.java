/*
 * Wraps a single PlayerProxy and passes each IAliyunVodPlayer call straight through to it. The
 * proxy is the only state; it is created in the constructor and cleared by release(). Each
 * instance method first checks that the proxy is still there. After release() those methods do
 * nothing, and getters return fixed fallbacks: 0, null, Idle, -1 or the caller's default. Only
 * getSDKVersion works without an instance, because it reads the version from AliVcMediaPlayer
 * directly.
 */
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.alivc.player.AliVcMediaPlayer;
import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.vodplayer.core.PlayerProxy;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 阿里云视频播放器
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {
    /**
     * The only field and the only thing that does work: the constructor is its only source and
     * release() is the only place it becomes null. Every instance method below branches on it, so
     * a null proxy turns the whole object into a no-op.
     */
    private PlayerProxy mProxyPlayer;

    /**
     * 获取播放器的SDK版本号
     */
    public static String getSDKVersion() {
        // Static and independent of mProxyPlayer, so it answers the same before construction and
        // after release().
        return AliVcMediaPlayer.getSDKVersion();
    }

    /**
     * The proxy is built once here with the given Context. Nothing else assigns a new one, so a
     * released player cannot be reused; create a new AliyunVodPlayer instead.
     */
    public AliyunVodPlayer(Context context) {
        mProxyPlayer = new PlayerProxy(context);
    }


    @Override
    public void changeQuality(String quality) {
        if (mProxyPlayer != null) {
            mProxyPlayer.changeQuality(quality);
        }
    }

    @Override
    public void changeQuality(String quality, AliyunPlayAuth playAuth) {
        if (mProxyPlayer != null) {
            mProxyPlayer.changeQuality(quality, playAuth);
        }
    }

    @Override
    public void disableNativeLog() {
        if (mProxyPlayer != null) {
            mProxyPlayer.disableNativeLog();
        }
    }

    @Override
    public void enableNativeLog() {
        if (mProxyPlayer != null) {
            mProxyPlayer.enableNativeLog();
        }
    }

    @Override
    public Map<String, String> getAllDebugInfo() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getAllDebugInfo();
        }
        // After release() the caller gets null rather than an empty map, so callers that iterate
        // the result must check for null first.
        return null;
    }

    @Override
    public int getBufferingPosition() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getBufferingPosition();
        }
        // Falls back to 0 once released, so a released player looks the same as one that has
        // buffered nothing.
        return 0;
    }

    @Override
    public long getCurrentLiveTime() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getCurrentLiveTime();
        }
        // The live-time, position, current-time and duration getters below all fall back to 0 in
        // the same way, which keeps arithmetic on their results from throwing after release().
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getCurrentPosition();
        }

        return 0;
    }

    @Override
    public String getCurrentQuality() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getCurrentQuality();
        }
        // Null after release(), not QualityValue.QUALITY_INVALIDATE, so a null check is needed
        // before comparing strings.
        return null;
    }

    @Override
    public long getCurrentTime() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getCurrentTime();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getDuration();
        }

        return 0;
    }

    @Override
    public AliyunMediaInfo getMediaInfo() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getMediaInfo();
        }
        return null;
    }

    @Override
    public PlayerState getPlayerState() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getPlayerState();
        }

        // After release() the proxy is gone, so the wrapper reports Idle, not Released; code that
        // waits for Released must not rely on this getter once release() has returned.
        return PlayerState.Idle;
    }

    @Override
    public double getPropertyDouble(int key, double defValue) {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getPropertyDouble(key, defValue);
        }
        // The caller's default is handed back unchanged when there is no proxy. For example,
        // getPropertyDouble(k, -1.0) yields -1.0 after release(); the long and string variants
        // below behave the same way.
        return defValue;
    }

    @Override
    public long getPropertyLong(int key, long defValue) {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getPropertyLong(key, defValue);
        }
        return defValue;
    }

    @Override
    public String getPropertyString(int key, String defValue) {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getPropertyString(key, defValue);
        }
        return defValue;
    }

    @Override
    public double getRotation() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getRotation();
        }
        return 0;
    }

    @Override
    public int getScreenBrightness() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getScreenBrightness();
        }
        // Unlike the other int getters, the fallback here is -1 rather than 0.
        return -1;
    }

    @Override
    public int getVideoHeight() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getVideoHeight();
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getVideoWidth();
        }
        return 0;
    }

    @Override
    public int getVolume() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.getVolume();
        }

        return 0;
    }

    @Override
    public boolean isPlaying() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.isPlaying();
        }

        // Reports false once released, so loops polling isPlaying() end after release().
        return false;
    }

    /**
     * The playback controls here and below (pause, replay, reset, resume, start, stop) are dropped
     * silently when the proxy is null; no exception or callback tells the caller.
     */
    @Override
    public void pause() {
        if (mProxyPlayer != null) {
            mProxyPlayer.pause();
        }
    }

    /**
     * Each prepareAsync overload hands its own source type to the matching proxy overload. Which
     * overload is called decides how the proxy resolves the media; the wrapper adds no checks on
     * the source itself.
     */
    @Override
    public void prepareAsync(AliyunLiveTimeShift timeShift) {
        if (mProxyPlayer != null) {
            mProxyPlayer.prepareAsync(timeShift);
        }
    }

    @Override
    public void prepareAsync(AliyunLocalSource aliyunLocalSource) {
        if (mProxyPlayer != null) {
            mProxyPlayer.prepareAsync(aliyunLocalSource);
        }
    }

    /**
     * Still forwarded in full despite the deprecation, so existing callers keep working.
     */
    @Override
    @Deprecated
    public void prepareAsync(AliyunPlayAuth aliyunPlayAuth) {
        if (mProxyPlayer != null) {
            mProxyPlayer.prepareAsync(aliyunPlayAuth);
        }
    }

    @Override
    public void prepareAsync(AliyunVidSts vidSts) {
        if (mProxyPlayer != null) {
            mProxyPlayer.prepareAsync(vidSts);
        }
    }

    @Override
    public void prepareAsync(AliyunVidSource aliyunVidSource) {
        if (mProxyPlayer != null) {
            mProxyPlayer.prepareAsync(aliyunVidSource);
        }
    }


    /**
     * Forwards release() first and then drops the reference, so a second release() never reaches
     * the proxy again. Every later call on this object becomes a no-op or returns its fallback.
     */
    @Override
    public void release() {
        if (mProxyPlayer != null) {
            mProxyPlayer.release();
        }
        mProxyPlayer = null;
    }

    @Override
    public void replay() {
        if (mProxyPlayer != null) {
            mProxyPlayer.replay();
        }
    }

    @Override
    public void reset() {
        if (mProxyPlayer != null) {
            mProxyPlayer.reset();
        }
    }

    @Override
    public void resume() {
        if (mProxyPlayer != null) {
            mProxyPlayer.resume();
        }
    }

    /**
     * Takes an int, while getCurrentPosition and getDuration return long, so a long position must
     * be narrowed to int before seeking.
     */
    @Override
    public void seekTo(int position) {
        if (mProxyPlayer != null) {
            mProxyPlayer.seekTo(position);
        }

    }

    /**
     * Takes a long time stamp, unlike seekTo's int, and is routed to a separate proxy method.
     */
    @Override
    public void seekToLiveTime(long timeStamp) {
        if (mProxyPlayer != null) {
            mProxyPlayer.seekToLiveTime(timeStamp);
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setAutoPlay(autoPlay);
        }

    }

    /**
     * The configuration setters from here on keep nothing locally. A value set after release() is
     * lost, and a new player will not inherit it.
     */
    @Override
    public void setCirclePlay(boolean circlePlay) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setCirclePlay(circlePlay);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setDisplay(surfaceHolder);
        }

    }

    @Override
    public void setHttpProxy(String httpProxy) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setHttpProxy(httpProxy);
        }

    }

    @Override
    public void setMaxBufferDuration(int maxBufferDuration) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setMaxBufferDuration(maxBufferDuration);
        }

    }

    @Override
    public void setMuteMode(boolean isMute) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setMuteMode(isMute);
        }
    }

    @Override
    public void setNetworkTimeout(int timeout) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setNetworkTimeout(timeout);
        }
    }


    /**
     * The listener setters that follow only hand the listener to the proxy. Registering after
     * release() silently discards it, so listeners should be set before prepareAsync and before
     * release.
     */
    @Override
    public void setOnAutoPlayListener(OnAutoPlayListener autoPlayListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnAutoPlayListener(autoPlayListener);
        }

    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener updateListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnBufferingUpdateListener(updateListener);
        }

    }

    @Override
    public void setOnChangeQualityListener(OnChangeQualityListener qualityListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnChangeQualityListener(qualityListener);
        }

    }

    @Override
    public void setOnCircleStartListener(OnCircleStartListener circleStartListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnCircleStartListener(circleStartListener);
        }

    }

    @Override
    public void setOnCompletionListener(OnCompletionListener completionListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnCompletionListener(completionListener);
        }

    }

    @Override
    public void setOnErrorListener(OnErrorListener errorListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnErrorListener(errorListener);
        }

    }

    @Override
    public void setOnFirstFrameStartListener(OnFirstFrameStartListener firstFrameStartListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnFirstFrameStartListener(firstFrameStartListener);
        }

    }

    @Override
    public void setOnInfoListener(OnInfoListener infoListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnInfoListener(infoListener);
        }

    }

    @Override
    public void setOnLoadingListener(OnLoadingListener loadingListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnLoadingListener(loadingListener);
        }
    }

    @Override
    public void setOnPcmDataListener(OnPcmDataListener pcmDataListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnPcmDataListener(pcmDataListener);
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener preparedListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnPreparedListener(preparedListener);
        }

    }

    @Override
    public void setOnRePlayListener(OnRePlayListener rePlayListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnRePlayListener(rePlayListener);
        }
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener completeListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnSeekCompleteListener(completeListener);
        }

    }

    @Override
    public void setOnSeekLiveCompletionListener(OnSeekLiveCompletionListener listener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnSeekLiveCompletionListener(listener);
        }
    }

    @Override
    public void setOnStoppedListner(OnStoppedListener stoppedListner) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnStoppedListner(stoppedListner);
        }

    }

    @Override
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener errorListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnTimeExpiredErrorListener(errorListener);
        }

    }

    @Override
    public void setOnTimeShiftUpdaterListener(OnTimeShiftUpdaterListener updaterListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnTimeShiftUpdaterListener(updaterListener);
        }
    }

    @Override
    public void setOnUrlTimeExpiredListener(OnUrlTimeExpiredListener urlTimeExpiredListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnUrlTimeExpiredListener(urlTimeExpiredListener);
        }
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener sizeChangedListener) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setOnVideoSizeChangedListener(sizeChangedListener);
        }

    }

    @Override
    public void setPlaySpeed(float speed) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setPlaySpeed(speed);
        }

    }

    /**
     * All four cache arguments are passed through as given; no range or null check on saveDir,
     * maxDuration or maxSize happens here.
     */
    @Override
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration,
                                long maxSize) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setPlayingCache(enable, saveDir, maxDuration, maxSize);
        }

    }

    @Override
    public void setPublicParam(AlivcEventPublicParam param) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setPublicParam(param);
        }
    }

    @Override
    public void setReferer(String referer) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setReferer(referer);
        }

    }

    @Override
    public void setRenderMirrorMode(VideoMirrorMode videoMirrorMode) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setRenderMirrorMode(videoMirrorMode);
        }

    }

    @Override
    public void setRenderRotate(VideoRotate rotate) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setRenderRotate(rotate);
        }

    }

    @Override
    public void setScreenBrightness(int brightness) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setScreenBrightness(brightness);
        }

    }

    @Override
    public void setSurface(Surface surface) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setSurface(surface);
        }

    }

    /**
     * The executor is passed on as given; this class neither creates nor shuts one down, so its
     * lifetime stays with the caller.
     */
    @Override
    public void setThreadExecutorService(ExecutorService executorService) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setThreadExecutorService(executorService);
        }
    }

    @Override
    public void setTraceId(String traceId) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setTraceId(traceId);
        }
    }

    @Override
    public void setUiPlayer(boolean uiPlayer) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setUiPlayer(uiPlayer);
        }
    }

    @Override
    public void setVideoScalingMode(VideoScalingMode mode) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setVideoScalingMode(mode);
        }

    }


    @Override
    public void setVolume(int volume) {
        if (mProxyPlayer != null) {
            mProxyPlayer.setVolume(volume);
        }
    }

    @Override
    public Bitmap snapShot() {
        if (mProxyPlayer != null) {
            return mProxyPlayer.snapShot();
        }
        // Returns null after release(), so a null Bitmap can mean either no player or whatever the
        // proxy returns.
        return null;
    }

    @Override
    public void start() {
        if (mProxyPlayer != null) {
            mProxyPlayer.start();
        }
    }


    @Override
    public void stop() {
        if (mProxyPlayer != null) {
            mProxyPlayer.stop();
        }

    }

    /**
     * 用于当surfaceview变化时
     */
    @Override
    public void surfaceChanged() {
        // Needs no arguments; the proxy gets no new surface here, only the notification, so any
        // new Surface or SurfaceHolder still has to go through setSurface or setDisplay.
        if (mProxyPlayer != null) {
            mProxyPlayer.surfaceChanged();
        }
    }

}
