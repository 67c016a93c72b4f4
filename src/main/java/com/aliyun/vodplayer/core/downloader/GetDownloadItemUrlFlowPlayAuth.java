/*
 * Finds the downloadable stream that matches a play auth and wraps it as a DownloadMediaInfo.
 * prepare first checks that the play auth parses, then runs a BaseFlow with async turned off. On
 * success the flow's media info and quality chooser are stored, and the first play info that
 * matches the auth's format, encryption flag and quality becomes a download URL, a key and a new
 * item in Prepare state. Results and failures go to the listener set by
 * setOnPrepareResultListener. stop() sets a flag that is checked before the BaseFlow starts, and
 * stops the BaseFlow if it exists.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.downloader.bean.DownloadMediaInfo;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.authinfo.bean.AuthPlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 *  获取可以下载的资源地址，进行封装
 */
public class GetDownloadItemUrlFlowPlayAuth {

    private WeakReference<Context> mContextWeak;
    private IQualityChooser.ChoosePriority mChoosePriority;
    private AliyunPlayAuth mPlayAuth;
    /**
     * Set by stop(); once true, a flow that has not yet begun its request fails with -1 instead.
     */
    private boolean wantStop = false;
    private BaseFlow baseFlow = null;
    private AliyunMediaInfo mAliyunMediaInfo;
    private QualityChooser mQualityChooser;


    public GetDownloadItemUrlFlowPlayAuth(Context context, AliyunPlayAuth playAuth, IQualityChooser.ChoosePriority choosePriority) {
        // Only the application context is held, and only weakly, so this flow keeps no strong
        // reference to the context it was given.
        mContextWeak = new WeakReference<Context>(context.getApplicationContext());
        this.mPlayAuth = playAuth;
        mChoosePriority = choosePriority;
    }

    private void requestDownloadMediaInfo() {
        VcPlayerLog.e("lfj0417_2",  "GetDownloadItemUrlFlowPlayAuth  requestDownloadMediaInfo().... wantStop =  " + wantStop);
        // A stop that came before the BaseFlow was created is reported as onFail(-1, "", "").
        if (wantStop) {
            if (onPrepareResultListener != null) {
                onPrepareResultListener.onFail(-1, "", "");
            }
            VcPlayerLog.e("lfj0417_2",  "GetDownloadItemUrlFlowPlayAuth  requestDownloadMediaInfo().... return ");
            return;
        }
        baseFlow = BaseFlow.create(mContextWeak.get(), mPlayAuth);
        baseFlow.setOnFlowResultListener(new BaseFlow.OnFlowResultListener() {
            @Override
            public void onSuccess(String requestId) {
                // Both values are stored before generateDownloadItem runs, because
                // getTargetDownloadInfo reads them.
                mAliyunMediaInfo = baseFlow.getAliyunMediaInfo();
                mQualityChooser  = baseFlow.getQualityChooser();
                generateDownloadItem(requestId);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String requestId) {
                if (onPrepareResultListener != null) {
                    onPrepareResultListener.onFail(errorCode, errorMsg, requestId);
                }
            }
        });
        baseFlow.setRunAsync(false);
        baseFlow.request();
    }

    private void generateDownloadItem(String requestId) {
        DownloadMediaInfo info = getTargetDownloadInfo();

        // When no stream matches, a no-match error is reported with the flow's request id.
        if (info == null) {
            onPrepareResultListener.onFail(AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_MATCH.getCode(),
                    AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_MATCH.getDescription(mContextWeak.get()), requestId);
        } else {
            onPrepareResultListener.onSuccess(info);
        }

    }

    private DownloadMediaInfo getTargetDownloadInfo() {
        // Returns null when the chooser offers no play info for the priority, and also when none
        // of the list matches.
        List<PlayInfo> playInfoList = mQualityChooser.getDownloadPlayInfo(mChoosePriority);
        if (playInfoList == null || playInfoList.isEmpty()) {
            return null;
        }
        for (PlayInfo info : playInfoList) {
            // A play info matches only when its format and definition equal the auth's format and
            // quality, and its encryption flag agrees with the auth's flag being 1. Only the first
            // match is used.
            if (info.getFormat().equals(mPlayAuth.getFormat())
                    && info.isEncryption() == (mPlayAuth.getIsEncripted() == 1) &&  info.getDefinition().equals(mPlayAuth.getQuality())) {
                String rand = info.getRand();
                String plainText = info.getPlainText();
                String clientRand = mQualityChooser.getClientRand();
                // The key is derived from the client rand, the play info's rand and its plain
                // text; the circle count is derived from the two rands.
                String key = TBMPlayer.getKey(clientRand, rand, plainText);
                int circleCount = TBMPlayer.getCircleCount(clientRand, rand, "");
                DownloadMediaInfo downloadMediaInfo = new DownloadMediaInfo();
                downloadMediaInfo.setCircleCount(circleCount);
                downloadMediaInfo.setKey(key);
                downloadMediaInfo.setDownloadUrl(info.getURL());

                AliyunDownloadMediaInfo outMediaInfo = new AliyunDownloadMediaInfo();
                outMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
                outMediaInfo.setProgress(0);
                // Quality is stored as the chooser's string for this play info, not as the auth's
                // quality value.
                outMediaInfo.setQuality(mQualityChooser.getQualityStr(info));
                outMediaInfo.setFormat(info.getFormat());
                outMediaInfo.setDuration(info.getDuration());
                outMediaInfo.setSize(info.getSize());
                outMediaInfo.setEncripted(info.isEncryption()?1:0);
                outMediaInfo.setCoverUrl(mAliyunMediaInfo.getPostUrl());
                outMediaInfo.setTitle(mAliyunMediaInfo.getTitle());
                outMediaInfo.setVid(mAliyunMediaInfo.getVideoId());
                // The save path is built from vid, quality and format, so it must come after they
                // are set. The cache fill then runs on the finished item.
                outMediaInfo.setSavePath(DownloadUtils.createSavePath(outMediaInfo, mContextWeak.get()));
                DownloadUtils.fillDownloadInfoFromCache(outMediaInfo, mContextWeak.get());
                downloadMediaInfo.setOutMediaInfo(outMediaInfo);
                return downloadMediaInfo;
            }
        }
        return null;
    }

    public interface OnPrepareStartResultListener {
        void onSuccess(DownloadMediaInfo info);

        void onFail(int errorCode, String errorMsg, String requestId);
    }

    private OnPrepareStartResultListener onPrepareResultListener;


    public void prepare() {
        // A play auth that does not parse fails at once with a parse error and an empty request
        // id, and no request is made.
        if (AuthPlayInfo.getAuthPlayInfo(mPlayAuth) == null) {
            if (onPrepareResultListener != null) {
                Context context = mContextWeak.get();
                onPrepareResultListener.onFail(AliyunErrorCode.ALIVC_ERROR_PLAYAUTH_PARSE_FAILED.getCode(),
                        AliyunErrorCode.ALIVC_ERROR_PLAYAUTH_PARSE_FAILED.getDescription(context),"");

            }
            return;
        }
        requestDownloadMediaInfo();

    }

    public void setOnPrepareResultListener (OnPrepareStartResultListener
            onPrepareResultListener) {
        this.onPrepareResultListener = onPrepareResultListener;
    }

    public void stop() {
        // The flag is set before the BaseFlow is stopped, so a request that has not started yet is
        // also refused.
        wantStop = true;
        VcPlayerLog.e("lfj0417_2",  "GetDownloadItemUrlFlowPlayAuth  stop().... baseFlow =  " + baseFlow);
        if (baseFlow != null) {
            baseFlow.stop();
        }
    }
}
