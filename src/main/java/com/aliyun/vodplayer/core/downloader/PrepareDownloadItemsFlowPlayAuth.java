/*
 * Turns a play auth into the list of every downloadable track of one video. prepare and
 * prepareAsync differ only in the async flag, which both network requests receive. The play auth
 * is parsed into credentials that fetch the video's configuration; a download mode of off ends in
 * a no-permission failure. Otherwise the mode goes to TBMPlayer and a BaseFlow fetches the media
 * info and quality chooser. Each track the chooser offers becomes an AliyunDownloadMediaInfo
 * merged with cached progress, and the listener gets the whole list, or a no-match failure when it
 * is empty.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.downloader.bean.DownloadMediaInfo;
import com.aliyun.vodplayer.core.downloader.bean.VideoConfig;
import com.aliyun.vodplayer.core.downloader.request.GetVideoConfigRequest;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.authinfo.bean.AuthPlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.utils.BaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据playauth准备下载项的流程
 *
 */
public class PrepareDownloadItemsFlowPlayAuth extends BasePrepareDownloadItemsFlow {
    /**
     * Download mode read from the video configuration; the value off blocks downloading.
     */
    private String downloadMode = null;
    private QualityChooser mQualityChooser;
    /**
     * Set to EncryptionNormal only for the modes on-encryption and on-normal; any other mode
     * leaves the previous value, which is null on a fresh instance.
     */
    private IQualityChooser.ChoosePriority choosePriority;
    /**
     * This field and mQualityChooser are filled by the BaseFlow success callback and read by
     * getDownloadInfos.
     */
    private AliyunMediaInfo mAliyunMediaInfo;
    private AliyunPlayAuth mPlayAuth;

    /**
     * Package-private, so only code in this package can create the flow.
     */
    PrepareDownloadItemsFlowPlayAuth(Context context, AliyunPlayAuth playAuth) {
        super(context);
        mPlayAuth = playAuth;
    }

    /**
     * Collects the outward info of each built item, skipping null ones, and fails with
     * ALIVC_ERR_DOWNLOAD_NO_MATCH when none remain, including when getDownloadInfos returned null.
     */
    private void generateDownloadItems(String requestId) {
        List<DownloadMediaInfo> downloadInfos = getDownloadInfos();
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        if (downloadInfos != null && !downloadInfos.isEmpty()) {
            for (DownloadMediaInfo info :
                    downloadInfos) {

                AliyunDownloadMediaInfo outMediaInfo = info.getOutMediaInfo();
                if (outMediaInfo != null) {
                    list.add(outMediaInfo);
                }
            }
        }
        if (list.isEmpty()) {
            onPrepareResultListener.onFail(AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_MATCH.getCode(), AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_MATCH.getDescription(mContextWeak.get()), requestId);
            return;
        }
        onPrepareResultListener.onSuccess(list);
    }

    /**
     * 获取下载信息
     *
     * @return
     */
    private List<DownloadMediaInfo> getDownloadInfos() {
        // No track is filtered out here: every track returned for choosePriority becomes a
        // download item, in list order.
        List<PlayInfo> info = mQualityChooser.getDownloadPlayInfo(choosePriority);

        if (info == null || info.isEmpty()) {
            return null;
        }
        List<DownloadMediaInfo> result = new ArrayList<>();
        for (PlayInfo oneTrack : info) {
            // TBMPlayer derives the key and circle count from the chooser's client rand and this
            // track's rand; the circle count call gets an empty string in place of the plain text.
            String rand = oneTrack.getRand();
            String plainText = oneTrack.getPlainText();
            String clientRand = mQualityChooser.getClientRand();
            String key = TBMPlayer.getKey(clientRand, rand, plainText);
            int count = TBMPlayer.getCircleCount(clientRand, rand, "");

            DownloadMediaInfo downloadMediaInfo = new DownloadMediaInfo();
            downloadMediaInfo.setCircleCount(count);
            downloadMediaInfo.setKey(key);
            downloadMediaInfo.setDownloadUrl(oneTrack.getURL());
            // Each outward item starts at Prepare with progress 0, takes quality, format,
            // duration, size and encryption from the track, and takes cover, title and vid from
            // the media info.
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
            // The save path is set first, so the cache lookup below receives the item with that
            // path in place.
            outInfo.setSavePath(DownloadUtils.createSavePath(outInfo, mContextWeak.get()));
            VcPlayerLog.d("aa", "downloadNetFlow ..title = " + outInfo.getTitle());
            DownloadUtils.fillDownloadInfoFromCache(outInfo, mContextWeak.get());
            downloadMediaInfo.setOutMediaInfo(outInfo);
            result.add(downloadMediaInfo);

        }
        return result;
    }

    /**
     * If the play auth parses to null, the listener gets ALIVC_ERROR_PLAYAUTH_PARSE_FAILED with an
     * empty request id, since no request was sent.
     */
    private void prepareActrual(boolean async) {
        AuthPlayInfo authPlayInfo = AuthPlayInfo.getAuthPlayInfo(mPlayAuth);
        if (authPlayInfo == null) {
            if (onPrepareResultListener != null) {
                Context context = mContextWeak.get();
                onPrepareResultListener.onFail(AliyunErrorCode.ALIVC_ERROR_PLAYAUTH_PARSE_FAILED.getCode(),
                        AliyunErrorCode.ALIVC_ERROR_PLAYAUTH_PARSE_FAILED.getDescription(context), "");
            }
            return;
        }
        requestVideoConfig(authPlayInfo, async);
    }

    private void requestDownloadMediaInfo(boolean async) {
        // The flow is built from the play auth itself; on success its media info and quality
        // chooser are stored before generateDownloadItems, which reads both.
        final BaseFlow baseFlow = BaseFlow.create(mContextWeak.get(), mPlayAuth);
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
                generateDownloadItems(requestId);
            }
        });
        // The async flag chosen by prepare or prepareAsync applies here as well as to the
        // configuration request.
        baseFlow.setRunAsync(async);
        baseFlow.request();
    }

    /**
     * 请求视频配置
     *
     * @param playInfo
     * @param async
     */
    private void requestVideoConfig(AuthPlayInfo playInfo, final boolean async) {
        // Sends the parsed credentials and the play auth's video id to fetch the configuration;
        // failures go straight to the listener.
        GetVideoConfigRequest videoConfigRequest = new GetVideoConfigRequest(mContextWeak.get(),
                playInfo.getAuthInfo(),
                playInfo.getAccessKeyId(),
                playInfo.getAccessKeySecret(),
                playInfo.getRegion(),
                playInfo.getSecurityToken(),
                mPlayAuth.getVideoId(),
                new BaseRequest.OnRequestListener<VideoConfig>() {
                    @Override
                    public void onFail(final int errorCode, final String errorMsg, final String requestId) {
                        if (onPrepareResultListener != null) {
                            onPrepareResultListener.onFail(errorCode, errorMsg, requestId);
                        }
                    }

                    @Override
                    public void onSuccess(VideoConfig videoConfig, final String requestId) {
                        downloadMode = videoConfig.getDownloadMode();
                        VcPlayerLog.d("downloadMode", " downloadMode = " + downloadMode);
                        // Mode off means no permission: the flow stops with
                        // ALIVC_ERR_DOWNLOAD_NO_PERMISSION and the media request is never made.
                        if (downloadMode.equals("off")) {
                            if (onPrepareResultListener != null) {
                                Context context = mContextWeak.get();
                                onPrepareResultListener.onFail(AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_PERMISSION.getCode(), AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_PERMISSION.getDescription(context), requestId);
                            }
                        } else {
                            // 根据下载模式设置优先级
                            if (downloadMode.equals("on-encryption") || downloadMode.equals("on-normal")) {
                                choosePriority = IQualityChooser.ChoosePriority.EncryptionNormal;
                            }
                            //准备下载信息
                            TBMPlayer.setDownloadMode(PrepareDownloadItemsFlowPlayAuth.this.downloadMode);
                            requestDownloadMediaInfo(async);
                        }

                    }
                });

        videoConfigRequest.setRuninThread(async);
        videoConfigRequest.get();
    }

    @Override
    public void prepare() {
        // Runs both requests with the async flag false.
        prepareActrual(false);
    }

    @Override
    public void prepareAsync() {
        // Runs both requests with the async flag true; results still come back through the
        // listener.
        prepareActrual(true);
    }
}
