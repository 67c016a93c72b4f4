/*
 * Prepares download info for an item reached with STS credentials, as a chain of three requests
 * that run one after another from listener callbacks. prepareDownloadInfoOnBackground gets fresh
 * STS values from the download manager's refresh callback and requests a play auth. The play auth
 * is parsed and used to fetch the video config, whose download mode decides whether downloading is
 * allowed and which quality priority to use. A GetDownloadItemUrlFlowPlayAuth then picks the
 * matching stream. mPlayAuth, downloadMode and choosePriority are set by earlier steps and read by
 * later ones; each step first checks wantStop and reports a stop as onFail(-1, "", "").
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
import com.aliyun.vodplayer.core.requestflow.vidsts.GetPlayAuthRequest;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.utils.BaseRequest;

public class DownloadThreadItemVidsts extends DownloadThreadItem {
    private final static String TAG = DownloadThreadItemVidsts.class.getSimpleName();

    /**
     * Each of these three request objects stays null until its step of the chain is reached;
     * wantStop() stops whichever ones exist.
     */
    private GetPlayAuthRequest request = null;
    private GetVideoConfigRequest videoConfigRequest = null;
    private GetDownloadItemUrlFlowPlayAuth getDownloadItemUrlFlow = null;

    private OnPrepareDownloadInfoListener onPrepareDownloadInfoListener;
    /**
     * Set only when the video config reports an allowed mode, and null until then.
     */
    private IQualityChooser.ChoosePriority choosePriority;
    /**
     * The mode string from the video config, passed unchanged to the listener together with the
     * final media info.
     */
    private String downloadMode;
    /**
     * Built from the play auth string that GetPlayAuthRequest returns. The config request and the
     * URL flow both read it, so it must be set before requestVideoConfig runs.
     */
    private AliyunPlayAuth mPlayAuth;

    public DownloadThreadItemVidsts(AliyunDownloadMediaInfo info, Context context) {
        super(info, context);
    }

    private void requestDownloadMediaInfo(IQualityChooser.ChoosePriority choosePriority) {
        VcPlayerLog.e("lfj0417_2",  "DownloadThreadItem requestDownloadMediaInfo().... wantStop = " + wantStop);
        
		// A stop requested while the config request ran ends the chain here with a -1 failure, and
		// the URL flow is not started.
		if (wantStop) {
			if (onPrepareDownloadInfoListener != null) {
				onPrepareDownloadInfoListener.onFail(-1, "", "");
			}
            VcPlayerLog.e("lfj0417_2",  "DownloadThreadItem requestDownloadMediaInfo().... return\uff01\uff01\uff01 ");
            return;
        }
        getDownloadItemUrlFlow = new GetDownloadItemUrlFlowPlayAuth(
                mContextWeak.get(), mPlayAuth, choosePriority);
        getDownloadItemUrlFlow
                .setOnPrepareResultListener(new GetDownloadItemUrlFlowPlayAuth.OnPrepareStartResultListener() {
					@Override
                    public void onFail(int code, String msg, String reqId) {
                        onError(code, msg, reqId);
                    }

					@Override
                    public void onSuccess(DownloadMediaInfo info) {
                        // The mode handed on is the one the video config stored, not a type read
                        // from the media info.
                        if (onPrepareDownloadInfoListener != null) {
                            onPrepareDownloadInfoListener.onSuccess(info,
                                    downloadMode);
                        }
                    }
                });
        getDownloadItemUrlFlow.prepare();
    }

    private void requestVideoConfig(AuthPlayInfo info) {
        VcPlayerLog.e("lfj0417_2",  "DownloadThreadItem requestVideoConfig().... wantStop = " + wantStop);
        if (wantStop) {
            if (onPrepareDownloadInfoListener != null) {
                onPrepareDownloadInfoListener.onFail(-1, "", "");
            }
            VcPlayerLog.e("lfj0417_2",  "DownloadThreadItem requestVideoConfig().... return\uff01\uff01\uff01 ");
            return;
        }
        // The auth fields parsed from the play auth go into this request, and the video id comes
        // from mPlayAuth, so it can only run after the play auth request succeeded.
        videoConfigRequest = new GetVideoConfigRequest(mContextWeak.get(),
                info.getAuthInfo(),
                info.getAccessKeyId(),
                info.getAccessKeySecret(),
                info.getRegion(),
                info.getSecurityToken(),
                mPlayAuth.getVideoId(),
                new BaseRequest.OnRequestListener<VideoConfig>() {

                    @Override
                    public void onFail(int code, String errorMsg, String requestId) {
                        onError(code, errorMsg, requestId);
                    }

                    @Override
                    public void onSuccess(VideoConfig result, String postfix) {
                        downloadMode = result.getDownloadMode();
                        VcPlayerLog.d("downloadMode", " downloadMode = " + downloadMode);
                        // A mode of "off" is reported as a no-permission error that carries the
                        // request's postfix as request id, and no URL flow is started.
                        if (downloadMode.equals("off")) {
                            onError(AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_PERMISSION.getCode(),
                                    AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_PERMISSION.getDescription(mContextWeak.get()),
                                    postfix);
                            return;
                        }
                        // Both allowed modes use the same EncryptionNormal priority. Any other
                        // mode leaves the field at its current value, which is null on the first
                        // pass.
                        if (downloadMode.equals("on-encryption") || downloadMode.equals("on-normal")) {
                            choosePriority = IQualityChooser.ChoosePriority.EncryptionNormal;
                        }
                        requestDownloadMediaInfo(choosePriority);
                    }
                });
        // Run-in-thread is switched off before get() is called; the chain then continues from the
        // listener callbacks.
        videoConfigRequest.setRuninThread(false);
        videoConfigRequest.get();
    }

    @Override
    void prepareDownloadInfoOnBackground(
            OnPrepareDownloadInfoListener onPrepareDownloadInfoLinstener) {
        this.onPrepareDownloadInfoListener = onPrepareDownloadInfoLinstener;
        VcPlayerLog.d(TAG, "run() vid = " + outMediaInfo.getVid() + " , wantStop  = " + wantStop);
        VcPlayerLog.e("lfj0417_2",  "DownloadThreadItem prepareDownloadInfoOnBackground()....111 wantStop = " + wantStop);
        // Stop is checked both before and after the STS refresh, so a stop set while the refresh
        // callback runs is caught before the play auth request goes out.
        if (wantStop) {
            VcPlayerLog.e(TAG, " fail : stop..");
            if (onPrepareDownloadInfoListener != null) {
                onPrepareDownloadInfoListener.onFail(-1, "", "");
            }
            VcPlayerLog.e("lfj0417_2",  "DownloadThreadItem prepareDownloadInfoOnBackground()....111 return  ");
            return;
        }

        // The encryption argument is true only when the stored flag equals 1.
        final AliyunVidSts vidSts = AliyunDownloadManager.getInstance(mContextWeak.get())
                .getStsRefreshCallback()
                .refreshSts(outMediaInfo.getVid(), outMediaInfo.getQuality(), outMediaInfo.getFormat(),
                        outMediaInfo.getTitle(), outMediaInfo.isEncripted() == 1);

        // Without STS values there is nothing to request, so a request error with an empty id ends
        // the chain here.
        if (vidSts == null) {
            onError(AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode(),
                    AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getDescription(mContextWeak.get()),
                    "");
            return;
        }

        VcPlayerLog.e("lfj0417_2",  "DownloadThreadItem prepareDownloadInfoOnBackground().... wantStop = " + wantStop);
        if (wantStop) {
            VcPlayerLog.e(TAG, " fail : stop..");
            if (onPrepareDownloadInfoListener != null) {
                onPrepareDownloadInfoListener.onFail(-1, "", "");
            }
            VcPlayerLog.e("lfj0417_2",  "DownloadThreadItem prepareDownloadInfoOnBackground().... return  ");
            return;
        }

        request = new GetPlayAuthRequest(mContextWeak.get(), vidSts.getVid(), vidSts.getAcId(), vidSts.getAkSceret(), vidSts.getSecurityToken(),
                new BaseRequest.OnRequestListener<String>() {
                    @Override
                    public void onFail(int code, String errorMsg, String requestId) {
                        VcPlayerLog.e(TAG,  "lfj0408 , line 109 .....");
                        onError(code, errorMsg, requestId);
                    }

                    @Override
                    public void onSuccess(String playAuth, String empty) {
                        // Force-quality comes from the refreshed STS values, while quality, format
                        // and encryption come from the stored item. The later stream match
                        // therefore uses the item's own settings.
                        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
                        builder.setForceQuality(vidSts.isForceQuality());
                        builder.setPlayAuth(playAuth);
                        builder.setQuality(outMediaInfo.getQuality());
                        builder.setVid(vidSts.getVid());
                        builder.setFormat(outMediaInfo.getFormat());
                        builder.setIsEncripted(outMediaInfo.isEncripted());
                        mPlayAuth = builder.build();
                        // A play auth string that cannot be parsed is reported as a request error
                        // and is not passed on to the config request.
                        AuthPlayInfo authPlayInfo = AuthPlayInfo.getAuthPlayInfo(mPlayAuth);
                        if (authPlayInfo == null) {
                            onError(AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode(),
                                    AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getDescription(mContextWeak.get()),
                                    "");
                        } else {
                            requestVideoConfig(authPlayInfo);
                        }
                    }
                });
        request.setRuninThread(false);
        request.get();
    }

    @Override
    void wantStop() {
        // Requests not yet created are skipped; those already created are stopped in chain order.
        if (request != null) {
            VcPlayerLog.e("lfj0417_2",  "DownloadThreadItem wantStop().... request.stop()");
            request.stop();
        }
        if (videoConfigRequest != null) {
            VcPlayerLog.e("lfj0417_2",  "DownloadThreadItem wantStop().... videoConfigRequest.stop()");
            videoConfigRequest.stop();
        }
        if (getDownloadItemUrlFlow != null) {
            VcPlayerLog.e("lfj0417_2",  "DownloadThreadItem wantStop().... getDownloadItemUrlFlow.stop()");
            getDownloadItemUrlFlow.stop();
        }
    }
}
