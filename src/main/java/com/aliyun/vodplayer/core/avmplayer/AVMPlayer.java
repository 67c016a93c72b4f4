/*
 * Wraps an AliVcMediaPlayer that is created lazily on the first prepareAsync. Settings made before
 * that moment are kept in fields and replayed by initAlivcMediaPlayer, while setters called
 * afterwards go straight to the live player. Callbacks from the inner player are forwarded to the
 * IAliyunVodPlayer listeners held in fields, which are read at callback time, so they can be
 * swapped at any point. The usual order is setDataSource, the surface and other settings, then
 * prepareAsync, then start. release destroys the inner player and clears most listeners, and a
 * later prepareAsync builds a fresh player from the remembered fields.
 */
package com.aliyun.vodplayer.core.avmplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Surface;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.AliyunErrorCode;
import com.alivc.player.MediaPlayer;
import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AVMPlayer {

    private static final String TAG = AVMPlayer.class.getSimpleName();
    private Context mContext = null;
    private AliVcMediaPlayer mAlivcMediaPlayer = null;
    /**
     * Passed unchanged as the decoder argument of every prepare call; nothing in this class
     * changes it.
     */
    private int mDefaultDecoder = 1;
    private String mUrl = null;

    /**
     * Decryption key handed to prepare; setDataSource leaves it null for unencrypted sources.
     */
    private String mKey = null;
    /**
     * Passed to prepare together with mKey; setDataSource resets it to 10 or to the value
     * TBMPlayer derives for an encrypted source.
     */
    private int mCircleCount = 10;
    private Surface mSurface = null;
    private String mCdnHeaderStr;
    /**
     * Start position for the next prepare only; innerPrepare sets it back to 0 right after use.
     */
    private int mSeekPosition = 0;
    private String mRefererStr;
    /**
     * Cache settings recorded by setPlayingCache while no inner player exists, and applied when
     * one is created.
     */
    private boolean cachePlaying = false;
    private String cacheDir = null;
    private int cacheDuration = 0;
    private long cacheSize = 0;
    private boolean circlePlay = false;
    AlivcEventPublicParam mReportParameter = null;

    private IAliyunVodPlayer.OnVideoSizeChangedListener mVideoSizeChangedListener = null;
    private IAliyunVodPlayer.OnBufferingUpdateListener mBufferingUpdateListener = null;
    private IAliyunVodPlayer.OnSeekCompleteListener mSeekCompleteListener = null;
    private IAliyunVodPlayer.OnCompletionListener mCompletionListener = null;
    private IAliyunVodPlayer.OnPreparedListener mPreparedListener = null;
    private IAliyunVodPlayer.OnErrorListener mErrorListener = null;
    private IAliyunVodPlayer.OnInfoListener mInfoListener = null;
    private IAliyunVodPlayer.OnStoppedListener mOutStopListener = null;
    private IAliyunVodPlayer.OnPcmDataListener mOutPcmDataListener = null;
    private IAliyunVodPlayer.OnCircleStartListener mOutCircleStartListener = null;
    private int mErrorCode = AliyunErrorCode.ALIVC_SUCCESS.getCode();
    private IAliyunVodPlayer.VideoMirrorMode mirrorMode = IAliyunVodPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_NONE;
    private IAliyunVodPlayer.VideoRotate videoRotate = IAliyunVodPlayer.VideoRotate.ROTATE_0;
    /**
     * Collects tags set before the inner player exists so initAlivcMediaPlayer can hand them over
     * in one call.
     */
    private Map<String, Object> tagMap = new HashMap<>();


    /**
     * Holds the AVMPlayer weakly, so the native player's reference to this listener does not keep
     * the wrapper alive; if the wrapper has been collected, the PCM data is dropped.
     */
    private static class InnerPcmDataListener implements MediaPlayer.MediaPlayerPcmDataListener {

        private WeakReference<AVMPlayer> weakReference;

        public InnerPcmDataListener(AVMPlayer player) {
            weakReference = new WeakReference<>(player);
        }

        @Override
        public void onPcmData(byte[] data, int length) {
            AVMPlayer player = weakReference.get();
            if (player != null) {
                player.onPcmData(data, length);
            }
        }


    }

    /**
     * Same weak-reference forwarding as the PCM listener, for the loop-restart event.
     */
    private static class InnerCircleStartListener implements MediaPlayer.MediaPlayerCircleStartListener {

        private WeakReference<AVMPlayer> weakReference;

        public InnerCircleStartListener(AVMPlayer player) {
            weakReference = new WeakReference<>(player);
        }

        @Override
        public void onCircleStart() {
            AVMPlayer player = weakReference.get();
            if (player != null) {
                player.onCircleStart();
            }
        }


    }

    /**
     * Null checks are needed because these external listeners are optional and may be set after
     * the inner player already exists.
     */
    private void onCircleStart() {
        if (mOutCircleStartListener != null)
            mOutCircleStartListener.onCircleStart();
    }
    private void onPcmData(byte[] data, int length) {
        if (mOutPcmDataListener != null)
            mOutPcmDataListener.onPcmData(data, length);
    }

    /**
     * Remembered so innerPrepare can re-apply it to every newly created inner player; setHttpProxy
     * never stores an empty value.
     */
    private String mProxy = null;
    /**
     * Kept as an ordinal int and mapped back to an enum in setVideoScalingMode.
     */
    private int mScallMode = MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT.ordinal();
    private boolean enableNativeLog = false;


    /**
     * Only performs the library's static initialisation; the actual player object is not built
     * until prepareAsync.
     */
    public AVMPlayer(Context context) {

        this.mContext = context;
        AliVcMediaPlayer.init(mContext);
    }

    /**
     * Builds the inner player from the current fields, so it must run after setPublicParameter and
     * setSurface if those are to take effect at creation. Each anonymous listener reads its target
     * field when the event fires, not when it is registered.
     */
    private void initAlivcMediaPlayer() {
        VcPlayerLog.d(TAG, "initAlivcMediaPlayer surface = " + mSurface);
        mAlivcMediaPlayer = new AliVcMediaPlayer(mContext, mReportParameter);

        mAlivcMediaPlayer.setVideoSurface(mSurface);

        mAlivcMediaPlayer.setVideoSizeChangeListener(new MediaPlayer.MediaPlayerVideoSizeChangeListener() {

            @Override
            public void onVideoSizeChange(int width, int height) {
                if (mVideoSizeChangedListener != null)
                    mVideoSizeChangedListener.onVideoSizeChanged(width, height);

            }

        });
        mAlivcMediaPlayer.setBufferingUpdateListener(new MediaPlayer.MediaPlayerBufferingUpdateListener() {

            @Override
            public void onBufferingUpdateListener(int percent) {
                if (mBufferingUpdateListener != null)
                    mBufferingUpdateListener.onBufferingUpdate(percent);
            }

        });
        mAlivcMediaPlayer.setSeekCompleteListener(new MediaPlayer.MediaPlayerSeekCompleteListener() {

            @Override
            public void onSeekCompleted() {
                if (mSeekCompleteListener != null)
                    mSeekCompleteListener.onSeekComplete();
            }

        });
        mAlivcMediaPlayer.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {

            @Override
            public void onCompleted() {
                if (mCompletionListener != null)
                    mCompletionListener.onCompletion();
            }

        });
        mAlivcMediaPlayer.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                VcPlayerLog.e("lfj0115", "AVM prepared =====");
                if (mPreparedListener != null)
                    mPreparedListener.onPrepared();
            }

        });

        mAlivcMediaPlayer.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The single native error code is passed as both code arguments of the outer
                // listener.
                if (mErrorListener != null)
                    mErrorListener.onError(errorCode, errorCode, errorMsg);

            }
        });
        mAlivcMediaPlayer.setInfoListener(new MediaPlayer.MediaPlayerInfoListener() {

            @Override
            public void onInfo(int what, int extra) {
                if (mInfoListener != null)
                    mInfoListener.onInfo(what, extra);

            }
        });
        mAlivcMediaPlayer.setStoppedListener(new MediaPlayer.MediaPlayerStoppedListener() {

            @Override
            public void onStopped() {
                if (mOutStopListener != null)
                    mOutStopListener.onStopped();
            }
        });

        // The circle-start and PCM callbacks use the weak-reference wrappers, unlike the anonymous
        // listeners above.
        mAlivcMediaPlayer.setCircleStartListener(new InnerCircleStartListener(this));
        mAlivcMediaPlayer.setPcmDataListener(new InnerPcmDataListener(this));
        if (enableNativeLog)
            mAlivcMediaPlayer.enableNativeLog();
        else
            mAlivcMediaPlayer.disableNativeLog();

        // mAlivcMediaPlayer is already assigned here, so setTag passes the cached map straight to
        // the player instead of merging it into itself.
        setTag(tagMap);

        // Cache is applied only when it was enabled beforehand; a disable recorded before creation
        // sends nothing.
        if (cachePlaying)
            mAlivcMediaPlayer.setPlayingCache(true, cacheDir, cacheDuration, cacheSize);
        // These setters replay the stored values; because the player now exists, each one pushes
        // its value to the native side.
        setCirclePlay(circlePlay);
        setRenderMirrorMode(mirrorMode);
        setRenderRotate(videoRotate);
        setVideoScalingMode(mScallMode);
    }

    /**
     * Listeners are cleared before the null check, so release drops them even if the player was
     * never prepared. The PCM and circle-start listeners are left in place. After this, the
     * getters return defaults until the next prepareAsync.
     */
    private void innerDestroy() {
        mVideoSizeChangedListener = null;
        mBufferingUpdateListener = null;
        mSeekCompleteListener = null;
        mCompletionListener = null;
        mPreparedListener = null;
        mErrorListener = null;
        mInfoListener = null;
        mOutStopListener = null;

        if (mAlivcMediaPlayer == null) {
            return;
        }
        VcPlayerLog.w(TAG, "innerDestroy start");
        mAlivcMediaPlayer.destroy();
        mAlivcMediaPlayer = null;
        VcPlayerLog.w(TAG, "innerDestroy end");
    }

    private void innerPause() {
        if (mAlivcMediaPlayer == null) {
            return;
        }
        VcPlayerLog.d(TAG, "innerPause");
        mAlivcMediaPlayer.pause();
    }

    /**
     * A player that is already playing gets resume; otherwise play is called to start it.
     */
    private void innerPlay() {
        if (mAlivcMediaPlayer == null) {
            return;
        }
        VcPlayerLog.d(TAG, "innerPlay");
        if (mAlivcMediaPlayer.isPlaying()) {
            mAlivcMediaPlayer.resume();
        } else {
            mAlivcMediaPlayer.play();
        }
    }

    /**
     * The only place the inner player is created. Referer and proxy are re-applied on every
     * prepare because a destroyed and re-created player loses them.
     */
    private void innerPrepare() {
        if (mAlivcMediaPlayer == null) {
            initAlivcMediaPlayer();
        }
        VcPlayerLog.d(TAG, "innerPrepare，" + " key = " + mKey);
        mAlivcMediaPlayer.setRefer(mRefererStr);
        // With no proxy stored, mProxy is null and setHttpProxy returns without calling the
        // player.
        setHttpProxy(mProxy);
        mAlivcMediaPlayer.prepare(mUrl, mSeekPosition, mDefaultDecoder, mKey,
                mCircleCount, mCdnHeaderStr);
        // Makes setCmdSeek one-shot, so a later prepare starts from 0 unless a new seek is set.
        mSeekPosition = 0;
    }

    private void innerResume() {
        if (mAlivcMediaPlayer == null) {
            return;
        }
        VcPlayerLog.d(TAG, "innerResume");
        mAlivcMediaPlayer.resume();
    }

    private void innerStop() {
        if (mAlivcMediaPlayer == null) {
            return;
        }
        VcPlayerLog.d(TAG, "innerStop");
        mAlivcMediaPlayer.stop();
    }

    public void disableNativeLog() {
        enableNativeLog = false;
        if (mAlivcMediaPlayer != null)
            mAlivcMediaPlayer.disableNativeLog();
    }

    public void enableNativeLog() {
        enableNativeLog = true;
        if (mAlivcMediaPlayer != null)
            mAlivcMediaPlayer.enableNativeLog();
    }

    public int getBufferPosition() {
        if (mAlivcMediaPlayer == null)
            return 0;
        return mAlivcMediaPlayer.getBufferPosition();
    }

    public int getCurrentPosition() {
        if (mAlivcMediaPlayer == null)
            return 0;
        return mAlivcMediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        if (mAlivcMediaPlayer == null)
            return 0;
        return mAlivcMediaPlayer.getDuration();
    }

    /**
     * Without an inner player this returns 0 rather than def; the Long and String variants behave
     * the same way, returning 0 and null.
     */
    public double getPropertyDouble(int what, double def) {
        if (mAlivcMediaPlayer != null)
            return mAlivcMediaPlayer.getPropertyDouble(what, def);
        return 0;
    }

    public long getPropertyLong(int what, long def) {
        if (mAlivcMediaPlayer != null)
            return mAlivcMediaPlayer.getPropertyLong(what, def);
        return 0;
    }

    public String getPropertyString(int what, String def) {
        if (mAlivcMediaPlayer != null)
            return mAlivcMediaPlayer.getPropertyString(what, def);
        return null;
    }

    public double getRotation() {
        if (mAlivcMediaPlayer != null)
            return mAlivcMediaPlayer.getRotation();
        return 0;
    }

    public int getVideoHeight() {
        if (mAlivcMediaPlayer == null)
            return 0;
        return mAlivcMediaPlayer.getVideoHeight();
    }

    public int getVideoWidth() {
        if (mAlivcMediaPlayer == null)
            return 0;
        VcPlayerLog.d(TAG, "getVideoWidth  ");
        return mAlivcMediaPlayer.getVideoWidth();
    }

    public int getVolume() {
        if (mAlivcMediaPlayer == null)
            return 0;
        return mAlivcMediaPlayer.getVolume();
    }

    public void innerSeekTo(int time) {
        if (mAlivcMediaPlayer == null) {
            return;
        }
        VcPlayerLog.d(TAG, "innerSeekTo " + time);
        mAlivcMediaPlayer.seekTo(time);
    }

    public void pause() {
        innerPause();
    }

    public void prepareAsync() {
        innerPrepare();
    }

    public void release() {
        innerDestroy();
    }

    /**
     * Does nothing without an inner player and leaves every cached field untouched, so the next
     * prepare reuses them.
     */
    public void reset() {
        if (mAlivcMediaPlayer != null) {
            mAlivcMediaPlayer.reset();
        }
    }

    public void resume() {
        innerResume();
    }

    public void seekTo(int time) {
        innerSeekTo(time);
    }

    /**
     * Only stored; it reaches the player as the last argument of the next prepare.
     */
    public void setCdnHead(String header) {
        VcPlayerLog.d(TAG, "header = " + header);
        this.mCdnHeaderStr = header;
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
        if (mAlivcMediaPlayer != null)
            mAlivcMediaPlayer.setCirclePlay(circlePlay);
    }

    /**
     * Sets the start position for the next prepareAsync; it has no effect on a stream that is
     * already prepared.
     */
    public void setCmdSeek(int seek) {
        mSeekPosition = seek;
    }

    /**
     * For an encrypted source the key comes from authCode, the source's rand and its plain text,
     * and the circle count from authCode and rand. For a plain source the key is null and the
     * count falls back to 10. Nothing is sent to the player until prepareAsync.
     */
    public void setDataSource(PlayInfo playinfo, String authCode) {
        mUrl = playinfo.getURL();
        int keyLength = 10;
        if (playinfo.isEncryption()) {
            String rand = playinfo.getRand();
            mKey = TBMPlayer.getKey(authCode, rand, playinfo.getPlainText());
            keyLength = TBMPlayer.getCircleCount(authCode, rand, "");
        } else {
            mKey = null;
        }
        mCircleCount = keyLength;
    }

    public void setHttpProxy(String proxy) {
        // Null or empty input is ignored, so an earlier proxy stays in effect.
        if (TextUtils.isEmpty(proxy))
            return;
        if (mAlivcMediaPlayer != null)
            mAlivcMediaPlayer.setHttpProxy(proxy);

        // Stored even when applied immediately, so a re-created player gets it again in
        // innerPrepare.
        mProxy = proxy;
    }

    /**
     * Not cached: a call made before prepareAsync is dropped. setNetworkTimeout, setMuteMode,
     * setPlaySpeed and setVolume behave the same way.
     */
    public void setMaxBufferDuration(int duration) {
        if (mAlivcMediaPlayer == null) {
            return;
        }
        mAlivcMediaPlayer.setMaxBufferDuration(duration);
    }

    public void setMuteMode(boolean enable) {
        if (mAlivcMediaPlayer != null)
            mAlivcMediaPlayer.setMuteMode(enable);
    }

    public void setNetworkTimeout(int timeOut) {
        if (mAlivcMediaPlayer == null) {
            return;
        }
        mAlivcMediaPlayer.setTimeout(timeOut);
    }

    public void setOnBufferingUpdateListener(IAliyunVodPlayer.OnBufferingUpdateListener listener) {
        mBufferingUpdateListener = listener;
    }

    public void setOnCircleStartListener(IAliyunVodPlayer.OnCircleStartListener listener) {
        mOutCircleStartListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener listener) {
        mErrorListener = listener;
    }

    public void setOnInfoListener(IAliyunVodPlayer.OnInfoListener listener) {
        mInfoListener = listener;
    }

    public void setOnPcmDataListener(IAliyunVodPlayer.OnPcmDataListener listener) {
        mOutPcmDataListener = listener;
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        this.mPreparedListener = listener;
    }

    public void setOnSeekCompleteListener(IAliyunVodPlayer.OnSeekCompleteListener listener) {
        this.mSeekCompleteListener = listener;
    }

    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener listener) {
        this.mOutStopListener = listener;
    }

    public void setOnVideoSizeChangedListener(
            IAliyunVodPlayer.OnVideoSizeChangedListener listener) {
        mVideoSizeChangedListener = listener;
    }

    public void setPlaySpeed(float speed) {
        if (mAlivcMediaPlayer != null)
            mAlivcMediaPlayer.setPlaySpeed(speed);
    }

    /**
     * Values are stored only while no player exists. With a live player the call goes straight
     * through and the fields keep their earlier values, which are what a later re-created player
     * receives.
     */
    public void setPlayingCache(boolean enable, String path, int hours, long size) {
        if (mAlivcMediaPlayer == null) {
            cachePlaying = enable;
            cacheDir = path;
            cacheDuration = hours;
            cacheSize = size;
            return;
        }
        mAlivcMediaPlayer.setPlayingCache(enable, path, hours, size);
    }

    /**
     * Stored for the constructor of the next inner player and also pushed to a live one.
     */
    public void setPublicParameter(AlivcEventPublicParam reportParameter) {
        this.mReportParameter = reportParameter;
        if(mAlivcMediaPlayer != null){
            mAlivcMediaPlayer.setPublicParameter(mReportParameter);
        }

    }

    /**
     * Only stored; innerPrepare applies it before each prepare.
     */
    public void setReferer(String refer) {
        this.mRefererStr = refer;
    }

    /**
     * The outer and inner enums are matched by ordinal, and an ordinal with no match falls back to
     * NONE. mode must be non-null whenever an inner player exists, including during
     * initAlivcMediaPlayer, because ordinal() is called on it.
     */
    public void setRenderMirrorMode(IAliyunVodPlayer.VideoMirrorMode mode) {
        this.mirrorMode = mode;
        if (mAlivcMediaPlayer != null) {
            MediaPlayer.VideoMirrorMode tmpMode = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_NONE;
            if (mode.ordinal() == MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_NONE.ordinal()) {
                tmpMode = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_NONE;
            } else if (mode.ordinal() == MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_HORIZONTAL.ordinal()) {
                tmpMode = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_HORIZONTAL;
            } else if (mode.ordinal() == MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_VERTICAL.ordinal()) {
                tmpMode = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_VERTICAL;
            }
            mAlivcMediaPlayer.setRenderMirrorMode(tmpMode);
        }
    }

    /**
     * Matched by rotation value, not by ordinal. For example, an outer value whose getRotate
     * equals the inner ROTATE_90's becomes ROTATE_90, and any value without a match becomes
     * ROTATE_0. rotate must be non-null when the player exists.
     */
    public void setRenderRotate(IAliyunVodPlayer.VideoRotate rotate) {
        this.videoRotate = rotate;
        if (mAlivcMediaPlayer != null) {
            MediaPlayer.VideoRotate tmpRotate = MediaPlayer.VideoRotate.ROTATE_0;
            if (rotate.getRotate() == MediaPlayer.VideoRotate.ROTATE_0.getRotate()) {
                tmpRotate = MediaPlayer.VideoRotate.ROTATE_0;
            } else if (rotate.getRotate() == MediaPlayer.VideoRotate.ROTATE_90.getRotate()) {
                tmpRotate = MediaPlayer.VideoRotate.ROTATE_90;
            } else if (rotate.getRotate() == MediaPlayer.VideoRotate.ROTATE_180.getRotate()) {
                tmpRotate = MediaPlayer.VideoRotate.ROTATE_180;
            } else if (rotate.getRotate() == MediaPlayer.VideoRotate.ROTATE_270.getRotate()) {
                tmpRotate = MediaPlayer.VideoRotate.ROTATE_270;
            }
            mAlivcMediaPlayer.setRenderRotate(tmpRotate);
        }
    }

    /**
     * Stored first so that a player created later picks up the same surface in
     * initAlivcMediaPlayer.
     */
    public void setSurface(Surface surface) {
        this.mSurface = surface;
        if (mAlivcMediaPlayer == null) {
            return;
        }
        VcPlayerLog.d(TAG, "setVideoSurface surface = " + surface);
        mAlivcMediaPlayer.setVideoSurface(surface);
    }

    /**
     * Before creation, entries are merged into tagMap, with a repeated key overwriting the earlier
     * value. Afterwards, the map goes straight to the player and tagMap is not updated.
     */
    public void setTag(Map<String, Object> tag) {
        if (mAlivcMediaPlayer != null)
            mAlivcMediaPlayer.setTag(tag);
        else
            tagMap.putAll(tag);
    }

    /**
     * Stored only before creation. With a live player, an int equal to SCALE_TO_FIT's ordinal
     * selects fit, and every other int, including out-of-range ones, selects fit-with-cropping.
     */
    public void setVideoScalingMode(int mode) {
        if (mAlivcMediaPlayer == null) {
            this.mScallMode = mode;
            return;

        }
        MediaPlayer.VideoScalingMode scalingMode = MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
        if (mode == MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT.ordinal()) {
            scalingMode = MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
        } else {
            scalingMode = MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;
        }
        mAlivcMediaPlayer.setVideoScalingMode(scalingMode);
    }

    public void setVolume(int volume) {
        if (mAlivcMediaPlayer != null)
            mAlivcMediaPlayer.setVolume(volume);
    }

    /**
     * Requires a prepared inner player; unlike the other methods, there is no null check here.
     */
    public Bitmap snapShot() {
        return mAlivcMediaPlayer.snapShot();
    }

    public void start() {
        innerPlay();
    }

    public void stop() {
        innerStop();
    }

    /**
     * No-op before prepareAsync; otherwise it tells the native player that the current surface has
     * changed.
     */
    public void surfaceChanged() {
        if (mAlivcMediaPlayer == null) {
            return;
        }
        mAlivcMediaPlayer.setSurfaceChanged();
    }
}
