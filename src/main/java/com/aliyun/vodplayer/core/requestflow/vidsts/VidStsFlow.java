/*
 * Runs a two-stage flow. First, GetPlayAuthRequest exchanges the vid and STS credentials for a
 * play auth, stored in mPlayAuth. Then runAuthFlow wraps that auth, the vid and the source's
 * quality settings in an AliyunPlayAuth and hands it to an inner flow from BaseFlow.create, whose
 * results are forwarded to mOutFlowListener. The order is required, because mPlayAuth is set only
 * in the first stage's success callback. Media info, the quality chooser and the custom id are all
 * read from the inner flow, so they are null until it exists.
 */
package com.aliyun.vodplayer.core.requestflow.vidsts;

import android.content.Context;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.utils.BaseRequest;

import java.lang.ref.WeakReference;

/**
 * 通过 vid , 阿里云AK，AS，token，获取统一playAuth 的流程 (点播源，质量对照表)
 */
public class VidStsFlow extends BaseFlow {
    private static final String TAG = VidStsFlow.class.getSimpleName();
    private AliyunVidSts mAliyunVidSts;
    private String mPlayAuth;
    /**
     * Each stage calls get() again, so a collected context reaches the request or inner flow as
     * null.
     */
    private WeakReference<Context> mContextWeak;
    private BaseFlow authInfoFlow;
    /**
     * Kept so stopInner can cancel the first stage while it is running.
     */
    private GetPlayAuthRequest getPlayAuthRequest = null;

    public VidStsFlow(Context context, AliyunVidSts vidSts) {
        mContextWeak = new WeakReference<>(context);
        mAliyunVidSts = vidSts;
    }


    @Override
    public void request() {
        requestAuthInfo(mContextWeak.get(), new OnFlowResultListener() {
            @Override
            public void onFail(int code, String msg, String requestId) {
                // A first-stage failure goes straight out; the second stage is never started.
                if (mOutFlowListener != null) {
                    mOutFlowListener.onFail(code, msg, requestId);
                }
            }

            @Override
            public void onSuccess(String requestId) {
                // The first stage's request id is not forwarded; only the inner flow's outcome
                // reaches the outer listener.
                runAuthFlow();
            }
        });
    }

    @Override
    public String getCustomId() {
        if (authInfoFlow != null) {
            return authInfoFlow.getCustomId();
        }
        return null;
    }

    private void requestAuthInfo(Context context, OnFlowResultListener listener) {
        // A stop before the first stage is reported as code -1 with empty strings, the same as a
        // cancelled request.
        if (wantStop) {
            VcPlayerLog.e(TAG, " fail : stop..");

            if (listener != null) {
                listener.onFail(-1, "", "");
            }
            return;
        }
        String vid = mAliyunVidSts.getVid();
        String acId = mAliyunVidSts.getAcId();
        String akSceret = mAliyunVidSts.getAkSceret();
        String securityToken = mAliyunVidSts.getSecurityToken();

        // This adapter saves the play auth before it signals success, because runAuthFlow reads
        // mPlayAuth as soon as onSuccess runs.
        getPlayAuthRequest = new GetPlayAuthRequest(mContextWeak.get(), vid, acId, akSceret, securityToken, new BaseRequest.OnRequestListener<String>() {
            @Override
            public void onFail(int code, String msg, String requestId) {
                VcPlayerLog.e(TAG, "requestAuthInfo fail : code = " + code + ", msg = " + msg);

                if (listener != null) {
                    listener.onFail(code, msg, requestId);
                }
            }

            @Override
            public void onSuccess(String playAuth, String requestId) {
                mPlayAuth = playAuth;
                if (listener != null) {
                    listener.onSuccess(requestId);
                }
            }
        });
        // Whether the request runs on its own thread follows this flow's isRunAsync setting.
        getPlayAuthRequest.setRuninThread(isRunAsync());
        getPlayAuthRequest.get();
    }

    @Override
    protected boolean hasSource() {
        return mAliyunVidSts != null;
    }

    @Override
    public boolean isForceQuality() {
        if (mAliyunVidSts != null) {
            return mAliyunVidSts.isForceQuality();
        }

        return false;
    }

    @Override
    public String getSourceSetQuality() {
        if (mAliyunVidSts != null) {
            return mAliyunVidSts.getQuality();
        }

        return null;
    }

    private void runAuthFlow() {
        runAuthFlow(mContextWeak.get(), new OnFlowResultListener() {
            @Override
            public void onFail(int code, String msg, String requestId) {
                if (mOutFlowListener != null) {
                    mOutFlowListener.onFail(code, msg, requestId);
                }
            }

            @Override
            public void onSuccess(String requestId) {
                if (mOutFlowListener != null) {
                    mOutFlowListener.onSuccess(requestId);
                }
            }
        });
    }

    private void runAuthFlow(Context context, OnFlowResultListener listener) {
        // A second stop check catches a stop that arrives between the two stages.
        if (wantStop) {
            VcPlayerLog.e(TAG, " fail : stop..");

            if (listener != null) {
                listener.onFail(-1, "", "");
            }
            return;
        }
        // The force-quality flag and the quality both come from the STS source, so the inner flow
        // receives the same quality choice the caller made.
        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        builder.setForceQuality(isForceQuality());
        builder.setPlayAuth(mPlayAuth);
        builder.setQuality(getSourceSetQuality());
        builder.setVid(mAliyunVidSts.getVid());
        AliyunPlayAuth aliyunPlayAuth = builder.build();

        // The inner flow is assigned before request() is called, so the getters and stopInner can
        // reach it while it runs.
        authInfoFlow = BaseFlow.create(mContextWeak.get(), aliyunPlayAuth);

        authInfoFlow.setOnFlowResultListener(new OnFlowResultListener() {
            @Override
            public void onFail(int code, String msg, String requestId) {
                // The only caller passes a new non-null listener, so there is no null check here.
                listener.onFail(code, msg, requestId);
            }

            @Override
            public void onSuccess(String requestId) {
                listener.onSuccess(requestId);
            }
        });

        authInfoFlow.request();

    }

    @Override
    protected void stopInner() {
        // Either stage may not have started yet, so each one is stopped only if it exists.
        if (getPlayAuthRequest != null) {
            getPlayAuthRequest.stop();
        }
        if (authInfoFlow != null) {
            authInfoFlow.stop();
        }
    }

    @Override
    public AliyunMediaInfo getAliyunMediaInfo() {
        // Returns null while the first stage is still running or after it has failed.
        if (authInfoFlow != null) {
            return authInfoFlow.getAliyunMediaInfo();
        }
        return null;
    }

    @Override
    public QualityChooser getQualityChooser() {
        if (authInfoFlow != null) {
            return authInfoFlow.getQualityChooser();
        }
        return null;
    }
}
