/*
 * Defines the player contract that AliyunVodPlayer implements: string quality codes, the playback
 * state set, render options, the callback interfaces and the operations. A caller registers
 * callbacks with the setOn... methods and chooses a source through one of five prepareAsync
 * overloads. It then drives playback with start, pause, seekTo and the other controls, and
 * finishes with release. The nested listener types are what the setOn... methods accept, so each
 * callback below is tied to exactly one setter.
 */
package com.aliyun.vodplayer.media;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.clientinforeport.AlivcEventPublicParam;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 阿里云视频播放器接口
 */
public interface IAliyunVodPlayer {

    /**
     * 视频质量
     */
    class QualityValue {
        /**
         * 流畅
         */
        public static final String QUALITY_FLUENT = "FD";

        /**
         * 标清
         */
        public static final String QUALITY_STAND = "SD";
        /**
         * 2K(超清)
         */
        public static final String QUALITY_2K = "2K";
        /**
         * 4K
         */
        public static final String QUALITY_4K = "4K";
        /**
         * 高清
         */
        public static final String QUALITY_HIGH = "HD";
        /**
         * 原画
         */
        public static final String QUALITY_ORIGINAL = "OD";
        /**
         * 不支持的码率
         */
        public static final String QUALITY_INVALIDATE = "";

        /**
         * 省流量模式
         */
        public static final String QUALITY_LOW = "LD";
    }


    /**
     * 视频的播放状态
     */
    enum PlayerState {
        /**
         * 空闲
         */
        Idle,
        /**
         * 准备成功的状态
         */
        Prepared,
        /**
         * 已经开始播放
         */
        Started,
        /**
         * 视频暂停播放
         */
        Paused,
        /**
         * 已停止
         */
        Stopped,
        /**
         * 播放完成
         */
        Completed,
        /**
         * 播放器释放
         */
        Released,
        /**
         * 切换清晰度
         */
        ChangeQuality,
        /**
         * 重新播放,跟{@link IAliyunVodPlayer#replay()}搭配使用
         */
        Replay,
        /**
         * 播放发生错误
         */
        Error,
        /**
         * 直播时间轴调用seekToLiveTime后的状态
         */
        SeekLive
    }
 /**
  * A fixed set of rotation values. The private constructor means only the four static instances
  * declared here exist, so callers pick one of them rather than passing an arbitrary angle to
  * setRenderRotate.
  */
 class VideoRotate {
        /**
         * The angle carried by each instance: 0, 90, 180 or 270.
         */
        private int rotate;

        private VideoRotate(int rotate) {
            this.rotate = rotate;
        }

        /**
         * Returns the stored angle, for example ROTATE_270.getRotate() gives 270.
         */
        public int getRotate() {
            return rotate;
        }

        public static VideoRotate ROTATE_0 = new VideoRotate(0);

        public static VideoRotate ROTATE_90 = new VideoRotate(90);

        public static VideoRotate ROTATE_180 = new VideoRotate(180);

        public static VideoRotate ROTATE_270 = new VideoRotate(270);

    }

    /**
     * Accepted by setVideoScalingMode; each constant carries an int code, 0 for fit and 1 for fit
     * with cropping.
     */
    enum VideoScalingMode {

        //视频资源主体根据正常比例缩放至目标尺寸，可能有黑边
        VIDEO_SCALING_MODE_SCALE_TO_FIT(0),

        //视频资源主体根据正常比例缩放至目标尺寸，可能有裁剪
        VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING(1);

        /**
         * Set only by the constructor, from the code in the constant's declaration.
         */
        private int mode;

        //视频填充模式
        VideoScalingMode(int mode) {
            this.mode = mode;
        }

    }

    /**
     * Accepted by setRenderMirrorMode; the three constants carry codes 0, 1 and 2 in declaration
     * order.
     */
    enum VideoMirrorMode {
        VIDEO_MIRROR_MODE_NONE(0), //没有镜像
        VIDEO_MIRROR_MODE_HORIZONTAL(1), //水平方向的镜像模式。
        VIDEO_MIRROR_MODE_VERTICAL(2); //垂直方向的镜像模式
        /**
         * Holds that code; assigned once in the constructor.
         */
        private int mode;

        /**
         * 视频镜像模式
         */
        VideoMirrorMode(int mode) {
            this.mode = mode;
        }
    }

    /**
     * 播放准备后回调接口
     */
    interface OnPreparedListener {
        /**
         * 准备完成回调
         */
        public void onPrepared();
    }

    /**
     * 播放视图大小改变回调函数
     */
    interface OnVideoSizeChangedListener {
        /**
         * 视频宽高改变回调
         *
         * @param width
         * @param height
         */
        public void onVideoSizeChanged(int width, int height);
    }

    /**
     * 第一帧开始回调函数
     */
    interface OnFirstFrameStartListener {
        /**
         * 第一帧开始回调
         */
        public void onFirstFrameStart();
    }

    /**
     * 视频播放结束后回调函数
     */
    interface OnCompletionListener {
        /***
         * 视频播放结束回调
         */
        public void onCompletion();
    }

    /**
     * 切换清晰度回调函数
     */
    public interface OnChangeQualityListener {

        /**
         * 切换清晰度失败,code值定义，请查考{@link IAliyunVodPlayer.OnChangeQualityListener#CODE_NO_PLAYER}
         *
         * @param errorCode 错误码
         * @param msg       错误信息
         */
        public void onChangeQualityFail(int errorCode, String msg);

        /**
         * 切换清晰度成功
         *
         * @param quality 清晰度
         */
        public void onChangeQualitySuccess(String quality);

        /**
         * 播放器尚未创建
         */
        public static final int CODE_NO_PLAYER = 1;
        /**
         * 播放器状态有误
         */
        public static final int CODE_PLAYER_STATE_WRONG = 2;
        /**
         * 切换成相同的清晰度，不需要切换
         */
        public static final int CODE_SAME_QUALITY = 3;

        /**
         * 播放器尚未创建的错误msgId
         */
        public static final int MSG_NO_PALYER = R.string.alivc_no_mediaplayer;
        /**
         * 播放器错误的msgId
         */
        public static final int MSG_PLAYER_STATE_WRONG = R.string.alivc_cannot_change_quality;

        /**
         * 相同清晰度的错误msgId
         */
        public static final int MSG_SAME_QUALITY = R.string.alivc_quality_same;

    }

    /**
     * 播放出错后回调函数
     */
    public interface OnErrorListener {

        /**
         * 播放错误回调函数
         *
         * @param code  错误码
         * @param extra 附加参数
         * @param msg   错误信息
         */
        public void onError(int code, int extra, String msg);

    }

    /**
     * 播放信息回调函数
     */
    interface OnInfoListener {

        /**
         * 播放信息回调
         *
         * @param code  信息码
         * @param extra 附加参数
         */
        public void onInfo(int code, int extra);
    }

    /**
     * 视频加载进度回调函数
     */
    interface OnLoadingListener {

        /**
         * 视频加载中回调
         *
         * @param percent 加载百分比
         */
        public void onLoadProgress(int percent);

        /**
         * 视频加载开始回调
         */
        public void onLoadStart();

        /**
         * 视频加载结束回调
         */
        public void onLoadEnd();

    }

    /**
     * 视频缓冲回调函数
     */
    interface OnBufferingUpdateListener {
        /**
         * 视频缓冲回调
         *
         * @param percent 缓冲百分比
         */
        public void onBufferingUpdate(int percent);
    }

    /**
     * pcm音频数据回调函数
     */
    public interface OnPcmDataListener {

        /**
         * 音频pcm数据回调
         *
         * @param pcmData pcm数据
         * @param size    数据大小
         */
        public void onPcmData(byte[] pcmData, int size);
    }

    /**
     * Callback taking no arguments, registered through setOnSeekCompleteListener.
     */
    public interface OnSeekCompleteListener {
        public void onSeekComplete();
    }

    /**
     * Receives a long live time, matching the long that seekToLiveTime takes; registered through
     * setOnSeekLiveCompletionListener.
     */
    interface OnSeekLiveCompletionListener {
        public void onSeekLiveCompletion(long liveTime);
    }

    /**
     * Registered through setOnTimeShiftUpdaterListener; each update carries three long values,
     * duration, currError and saveTime.
     */
    public interface OnTimeShiftUpdaterListener {
        /**
         * 更新最新进度
         */
        void onUpdater(long duration, long currError, long saveTime);
    }
    /**
     * Registered through setOnStoppedListner, whose name implementers must match exactly as
     * spelled.
     */
    public interface OnStoppedListener {
        void onStopped();
    }

    /**
     * 设置播放停止回调
     */
    void setOnStoppedListner(OnStoppedListener listener);
    /**
     * Callback taking no arguments, registered through setOnRePlayListener.
     */
    public interface OnRePlayListener {
        public void onReplaySuccess();
    }

    /**
     * Callback taking no arguments, registered through setOnCircleStartListener.
     */
    interface OnCircleStartListener {
        public void onCircleStart();
    }
    public interface OnUrlTimeExpiredListener {
        /**
         * 切换url
         *
         * @param expiredUrl 需要替换掉的url
         * @param newUrl     替换过期url的新url
         */
        void onUrlTimeExpired(String expiredUrl, String newUrl);
    }

    /**
     * Callback taking no arguments, registered through setOnAutoPlayListener.
     */
    public interface OnAutoPlayListener {
        public void onAutoPlayStarted();
    }
    /**
     * Callback taking no arguments, registered through setOnTimeExpiredErrorListener.
     */
    public interface OnTimeExpiredErrorListener {
        public void onTimeExpiredError();
    }

    /**
     * Its lockMode argument is one of the two constants here, 1 for FIX_MODE_SMALL or 2 for
     * FIX_MODE_FULL.
     */
    public interface LockPortraitListener {
        public static final int FIX_MODE_SMALL = 1;
        public static final int FIX_MODE_FULL = 2;

        public void onLockScreenMode(int lockMode);
    }


    /**
     * Takes one of the QualityValue codes, for example "HD". OnChangeQualityListener defines
     * failure codes 1 (no player), 2 (wrong state) and 3 (same quality), and gives the new quality
     * string on success.
     */
    void changeQuality(java.lang.String quality);

    /**
     * Same as the single-argument form but also carries an AliyunPlayAuth to pass along with the
     * switch.
     */
    void changeQuality(java.lang.String quality, AliyunPlayAuth playAuth);


    void disableNativeLog();

    void enableNativeLog();

    /**
     * May return null; AliyunVodPlayer does so after release.
     */
    Map<String, String> getAllDebugInfo();

    int getBufferingPosition();


    long getCurrentLiveTime();


    long getCurrentPosition();


    java.lang.String getCurrentQuality();

    long getCurrentTime();


    long getDuration();


    void replay();



    void surfaceChanged();



    AliyunMediaInfo getMediaInfo();



    /**
     * The implementation returns Idle when no player exists, so Idle alone does not show that a
     * player is live.
     */
    PlayerState getPlayerState();

    /**
     * Each of the three property getters takes an int id and a default of its own type; the
     * implementation returns the default unchanged when no player exists.
     */
    double getPropertyDouble(int id, double defValue);

    long getPropertyLong(int id, long defValue);

    java.lang.String getPropertyString(int id, String defValue);

    double getRotation();

    int getScreenBrightness();

    int getVideoHeight();

    int getVideoWidth();

    int getVolume();

    boolean isPlaying();

    void pause();

    /**
     * The five prepareAsync overloads differ only in source type: time-shift live, local source,
     * play auth, vid with STS, and vid source.
     */
    public void prepareAsync(AliyunLiveTimeShift timeShift);

    void prepareAsync(AliyunLocalSource aliyunLocalSource);

    /**
     * 准备
     *
     * @param playAuth id和秘钥
     */
    @Deprecated
    public void prepareAsync(AliyunPlayAuth playAuth);


    public void prepareAsync(AliyunVidSts vidSts);

    void prepareAsync(AliyunVidSource vidSolution);


    /**
     * After this, the implementation ignores every call and returns fallbacks, so it must come
     * last.
     */
    void release();


    void reset();

    void resume();


    /**
     * The position is an int here, while the position and duration getters return long.
     */
    void seekTo(int timeMs);

    void seekToLiveTime(long timeStamp);

    void setAutoPlay(boolean auto);

    void setCirclePlay(boolean circlePlay);

    void setDisplay(SurfaceHolder holder);

    void setHttpProxy(java.lang.String proxy);

    void setMaxBufferDuration(int maxBufferDuration);

    void setMuteMode(boolean isMute);

    void setNetworkTimeout(int timeout);

    public void setOnAutoPlayListener(
            OnAutoPlayListener onAutoPlayListener);

    void setOnBufferingUpdateListener(
            OnBufferingUpdateListener onBufferingUpdateListener);

    void setOnChangeQualityListener(OnChangeQualityListener listener);


    void setOnCircleStartListener(
            OnCircleStartListener onCircleStartListener);

    void setOnCompletionListener(OnCompletionListener onCompletionListener);

    void setOnErrorListener(OnErrorListener listener);


    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener);

    public void setOnInfoListener(OnInfoListener onInfoListener);

    void setOnLoadingListener(OnLoadingListener onLoadingListener);

    void setOnPcmDataListener(OnPcmDataListener onPcmDataListener);

    void setOnPreparedListener(OnPreparedListener onPreparedListener);


    void setOnRePlayListener(
            OnRePlayListener onRePlayListener);

    void setOnSeekCompleteListener(
            OnSeekCompleteListener onSeekCompleteListener);

    void setOnSeekLiveCompletionListener(
            OnSeekLiveCompletionListener onSeekLiveCompletionListener);


    void setOnTimeExpiredErrorListener(
            OnTimeExpiredErrorListener onTimeExpiredErrorListener);

    void setOnTimeShiftUpdaterListener(
            OnTimeShiftUpdaterListener onTimeShiftUpdaterListener);

    void setOnUrlTimeExpiredListener(
            OnUrlTimeExpiredListener onUrlTimeExpiredListener);

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener videoSizeChangedListener);

    void setPlaySpeed(float speed);

    /**
     * Bundles the cache switch with its directory, duration limit and size limit in one call.
     */
    void setPlayingCache(boolean enable, java.lang.String saveDir, int maxDuration,
                         long maxSize);

    void setReferer(java.lang.String referer);


    void setScreenBrightness(int brightness);

    void setSurface(Surface surface);

    void setThreadExecutorService(ExecutorService service);

    void setTraceId(String traceId);

    /**
     * A single boolean flag passed straight to the implementation.
     */
    void setUiPlayer(boolean b);

    void setVideoScalingMode(VideoScalingMode videoScalingMode);

    void setVolume(int volume);

    public Bitmap snapShot();

    void start();

    void stop();

    void setPublicParam(AlivcEventPublicParam publicParam);

    void setRenderMirrorMode(VideoMirrorMode videoMirrorMode);

    /**
     * Takes one of the four fixed VideoRotate instances.
     */
    void setRenderRotate(VideoRotate rotate);
}
