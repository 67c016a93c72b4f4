/*
 * Resolves a vid-based source into playable media data through a two-step request chain. request()
 * calls requestPlayInfo, which here reports success at once, and that success triggers
 * requestMediaInfo, which builds a GetMediaInfoRequest from the source's credentials and a fresh
 * client random. The returned MediaListInfo is stored in mMediaListInfo, and getAliyunMediaInfo,
 * getQualityChooser and getClientRand read from it, so they give empty or null-based results until
 * a request has succeeded. A failure at either step is forwarded to mOutFlowListener, and
 * stopInner stops the pending media request.
 */
package com.aliyun.vodplayer.core.requestflow.vidsource;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.datasource.saasrequest.bean.VideoInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.GetMediaInfoRequest;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.MediaListInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunVidSource;
import com.aliyun.vodplayer.utils.BaseRequest;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 基于vid来解析资源
 */
public class VidSourceFlow extends BaseFlow {

    /**
     * Null until a media request succeeds; after that it holds the play info list and the client
     * random that request was made with.
     */
    protected MediaListInfo mMediaListInfo;
    /**
     * Kept so stopInner can stop the request in flight; each requestMediaInfo call replaces it.
     */
    private GetMediaInfoRequest mediaListRequest = null;
    /**
     * Regenerated for every media request; only its encrypted form is sent, and the plain value is
     * attached to the response.
     */
    protected String mClientRand;
    /**
     * Held weakly, so get() may return null once the context is collected, and that null is passed
     * on to the requests unchanged.
     */
    private WeakReference<Context> mContextWeak;
    private AliyunVidSource mVidSource;

    public VidSourceFlow(Context context, AliyunVidSource vidSource) {
        mContextWeak = new WeakReference<>(context);
        mVidSource = vidSource;
    }

    private VideoInfo getVideoInfo() {
        return VideoInfo.getInfoFromVidSource(mVidSource);
    }

    @Override
    public AliyunMediaInfo getAliyunMediaInfo() {
        // Always returns a non-null object: qualities, sizes and duration appear only after a
        // successful media request, while title, status, id and cover come from the vid source
        // info.
        AliyunMediaInfo aliyunMediaInfo = new AliyunMediaInfo();
        PlayInfoList playInfoList = getPlayInfoList();
        if (playInfoList != null) {
            List<PlayInfo> playInfos = playInfoList.getPlayInfos();
            int duration = 0;
            if (playInfos != null) {
                // Built with an empty random because here it only maps each PlayInfo to a quality
                // label.
                QualityChooser mQualityChooser = new QualityChooser(playInfoList, "", IQualityChooser.InfoFrom.Mts);
                for (PlayInfo info : playInfos) {
                    String type = mQualityChooser.getQualityStr(info);
                    VcPlayerLog.d("VidSourceFlow", "quality = " + type);
                    if (!TextUtils.isEmpty(type)) {
                        // Entries whose quality label is empty are left out of the quality list.
                        aliyunMediaInfo.addQuality(type, info.getSize());
                    }
                    // Overwritten on every pass, so the duration reported is that of the last
                    // PlayInfo; with an empty list it stays 0.
                    duration = info.getDuration();
                }
            }
            aliyunMediaInfo.setDuration(duration);
        }
        VideoInfo videoInfo = getVideoInfo();
        if (videoInfo != null) {
            aliyunMediaInfo.setTitle(videoInfo.getTitle());
            aliyunMediaInfo.setStatus(videoInfo.getStatus());
            aliyunMediaInfo.setVideoId(videoInfo.getVideoId());
            aliyunMediaInfo.setPostUrl(videoInfo.getCoverURL());
        }
        return aliyunMediaInfo;
    }

    /**
     * Returns the random stored on the response, which is the mClientRand value at the moment that
     * response arrived.
     */
    protected String getClientRand() {
        if (mMediaListInfo != null) {
            return mMediaListInfo.getClientRand();
        }
        return null;
    }

    @Override
    public String getCustomId() {
        return null;
    }

    protected PlayInfoList getPlayInfoList() {
        if (mMediaListInfo != null) {
            return mMediaListInfo.getPlayInfoList();
        }
        return null;
    }

    @Override
    public QualityChooser getQualityChooser() {
        PlayInfoList playInfoList = getPlayInfoList();
        String rand = getClientRand();
        VcPlayerLog.w("lfj1022", "getQualityChooser = VidSourceFlow");
        // Before any media list has arrived, both playInfoList and rand are null here.
        QualityChooser qualityChooser = new QualityChooser(playInfoList, rand, IQualityChooser.InfoFrom.Mts);
        return qualityChooser;
    }

    @Override
    public String getSourceSetQuality() {
        if (mVidSource != null) {
            return mVidSource.getQuality();
        }
        return null;
    }

    @Override
    protected boolean hasSource() {
        return mVidSource != null;
    }

    @Override
    public boolean isForceQuality() {
        // Unlike getSourceSetQuality, this does not check for a missing source.
        return mVidSource.isFourceQuality();
    }

    @Override
    public void request() {
        // The steps run in order: media info is requested only after the play info step succeeds.
        requestPlayInfo(mContextWeak.get(), new OnFlowResultListener() {
            @Override
            public void onFail(int code, String msg, String type) {
                if (mOutFlowListener != null) {
                    mOutFlowListener.onFail(code, msg, type);
                }

            }

            @Override
            public void onSuccess(String msg) {
                requestMediaInfo();
            }

        });
    }

    /**
     * 1.获取MediaInfo
     */
    private void requestMediaInfo() {
        requestMediaInfo(mContextWeak.get(), new OnFlowResultListener() {
            @Override
            public void onFail(int code, String msg, String type) {
                if (mOutFlowListener != null) {
                    mOutFlowListener.onFail(code, msg, type);
                }
            }

            @Override
            public void onSuccess(String msg) {
                if (mOutFlowListener != null) {
                    mOutFlowListener.onSuccess(msg);
                }
            }

        });
    }

    /**
     * 请求第一次去获取的播放地址
     */
    protected void requestPlayInfo(Context context, final OnFlowResultListener listener) {
        // The base step does no network work and succeeds with an empty message; a subclass can
        // override it to fetch a play address first.
        if (listener != null) {
            listener.onSuccess("");
        }
    }


    /**
     * 请求媒体列表,媒体列表里有真实的，可播地址。
     */
    protected void requestMediaInfo(Context context, final OnFlowResultListener listener) {

        // If a stop was requested before this step, it fails with code -1 and empty strings
        // instead of sending the request.
        if (wantStop) {
            VcPlayerLog.e("VidSourceFlow", " fail : stop..");
            if (listener != null) {
                listener.onFail(-1, "", "");
            }
            return;
        }
        String region = mVidSource.getDomainRegion();
        String ak = mVidSource.getAcId();
        String sk = mVidSource.getAcKey();
        String authinfo = mVidSource.getAuthInfo();
        String securityToken = mVidSource.getStsToken();
        String playdomain = mVidSource.getDomain();
        String vid = mVidSource.getVid();
        String jsonToken = mVidSource.getHlsUriToken();

        // The random is saved in a field so it can be attached to the response in onSuccess.
        mClientRand = TBMPlayer.getClientRand();
        String encryRand = TBMPlayer.getEncryptRand(mClientRand);
        mediaListRequest = new GetMediaInfoRequest(context, region, vid, authinfo, ak, sk,
                securityToken, playdomain, encryRand, jsonToken,
                new BaseRequest.OnRequestListener<MediaListInfo>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg,
                                        String requestId) {
                        if (listener != null) {
                            listener.onFail(errorCode, errorMsg, requestId);
                        }
                    }

                    @Override
                    public void onSuccess(MediaListInfo playList,
                                          String requestId) {
                        // Stored before the listener is notified, so the getters already see the
                        // new data inside the success callback.
                        mMediaListInfo = playList;
                        mMediaListInfo.setClientRand(mClientRand);

                        if (listener != null) {
                            listener.onSuccess(requestId);
                        }
                    }
                });
        // Whether the request runs in its own thread follows the flow's isRunAsync setting.
        mediaListRequest.setRuninThread(isRunAsync());
        mediaListRequest.get();
    }

    @Override
    protected void stopInner() {
        // Null if no media request has been started yet.
        if (mediaListRequest != null) {
            mediaListRequest.stop();
        }
    }
}
