package com.aliyun.vodplayer.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Aliyun player SDK's BaseRequest (SDK not served): get() runs
 * runInBackground() on a worker thread and hands the result to the listener on the main thread,
 * or, with setRuninThread(false), runs it on the caller's thread and answers there.
 */
public abstract class BaseRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnRequestListener<T> {
        void onSuccess(T result, String requestId);

        void onFail(int code, String msg, String requestId);
    }

    protected WeakReference<Context> mContextWeak;
    protected volatile boolean wantStop = false;
    private OnRequestListener mListener;
    private boolean runInThread = true;

    public BaseRequest(Context context, OnRequestListener listener) {
        mContextWeak = new WeakReference<>(context);
        mListener = listener;
    }

    public abstract void runInBackground();

    public abstract void stopInner();

    public void setRuninThread(boolean runInThread) {
        this.runInThread = runInThread;
    }

    public void get() {
        if (runInThread) {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    runInBackground();
                }
            });
        } else {
            runInBackground();
        }
    }

    public void stop() {
        wantStop = true;
        stopInner();
    }

    @SuppressWarnings("unchecked")
    protected void sendSuccessResult(final Object result, final String requestId) {
        deliver(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onSuccess(result, requestId);
                }
            }
        });
    }

    protected void sendFailResult(final int code, final String msg, final String requestId) {
        deliver(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onFail(code, msg, requestId);
                }
            }
        });
    }

    private void deliver(Runnable result) {
        if (runInThread) {
            MAIN.post(result);
        } else {
            result.run();
        }
    }
}
