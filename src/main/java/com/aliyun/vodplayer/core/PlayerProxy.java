/*
 * Adapts a native AVMPlayer to the IAliyunVodPlayer interface, adding source resolution, a player
 * state machine and event reporting around it. A prepareAsync call builds a BaseFlow for the
 * source type and starts its request; the flow answers through InnerOnFlowResultListener, and on
 * success prepareAsyncActual feeds the chosen PlayInfo to the player and reapplies settings saved
 * in fields while no player existed. The PlayerState held in mStateChecker is shared by every
 * path: replay, quality change and live seek each set their own state before preparing, and
 * InnerPreparedListener branches on that state to finish the operation. The inPrepare flag blocks
 * overlapping prepares and is cleared on flow failure, player error, prepared, stop and release. A
 * Handler timer fires a set time after each prepare to raise the URL-expired callback, and every
 * error passes through sendErrorToOut, which stops playback before notifying.
 */
package com.aliyun.vodplayer.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.Window;
import android.view.WindowManager;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.CacheRuleChecker;
import com.alivc.player.VcPlayerLog;
import com.alivc.player.logreport.ErrorEvent;
import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.vodplayer.core.avmplayer.AVMPlayer;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.authinfo.AuthInfoFlow;
import com.aliyun.vodplayer.core.requestflow.localSource.LocalFlow;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.timeshift.LiveTimeShiftFlow;
import com.aliyun.vodplayer.core.requestflow.timeshift.LiveTimeUpdater;
import com.aliyun.vodplayer.core.requestflow.vidsource.VidSourceFlow;
import com.aliyun.vodplayer.core.requestflow.vidsts.VidStsFlow;
import com.aliyun.vodplayer.logreport.GetURLEvent;
import com.aliyun.vodplayer.logreport.ReplayEvent;
import com.aliyun.vodplayer.logreport.SwitchDefinitionEvent;
import com.aliyun.vodplayer.media.AliyunLiveTimeShift;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayer.utils.EncodeUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerProxy implements IAliyunVodPlayer {
    private static final String TAG = "lfj0913" + PlayerProxy.class.getSimpleName();
    /**
     * Message id used by ExpriedTimer; handleMessage acts only on this value.
     */
    private static final int WHAT_TIME_EXPRIED = 0;

    private Context mContext = null;
    /**
     * Current source resolver; replaced by each prepareAsync and by changeQuality with an auth,
     * and onFlowResultSuccess ignores answers from a flow that is no longer this one.
     */
    private BaseFlow mRequestFlow;
    /**
     * Created in initPlayer and set to null by release; getPlayerState reports Idle while it is
     * null.
     */
    private PlayerStateChecker mStateChecker = null;
    /**
     * Created lazily on the first successful flow result, not at construction, so most setters
     * must either store their value or do nothing while it is null.
     */
    private AVMPlayer mAvmPlayer = null;
    private AliyunMediaInfo mAliyunMediaInfo;
    /**
     * Taken from the flow after each resolution; it picks the PlayInfo for a quality and supplies
     * the bitrate and client rand.
     */
    private QualityChooser mQualityChooser;

    /**
     * Listeners supplied by the caller; the inner listeners installed on the player forward to
     * these at event time, and each may be null.
     */
    private OnInfoListener mOutInfoListener = null;
    private OnErrorListener mOutErrorListener = null;
    private OnRePlayListener mOutRePlayListener = null;
    private OnAutoPlayListener mOutAutoPlayListener = null;
    private OnPreparedListener mOutPreparedListener = null;
    private OnCompletionListener mOutCompletionListener = null;
    private OnStoppedListener mOutStoppedListener = null;
    private OnPcmDataListener mOutPcmDataListener = null;
    private OnSeekCompleteListener mOutSeekCompleteListener = null;
    private OnBufferingUpdateListener mOutBufferingUpdateListener = null;
    private OnVideoSizeChangedListener mOutVideoSizeChangedListener = null;
    private OnCircleStartListener mOutCircleStartListener = null;
    private OnTimeShiftUpdaterListener mOutTimeShiftUpdaterListener = null;
    private OnSeekLiveCompletionListener mOutSeekLiveCompletionListener = null;
    private OnTimeExpiredErrorListener mOutTimeExpiredErrorListener = null;
    private OnUrlTimeExpiredListener mOutOnUrlTimeExpiredListener = null;
    private OnLoadingListener mOutLoadingListener = null;
    private OnChangeQualityListener mOutChangeQualityListener = null;
    private OnFirstFrameStartListener mOutFirstFrameStartListener = null;

    private String mRefererStr;
    /**
     * Saved scaling mode, reapplied on every prepareAsyncActual.
     */
    private VideoScalingMode mScallingMode = VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private boolean mAutoPlay = false;
    /**
     * Cache settings kept by setPlayingCache when they cannot be applied at once;
     * prepareAsyncActual passes them to setCacheMatchRule.
     */
    private boolean cachePlaying = false;
    private String cacheDir = null;
    private int cacheDuration = 0;
    private long cacheSize = 0;

    private AlivcEventPublicParam mReportPublicPrara = null;
    /**
     * Last non-empty request id returned by a flow, attached to every error event sent afterwards.
     */
    private String lastRequestId = "";
    /**
     * Quality wanted by the latest switch; getFinalPlayInfo uses it instead of mTargetQuality
     * while the state is ChangeQuality or Replay.
     */
    private String changeQualityTarget = null;
    /**
     * Quality in use when the switch began, sent with the end event of the switch.
     */
    private String mLastQuality = null;
    /**
     * Quality requested by the source itself, used for ordinary prepares.
     */
    private String mTargetQuality;
    private Surface mSurface = null;
    /**
     * Created in the constructor and never replaced, so its pending message can be cancelled from
     * any path.
     */
    private ExpriedTimer mExpriedTimer = null;
    //播放结束标记
    private boolean isCompletion = false;
    //直播seek
    private long liveSeekToTime = -1;
    /**
     * Distance between the live time and the requested seek time, clamped at 0; prepareAsyncActual
     * appends it to the URL only while both it and liveSeekToTime are above 0.
     */
    private long liveSeekOffset = -1;
    /**
     * State before a live seek began; the prepared handler restores playing or paused from it.
     */
    private PlayerState liveSeekPlayerState = null;

    /**
     * Wall-clock start of a quality switch, used to compute the switch duration for the end event.
     */
    private long mLastQualityStartTime;

    /**
     * Created on the first prepared of a time-shift flow and reused for later prepares, live
     * seeks, pauses and buffering.
     */
    private LiveTimeUpdater liveTimeUpdater;
    /**
     * Static, so every PlayerProxy shares one executor, and setThreadExecutorService on any
     * instance replaces it for all.
     */
    private static ExecutorService mExecutorService = Executors.newCachedThreadPool();

    /**
     * Saved proxy address, reapplied on each prepare; empty values never reach it.
     */
    private String mProxy = null;
    /**
     * The first prepare keeps the request id made in the constructor; every later prepare, replay,
     * switch or live seek refreshes it so each attempt logs under its own id.
     */
    private boolean isFirstPrepare = true;
    /**
     * True from the start of a flow request until prepared, failure, error, stop or release;
     * prepareAsync calls made while it is true are ignored.
     */
    private boolean inPrepare = false;
    /**
     * Pending seek in milliseconds, -1 when none; prepareAsyncActual passes it to seekTo and then
     * resets it to -1, so it is used once.
     */
    private int mTargetSeekMs = -1;
    private boolean mEnableNativeLog = false;
    /**
     * Saved play speed, reapplied on every prepare.
     */
    private float mPlaySpeed = 1.0f;
    //设置循环播放
    private boolean mCirclePlay = false;
    private VideoMirrorMode mirrorMode = VideoMirrorMode.VIDEO_MIRROR_MODE_NONE;
    private VideoRotate videoRotate = VideoRotate.ROTATE_0;

    /**
     * Delivers the expiry message while holding the proxy only weakly, so a delayed message cannot
     * keep a dropped proxy alive; the no-argument Handler constructor binds it to the Looper of
     * the thread that builds the proxy, so that thread must have one.
     */
    private static class ExpriedTimer extends Handler {

        private WeakReference<PlayerProxy> playerProxyWeakReference;

        public ExpriedTimer(PlayerProxy playerProxy) {
            super();
            playerProxyWeakReference = new WeakReference<PlayerProxy>(playerProxy);
        }

        @Override
        public void handleMessage(Message msg) {
            // A proxy already collected simply drops the message.
            PlayerProxy playerProxy = playerProxyWeakReference.get();
            if (playerProxy != null) {
                playerProxy.handleMessage(msg);
            }

            super.handleMessage(msg);
        }
    }

    /**
     * Sets up the report parameters, creates the expiry timer and starts log recording under the
     * first request id, which the first prepare reuses instead of refreshing.
     */
    public PlayerProxy(Context context) {
        mContext = context;
        mReportPublicPrara = new AlivcEventPublicParam(context);
        mReportPublicPrara.setModule("saas_player");
        mReportPublicPrara.setVideoType(AlivcEventPublicParam.VideoType.vod);
        mReportPublicPrara.setProduct("player");
        mReportPublicPrara.setSubModule("play");
        mReportPublicPrara.setLogStore("newplayer");
        mReportPublicPrara.setAppVersion("3.4.8");

        mExpriedTimer = new ExpriedTimer(this);
        VcPlayerLog.startRecord(mContext, mReportPublicPrara.getRequestId());
        VcPlayerLog.e(TAG, "切换清晰度 $ new player  ");
    }

    /**
     * Installs a fresh set of inner listeners; prepareAsyncActual calls it on every prepare so a
     * reused player keeps routing its events back here.
     */
    private void setPlayerListener() {
        mAvmPlayer.setOnInfoListener(new InnerInfoListener());
        mAvmPlayer.setOnErrorListener(new InnerErrorListener());
        mAvmPlayer.setOnPreparedListener(new InnerPreparedListener());
        mAvmPlayer.setOnCompletionListener(new InnerCompletionListener());
        mAvmPlayer.setOnStoppedListener(new InnerStoppedListener());
        mAvmPlayer.setOnPcmDataListener(new InnerPcmDataListener());
        mAvmPlayer.setOnSeekCompleteListener(new InnerSeekCompleteListener());
        mAvmPlayer.setOnBufferingUpdateListener(new InnerBufferingUpdateListener());
        mAvmPlayer.setOnVideoSizeChangedListener(new InnerVideoSizeChangedListener());
        mAvmPlayer.setOnCircleStartListener(new InnerCircleStartListener());
    }

    /**
     * Builds a player and applies the saved surface, report parameters and native-log choice; a
     * state checker already in ChangeQuality is kept so the prepared handler can still finish the
     * switch, otherwise a new checker starts at Idle.
     */
    private void initPlayer() {
        mAvmPlayer = new AVMPlayer(mContext);
        setPlayerListener();
        mAvmPlayer.setPublicParameter(mReportPublicPrara);
        mAvmPlayer.setSurface(mSurface);

        if (mEnableNativeLog) {
            mAvmPlayer.enableNativeLog();
        } else {
            mAvmPlayer.disableNativeLog();
        }

        if (mStateChecker == null || mStateChecker.getPlayerState() != PlayerState.ChangeQuality) {
            // 新建一个状态检查器
            mStateChecker = new PlayerStateChecker();
            // 设置刚刚创建的状态
            mStateChecker.setPlayerState(PlayerState.Idle);
        }
    }


    @Override
    public AliyunMediaInfo getMediaInfo() {
        return mAliyunMediaInfo;
    }

    @Override
    public void prepareAsync(AliyunVidSts sts) {

        if (inPrepare) {
            return;
        }
        if (mStateChecker != null) {
            mStateChecker.setPlayerState(PlayerState.Idle);
        }

        mRequestFlow = BaseFlow.create(mContext, sts);
        prepareAsyncInner();
    }

    @Override
    public void prepareAsync(AliyunVidSource source) {
        if (inPrepare) {
            return;
        }

        if (mStateChecker != null) {
            mStateChecker.setPlayerState(PlayerState.Idle);
        }

        mRequestFlow = BaseFlow.create(mContext, source);
        prepareAsyncInner();
    }

    @Override
    public void prepareAsync(AliyunPlayAuth auth) {
        if (inPrepare) {
            return;
        }
        if (mStateChecker != null) {
            mStateChecker.setPlayerState(PlayerState.Idle);
        }

        mRequestFlow = BaseFlow.create(mContext, auth);
        prepareAsyncInner();
    }


    @Override
    public void prepareAsync(AliyunLiveTimeShift liveTimeShift) {
        if (inPrepare) {
            return;
        }
        if (mStateChecker != null) {
            mStateChecker.setPlayerState(PlayerState.Idle);
        }

        mRequestFlow = BaseFlow.create(mContext, liveTimeShift);
        prepareAsyncInner();
    }

    @Override
    public void prepareAsync(AliyunLocalSource localSource) {
        if (inPrepare) {
            return;
        }
        mRequestFlow = BaseFlow.create(mContext, localSource);

        if (mStateChecker != null) {
            mStateChecker.setPlayerState(PlayerState.Idle);
        }

        prepareAsyncInner();
    }

    /**
     * Network half of a prepare: refreshes the request id when needed, checks that the flow holds
     * a source, sends the start event and launches the request whose answer arrives in
     * onFlowResultSuccess or onFlowResultFail.
     */
    private void prepareAsyncInner() {
        if (inPrepare) {
            return;
        }

        if (isFirstPrepare) {
            isFirstPrepare = false;
        } else {
            //重新刷新RequestID
            mReportPublicPrara.refreshRequestId();
            VcPlayerLog.startRecord(mContext, mReportPublicPrara.getRequestId());
        }
        VcPlayerLog.d("lfj0115", "prepareAsyncInner inPrepare = true");
        inPrepare = true;
        // A flow without a source clears inPrepare and reports the missing-input error through
        // sendErrorToOut and an error event, so no request is made.
        if (!BaseFlow.hasSetSource(mRequestFlow)) {
            VcPlayerLog.w(TAG, "！！！！！BaseFlow.hasSetSource");
            VcPlayerLog.d("lfj0115", "prepareAsyncInner BaseFlow.hasSetSource inPrepare = false");
            inPrepare = false;
            AliyunErrorCode errorCode = AliyunErrorCode.ALIVC_ERROR_NO_INPUTFILE;
            sendErrorToOut(errorCode.getCode(), 2, errorCode.getDescription(mContext));
            ErrorEvent.ErrorEventArgs eventArgs = new ErrorEvent.ErrorEventArgs();
            eventArgs.error_code = errorCode.getCode();
            eventArgs.error_msg = errorCode.getDescription(mContext);
            eventArgs.videoTimeStampMs = 0;
            eventArgs.servier_requestID = lastRequestId;
            ErrorEvent.sendEvent(eventArgs, mReportPublicPrara);
            return;
        }

        // Report label for the start event: VidSourceFlow gives "mts", local and time-shift flows
        // give an empty label, every other flow gives "saas".
        boolean isTimeShift = (mRequestFlow instanceof LiveTimeShiftFlow);
        String urlSource = "";
        if (mRequestFlow instanceof VidSourceFlow) {
            urlSource = "mts";
        } else if (!(mRequestFlow instanceof LocalFlow) && !(mRequestFlow instanceof LiveTimeShiftFlow)) {
            urlSource = "saas";
        }


        GetURLEvent.sendStartEvent(mReportPublicPrara, urlSource, isTimeShift);
        // The listener remembers the flow it was built for, which lets a late answer from a
        // replaced flow be recognised and dropped.
        mRequestFlow.setOnFlowResultListener(new InnerOnFlowResultListener(this, mRequestFlow));
        mRequestFlow.request();
    }

    /**
     * Receives the flow result while holding the proxy only weakly, so a slow request does not
     * keep a released proxy alive.
     */
    private static class InnerOnFlowResultListener implements BaseFlow.OnFlowResultListener {

        private WeakReference<PlayerProxy> playerProxyWeakReference;
        private BaseFlow requestFlowTarget;

        InnerOnFlowResultListener(PlayerProxy playerProxy, BaseFlow requestFlow) {
            playerProxyWeakReference = new WeakReference<PlayerProxy>(playerProxy);

            requestFlowTarget = requestFlow;
        }

        @Override
        public void onFail(int code, String errorMessage, String requestId) {
            PlayerProxy playerProxy = playerProxyWeakReference.get();

            if (playerProxy != null) {
                playerProxy.onFlowResultFail(code, errorMessage, requestId);
            }
        }

        @Override
        public void onSuccess(String requestId) {
            PlayerProxy playerProxy = playerProxyWeakReference.get();

            if (playerProxy != null) {
                playerProxy.onFlowResultSuccess(requestFlowTarget, requestId);
            }
        }
    }

    /**
     * Records the request id, ends the get-URL event as failed, clears inPrepare and reports the
     * error; an auth-expired code goes only to the time-expired listener when one is set, so in
     * that case playback is not stopped, while any other code goes through sendErrorToOut.
     */
    private void onFlowResultFail(int code, String errorMessage, String requestId) {
        if (!TextUtils.isEmpty(requestId)) {
            lastRequestId = requestId;
        }

        GetURLEvent.sendEndEvent(mReportPublicPrara, false);
        VcPlayerLog.e(TAG, "VideoPlayInfoRequest fail : code = " + code + ", msg = " + errorMessage);
        VcPlayerLog.d("lfj0115", "onFlowResultFail inPrepare = false");
        inPrepare = false;
        ErrorEvent.ErrorEventArgs eventArgs = new ErrorEvent.ErrorEventArgs();
        eventArgs.error_code = code;
        eventArgs.error_msg = errorMessage;
        eventArgs.servier_requestID = lastRequestId;
        ErrorEvent.sendEvent(eventArgs, mReportPublicPrara);

        if (AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getCode() == code && mOutTimeExpiredErrorListener != null) {
            mOutTimeExpiredErrorListener.onTimeExpiredError();
        } else {
            sendErrorToOut(code, 2, errorMessage);
        }
    }

    /**
     * Drops answers from a flow that is no longer current, then copies media info, chooser and
     * source quality from the flow and continues with prepareAsyncActual.
     */
    private void onFlowResultSuccess(BaseFlow requestFlowTarget, String requestId) {
        if (requestFlowTarget != mRequestFlow) {
            return;
        }

        if (!TextUtils.isEmpty(requestId)) {
            lastRequestId = requestId;
        }
        if (mRequestFlow != null) {
            String businessId = mRequestFlow.getCustomId();
            // An empty custom id leaves any business id set earlier in place.
            if (!TextUtils.isEmpty(businessId)) {
                //业务id
                mReportPublicPrara.setBusinessId(businessId);
            }
        }

        GetURLEvent.sendEndEvent(mReportPublicPrara, true);
        if (mRequestFlow != null) {
            mAliyunMediaInfo = mRequestFlow.getAliyunMediaInfo();
            mQualityChooser = mRequestFlow.getQualityChooser();
            mTargetQuality = mRequestFlow.getSourceSetQuality();
            prepareAsyncActual();
        }
    }

    /**
     * Player half of every prepare, shared by first prepare, replay, quality change and live seek;
     * it picks the PlayInfo, configures the player, reapplies saved settings and starts the native
     * prepare.
     */
    private void prepareAsyncActual() {

        VcPlayerLog.d(TAG, "prepareAsyncActual（）。。。。");
        // Cleared so getCurrentPosition reports the real position again instead of the duration
        // after an earlier completion.
        isCompletion = false;
        if (mAvmPlayer == null) {
            initPlayer();
        } else {
            setPlayerListener();
        }
        if (mStateChecker == null) {
            VcPlayerLog.d("lfj0115", "mStateChecker == null inPrepare = false");
            inPrepare = false;
            return;
        }
        // 检查是否可以执行prepare
        if (!mStateChecker.canDo(PlayerStateChecker.PlayerAction.Prepare)) {
            VcPlayerLog.d("lfj0115", "!canDo inPrepare = false");
            inPrepare = false;
            return;
        }

        VcPlayerLog.d(TAG, "prepareAsync（）。。。。");


        // getFinalPlayInfo returns a copy, so the URL rewrite below leaves the chooser's own
        // PlayInfo unchanged.
        PlayInfo playInfo = getFinalPlayInfo();
        VcPlayerLog.d("lfj0915" + TAG, "playInfo = " + playInfo);


        AliyunErrorCode errorCode = AliyunErrorCode.ALIVC_ERROR_NO_INPUTFILE;

        if (playInfo == null) {
            inPrepare = false;
            sendErrorToOut(errorCode.getCode(), 2, errorCode.getDescription(mContext));
            ErrorEvent.ErrorEventArgs eventArgs = new ErrorEvent.ErrorEventArgs();
            eventArgs.error_code = errorCode.getCode();
            eventArgs.error_msg = errorCode.getDescription(mContext);
            eventArgs.servier_requestID = lastRequestId;
            ErrorEvent.sendEvent(eventArgs, mReportPublicPrara);
            return;
        }


        // 如果是直播并且有保存的一些参数，需要拼接参数
        if ((mRequestFlow instanceof LiveTimeShiftFlow) && (liveSeekToTime > 0 && liveSeekOffset > 0)) {
            String url = playInfo.getURL();
            // 判断是否已经有参数了
            Uri urlUri = Uri.parse(url);
            String paramStr = urlUri.getQuery();
            // 如果url已经有?结尾，代表没参数
            if (url.endsWith("?") || url.endsWith("&")) {
                url = url + "lhs_offset_unix_s_0=" + liveSeekOffset + "&lhs_start=1";
            } else if (TextUtils.isEmpty(paramStr)) {
                url = url + "?lhs_offset_unix_s_0=" + liveSeekOffset + "&lhs_start=1";
            } else {
                // 有参数
                url = url + "&lhs_offset_unix_s_0=" + liveSeekOffset + "&lhs_start=1";
            }
            playInfo.setUrl(url);
        }

        Map<String, Object> tag = new HashMap<>();
        // The chooser is non-null here because a null chooser makes getFinalPlayInfo return null,
        // which returned above.
        tag.put("definition", mQualityChooser.convertDefinition(mQualityChooser.getCurrentQuality()).name());
        mAvmPlayer.setTag(tag);


        String source = playInfo.getURL();
        VcPlayerLog.w(TAG, "prepareAsync  url  = " + source);
        // An empty URL is treated like missing play info and reported as missing input.
        if (TextUtils.isEmpty(source)) {
            VcPlayerLog.d("lfj0115", "isEmpty(url) inPrepare = false");
            inPrepare = false;
            sendErrorToOut(errorCode.getCode(), 2, errorCode.getDescription(mContext));
            ErrorEvent.ErrorEventArgs eventArgs = new ErrorEvent.ErrorEventArgs();
            eventArgs.error_code = errorCode.getCode();
            eventArgs.error_msg = errorCode.getDescription(mContext);
            eventArgs.videoTimeStampMs = 0;
            eventArgs.servier_requestID = lastRequestId;
            ErrorEvent.sendEvent(eventArgs, mReportPublicPrara);
            return;
        }

        //设置cdn加速
        if ((mRequestFlow instanceof AuthInfoFlow) || (mRequestFlow instanceof VidSourceFlow) || (mRequestFlow instanceof VidStsFlow)) {

            String cdnHeader = getCdnHeader(playInfo);
            mAvmPlayer.setCdnHead(cdnHeader);
        } else {
            mAvmPlayer.setCdnHead(null);
        }

        if (mQualityChooser != null) {
            mAvmPlayer.setDataSource(playInfo, mQualityChooser.getClientRand());
        } else {
            mAvmPlayer.setDataSource(playInfo, null);
        }

        // Saved settings are applied after the data source and before prepareAsync; seekTo now has
        // a player, so it either seeks or, when the state disallows seeking, hands the position to
        // setCmdSeek.
        setCacheMatchRule(cachePlaying, cacheDir, cacheDuration, cacheSize);

        setCirclePlay(mCirclePlay);

        setVideoScalingMode(mScallingMode);
        setReferer(mRefererStr);
        setPlaySpeed(mPlaySpeed);
        seekTo(mTargetSeekMs);
        setHttpProxy(mProxy);
        mTargetSeekMs = -1;

        // Each prepare cancels any pending expiry message and schedules a new one 119 × 60 × 1000
        // = 7,140,000 ms, that is 119 minutes, ahead, so at most one is outstanding.
        mAvmPlayer.prepareAsync();
        if (mExpriedTimer != null) {
            mExpriedTimer.removeMessages(WHAT_TIME_EXPRIED);
            mExpriedTimer.sendEmptyMessageDelayed(WHAT_TIME_EXPRIED, 119 * 60 * 1000);
        }
    }

    //获取最终的播放信息
    private PlayInfo getFinalPlayInfo() {
        // Switches and replays look up changeQualityTarget, other prepares the source quality; the
        // flow's force flag is passed with either.
        boolean requestFlowForceQuality = (mRequestFlow != null ? mRequestFlow.isForceQuality() : false);

        VcPlayerLog.d("lfj1018", "mQualityChooser = " + mQualityChooser + " , mTargetQuality = " + mTargetQuality);

        PlayInfo playInfo;
        // Without a chooser there is nothing to match, and the callers treat null as missing
        // input.
        if (mQualityChooser == null) {
            playInfo = null;
        } else if (mStateChecker.getPlayerState() == PlayerState.ChangeQuality || mStateChecker.getPlayerState() == PlayerState.Replay) {
            playInfo = mQualityChooser.getMatchPlayInfo(changeQualityTarget, requestFlowForceQuality);
        } else {
            playInfo = mQualityChooser.getMatchPlayInfo(mTargetQuality, requestFlowForceQuality);
        }

        VcPlayerLog.d("lfj0915" + TAG, "playInfo = " + playInfo);

        PlayInfo resultPlayInfo;
        if (playInfo == null) {
            VcPlayerLog.d("lfj0115", "playInfo == null inPrepare = false");
            resultPlayInfo = null;
        } else {
            resultPlayInfo = PlayInfo.copyFrom(playInfo);
        }

        return resultPlayInfo;
    }

    /**
     * Stops and releases the player and marks it Released, skipping all of this when there is no
     * player or checker or the state forbids release.
     */
    private void innerRelease() {
        if (mAvmPlayer == null) {
            return;
        }

        // 检查是否可以执行release
        if (mStateChecker == null) {
            return;
        }
        if (!mStateChecker.canDo(PlayerStateChecker.PlayerAction.Release)) {
            return;
        }

        mAvmPlayer.stop();
        mAvmPlayer.release();

        if (null != mStateChecker) {
            mStateChecker.setPlayerState(PlayerState.Released);
        }
    }

    @Override
    public void setScreenBrightness(int brightnessPer) {
        if (mContext instanceof Activity) {
            VcPlayerLog.d("Player", "setScreenBrightness mContext instanceof Activity brightness = " + brightnessPer);
            if (brightnessPer > 0) {
                Window window = ((Activity) mContext).getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.screenBrightness = (float) brightnessPer / 100;
                window.setAttributes(lp);
            }
        } else {
            try {
                boolean result = Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, (int) (brightnessPer * 2.55F));
                VcPlayerLog.d("Player", "setScreenBrightness suc " + result);
            } catch (Exception e) {
                VcPlayerLog.e("Player", "cannot set brightness cause of no write_setting permission e = " + e.getMessage());
            }
        }

    }

    @Override
    public int getScreenBrightness() {
        int result;
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            float brightness = lp.screenBrightness;
            if (brightness > 1.0D) {
                brightness = 1.0F;
            } else if (brightness < 0.1D) {
                brightness = 0.1F;
            }
            VcPlayerLog.d(TAG, "getActivityBrightness layoutParams.screenBrightness = " + brightness);

            result = (int) (brightness * 100.0F);
        } else {
            int brightness;
            try {
                brightness = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                VcPlayerLog.e(TAG, "getScreenBrightness failed: " + e.getMessage());
                return -1;
            }
            result = (int) (brightness * 100 / 255.0F);
        }
        return result;
    }

    @Override
    public void replay() {
        if (mAvmPlayer == null) {
            prepareAsyncInner();
            return;
        }

        if (getPlayerState() == PlayerState.Replay) {
            return;
        }

        mAvmPlayer.stop();

        // The Replay state tells getFinalPlayInfo to use changeQualityTarget and tells the
        // prepared handler to start playback and report replay success.
        mStateChecker.setPlayerState(PlayerState.Replay);

        // Reloads from the existing flow; a null flow throws here, and the nulls set in the catch
        // lead to a fresh network request below.
        try {
            mAliyunMediaInfo = mRequestFlow.getAliyunMediaInfo();
            mQualityChooser = mRequestFlow.getQualityChooser();
            mTargetQuality = mRequestFlow.getSourceSetQuality();
        } catch (Exception e) {
            mAliyunMediaInfo = null;
            mQualityChooser = null;
            mTargetQuality = null;
        }

        VcPlayerLog.d("lfj1110", "replay ");

        // With media info and chooser in hand the earlier resolution is reused and no new request
        // is made.
        if ((mAliyunMediaInfo != null && mQualityChooser != null)) {

            if (isFirstPrepare) {
                isFirstPrepare = false;
            } else {
                //重新刷新RequestID
                mReportPublicPrara.refreshRequestId();
                VcPlayerLog.startRecord(mContext, mReportPublicPrara.getRequestId());
            }

            prepareAsyncActual();
        } else {
            VcPlayerLog.d("lfj1110", "replay mAliyunMediaInfo = null || mQualityChooser = null ");
            prepareAsyncInner();
        }

    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        this.setSurface(sh.getSurface());
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        if (mAvmPlayer != null) {
            mAvmPlayer.setSurface(mSurface);
        }
    }


    @Override
    public void setMuteMode(boolean isMute) {
        if (mAvmPlayer != null) {
            mAvmPlayer.setMuteMode(isMute);
        }
    }

    @Override
    public int getVolume() {
        if (mAvmPlayer == null) {
            return 0;
        }
        return mAvmPlayer.getVolume();
    }

    @Override
    public void setVolume(int volume) {
        if (mAvmPlayer == null) {
            return;
        }
        mAvmPlayer.setVolume(volume);
    }

    @Override
    public Bitmap snapShot() {
        if (mAvmPlayer != null) {
            return mAvmPlayer.snapShot();
        }

        return null;
    }

    @Override
    public void resume() {
        if (mAvmPlayer != null) {
            // 检查是否可以执行resume
            if (mStateChecker == null) {
                return;
            }
            if (!mStateChecker.canDo(PlayerStateChecker.PlayerAction.Start)) {
                return;
            }

            mAvmPlayer.resume();
            if (liveTimeUpdater != null) {
                liveTimeUpdater.resumeUpdater();
            }
            mStateChecker.setPlayerState(PlayerState.Started);
        }
    }

    @Override
    public void start() {
        if (mAvmPlayer != null) {
            // 检查是否可以执行start
            if (mStateChecker == null) {
                return;
            }
            if (!mStateChecker.canDo(PlayerStateChecker.PlayerAction.Start)) {
                return;
            }

            mAvmPlayer.start();
            if (liveTimeUpdater != null) {
                liveTimeUpdater.resumeUpdater();
            }
            mStateChecker.setPlayerState(PlayerState.Started);
        }
    }

    @Override
    public void pause() {
        if (mAvmPlayer != null) {
            // 检查是否可以执行pause
            if (mStateChecker == null) {
                return;
            }
            if (!mStateChecker.canDo(PlayerStateChecker.PlayerAction.Pause)) {
                return;
            }
            mAvmPlayer.pause();
            if (liveTimeUpdater != null) {
                liveTimeUpdater.pauseUpdater();
            }
            mStateChecker.setPlayerState(PlayerState.Paused);
        }
    }

    @Override
    public void stop() {
        VcPlayerLog.d("lfj0115", "stop(url) inPrepare = " + inPrepare);

        if (mRequestFlow != null) {
            mRequestFlow.stop();
        }
        inPrepare = false;

        if (mAvmPlayer != null) {
            // 检查是否可以执行stop
            if (mStateChecker == null) {
                return;
            }
            mStateChecker.setPlayerState(PlayerState.Stopped);
            if (!mStateChecker.canDo(PlayerStateChecker.PlayerAction.Stop)) {
                return;
            }

            if (liveTimeUpdater != null) {
                liveTimeUpdater.stopUpdater();
            }

            if (mExpriedTimer != null) {

                mExpriedTimer.removeMessages(WHAT_TIME_EXPRIED);
            }
            mAvmPlayer.stop();
        }
    }

    @Override
    public void seekTo(int positionMs) {
        if (mAvmPlayer == null || mStateChecker == null) {
            mTargetSeekMs = positionMs;
            return;
        }

        // 检查是否可以执行seek
        if (!mStateChecker.canDo(PlayerStateChecker.PlayerAction.Seek)) {
            mAvmPlayer.setCmdSeek(positionMs);
            return;
        }

        mAvmPlayer.seekTo(positionMs);
    }

    @Override
    public long getCurrentPosition() {
        if (mAvmPlayer == null) {
            return 0;
        }

        VcPlayerLog.d(TAG, "getCurrentPosition isCompletion = " + isCompletion);
        // After completion the duration is reported as the position, for example 60,000 for a
        // 60,000 ms video.
        if (isCompletion) {
            return getDuration();
        }
        return mAvmPlayer.getCurrentPosition();
    }


    @Override
    public long getDuration() {
        if (mAvmPlayer == null) {
            return 0;
        }
        return mAvmPlayer.getDuration();
    }

    @Override
    public int getVideoWidth() {
        if (mAvmPlayer == null) {
            return 0;
        }

        return mAvmPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        if (mAvmPlayer == null) {
            return 0;
        }
        return mAvmPlayer.getVideoHeight();
    }

    @Override
    public boolean isPlaying() {
        return getPlayerState() == PlayerState.Started;
    }

    @Override
    public double getRotation() {
        if (mAvmPlayer == null) {
            return 0;
        }
        return mAvmPlayer.getRotation();
    }

    @Override
    public int getBufferingPosition() {
        if (mAvmPlayer == null) {
            return 0;
        }

        return mAvmPlayer.getBufferPosition();
    }

    @Override
    public PlayerState getPlayerState() {
        if (null == mStateChecker) {
            return PlayerState.Idle;
        }
        return mStateChecker.getPlayerState();
    }

    @Override
    public void setOnRePlayListener(OnRePlayListener listener) {
        mOutRePlayListener = listener;
    }

    @Override
    public void setOnAutoPlayListener(OnAutoPlayListener listener) {
        mOutAutoPlayListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOutPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {

        mOutCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOutErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOutInfoListener = listener;
    }

    @Override
    public void setOnPcmDataListener(OnPcmDataListener listener) {
        mOutPcmDataListener = listener;
    }

    @Override
    public void setOnStoppedListner(OnStoppedListener listener) {
        mOutStoppedListener = listener;
    }

    @Override
    public void setMaxBufferDuration(int maxDuration) {
        if (mAvmPlayer == null) {
            return;
        }
        mAvmPlayer.setMaxBufferDuration(maxDuration);
    }

    @Override
    public void setNetworkTimeout(int networkTimeout) {
        if (mAvmPlayer == null) {
            return;
        }
        mAvmPlayer.setNetworkTimeout(networkTimeout);
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOutSeekCompleteListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOutBufferingUpdateListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOutVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnCircleStartListener(OnCircleStartListener listener) {
        mOutCircleStartListener = listener;
    }

    @Override
    public void disableNativeLog() {
        mEnableNativeLog = false;
        VcPlayerLog.disableLog();
        if (mAvmPlayer != null) {
            mAvmPlayer.disableNativeLog();
        }

    }

    @Override
    public void enableNativeLog() {
        mEnableNativeLog = true;
        VcPlayerLog.enableLog();
        if (mAvmPlayer != null) {
            mAvmPlayer.enableNativeLog();
        }
    }

    @Override
    public void reset() {
        if (mAvmPlayer != null) {
            mAvmPlayer.reset();
        }
    }

    @Override
    public void release() {
        innerRelease();
        mStateChecker = null;
        mAvmPlayer = null;
        mRequestFlow = null;
        inPrepare = false;
    }

    @Override
    public String getCurrentQuality() {
        if (mQualityChooser != null) {
            return mQualityChooser.getCurrentQuality();
        }

        return null;
    }


    @Override
    public long getCurrentTime() {
        if (liveTimeUpdater != null) {
            return liveTimeUpdater.getPlayTime();
        }
        return 0;
    }

    @Override
    public long getCurrentLiveTime() {
        if (liveTimeUpdater != null) {
            return liveTimeUpdater.getLiveTime();
        }
        return 0;
    }

    @Override
    public void changeQuality(String quality) {

        VcPlayerLog.w(TAG, "切换清晰度。。changeQuality。。。");

        //相同码率，不切换
        if (TextUtils.isEmpty(quality) || quality.equals(getCurrentQuality())) {
            VcPlayerLog.w(TAG, "切换清晰度。。changeQuality。。。相同，就不切换");
            if (mOutChangeQualityListener != null) {
                mTargetSeekMs = -1;
                mOutChangeQualityListener.onChangeQualitySuccess(quality);
            }
            return;
        }

        if (mAvmPlayer == null) {//如果还没有准备
            if (mOutChangeQualityListener != null) {
                mOutChangeQualityListener.onChangeQualityFail(1,
                        mContext.getString(OnChangeQualityListener.MSG_NO_PALYER));
            }
            return;
        }
        // 还没有准备好错误
        if (mStateChecker == null) {
            if (mOutChangeQualityListener != null) {
                mOutChangeQualityListener.onChangeQualityFail(2,
                        mContext.getString(OnChangeQualityListener.MSG_PLAYER_STATE_WRONG));
            }
            return;
        }


        // 在切换清晰度的回调中，累加调用了切换清晰度方法。就需要有个状态来位置，如果成功或者失败，就告诉处理。如果不对，就报错调用失败。
        if (mStateChecker.getPlayerState() == PlayerState.ChangeQuality) {
            VcPlayerLog.w(TAG, "切换清晰度。。changeQuality中。等待前一个切换有结果。。不切换");
            return;
        }
        //检查状态
        if (!mStateChecker.canDo(PlayerStateChecker.PlayerAction.ChangeQuality)) {
            if (mOutChangeQualityListener != null) {
                mOutChangeQualityListener.onChangeQualityFail(2,
                        mContext.getString(OnChangeQualityListener.MSG_PLAYER_STATE_WRONG));
            }
            return;
        }

        SwitchDefinitionEvent.sendStartEvent(mReportPublicPrara);
        mLastQualityStartTime = System.currentTimeMillis();
        mLastQuality = getCurrentQuality();
        // A pending seek wins; otherwise playback resumes where it stopped, so at position 42,000
        // the new stream is prepared with a seek to 42,000.
        if (mTargetSeekMs < 0) {
            mTargetSeekMs = (int) getCurrentPosition();
        }
        changeQualityTarget = quality;
        // 设置状态
        mStateChecker.setPlayerState(PlayerState.ChangeQuality);

        AVMPlayer avmPlayer = mAvmPlayer;
        if (avmPlayer != null) {
            avmPlayer.stop();
        }
        // A null flow throws here and the nulls from the catch send the switch through a new
        // network request.
        try {
            mAliyunMediaInfo = mRequestFlow.getAliyunMediaInfo();
            mQualityChooser = mRequestFlow.getQualityChooser();
            mTargetQuality = mRequestFlow.getSourceSetQuality();
        } catch (Exception e) {
            mAliyunMediaInfo = null;
            mQualityChooser = null;
            mTargetQuality = null;
        }
        if ((mAliyunMediaInfo != null && mQualityChooser != null)) {


            if (isFirstPrepare) {
                isFirstPrepare = false;
            } else {
                //重新刷新RequestID
                mReportPublicPrara.refreshRequestId();
                VcPlayerLog.startRecord(mContext, mReportPublicPrara.getRequestId());
            }

            prepareAsyncActual();
        } else {
            prepareAsyncInner();
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /**
     * PropertyName
     */
    enum PropertyName {
        //video track
        FLT_VIDEO_DECODE_FPS("dec-fps", 10001), FLT_VIDEO_OUTPUT_FSP(
                "out-fps",
                10002),
        FLT_FFP_PLAYBACK_RATE("plybk-rate", 10003),


        //index of program or stream
        INT64_SELECT_VIDEO_STREAM("select-v", 20001), INT64_SELECT_AUDIO_STREAM(
                "select_a",
                20002),
        INT64_VIDEO_DECODER("v-dec", 20003),
        INT64_AUDIO_DECODER("a-dec", 20004),
        INT64_VIDEO_CACHE_DURATION("vcache-dur", "sec", 20005), INT64_AUDIO_CACHE_DURATION(
                "acache-dur",
                "sec",
                20006),
        INT64_VIDEO_CACHE_BYTES("vcache-bytes", 20007), INT64_AUDIO_CACHE_BYTES("acache-bytes", 20008),
        INT64_VIDEO_CACHE_PACKETS("vcache-pkts", 20009), INT64_AUDIO_CACHE_PACKETS("acache-pkts", 20010),


        //time statistics
        DOUBLE_CREATE_PLAY_TIME("create_player", 18000), DOUBLE_OPEN_FORMAT_TIME(
                "open-url",
                18001),
        DOUBLE_FIND_STREAM_TIME("find-stream", 18002), DOUBLE_OPEN_STREAM_TIME(
                "open-stream",
                18003),


        //common
        STRING_CDN_VIA("cnd-via", 20102);

        /**
         * Wire name of the property; getName and getSuffixName look entries up by mIndex instead.
         */
        private String mName;
        private int mIndex;
        private String mSuffix;

        /**
         * The two-argument form gives an empty suffix; only the cache-duration entries use the
         * three-argument form with "sec".
         */
        PropertyName(String name, int index) {
            mName = name;
            mIndex = index;
            mSuffix = new String("");
        }

        PropertyName(String name, String suffix, int index) {
            mName = name;
            mIndex = index;
            mSuffix = suffix;
        }

        /**
         * Linear search over all constants; an index without a constant gives null.
         */
        public static String getName(int index) {
            for (PropertyName property : PropertyName.values()) {
                if (property.getIndex() == index) {
                    return property.mName;
                }
            }

            return null;
        }

        /**
         * An index without a constant gives an empty suffix rather than null, so concat in
         * getPropertyInfo still works.
         */
        public static String getSuffixName(int index) {
            for (PropertyName property : PropertyName.values()) {
                if (property.getIndex() == index) {
                    return property.mSuffix;
                }
            }

            return new String("");
        }

        public int getIndex() {
            return mIndex;
        }

        public String getName() {
            return mName;
        }
    }


    /**
     * Chooses how to read and format one property by its index range: doubles for the decode-rate
     * and time-statistics ranges, longs for the stream range and a string for the CDN entry,
     * writing the result into debugInfo under the enum name.
     */
    private Map<String, String> getPropertyInfo(int index, Map<String, String> debugInfo) {

        // float properties 10001..10003
        if (index <= 10003 && index >= 10001) {
            double value = getPropertyDouble(index, 0.f);
            debugInfo.put(PropertyName.getName(index), Double.toString(value).concat(PropertyName.getSuffixName(index)));
        }
        // time statistics 18000..18003
        if (index >= 18000 && index <= 18003) {
            double value = getPropertyDouble(index, 0.f);
            debugInfo.put(PropertyName.getName(index), Double.toString(value));
        }
        // int64 properties 20001..20024
        if (index <= 20024 && index >= 20001) {

            long value = getPropertyLong(index, 0L);
            String outValue;
            // Byte counts are shown in size units and cache durations in time units; decoder value
            // 1 becomes "AVCodec", 2 "MediaCodec" and anything else the number itself.
            if (index == 20007 || index == 20008) {
                outValue = formatedSize(value);
            } else if (index == 20005 || index == 20006) {
                outValue = formatedDurationMilli(value);
            } else if (index == 20003) {

                if (value == 1) {
                    outValue = "AVCodec";
                } else if (value == 2) {
                    outValue = "MediaCodec";
                } else {
                    outValue = Long.toString(value).concat(PropertyName.getSuffixName(index));
                }
            } else {
                outValue = Long.toString(value).concat(PropertyName.getSuffixName(index));
            }

            debugInfo.put(PropertyName.getName(index), outValue);
        }
        // cdn via
        if (20102 == index) {
            String value;
            value = getPropertyString(index, "");
            debugInfo.put(PropertyName.getName(index), value);
        }

        return debugInfo;

    }

    // format video cache duration
    private static String formatedDurationMilli(long duration) {
        if (duration >= 1000) {
            return String.format(Locale.US, "%.2f sec", ((float) duration) / 1000);
        } else {
            return String.format(Locale.US, "%d msec", duration);
        }
    }

    // format video cache size
    private static String formatedSize(long bytes) {
        if (bytes >= 100 * 1000) {
            return String.format(Locale.US, "%.2f MB", ((float) bytes) / 1000 / 1000);
        } else if (bytes >= 100) {
            return String.format(Locale.US, "%.1f KB", ((float) bytes) / 1000);
        } else {
            return String.format(Locale.US, "%d B", bytes);
        }
    }

    @Override
    public Map<String, String> getAllDebugInfo() {
        Map<String, String> debugInfo = new HashMap<String, String>();

        for (int i = 10001; i <= 10003; ++i) {
            debugInfo = getPropertyInfo(i, debugInfo);
        }

        for (int i = 18000; i <= 18004; ++i) {
            debugInfo = getPropertyInfo(i, debugInfo);
        }


        for (int i = 20001; i <= 20024; ++i) {
            debugInfo = getPropertyInfo(i, debugInfo);
        }

        debugInfo = getPropertyInfo(20102, debugInfo);

        return debugInfo;
    }


    @Override
    public double getPropertyDouble(int property, double defaultValue) {
        if (mAvmPlayer != null) {
            return mAvmPlayer.getPropertyDouble(property, defaultValue);
        }
        return 0;
    }

    @Override
    public long getPropertyLong(int property, long defaultValue) {
        if (mAvmPlayer != null) {
            return mAvmPlayer.getPropertyLong(property, defaultValue);
        }
        return 0;
    }


    @Override
    public String getPropertyString(int property, String defaultValue) {
        if (mAvmPlayer != null) {
            return mAvmPlayer.getPropertyString(property, defaultValue);
        }
        return "";
    }

    /**
     * Cancels the expiry timer for every error; code -1 ends here with no stop and no callback,
     * any other code stops playback, reaches the error listener and closes the log.
     */
    private void sendErrorToOut(int errorCode, int extra, String msg) {

        // 停止定时器
        if (mExpriedTimer != null) {
            mExpriedTimer.removeMessages(WHAT_TIME_EXPRIED);
        }
        VcPlayerLog.d(TAG, "sendErrorToOut arg1  = " + errorCode + " ,arg2 = " + extra + " , des = " + msg);
        if (errorCode == -1) {
            return;
        }

        stop();
        if (mOutErrorListener != null) {
            mOutErrorListener.onError(errorCode, extra, msg);
        }
        VcPlayerLog.close(mContext, false);


    }

    /**
     * Forwards live time updates to the caller's listener.
     */
    private void onUpdater(long liveTime, long playTime, long timeShift) {
        if (mOutTimeShiftUpdaterListener != null) {
            mOutTimeShiftUpdaterListener.onUpdater(liveTime, playTime, timeShift);
        }
    }

    /**
     * Holds the proxy weakly so the live time updater does not keep a released proxy alive.
     */
    private static class InnerTimeShiftUpdaterListener implements OnTimeShiftUpdaterListener {

        private WeakReference<PlayerProxy> playerProxyWeakReference;

        public InnerTimeShiftUpdaterListener(PlayerProxy playerProxy) {
            super();
            playerProxyWeakReference = new WeakReference<PlayerProxy>(playerProxy);
        }

        @Override
        public void onUpdater(long liveTime, long playTime, long timeShift) {
            PlayerProxy playerProxy = playerProxyWeakReference.get();

            if (playerProxy != null) {
                playerProxy.onUpdater(liveTime, playTime, timeShift);
            }
        }
    }

    /**
     * On expiry it tells the caller which video and quality need a fresh URL, but only for
     * server-resolved flows and only when a flow, a play info and media info are all present; it
     * does not schedule another message.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            //token 过期
            case WHAT_TIME_EXPRIED: {

                boolean requestFlowLegal = (mRequestFlow != null);

                if (!requestFlowLegal) {
                    return;
                }

                PlayInfo playInfo = getFinalPlayInfo();
                if (playInfo == null) {
                    return;
                }

                if (mAliyunMediaInfo == null) {
                    return;
                }

                String vid = mAliyunMediaInfo.getVideoId();
                String quality = getCurrentQuality();
                // 如果是普通点播
                if (mRequestFlow instanceof AuthInfoFlow || (mRequestFlow instanceof VidStsFlow) || (mRequestFlow instanceof VidSourceFlow)) {
                    if (mOutOnUrlTimeExpiredListener != null) {
                        mOutOnUrlTimeExpiredListener.onUrlTimeExpired(vid, quality);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setOnTimeShiftUpdaterListener(OnTimeShiftUpdaterListener listener) {
        mOutTimeShiftUpdaterListener = listener;
    }

    @Override
    public void setOnSeekLiveCompletionListener(OnSeekLiveCompletionListener listener) {
        mOutSeekLiveCompletionListener = listener;
    }

    @Override
    public void seekToLiveTime(long time) {
        if (mRequestFlow instanceof LiveTimeShiftFlow) {
            if (getPlayerState() == PlayerState.SeekLive) {
                return;
            }
            liveSeekPlayerState = getPlayerState();
            liveSeekToTime = time;
            liveSeekOffset = getCurrentLiveTime() - liveSeekToTime;
            if (liveSeekOffset < 0) {
                liveSeekOffset = 0;
                liveSeekToTime = getCurrentLiveTime();
            }
            prepareSeekLive();
        }
    }

    /**
     * Same sequence as replay, but under the SeekLive state so the prepared handler restarts the
     * updater from the requested time.
     */
    private void prepareSeekLive() {
        if (mAvmPlayer == null) {
            prepareAsyncInner();
            return;
        }

        if (getPlayerState() == PlayerState.SeekLive) {
            return;
        }

        mAvmPlayer.stop();

        mStateChecker.setPlayerState(PlayerState.SeekLive);

        try {
            mAliyunMediaInfo = mRequestFlow.getAliyunMediaInfo();
            mQualityChooser = mRequestFlow.getQualityChooser();
            mTargetQuality = mRequestFlow.getSourceSetQuality();
        } catch (Exception e) {
            mAliyunMediaInfo = null;
            mQualityChooser = null;
            mTargetQuality = null;
        }

        if ((mAliyunMediaInfo != null && mQualityChooser != null)) {

            if (isFirstPrepare) {
                isFirstPrepare = false;
            } else {
                //重新刷新RequestID
                mReportPublicPrara.refreshRequestId();
                VcPlayerLog.startRecord(mContext, mReportPublicPrara.getRequestId());
            }

            prepareAsyncActual();
        } else {
            prepareAsyncInner();
        }
    }

    private class InnerSeekCompleteListener implements OnSeekCompleteListener {
        @Override
        public void onSeekComplete() {
            VcPlayerLog.d(TAG, "InnerSeekCompleteListener $ onSeekComplete  ");
            if (mOutSeekCompleteListener != null) {
                mOutSeekCompleteListener.onSeekComplete();
            }
        }
    }

    /**
     * Reacts to a few info codes and then forwards every code, handled or not, to the caller's
     * info listener.
     */
    private class InnerInfoListener implements OnInfoListener {

        @Override
        public void onInfo(int code, int extra) {
            VcPlayerLog.d(TAG, "InnerInfoListener $ onInfo == arg0" + " = " + code + ", " + "arg1" + " = " + extra);


            // 3: first frame
            if (3 == code) {
                if (mStateChecker != null && (mStateChecker.getPlayerState() == PlayerState.ChangeQuality)) {
                    VcPlayerLog.d(TAG, "切换清晰度 $ 首帧播放");
                }
                if (mOutFirstFrameStartListener != null) {
                    mOutFirstFrameStartListener.onFirstFrameStart();
                }

            } else if (101 == code) {
                VcPlayerLog.d(TAG, "开始缓冲");
                if (liveTimeUpdater != null) {
                    liveTimeUpdater.pauseUpdater();
                }

                if (mOutLoadingListener != null) {
                    mOutLoadingListener.onLoadStart();
                }
            } else if (102 == code) {
                VcPlayerLog.d(TAG, "缓冲结束 liveTimeUpdater = " + String.valueOf(liveTimeUpdater));
                if (liveTimeUpdater != null) {
                    liveTimeUpdater.resumeUpdater();
                }
                if (mOutLoadingListener != null) {
                    mOutLoadingListener.onLoadEnd();
                }
            } else if (105 == code) {
                VcPlayerLog.d(TAG, "缓冲进度  " + extra + "%");
                if (mOutLoadingListener != null) {
                    mOutLoadingListener.onLoadProgress(extra);
                }
            } else if (4 == code) {
                if (mStateChecker.getPlayerState() == PlayerState.Error) {
                    mStateChecker.setPlayerState(PlayerState.Started);
                }
            }


            if (mOutInfoListener != null) {
                mOutInfoListener.onInfo(code, extra);
            }

        }
    }


    /**
     * Marks the state Error and clears inPrepare before sendErrorToOut stops playback; the earlier
     * state is read first so a failed replay can still be reported.
     */
    private class InnerErrorListener implements OnErrorListener {

        @Override
        public void onError(int code, int extra, String msg) {
            boolean wasReplay = (mStateChecker.getPlayerState() == PlayerState.Replay);
            mStateChecker.setPlayerState(PlayerState.Error);
            VcPlayerLog.d("lfj0115", "InnerErrorListener $ onError inPrepare = false");
            inPrepare = false;
            VcPlayerLog.w(TAG, "InnerErrorListener $ onError == arg0" + " = " + code + ", " + "arg1" + " = " + extra);

            sendErrorToOut(code, extra, msg);


            if (wasReplay) {
                ReplayEvent.sendEndEvent(mReportPublicPrara, false);
            }

        }
    }

    private class InnerBufferingUpdateListener implements OnBufferingUpdateListener {

        @Override
        public void onBufferingUpdate(int process) {
            VcPlayerLog.d(TAG, "InnerBufferingUpdateListener $ onBufferingUpdate == percent = " + process);
            if (mOutBufferingUpdateListener != null) {
                mOutBufferingUpdateListener.onBufferingUpdate(process);
            }
        }
    }

    private class InnerReplayListener implements OnRePlayListener {

        @Override
        public void onReplaySuccess() {
            if (mOutRePlayListener != null) {
                mOutRePlayListener.onReplaySuccess();
            }
        }

    }

    private class InnerPcmDataListener implements OnPcmDataListener {
        @Override
        public void onPcmData(byte[] data, int size) {
            // Forwards decoded PCM data unchanged to the caller's listener.
            if (mOutPcmDataListener != null) {
                mOutPcmDataListener.onPcmData(data, size);
            }
        }
    }

    private class InnerStoppedListener implements OnStoppedListener {

        @Override
        public void onStopped() {
            if (mOutStoppedListener != null) {
                mOutStoppedListener.onStopped();
            }
        }
    }

    /**
     * Sets Completed and the completion flag so getCurrentPosition reports the full duration from
     * now on.
     */
    private class InnerCompletionListener implements OnCompletionListener {

        @Override
        public void onCompletion() {
            VcPlayerLog.d(TAG, " InnerCompletionListener $ onCompletion");
            mStateChecker.setPlayerState(PlayerState.Completed);
            isCompletion = true;
            if (mOutCompletionListener != null) {
                mOutCompletionListener.onCompletion();
            }
        }
    }

    /**
     * Finishes whatever operation started the prepare, chosen by the current state: quality
     * switch, replay, live seek, or an ordinary prepare.
     */
    private class InnerPreparedListener implements OnPreparedListener {
        @Override
        public void onPrepared() {
            VcPlayerLog.d(TAG, "InnerPreparedListener $ onPrepared");
            VcPlayerLog.d("lfj0115", "InnerPreparedListener $ onPrepared inPrepare = false");
            inPrepare = false;
            // A release during preparation leaves no checker, so the result is dropped.
            if (mStateChecker == null) {
                VcPlayerLog.w(TAG, "InnerPreparedListener $ onPrepared released, return");
                return;
            }

            String currentQuality = getCurrentQuality();
            double bitRate = mQualityChooser.getBitrate(currentQuality, false);
            Map<String, Object> tag = new HashMap<>();
            tag.put("bitRate", bitRate);
            mAvmPlayer.setTag(tag);

            // 在切换清晰度的装填下,在onprepared这里做特殊处理
            if (mStateChecker.getPlayerState() == PlayerState.ChangeQuality) {

                VcPlayerLog.d(TAG, "切换清晰度 $ onPrepared");

                long endTime = System.currentTimeMillis();

                mStateChecker.setPlayerState(PlayerState.Prepared);

                start();

                VcPlayerLog.e(TAG, "切换清晰度 $ onPrepared mOutChangeQualityListener = " + String.valueOf(mOutChangeQualityListener));
                if (mOutChangeQualityListener != null) {
                    mTargetSeekMs = -1;
                    mOutChangeQualityListener.onChangeQualitySuccess(getCurrentQuality());
                }

                SwitchDefinitionEvent.sendEndEvent(mReportPublicPrara, mLastQuality, getCurrentQuality(), endTime - mLastQualityStartTime);
            } else if (mStateChecker.getPlayerState().equals(PlayerState.Replay)) {
                VcPlayerLog.d(TAG, "重播 $ onPrepared");
                mStateChecker.setPlayerState(PlayerState.Prepared);

                start();
                if (mOutRePlayListener != null) {
                    mOutRePlayListener.onReplaySuccess();
                }
                ReplayEvent.sendEndEvent(mReportPublicPrara, true);


            } else if (mStateChecker.getPlayerState().equals(PlayerState.SeekLive)) {
                mStateChecker.setPlayerState(PlayerState.Prepared);

                boolean isLiveTimeShiftFlow = (mRequestFlow instanceof LiveTimeShiftFlow);

                if (isLiveTimeShiftFlow) {
                    if (liveTimeUpdater != null) {
                        liveTimeUpdater.stopUpdater();
                    } else {
                        liveTimeUpdater = new LiveTimeUpdater(mContext, ((LiveTimeShiftFlow) mRequestFlow).getSource());
                        liveTimeUpdater.setUpdaterListener(new InnerTimeShiftUpdaterListener(PlayerProxy.this));
                    }
                    liveTimeUpdater.setStartPlayTime(liveSeekToTime);

                    liveTimeUpdater.startUpdater();
                }

                if (liveSeekPlayerState == PlayerState.Started) {
                    start();
                    mStateChecker.setPlayerState(PlayerState.Started);
                } else {
                    mStateChecker.setPlayerState(PlayerState.Paused);
                    liveTimeUpdater.pauseUpdater();
                }

                if (mOutSeekLiveCompletionListener != null) {
                    mOutSeekLiveCompletionListener.onSeekLiveCompletion(liveSeekToTime);
                }
                // Reset so later prepares of this flow no longer append the seek parameters to the
                // URL.
                liveSeekToTime = -1;

            } else {
                // 修改状态为预加载结束状态
                mStateChecker.setPlayerState(PlayerState.Prepared);
                boolean needSetSource = (mRequestFlow instanceof LiveTimeShiftFlow);
                if (needSetSource) {
                    if (liveTimeUpdater != null) {
                        liveTimeUpdater.stopUpdater();
                    } else {
                        liveTimeUpdater = new LiveTimeUpdater(mContext, ((LiveTimeShiftFlow) mRequestFlow).getSource());
                        liveTimeUpdater.setUpdaterListener(new InnerTimeShiftUpdaterListener(PlayerProxy.this));
                    }
                    liveTimeUpdater.setStartPlayTime(-1);
                    liveTimeUpdater.startUpdater();
                }
                // 播放器准备好事件
                if (mOutPreparedListener != null) {
                    mOutPreparedListener.onPrepared();
                }

                // 检查开始状态是否设置了自动开始属性
                if (mAutoPlay) {
                    start();
                    if (mOutAutoPlayListener != null) {
                        mOutAutoPlayListener.onAutoPlayStarted();
                    }
                }
            }
        }
    }

    private class InnerCircleStartListener implements OnCircleStartListener {
        @Override
        public void onCircleStart() {
            VcPlayerLog.d(TAG, "InnerCircleStartListener $ onCircleStart  ");
            if (mOutCircleStartListener != null) {
                // Forwards the loop-restart event to the caller's listener.
                mOutCircleStartListener.onCircleStart();
            }

        }
    }

    private class InnerVideoSizeChangedListener implements OnVideoSizeChangedListener {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            VcPlayerLog.d(TAG, "InnerVideoSizeChangedListener $ onVideoSizeChanged  width = " + width + " , height = " + height);
            // Forwards the new video size unchanged to the caller's listener.
            if (mOutVideoSizeChangedListener != null) {
                mOutVideoSizeChangedListener.onVideoSizeChanged(width, height);
            }
        }
    }

    @Override
    public void surfaceChanged() {
        if (mAvmPlayer != null) {
            mAvmPlayer.surfaceChanged();
        }
    }

    @Override
    public void setOnUrlTimeExpiredListener(OnUrlTimeExpiredListener listener) {
        mOutOnUrlTimeExpiredListener = listener;
    }

    @Override
    public void setOnLoadingListener(OnLoadingListener listener) {
        mOutLoadingListener = listener;
    }

    @Override
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        mOutTimeExpiredErrorListener = listener;
    }

    @Override
    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        mOutFirstFrameStartListener = listener;
    }

    /**
     * 设置视频缩放模式
     */
    @Override
    public void setVideoScalingMode(VideoScalingMode mode) {
        if (mAvmPlayer == null) {
            mScallingMode = mode;
            return;
        }
        mAvmPlayer.setVideoScalingMode(mode.ordinal());
    }


    @Override
    public void setPlayingCache(boolean enable, String savePath, int maxDuration, long maxSizeMB) {
        if (mAvmPlayer != null && mStateChecker != null
                && (mStateChecker.getPlayerState().equals(PlayerState.Prepared)
                || mStateChecker.getPlayerState().equals(PlayerState.Idle)
                || mStateChecker.getPlayerState().equals(PlayerState.Stopped)
                || mStateChecker.getPlayerState().equals(PlayerState.Released))) {
            setCacheMatchRule(enable, savePath, maxDuration, maxSizeMB);
        } else {
            cachePlaying = enable;
            cacheDir = savePath;
            cacheDuration = maxDuration;
            cacheSize = maxSizeMB;
        }
    }


    /**
     * Local sources cache only when the chooser has an "OD" play info; other sources let
     * CacheRuleChecker decide from the media duration and the size of the current quality. The
     * isLocalFlow tag is set on the player either way.
     */
    private void setCacheMatchRule(final boolean enable, final String savePath, final int maxDuration, final long maxSizeMB) {
        if (mRequestFlow != null && mRequestFlow instanceof LocalFlow) {
            Map<String, Object> tag = new HashMap<>();
            tag.put("isLocalFlow", true);
            mAvmPlayer.setTag(tag);

            if (enable) {
                PlayInfo playInfo = mQualityChooser.getMatchPlayInfo("OD", false);
                if (playInfo != null) {
                    mAvmPlayer.setPlayingCache(enable, savePath, maxDuration, maxSizeMB);
                } else {
                    mAvmPlayer.setPlayingCache(false, savePath, maxDuration, maxSizeMB);
                }
            } else {
                mAvmPlayer.setPlayingCache(false, savePath, maxDuration, maxSizeMB);
            }
        } else {
            Map<String, Object> tag = new HashMap<>();
            tag.put("isLocalFlow", false);
            mAvmPlayer.setTag(tag);

            boolean caCache = enable;

            if (enable) {
                long duration = mAliyunMediaInfo.getDuration();
                CacheRuleChecker cacheRuleChecker = new CacheRuleChecker(savePath, maxDuration, maxSizeMB);
                long currentQualityTraceCacheSize = mAliyunMediaInfo.getSize(mQualityChooser.getCurrentQuality());
                caCache = cacheRuleChecker.canCache(duration, currentQualityTraceCacheSize);
            }

            VcPlayerLog.d("lfj0913" + TAG, "caCache = " + caCache);

            mAvmPlayer.setPlayingCache(caCache, savePath, maxDuration, maxSizeMB);
        }
    }

    @Override
    public void setReferer(String referer) {
        mRefererStr = referer;
        if (mAvmPlayer != null) {
            mAvmPlayer.setReferer(referer);
        }
    }


    @Override
    public void setPublicParam(AlivcEventPublicParam publicParam) {
        if (publicParam != null) {
            mReportPublicPrara = publicParam;
        }
    }

    /**
     * Describes the chosen stream as JSON, encodes it in Base64 and strips line breaks so it fits
     * one header value; a JSON error is only logged and the fields added so far are still encoded.
     */
    private String getCdnHeader(PlayInfo playInfo) {
        JSONObject json = new JSONObject();

        try {
            json.put("type", "v");
            json.put("mid", mAliyunMediaInfo.getVideoId());
            json.put("jid", playInfo.getJobId());
            json.put("bit", playInfo.getBitrate());
            json.put("fps", playInfo.getFps());
            json.put("size", playInfo.getSize());
            json.put("ht", playInfo.getHeight());
            json.put("wd", playInfo.getWidth());
            json.put("def", playInfo.getDefinition());
        } catch (JSONException e) {
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
        }

        String header = json.toString();

        VcPlayerLog.d(TAG, "header json = " + header);
        String res = EncodeUtils.getBase64(header).replaceAll("\n", "").replaceAll("\r", "");
        VcPlayerLog.d(TAG, "header base64 = " + res);

        return res;
    }

    @Override
    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        // The same listener serves both changeQuality variants.
        mOutChangeQualityListener = listener;
        VcPlayerLog.e(TAG, "切换清晰度 $ setChangeQualityListener = " + mOutChangeQualityListener);
    }

    @Override
    public void setTraceId(String traceId) {
        if (mReportPublicPrara != null) {
            mReportPublicPrara.setTraceId(traceId);
        }
    }

    @Override
    public void setUiPlayer(boolean isSaaS) {
        if (isSaaS) {
            mReportPublicPrara.setUi(AlivcEventPublicParam.Ui.saas_player);
        } else {
            mReportPublicPrara.setUi(null);
        }
    }

    public static ExecutorService getExecutorService() {
        return mExecutorService;
    }


    @Override
    public void setThreadExecutorService(ExecutorService executorService) {
        mExecutorService = executorService;
    }

    @Override
    public void setHttpProxy(String proxy) {
        if (TextUtils.isEmpty(proxy)) {
            return;
        }

        if (mAvmPlayer != null) {
            mAvmPlayer.setHttpProxy(proxy);
        }
        mProxy = proxy;
    }


    @Override
    public void setCirclePlay(boolean enbale) {
        mCirclePlay = enbale;
        if (mAvmPlayer != null) {
            mAvmPlayer.setCirclePlay(mCirclePlay);

        }
    }

    @Override
    public void setRenderMirrorMode(VideoMirrorMode mode) {
        if (mode != null) {
            mirrorMode = mode;
        }
        if (mAvmPlayer != null) {
            mAvmPlayer.setRenderMirrorMode(mode);
        }

    }

    @Override
    public void setRenderRotate(VideoRotate rotate) {
        if (rotate != null) {
            videoRotate = rotate;
        }
        if (mAvmPlayer != null) {
            mAvmPlayer.setRenderRotate(rotate);
        }
    }


    @Override
    public void setPlaySpeed(float speed) {
        mPlaySpeed = speed;
        if (mAvmPlayer != null) {
            mAvmPlayer.setPlaySpeed(speed);
        }

    }


    @Override
    public void changeQuality(final String quality, AliyunPlayAuth playAuth) {

        if (playAuth == null) {
            changeQuality(quality);
            return;
        }

        VcPlayerLog.w(TAG, "切换清晰度。。changeQuality。auth。。。");

        mRequestFlow = BaseFlow.create(mContext, playAuth);

        //相同码率，不切换
        if (TextUtils.isEmpty(quality) || quality.equals(getCurrentQuality())) {
            VcPlayerLog.w(TAG, "切换清晰度。。changeQuality。。。相同，就不切换");
            if (mOutChangeQualityListener != null) {
                mOutChangeQualityListener.onChangeQualityFail(3,
                        mContext.getString(IAliyunVodPlayer.OnChangeQualityListener.MSG_SAME_QUALITY));
            }
            return;
        }

        if (mAvmPlayer == null) {//如果还没有准备
            if (mOutChangeQualityListener != null) {
                mOutChangeQualityListener.onChangeQualityFail(1,
                        mContext.getString(OnChangeQualityListener.MSG_NO_PALYER));
            }
            return;
        }
        // 还没有准备好错误
        if (mStateChecker == null) {
            if (mOutChangeQualityListener != null) {
                mOutChangeQualityListener.onChangeQualityFail(2,
                        mContext.getString(OnChangeQualityListener.MSG_PLAYER_STATE_WRONG));
            }
            return;
        }

        // 在切换清晰度的回调中，累加调用了切换清晰度方法。就需要有个状态来位置，如果成功或者失败，就告诉处理。如果不对，就报错调用失败。
        if (mStateChecker.getPlayerState() == PlayerState.ChangeQuality) {
            VcPlayerLog.w(TAG, "切换清晰度。。changeQuality中。等待前一个切换有结果。。不切换");
            return;
        }
        //检查状态
        if (!mStateChecker.canDo(PlayerStateChecker.PlayerAction.ChangeQuality)) {
            if (mOutChangeQualityListener != null) {
                mOutChangeQualityListener.onChangeQualityFail(2,
                        mContext.getString(OnChangeQualityListener.MSG_PLAYER_STATE_WRONG));
            }
            return;
        }


        if (mTargetSeekMs < 0) {
            mTargetSeekMs = (int) getCurrentPosition();
        }
        changeQualityTarget = quality;
        // 设置状态
        mStateChecker.setPlayerState(PlayerState.ChangeQuality);

        final AVMPlayer avmPlayer = mAvmPlayer;
        if (avmPlayer != null) {
            avmPlayer.stop();
        }

        // Goes through a new network request; prepareAsyncActual then finds the ChangeQuality
        // state and picks changeQualityTarget.
        prepareAsyncInner();
    }

}
