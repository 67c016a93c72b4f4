/*
 * Runs one media download as a Runnable work item. startDownloadMedia marks the item waiting and
 * submits it to the manager's fixed executor. run then asks the subclass to prepare download info
 * in the background, and on success startDownloadFinally merges that info into outMediaInfo and
 * starts the media downloader. Downloader callbacks update the shared outMediaInfo and forward
 * each event to the registered AliyunDownloadInfoListener. The volatile wantStop flag is shared by
 * the calling thread, the executor thread and main-thread posts; it is checked before each costly
 * step so that a stop or remove ends the flow early.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.vodplayer.core.downloader.bean.DownloadMediaInfo;
import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.logreport.DownLoaderEvent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

/**
 * Each subclass supplies prepareDownloadInfoOnBackground, which fetches the download URL and key,
 * and wantStop, which cancels its in-flight requests.
 */
public abstract class DownloadThreadItem implements Runnable {

    private static final String TAG = DownloadThreadItem.class.getSimpleName();
    private AliyunDownloadInfoListener downloadStatusListener;
    protected AliyunDownloadMediaInfo outMediaInfo;
    private Future future;
    /**
     * This handler is static and bound to the main looper, so start and error notifications raised
     * from executor threads reach listeners on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by onError and passed to the listener when the downloader reports an error, so that
     * error carries the request id of the last failed request.
     */
    private String lastRequestId;
    protected WeakReference<Context> mContextWeak;
    /**
     * This flag is volatile because it is written by stopDownloadMedia on the caller's thread and
     * read on the executor thread and in main-thread posts.
     */
    protected volatile boolean wantStop = false;

    private AlivcEventPublicParam mReportPublicParameter;
    private DownLoaderEvent.DownLoaderStartEventArgs mReportStartArgs;
    private AlivcMediaDownloader mediaDownloader;
    /**
     * The error event is reported even when outMediaInfo is null; the status change and listener
     * call happen only when media info exists.
     */
    private AlivcMediaDownloader.OnDownloadErrorListener downloadErrorListener = new AlivcMediaDownloader.OnDownloadErrorListener() {
        @Override
        public void onDownloadError(String vid, int errorCode, String msg) {

            DownLoaderEvent.DownLoaderErrorEventArgs mReportErrorArgs = new DownLoaderEvent.DownLoaderErrorEventArgs();
            mReportErrorArgs.error_code = errorCode;
            mReportErrorArgs.error_msg = msg;
            DownLoaderEvent.sendErrorEvent(mReportErrorArgs, mReportPublicParameter);
            final AliyunDownloadMediaInfo mediaInfo = outMediaInfo;
            if (mediaInfo == null) {
                return;
            }
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Error);
            downloadStatusListener.onError(mediaInfo, errorCode, msg, lastRequestId);
        }
    };
    private AlivcMediaDownloader.OnDownloadCompletionListener downloadCompletionListener = new AlivcMediaDownloader.OnDownloadCompletionListener() {
        @Override
        public void onDownloadCompletion(String vid) {
            DownLoaderEvent.sendFinishEvent(mReportPublicParameter);
            // This flag is read by removeDownloadMedia so the remove event can say whether the
            // download had finished.
            hasCompleted = true;
            final AliyunDownloadMediaInfo mediaInfo = outMediaInfo;
            mediaInfo.setProgress(100);
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            downloadStatusListener.onCompletion(mediaInfo);
        }
    };
    private boolean hasCompleted = false;
    private AlivcMediaDownloader.OnDownloadProgressListener downloadProgressListener = new AlivcMediaDownloader.OnDownloadProgressListener() {
        @Override
        public void onDownloadProgress(String vid, int progress) {
            final AliyunDownloadMediaInfo mediaInfo = outMediaInfo;
            if (mediaInfo == null) {
                return;
            }
            // The stored progress never moves backwards, but the listener still receives the raw
            // value. For example, with 40 stored and a callback of 30, the info keeps 40 while
            // onProgress gets 30.
            if (progress > mediaInfo.getProgress()) {
                mediaInfo.setProgress(progress);
            }
            downloadStatusListener.onProgress(mediaInfo, progress);
        }

    };
    private AlivcMediaDownloader.OnDownloadStartListener downloadStartListener = new AlivcMediaDownloader.OnDownloadStartListener() {
        @Override
        public void onDownloadStart(String vid) {
            final AliyunDownloadMediaInfo mediaInfo = outMediaInfo;
            if (mediaInfo == null) {
                return;
            }
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Start);

            downloadStatusListener.onStart(mediaInfo);
        }
    };
    private AlivcMediaDownloader.OnDownloadStopListener downloadStopListener = new AlivcMediaDownloader.OnDownloadStopListener() {

        @Override
        public void onDownloadStop(String vid) {
            final AliyunDownloadMediaInfo mediaInfo = outMediaInfo;
            if (mediaInfo == null) {
                return;
            }
            downloadStatusListener.onStop(mediaInfo);
        }

    };
    private AlivcMediaDownloader.OnDownloadM3u8IndexUpdateListener downloadM3u8IndexUpdateListener = new AlivcMediaDownloader.OnDownloadM3u8IndexUpdateListener() {
        @Override
        public void onDownloadM3u8IndexUpdate(String vid, int index) {
            final AliyunDownloadMediaInfo mediaInfo = outMediaInfo;
            if (mediaInfo == null) {
                return;
            }
            // The segment index is stored so that a later restart resumes from it, because
            // startDownloadFinally passes getDownloadIndex() to startDownloadMedia.
            mediaInfo.setDownloadIndex(index);
            downloadStatusListener.onM3u8IndexUpdate(mediaInfo, index);
        }
    };

    protected DownloadThreadItem(AliyunDownloadMediaInfo mediaInfo, Context context) {
        outMediaInfo = mediaInfo;
        // A save path is generated only when the caller left it empty. A path already set is kept,
        // which lets a resumed item reuse its earlier file.
        if (TextUtils.isEmpty(outMediaInfo.getSavePath())) {
            outMediaInfo.setSavePath(DownloadUtils.createSavePath(mediaInfo, context));
        }
        mContextWeak = new WeakReference<>(context);

        // 上报
        mReportPublicParameter = new AlivcEventPublicParam(context);
        mReportPublicParameter.setModule("saas_player");
        mReportPublicParameter.setVideoType(AlivcEventPublicParam.VideoType.vod);
        mReportPublicParameter.setProduct("player");
        mReportPublicParameter.setSubModule("download");
        mReportPublicParameter.setLogStore("newplayer");
        mReportPublicParameter.setAppVersion("3.4.8");
        mReportStartArgs = new DownLoaderEvent.DownLoaderStartEventArgs();
        // Every downloader listener is registered here, once, so callbacks are wired before any
        // start can happen.
        mediaDownloader = new AlivcMediaDownloader(mContextWeak.get());
        mediaDownloader.setOnDownloadErrorListener(downloadErrorListener);
        mediaDownloader.setOnDownloadProgressListener(downloadProgressListener);
        mediaDownloader.setOnDownloadCompletionListener(downloadCompletionListener);
        mediaDownloader.setOnDownloadStartListener(downloadStartListener);
        mediaDownloader.setOnDownloadStopListener(downloadStopListener);
        mediaDownloader.setOnDownloadM3u8IndexUpdateListener(downloadM3u8IndexUpdateListener);

        File saveFile = new File(outMediaInfo.getSavePath());
        if ("m3u8".equalsIgnoreCase(outMediaInfo.getFormat())) {
            String saveName = saveFile.getName();
            // For m3u8 the downloader gets the file name without its extension plus the parent
            // directory; for example, /dir/video.m3u8 gives "video" and "/dir". The name must
            // contain a dot, because lastIndexOf returns -1 otherwise and substring would throw.
            mediaDownloader.setSaveM3u8Path(saveName.substring(0, saveName.lastIndexOf(".")), saveFile.getParentFile()
                    .getAbsolutePath());
        }
        mediaDownloader.setSaveMp4Path(saveFile.getAbsolutePath(), outMediaInfo.getFormat());
    }

    /**
     * Picks the subclass from whichever refresh callback the manager has, checking STS first, then
     * play auth, then vid source. It throws when none is set.
     */
    public static DownloadThreadItem createDownloadThreadItem(AliyunDownloadMediaInfo mediaInfo, Context context) {
        AliyunDownloadManager manager = AliyunDownloadManager.getInstance(context);
        if (manager.getStsRefreshCallback() != null) {
            return new DownloadThreadItemVidsts(mediaInfo, context);
        } else if (manager.getAuthRefreshCallback() != null) {
            return new DownloadThreadItemPlayAuth(mediaInfo, context);
        } else if (manager.getVidSourceRefreshCallback() != null) {
            return new DownloadThreadItemVidSource(mediaInfo, context);
        } else {
            throw new IllegalStateException("please set RefreshCallback in AliyunDownloadManager");
        }
    }

    /**
     * The flag is set before the subclass hook runs, so any background callback still in progress
     * sees the stop request.
     */
    private void setWantStop() {
        wantStop = true;
        wantStop();
    }

    /**
     * Runs on the executor thread after preparation succeeds. wantStop is checked again between
     * steps because a stop can arrive at any moment from another thread.
     */
    private void startDownloadFinally(DownloadMediaInfo downloadInfo, String downloadMode) {
        if (wantStop) {
            return;
        }
        // Encrypted downloads need the encryption file registered with the manager; without it the
        // item fails with the no-encrypt-file error and never starts.
        if ("on-encryption".equals(downloadMode)) {
            boolean isEncryptFileExits = AliyunDownloadManager.getInstance(mContextWeak.get())
                    .isEncryptFileExits();
            if (!isEncryptFileExits) {
                onError(AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_ENCRYPT_FILE.getCode(), AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_ENCRYPT_FILE.getDescription(mContextWeak.get()), "");
                return;
            }
        }
        TBMPlayer.setDownloadMode(downloadMode);

        // Duration, size, index, progress and save path from the prepared info overwrite local
        // values, while cover and title are filled in only where still empty.
        updateOutMediaInfo(downloadInfo.getOutMediaInfo());
        //设置封面url
        if (TextUtils.isEmpty(outMediaInfo.getCoverUrl())) {
            outMediaInfo.setCoverUrl(downloadInfo.getOutMediaInfo().getCoverUrl());
        }

        outMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Wait);
        final String downloadUrl = downloadInfo.getDownloadUrl();
        // The start callback is posted to the main thread and checks wantStop once more there,
        // since a stop may land between posting and running.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!wantStop) {
                    downloadStartListener.onDownloadStart(downloadUrl);
                }
            }
        });
        VcPlayerLog.d(TAG,"startDownloadFinally beforenew, wantStop  = "+wantStop);

        if (wantStop) {
            //避免后续耗时操作
            return;
        }
        int encryptionType = downloadInfo.getEncryptionType();
        mediaDownloader.setDownloadSourceKey(downloadInfo.getKey(), downloadInfo.getCircleCount(), encryptionType);
        mReportStartArgs.encrypted = outMediaInfo.isEncripted() != 0;
        mReportStartArgs.definition = outMediaInfo.getQuality();
        // This is reported as a continued download when the merged progress is above zero, for
        // example 35 carried over from an earlier partial download.
        mReportStartArgs.continue_download = outMediaInfo.getProgress() > 0;
        if (wantStop) {
            //避免后续耗时操作
            return;
        }
        mReportPublicParameter.setVideoUrl(downloadUrl);
        DownLoaderEvent.sendStartEvent(mReportStartArgs, mReportPublicParameter);
        mediaDownloader.startDownloadMedia(downloadUrl, outMediaInfo.getDownloadIndex());

    }

    private void updateOutMediaInfo(AliyunDownloadMediaInfo info) {
        outMediaInfo.setDuration(info.getDuration());
        outMediaInfo.setSize(info.getSize());
        outMediaInfo.setDownloadIndex(info.getDownloadIndex());
        outMediaInfo.setProgress(info.getProgress());
        outMediaInfo.setSavePath(info.getSavePath());
        if (TextUtils.isEmpty(outMediaInfo.getCoverUrl())) {
            outMediaInfo.setCoverUrl(info.getCoverUrl());
        }
        if (TextUtils.isEmpty(outMediaInfo.getTitle())) {
            outMediaInfo.setTitle(info.getTitle());
        }

    }

    public AliyunDownloadMediaInfo getMediaInfo() {
        return outMediaInfo;
    }

    public int getProgress() {
        return outMediaInfo.getProgress();
    }

    public long getSize() {
        return outMediaInfo.getSize();
    }

    /**
     * Two items match when vid, quality, format and the encryption flag are all equal. The result
     * is false if either info is null.
     */
    public boolean isSame(AliyunDownloadMediaInfo mediaInfo) {
        if (mediaInfo != null && outMediaInfo != null) {
            return mediaInfo.getVid().equals(outMediaInfo.getVid())
                    && mediaInfo.getQuality().equals(outMediaInfo.getQuality())
                    && mediaInfo.getFormat().equals(outMediaInfo.getFormat())
                    && mediaInfo.isEncripted() == outMediaInfo.isEncripted();
        }
        return false;

    }

    abstract void prepareDownloadInfoOnBackground(OnPrepareDownloadInfoListener onPrepareDownloadInfoListener);

    /**
     * Stopping first halts the downloader and executor task before clearDownloadMedia removes the
     * stored media.
     */
    public void removeDownloadMedia() {
        stopDownloadMedia();
        DownLoaderEvent.sendRemoveEvent(hasCompleted, mReportPublicParameter);
        if (mediaDownloader != null) {
            mediaDownloader.clearDownloadMedia();
        }
    }

    @Override
    public void run() {
        VcPlayerLog.d(TAG,"run() vid = " + outMediaInfo.getVid() + " , wantStop  = " + wantStop);
        // An item stopped while still queued on the executor returns here without starting any
        // request.
        if (wantStop) {
            return;
        }
        prepareDownloadInfoOnBackground(new OnPrepareDownloadInfoListener() {
            @Override
            public void onFail(int code, String msg, String requestId) {
                onError(code, msg, requestId);
            }

            @Override
            public void onSuccess(DownloadMediaInfo info, String downloadMode) {
                startDownloadFinally(info, downloadMode);
            }
        });

    }

    /**
     * The request id is stored even when stopped, but no error reaches the listener once wantStop
     * is set. Otherwise the status change and callback are posted to the main thread.
     */
    protected void onError(final int code, final String msg, final String lastRequestId) {
        this.lastRequestId = lastRequestId;
        if (wantStop) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AliyunDownloadMediaInfo mediaInfo = outMediaInfo;
                mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Error);
                downloadStatusListener.onError(mediaInfo, code, msg, lastRequestId);
            }
        });
    }

    public void setDownloadStatusListener(AliyunDownloadInfoListener downloadStatusListener) {
        this.downloadStatusListener = downloadStatusListener;
    }

    /**
     * A call is ignored while the item is in Start, Wait or Complete, so repeated starts never
     * submit it twice. Any other status clears wantStop before resubmitting.
     */
    public void startDownloadMedia() {
        VcPlayerLog.d(TAG, "startDownloadMedia vid = " + outMediaInfo.getVid() + " , status  = " + outMediaInfo.getStatus());

        AliyunDownloadMediaInfo.Status status = outMediaInfo.getStatus();
        if (status == AliyunDownloadMediaInfo.Status.Start || status == AliyunDownloadMediaInfo.Status.Wait || status == AliyunDownloadMediaInfo.Status.Complete) {
            VcPlayerLog.e("lfj0417"," Download ThreadItem startDownload ... already in wait , start ,or complete ... vid = " + outMediaInfo.getVid() );
            return;
        }
        wantStop = false;
        outMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Wait);
        // The listener is called directly on the caller's thread and has no null check, so
        // setDownloadStatusListener must be called before starting.
        downloadStatusListener.onWait(outMediaInfo);
        AliyunDownloadManager instance = AliyunDownloadManager.getInstance(mContextWeak.get());
        // The Future is kept so stopDownloadMedia can cancel the running task.
        future = instance.getFixedNumExec().submit(this);
    }

    /**
     * 这个方法会被主动停止和remove调用
     */
    public void stopDownloadMedia() {
        // wantStop is raised before the status is read, so the executor thread stops at its next
        // check whichever branch runs below.
        setWantStop();
        AliyunDownloadMediaInfo.Status status = outMediaInfo.getStatus();
        VcPlayerLog.e(TAG, "stopDownloadMedia vid = " + outMediaInfo.getVid() + " , status  = " + outMediaInfo.getStatus());
        // Only an active download goes through the downloader, whose own stop callback notifies
        // the listener. Any other non-Complete status is reported and set to Stop here.
        if (status == AliyunDownloadMediaInfo.Status.Start) {
            if (mediaDownloader != null) {
                mediaDownloader.stopDownloadMedia();
            }
        } else if (status == AliyunDownloadMediaInfo.Status.Wait || status != AliyunDownloadMediaInfo.Status.Complete){
                downloadStopListener.onDownloadStop(null);
                outMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        }
        DownLoaderEvent.sendStopEvent(mReportPublicParameter);
        try {
            // cancel(true) interrupts a running task, and the CancellationException that get then
            // throws is swallowed with any other exception here.
            future.cancel(true);
            future.get();
        } catch (Exception e) {
        }
        // This removes the item from the executor so that a still-queued run does not start later.
        AliyunDownloadManager.getInstance(mContextWeak.get()).getFixedNumExec().remove(this);
    }

    abstract void wantStop();

    /**
     * run connects onSuccess to startDownloadFinally and onFail to onError.
     */
    public interface OnPrepareDownloadInfoListener {
        void onFail(int code, String msg, String lastRequestId);

        void onSuccess(DownloadMediaInfo downloadInfo, String downloadMode);
    }


}
