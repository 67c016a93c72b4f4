/*
 * Base class for request flows that turn a playback source into media info and quality choices,
 * with static create overloads that choose the concrete flow by the compile-time type of the
 * source argument. A subclass starts work in request() and reports back through mOutFlowListener,
 * which forwards to the caller's listener from setOnFlowResultListener. After stop() has run, a
 * success is turned into a failure. The runAsync flag, true by default, is read by subclasses
 * through isRunAsync() to decide whether their requests run on a worker thread.
 */
package com.aliyun.vodplayer.core.requestflow;

import android.content.Context;

import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.requestflow.authinfo.AuthInfoFlow;
import com.aliyun.vodplayer.core.requestflow.datasource.DataSourceFlow;
import com.aliyun.vodplayer.core.requestflow.localSource.LocalFlow;
import com.aliyun.vodplayer.core.requestflow.timeshift.LiveTimeShiftFlow;
import com.aliyun.vodplayer.core.requestflow.vidsource.VidSourceFlow;
import com.aliyun.vodplayer.core.requestflow.vidsts.VidStsFlow;
import com.aliyun.vodplayer.media.AliyunDataSource;
import com.aliyun.vodplayer.media.AliyunLiveTimeShift;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSource;
import com.aliyun.vodplayer.media.AliyunVidSts;

public abstract class BaseFlow {
    private static final String TAG = "BaseFlow";
    /**
     * Caller's listener; while it is null, every result from mOutFlowListener is dropped, so it
     * must be set before request() to see anything.
     */
    private OnFlowResultListener mInnerFlowListener;
    /**
     * Set by stop() and never cleared in this class, so a stopped flow keeps reporting failure.
     */
    protected boolean wantStop = false;
    /**
     * true: run in work thread
     */
    public static final boolean RUN_ASYNC_DEFUALT_VALUE = true;
    private boolean runAsync = RUN_ASYNC_DEFUALT_VALUE;

    /**
     * request flow result listener
     */
    public interface OnFlowResultListener {
        void onSuccess(String requestId);

        void onFail(int code, String msg, String requestId);
    }

    /**
     * Subclasses report here instead of to mInnerFlowListener. A success after stop() becomes
     * onFail(-1, null, "") so a cancelled flow never reports success, while failures pass through
     * unchanged whether or not the flow was stopped.
     */
    protected OnFlowResultListener mOutFlowListener = new OnFlowResultListener() {
        @Override
        public void onSuccess(String requestId) {
            if (mInnerFlowListener != null) {
                if (wantStop) {
                    mInnerFlowListener.onFail(-1, null, "");
                    return;
                }
                mInnerFlowListener.onSuccess(requestId);
            }
        }

        @Override
        public void onFail(int code, String msg, String requestId) {
            if (mInnerFlowListener != null) {
                mInnerFlowListener.onFail(code, msg, requestId);
            }
        }
    };

    /**
     * Null-safe check: a null flow counts as having no source.
     */
    public static boolean hasSetSource(BaseFlow mNowFlow) {
        return mNowFlow != null
                && mNowFlow.hasSource();
    }

    public static BaseFlow create(Context context, AliyunPlayAuth vidSource) {
        return new AuthInfoFlow(context, vidSource);
    }

    public static BaseFlow create(Context context, AliyunVidSource vidSource) {
        return new VidSourceFlow(context, vidSource);
    }

    public static BaseFlow create(Context context, AliyunVidSts vidSource) {
        return new VidStsFlow(context, vidSource);
    }

    public static BaseFlow create(Context context, AliyunLocalSource localSource) {
        return new LocalFlow(context, localSource);
    }

    /**
     * Unlike the other overloads, the context is not passed on for a live time-shift source.
     */
    public static BaseFlow create(Context context, AliyunLiveTimeShift liveTimeShift) {
        return new LiveTimeShiftFlow(liveTimeShift);
    }

    public static BaseFlow create(Context context, AliyunDataSource dataSource) {
        return new DataSourceFlow(context, dataSource);
    }

    protected BaseFlow() {
    }

    public void setOnFlowResultListener(OnFlowResultListener listener) {
        mInnerFlowListener = listener;
    }

    protected abstract boolean hasSource();

    public abstract void request();

    public abstract boolean isForceQuality();

    public abstract String getSourceSetQuality();

    public abstract QualityChooser getQualityChooser();

    public abstract String getCustomId();

    public abstract AliyunMediaInfo getAliyunMediaInfo();

    public void setRunAsync(boolean runAsync) {
        this.runAsync = runAsync;
    }

    public boolean isRunAsync() {
        return runAsync;
    }


    /**
     * The flag is set before stopInner() so that a callback fired while the subclass cancels its
     * work already sees wantStop and is turned into a failure.
     */
    public void stop() {
        wantStop = true;
        stopInner();
    }

    protected abstract void stopInner();

}
