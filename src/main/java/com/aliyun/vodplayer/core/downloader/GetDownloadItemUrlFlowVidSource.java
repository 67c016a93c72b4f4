/*
 * Resolves the download URL and decryption parameters for one download item of a vid-sourced video
 * that has already been described. prepare runs a BaseFlow request synchronously and, on success,
 * keeps the flow's media info and quality chooser. It then searches the chooser's download tracks
 * for the one whose format, encryption flag and quality string match the given
 * AliyunDownloadMediaInfo. The match is wrapped with key, circle count and URL, and its outward
 * info is rebuilt and merged with cached progress before going to the listener; no match or a flow
 * failure goes to onFail.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.downloader.bean.DownloadMediaInfo;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunVidSource;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 获取下载项的流程
 *
 */
public class GetDownloadItemUrlFlowVidSource {
    /**
     * Holds the application context weakly; it is read for error descriptions, the save path and
     * the cache lookup.
     */
    private WeakReference<Context> mContextWeak;
    private AliyunVidSource mVidSource;
    /**
     * Priority passed to the quality chooser when listing download tracks; the constructor fixes
     * it to EncryptionNormal.
     */
    private IQualityChooser.ChoosePriority mChoosePriority;
    /**
     * This field and mQualityChooser are filled from the BaseFlow on success and read by
     * getTargetDownloadInfo, so both stay null until the request succeeds.
     */
    private AliyunMediaInfo mAliyunMediaInfo;
    private QualityChooser mQualityChooser;
    /**
     * The item the caller wants; its format, encryption flag and quality are the match criteria,
     * not the result.
     */
    private AliyunDownloadMediaInfo downloadMediaInfo;
    private OnPrepareStartResultListener onPrepareResultListener;
    private boolean wantStop = false;
    /**
     * Created by prepare so that stop can reach the running request; null before prepare.
     */
    private BaseFlow baseFlow;

    /**
     * Takes the application context from context, so context must be non-null.
     */
    public GetDownloadItemUrlFlowVidSource(Context context, AliyunVidSource vidSource, AliyunDownloadMediaInfo info) {
        mContextWeak = new WeakReference<>(context.getApplicationContext());
        mVidSource = vidSource;
        mChoosePriority = IQualityChooser.ChoosePriority.EncryptionNormal;
        downloadMediaInfo = info;
    }

    /**
     * A null match becomes ALIVC_ERR_DOWNLOAD_NO_MATCH carrying the flow's requestId; any match
     * goes to onSuccess.
     */
    private void generateDownloadItem(String requestId) {
        DownloadMediaInfo downloadMediaInfo = getTargetDownloadInfo();

        if (downloadMediaInfo == null) {
            onPrepareResultListener.onFail(AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_MATCH.getCode(), AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_MATCH.getDescription(mContextWeak.get()), requestId);
            return;
        }
        onPrepareResultListener.onSuccess(downloadMediaInfo);
    }

    /**
     * 获取下载信息
     *
     * @return
     */
    private DownloadMediaInfo getTargetDownloadInfo() {
        // A null or an empty track list both end in null, which the caller reports as no match.
        List<PlayInfo> info = mQualityChooser.getDownloadPlayInfo(mChoosePriority);
        if (info != null) {
            if (info.isEmpty()) {
                return null;
            }

            // Tracks are checked in list order and the first one passing all three tests wins;
            // later matches are ignored.
            for (PlayInfo oneTrack : info) {

                // The stored encryption flag is an int, so only 1 counts as encrypted; an
                // encrypted track matches only an item whose isEncripted() is 1.
                if (oneTrack.getFormat().equals(downloadMediaInfo.getFormat()) &&
                        (oneTrack.isEncryption() == (downloadMediaInfo.isEncripted() == 1)) && mQualityChooser.getQualityStr(oneTrack).equals(downloadMediaInfo.getQuality())) {
                    String rand = oneTrack.getRand();
                    String plainText = oneTrack.getPlainText();
                    String clientRand = mQualityChooser.getClientRand();
                    // TBMPlayer derives the key and circle count from the chooser's client rand
                    // and this track's rand; the circle count call passes an empty string instead
                    // of the plain text.
                    String key = TBMPlayer.getKey(clientRand, rand, plainText);
                    int count = TBMPlayer.getCircleCount(clientRand, rand, "");

                    // This local hides the field of the same name: from here on the name means the
                    // new result, while the condition above used the requested item.
                    DownloadMediaInfo downloadMediaInfo = new DownloadMediaInfo();
                    downloadMediaInfo.setCircleCount(count);
                    downloadMediaInfo.setKey(key);
                    downloadMediaInfo.setDownloadUrl(oneTrack.getURL());
                    downloadMediaInfo.setDownloadType(oneTrack.getDownloadType());
                    downloadMediaInfo.setEncryptionType(oneTrack.getEncryptionType());
                    // The outward info is rebuilt from the track instead of reusing the caller's
                    // object, and it starts at Prepare with progress 0.
                    AliyunDownloadMediaInfo outInfo = new AliyunDownloadMediaInfo();
                    outInfo.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
                    outInfo.setProgress(0);
                    outInfo.setQuality(mQualityChooser.getQualityStr(oneTrack));
                    outInfo.setFormat(oneTrack.getFormat());
                    outInfo.setDuration(oneTrack.getDuration());
                    outInfo.setSize(oneTrack.getSize());
                    outInfo.setEncripted(oneTrack.isEncryption() ? 1 : 0);
                    outInfo.setCoverUrl(mAliyunMediaInfo.getPostUrl());
                    outInfo.setTitle(mAliyunMediaInfo.getTitle());
                    outInfo.setVid(mAliyunMediaInfo.getVideoId());
                    // The save path is set before the cache lookup, so that lookup receives the
                    // item with its path in place.
                    outInfo.setSavePath(DownloadUtils.createSavePath(outInfo, mContextWeak.get()));
                    DownloadUtils.fillDownloadInfoFromCache(outInfo, mContextWeak.get());
                    downloadMediaInfo.setOutMediaInfo(outInfo);
                    return downloadMediaInfo;
                }
            }
        }
        return null;
    }

    /**
     * 开始获取下载信息
     */
    public void prepare() {
        // The request runs with setRunAsync(false) and reports through the listener below; media
        // info and chooser are stored before generateDownloadItem, which depends on both.
        baseFlow = BaseFlow.create(mContextWeak.get(), mVidSource);
        baseFlow.setOnFlowResultListener(new BaseFlow.OnFlowResultListener() {
            @Override
            public void onFail(int errorCode, String errorMsg, String requestId) {
                if (onPrepareResultListener != null) {
                    onPrepareResultListener.onFail(errorCode, errorMsg, requestId);
                }
            }

            @Override
            public void onSuccess(String requestId) {
                mAliyunMediaInfo = baseFlow.getAliyunMediaInfo();
                mQualityChooser = baseFlow.getQualityChooser();
                generateDownloadItem(requestId);
            }
        });
        baseFlow.setRunAsync(false);
        baseFlow.request();
    }


    /**
     * Set this before prepare: a null listener only drops failure reports, while the success path
     * calls it directly.
     */
    public void setOnPrepareResultListener(OnPrepareStartResultListener onPrepareResultListener) {
        this.onPrepareResultListener = onPrepareResultListener;
    }

    public interface OnPrepareStartResultListener {
        void onFail(int errorCode, String errorMsg, String requestId);

        void onSuccess(DownloadMediaInfo downloadMediaInfo);
    }

    /**
     * Sets wantStop and stops the current BaseFlow if prepare has created one; before prepare only
     * the flag changes.
     */
    public void stop() {
        wantStop = true;
        if (baseFlow != null) {
            baseFlow.stop();
        }

    }
}
