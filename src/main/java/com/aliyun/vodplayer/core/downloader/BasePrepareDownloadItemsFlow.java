/*
 * Base for flows that prepare download items from one of three source parameter types. The static
 * create picks the concrete flow from the runtime type of params, and the result listener is set
 * separately before prepare or prepareAsync is called.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSource;
import com.aliyun.vodplayer.media.AliyunVidSts;

import java.lang.ref.WeakReference;

public abstract class BasePrepareDownloadItemsFlow {
    protected WeakReference<Context> mContextWeak;
    protected OnPrepareResultListener onPrepareResultListener;

    /**
     * Holds the application context, not the given one, and only weakly, so the flow keeps no
     * Activity alive.
     */
    BasePrepareDownloadItemsFlow(Context context) {
        mContextWeak = new WeakReference<>(context.getApplicationContext());
    }

    public abstract void prepare();

    public abstract void prepareAsync();

    /**
     * Returns null for null params or for any type other than the three checked, so callers must
     * handle a null flow.
     */
    public static <T> BasePrepareDownloadItemsFlow create(Context context, T params) {
        if (params == null) {
            return null;
        }
        if (params instanceof AliyunVidSts) {
            return new PrepareDownloadItemsFlowVidsts(context, (AliyunVidSts) params);
        }
        if (params instanceof AliyunVidSource) {
            return new PrepareDownloadItemsFlowVidsource(context, (AliyunVidSource) params);
        }
        if (params instanceof AliyunPlayAuth) {
            return new PrepareDownloadItemsFlowPlayAuth(context, (AliyunPlayAuth) params);
        }
        return null;
    }

    public void setOnPrepareResultListener(OnPrepareResultListener onPrepareResultListener) {
        this.onPrepareResultListener = onPrepareResultListener;
    }
}
