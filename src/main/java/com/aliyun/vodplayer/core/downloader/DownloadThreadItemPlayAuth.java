/*
 * Prepares a download for the play-auth source. It gets a play auth from the manager's refresh
 * callback, parses it, and requests the video config to learn the download mode. Mode "off" ends
 * in a no-permission error, and any other mode goes on to the URL flow with a chosen quality
 * priority. That flow's result is passed, with the mode, to the listener given by the base run.
 * wantStop stops whichever of the two requests has been created.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.downloader.bean.DownloadMediaInfo;
import com.aliyun.vodplayer.core.downloader.bean.VideoConfig;
import com.aliyun.vodplayer.core.downloader.request.GetVideoConfigRequest;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.authinfo.bean.AuthPlayInfo;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.downloader.AliyunRefreshPlayAuthCallback;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.utils.BaseRequest;

public class DownloadThreadItemPlayAuth extends DownloadThreadItem {
    private static final String TAG = "DownloadThreadItemPlayAuth";
    private OnPrepareDownloadInfoListener onPrepareDownloadInfoListener;
    private AliyunPlayAuth mPlayAuth;
    private IQualityChooser.ChoosePriority choosePriority;
    private String downloadMode;
    /**
     * These requests are kept as fields so that wantStop can stop whichever one is in flight.
     */
    GetVideoConfigRequest videoConfigRequest = null;
    GetDownloadItemUrlFlowPlayAuth getDownloadItemUrlFlow = null;

    public DownloadThreadItemPlayAuth(AliyunDownloadMediaInfo mediaInfo, Context context) {
        super(mediaInfo, context);
    }

    @Override
    void prepareDownloadInfoOnBackground(OnPrepareDownloadInfoListener onPrepareDownloadInfoListener) {
        this.onPrepareDownloadInfoListener = onPrepareDownloadInfoListener;
        AliyunRefreshPlayAuthCallback callback = AliyunDownloadManager.getInstance(mContextWeak.get()).getAuthRefreshCallback();
        if (callback != null) {
            // The integer encryption flag becomes the boolean the callback expects, with 1 meaning
            // encrypted.
            mPlayAuth = callback.refreshPlayAuth(outMediaInfo.getVid(), outMediaInfo.getQuality(), outMediaInfo.getFormat(),outMediaInfo.getTitle(),outMediaInfo.isEncripted()==1);
            AuthPlayInfo info = AuthPlayInfo.getAuthPlayInfo(mPlayAuth);
            if (info != null) {
                requestVideoConfig(info);
                return;
            }
        }
        // This point is reached when no play-auth callback is set or the returned auth cannot be
        // parsed, and both report a parse-failed error.
        onError(AliyunErrorCode.ALIVC_ERROR_PLAYAUTH_PARSE_FAILED.getCode(), AliyunErrorCode.ALIVC_ERROR_PLAYAUTH_PARSE_FAILED.getDescription(mContextWeak.get()), "");
    }

    private void requestVideoConfig(AuthPlayInfo playInfo) {
        // The stop check comes before the network request so that a stopped item issues no new
        // request.
        if (wantStop) {
            return;
        }
        videoConfigRequest = new GetVideoConfigRequest(mContextWeak.get(),
                playInfo.getAuthInfo(),
                playInfo.getAccessKeyId(),
                playInfo.getAccessKeySecret(),
                playInfo.getRegion(),
                playInfo.getSecurityToken(),
                mPlayAuth.getVideoId(),
                new BaseRequest.OnRequestListener<VideoConfig>() {
                    @Override
                    public void onFail(int code, String msg, String requestId) {
                        onError(code, msg, requestId);
                    }

                    @Override
                    public void onSuccess(VideoConfig videoConfig, String requestId) {
                        // The mode is saved in a field because the later URL-flow success hands it
                        // to startDownloadFinally, which acts on "on-encryption".
                        downloadMode = videoConfig.getDownloadMode();
                        VcPlayerLog.d("downloadMode", " downloadMode = " + downloadMode);
                        if (downloadMode.equals("off")) {
                            onError(AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_PERMISSION.getCode(), AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_PERMISSION.getDescription(mContextWeak.get()), requestId);
                            return;
                        }
                        // For any other mode, choosePriority keeps its current value, which is
                        // null until a first assignment.
                        if (downloadMode.equals("on-encryption") || downloadMode.equals("on-normal")) {
                            choosePriority = IQualityChooser.ChoosePriority.EncryptionNormal;
                        }

                        requestDownloadMediaInfo(choosePriority);
                    }
                }
        );
        videoConfigRequest.setRuninThread(false);
        videoConfigRequest.get();
    }

    private void requestDownloadMediaInfo(IQualityChooser.ChoosePriority priority) {
        if (wantStop) {
            return;
        }
        getDownloadItemUrlFlow = new GetDownloadItemUrlFlowPlayAuth(mContextWeak.get(), mPlayAuth, priority);
        getDownloadItemUrlFlow.setOnPrepareResultListener(new GetDownloadItemUrlFlowPlayAuth.OnPrepareStartResultListener() {
            @Override
            public void onFail(int code, String msg, String requestId) {
                onError(code, msg, requestId);
            }

            @Override
            public void onSuccess(DownloadMediaInfo downloadInfo) {
                // Preparation always goes through prepareDownloadInfoOnBackground, so the listener
                // is normally set; the null check only guards the success path.
                if (onPrepareDownloadInfoListener != null) {
                    onPrepareDownloadInfoListener.onSuccess(downloadInfo, downloadMode);
                }
            }
        });
        getDownloadItemUrlFlow.prepare();

    }

    @Override
    void wantStop() {
        if (videoConfigRequest != null) {
            videoConfigRequest.stop();
        }
        if (getDownloadItemUrlFlow != null) {
            getDownloadItemUrlFlow.stop();
        }
    }


}
