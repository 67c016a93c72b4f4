/*
 * Wraps a Downloader: the public methods pass control calls (source key, save paths, start, pause,
 * resume, stop, clear) straight to it, and its status callbacks come back through playingHandler.
 * playingHandler posts each status as a Message to a Handler on the main looper. That Handler
 * sorts messages by what and arg1 into progress, info and error paths, which parse the JSON custom
 * data and call the matching inner listener. Each inner listener logs and then forwards to the
 * outer listener the caller registered, if there is one, so every listener callback runs on the
 * main thread. The only state kept between messages is lastProgress, which each startDownloadMedia
 * resets.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alivc.player.VcPlayerLog;
import com.alivc.player.downloader.Downloader;
import com.alivc.player.downloader.IDownloadHandler;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AlivcMediaDownloader {
    private static final String TAG = AlivcMediaDownloader.class.getSimpleName();

    private WeakReference<Context> weakContext;
    private Downloader downloader;

    /**
     * Receives every status that playingHandler posts. Because it is bound to the main looper, all
     * parsing and all listener calls happen on the main thread, in the order the statuses were
     * posted.
     */
    private Handler mDownloadStatusHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            int statusType = msg.arg1;
            int statusValue = msg.arg2;
            // Concatenating with "" means customData is never null. A null obj becomes the text
            // "null", which the JSON-based handlers fail to parse and the info handler passes on
            // unchanged.
            String customData = msg.obj + "";

            VcPlayerLog.w(TAG, "底层返回出来的消息消息：" + ": what = " + what + " , arg0 = " + statusType + " , arg1 = " + statusValue + "， customData = " + customData);
            switch (what) {
                // downloader status message
                case 19:
                    // arg1 picks the handler and arg2 is passed on to it, becoming the event
                    // selector for info and the error code for error.
                    if (statusType == 24) {
                        // progress
                        handleDownloadProgress(statusValue, customData);
                    } else if (statusType == 26) {
                        // info
                        handleDownloadInfo(statusValue, customData);
                    } else if (statusType == 25) {
                        // error
                        handleDownloadError(statusValue, customData);
                    } else {
                        VcPlayerLog.w(TAG, "没有处理的底层状态消息：" + ": what = " + what + " , arg0 = " + statusType + " , arg1 = " + statusValue);
                    }
                    break;
                // Messages with any other what are only logged and produce no listener call.
                default:
                    VcPlayerLog.w(TAG, "没有处理的底层消息：" + ": what = " + what + " , arg0 = " + statusType + " , arg1 = " + statusValue);
            }
        }
    };

    /**
     * The highest progress reported since the last startDownloadMedia; the progress passed to
     * listeners never goes below it.
     */
    private int lastProgress = 0;

    /**
     * The constructor can pass playingHandler even though that field is declared further down,
     * because all field initializers run before the constructor body.
     */
    public AlivcMediaDownloader(Context context) {
        weakContext = new WeakReference<Context>(context);
        downloader = new Downloader(playingHandler);
    }

    public void clearDownloadMedia() {
        downloader.clearDownloadMedias();
    }

    public void pauseDownloadMedia() {
        downloader.pauseDownloadMedia();
    }

    public void resumeDownloadMedia() {
        downloader.resumeDownloadMedia();
    }

    public void setDownloadSourceKey(String vid, int width, int height) {
        downloader.setDownloadSourceKey(vid, width, height);
    }

    /**
     * Passing null to this or any other listener setter unregisters the listener; the matching
     * inner listener then only logs.
     */
    public void setOnDownloadCompletionListener(
            AlivcMediaDownloader.OnDownloadCompletionListener outerDownloadCompletionListener) {
        this.outerDownloadCompletionListener = outerDownloadCompletionListener;
    }

    public void setOnDownloadErrorListener(AlivcMediaDownloader.OnDownloadErrorListener outerDownloadErrorListener) {
        this.outerDownloadErrorListener = outerDownloadErrorListener;
    }

    public void setOnDownloadM3u8IndexUpdateListener(
            AlivcMediaDownloader.OnDownloadM3u8IndexUpdateListener outerOnDownloadM3u8IndexUpdateListener) {
        this.outerOnDownloadM3u8IndexUpdateListener = outerOnDownloadM3u8IndexUpdateListener;
    }

    public void setOnDownloadProgressListener(
            AlivcMediaDownloader.OnDownloadProgressListener outerDownloadProgressListener) {
        this.outerDownloadProgressListener = outerDownloadProgressListener;
    }

    public void setOnDownloadStartListener(AlivcMediaDownloader.OnDownloadStartListener outerDownloadStartListener) {
        this.outerDownloadStartListener = outerDownloadStartListener;
    }

    public void setOnDownloadStopListener(AlivcMediaDownloader.OnDownloadStopListener outerDownloadStopListener) {
        this.outerDownloadStopListener = outerDownloadStopListener;
    }

    public void setSaveM3u8Path(String vid, String path) {
        downloader.setSaveM3u8Path(vid, path);
    }

    public void setSaveMp4Path(String vid, String path) {
        downloader.setSaveMp4Path(vid, path);
    }

    /**
     * Resets lastProgress so a new download reports from zero rather than from the previous
     * download's high mark. The Downloader's own return value is passed back unchanged.
     */
    public int startDownloadMedia(String source, int m3u8Index) {
        lastProgress = 0;
        VcPlayerLog.d(TAG, "sourceUrl = " + source + " , m3u8Index = " + m3u8Index);
        return downloader.startDownloadMedia(source, m3u8Index);
    }

    public void stopDownloadMedia() {
        downloader.stopDownloadMedia();
    }

    /**
     * customData is parsed as a JSON object holding "url" and "msg". Each field is read
     * separately, so a missing or mistyped field only leaves that value as "", and the error is
     * still delivered with the code from arg2. For example, {"url":"u"} with code 7 delivers ("u",
     * 7, "").
     */
    private void handleDownloadError(int errorCode, String customData) {
        JSONObject allInfoJsonObject = null;
        try {
            allInfoJsonObject = new JSONObject(customData);
        } catch (JSONException e) {
            VcPlayerLog.d(TAG, "handleDownloadError exception = " + e.getMessage());
        }
        String url = "";
        String errorMsg = "";
        if (allInfoJsonObject != null) {
            try {
                url = allInfoJsonObject.getString("url");
            } catch (JSONException e) {
                VcPlayerLog.d(TAG, "handleDownloadError exception url = " + e.getMessage());
            }
            try {
                errorMsg = allInfoJsonObject.getString("msg");
            } catch (JSONException e) {
                VcPlayerLog.d(TAG, "handleDownloadError exception errorMsg= " + e.getMessage());
            }
        }
        innerDownloadErrorListener.onDownloadError(url, errorCode, errorMsg);
    }


    /**
     * errorType carries arg2 and errorMsg carries the raw custom data. For complete, start and
     * stop, the raw string goes to the listener unparsed as its url.
     */
    private void handleDownloadInfo(int errorType, String errorMsg) {

        if (errorType == 12) {
            // download complete
            innerDownloadCompletionListener.onDownloadCompletion(errorMsg);
        } else if (errorType == 13) {
            // source start
            innerDownloadStartListener.onDownloadStart(errorMsg);
        } else if (errorType == 14) {
            // source stop
            innerDownloadStopListener.onDownloadStop(errorMsg);
        } else if (errorType == 16) {
            // m3u8 index update
            try {
                // Unlike the progress and error paths, any failure here skips the listener call
                // entirely and is only logged. That covers bad JSON, a missing url, or a missing
                // or non-integer index.
                JSONObject currentInfoJsonObject = new JSONObject(errorMsg);
                String url = currentInfoJsonObject.getString("url");
                int index = currentInfoJsonObject.getInt("index");
                innerOnDownloadM3u8IndexUpdateListener.onDownloadM3u8IndexUpdate(url, index);
            } catch (JSONException e) {
                VcPlayerLog.e(TAG, "e : " + e.getMessage());
            }
        } else {
            VcPlayerLog.w(TAG, "没有处理的Info消息：" + ": errorType = " + errorType);
        }
    }

    /**
     * Reports a running maximum. With lastProgress at 40, {"url":"u","progress":35} reports ("u",
     * 40). {"progress":55} then reports ("", 55) and raises lastProgress to 55. Data that cannot
     * be parsed after that reports ("", 55) again.
     */
    private void handleDownloadProgress(int statusValue, String customData) {
        JSONObject allInfoJsonObject = null;
        try {
            allInfoJsonObject = new JSONObject(customData);
        } catch (JSONException e) {
            VcPlayerLog.d(TAG, "handleDownloadProgress exception = " + e.getMessage());
        }

        String url = "";
        int progress = lastProgress;
        if (allInfoJsonObject != null) {
            try {
                url = allInfoJsonObject.getString("url");
            } catch (JSONException e) {
                VcPlayerLog.d(TAG, "handleDownloadProgress exception url = " + e.getMessage());
            }
            try {
                progress = allInfoJsonObject.getInt("progress");
            } catch (JSONException e) {
                VcPlayerLog.d(TAG, "handleDownloadProgress exception progress= " + e.getMessage());
            }
        }
        if (progress > lastProgress) {
            lastProgress = progress;
        }
        // A listener call is made for every progress status, even when nothing parsed, so
        // listeners can receive the same value repeatedly.
        innerDownloadProgressListener.onDownloadProgress(url, lastProgress);
    }

    /**
     * Called by the Downloader on whatever thread it uses. It only copies the four values into a
     * Message, queues it and always returns 0, so no parsing or listener work happens on the
     * calling thread.
     */
    private IDownloadHandler playingHandler = new IDownloadHandler() {
        @Override
        public int onStatus(int what, int statusType, int statusValue, String customData) {
            Message msg = mDownloadStatusHandler.obtainMessage(what, statusType, statusValue, customData);
            mDownloadStatusHandler.sendMessage(msg);
            return 0;
        }
    };
    /**
     * Each inner listener reads its outer field at call time, so a listener set or cleared between
     * statuses takes effect from the next status the Handler delivers.
     */
    private OnDownloadStartListener innerDownloadStartListener = new OnDownloadStartListener() {

        @Override
        public void onDownloadStart(String url) {
            VcPlayerLog.d(TAG, "innerDownloadStartListener , url = " + url);
            if (outerDownloadStartListener != null) {
                outerDownloadStartListener.onDownloadStart(url);
            }
        }
    };

    private OnDownloadStartListener outerDownloadStartListener = null;

    private OnDownloadProgressListener innerDownloadProgressListener = new OnDownloadProgressListener() {

        @Override
        public void onDownloadProgress(String url, int progress) {
            VcPlayerLog.d(TAG, "innerDownloadProgressListener , url = " + url + " , progress = " + progress + "kb/s");
            if (outerDownloadProgressListener != null) {
                outerDownloadProgressListener.onDownloadProgress(url, progress);
            }
        }
    };
    private OnDownloadProgressListener outerDownloadProgressListener = null;

    private OnDownloadErrorListener innerDownloadErrorListener = new OnDownloadErrorListener() {

        @Override
        public void onDownloadError(String url, int errorCode, String errorMsg) {
            VcPlayerLog.d(TAG, "innerDownloadErrorListener , url = " + url + ", code = " + errorCode + ", msg = "
                    + errorMsg);
            if (outerDownloadErrorListener != null) {
                outerDownloadErrorListener.onDownloadError(url, errorCode, errorMsg);
            }
        }
    };
    private OnDownloadErrorListener outerDownloadErrorListener = null;

    private OnDownloadStopListener innerDownloadStopListener = new OnDownloadStopListener() {

        @Override
        public void onDownloadStop(String url) {
            VcPlayerLog.d(TAG, "innerDownloadStopListener , url = " + url);
            if (outerDownloadStopListener != null) {
                outerDownloadStopListener.onDownloadStop(url);
            }
        }
    };

    private OnDownloadStopListener outerDownloadStopListener = null;

    private OnDownloadCompletionListener innerDownloadCompletionListener = new OnDownloadCompletionListener() {

        @Override
        public void onDownloadCompletion(String url) {
            VcPlayerLog.d(TAG, "innerDownloadCompletionListener , url = " + url);
            if (outerDownloadCompletionListener != null) {
                outerDownloadCompletionListener.onDownloadCompletion(url);
            }
        }
    };
    private OnDownloadCompletionListener outerDownloadCompletionListener = null;

    private OnDownloadM3u8IndexUpdateListener innerOnDownloadM3u8IndexUpdateListener = new OnDownloadM3u8IndexUpdateListener() {

        @Override
        public void onDownloadM3u8IndexUpdate(String url, int index) {
            VcPlayerLog.d(TAG, "innerOnDownloadM3u8IndexUpdateListener , url = " + url + "  , index = " + index);
            if (outerOnDownloadM3u8IndexUpdateListener != null) {
                outerOnDownloadM3u8IndexUpdateListener.onDownloadM3u8IndexUpdate(url, index);
            }
        }
    };
    private OnDownloadM3u8IndexUpdateListener outerOnDownloadM3u8IndexUpdateListener = null;

    /**
     * These callback interfaces are implemented by callers of the setters above, and this class
     * invokes them only from the main-looper Handler.
     */
    public interface OnDownloadCompletionListener {
        void onDownloadCompletion(String url);
    }

    public interface OnDownloadErrorListener {
        void onDownloadError(String url, int errorCode, String errorMsg);
    }

    public interface OnDownloadM3u8IndexUpdateListener {

        void onDownloadM3u8IndexUpdate(String url, int index);
    }

    public interface OnDownloadProgressListener {
        void onDownloadProgress(String url, int progress);
    }

    public interface OnDownloadStartListener {
        void onDownloadStart(String url);
    }

    public interface OnDownloadStopListener {
        void onDownloadStop(String url);
    }
}
