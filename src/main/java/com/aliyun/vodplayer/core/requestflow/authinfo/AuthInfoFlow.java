/*
 * Plays a video from a base64 play-auth string. request() runs two steps in order. requestPlayInfo
 * decodes and parses the string into AuthPlayInfo (region, access keys, token, play domain), and
 * on success the no-argument requestMediaInfo() sends a GetPlayInfoRequest built from it. Failures
 * from either step go to mOutFlowListener with their code and message. The getters read
 * mAuthPlayInfo and mMediaListInfo, so they return null, false or an empty AliyunMediaInfo until
 * the steps have succeeded. Each media request makes a new client random from TBMPlayer, sends its
 * encrypted form, and stores the plain value on the result for QualityChooser.
 */
package com.aliyun.vodplayer.core.requestflow.authinfo;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.authinfo.bean.AuthPlayInfo;
import com.aliyun.vodplayer.core.requestflow.authinfo.bean.VideoMetaInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.GetPlayInfoRequest;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.MediaListInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.VideoBase;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.utils.BaseRequest;
import com.aliyun.vodplayer.utils.EncodeUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthInfoFlow extends BaseFlow{
    private static final String TAG = "AuthInfoFlow";
    /**
     * Held weakly so the flow does not keep the context alive; get() may return null once it is
     * collected, and that null is passed on as is.
     */
    private WeakReference<Context> mContextWeak;
    private AliyunPlayAuth mAliyunPlayAuth;
    /**
     * Filled by requestPlayInfo; requestMediaInfo dereferences it without a check, so the media
     * step may only run after the parse step succeeded.
     */
    private AuthPlayInfo mAuthPlayInfo;
    /**
     * Filled only when the media request succeeds; it is the source for play info, client random
     * and video base.
     */
    protected MediaListInfo mMediaListInfo;
    protected String mClientRand;

    public AuthInfoFlow(Context context, AliyunPlayAuth playerAuth){
        mContextWeak = new WeakReference<>(context);
        mAliyunPlayAuth = playerAuth;
    }

    @Override
    protected boolean hasSource() {
        return mAliyunPlayAuth != null;
    }

    @Override
    public void request() {
        // The parse step runs in the calling thread. Its success carries an empty request id,
        // which is not used; the request id the caller gets comes from the media request.
        requestPlayInfo(mContextWeak.get(), new OnFlowResultListener() {
            @Override
            public void onSuccess(final String requestId) {
                requestMediaInfo();
            }

            @Override
            public void onFail(int code, String msg, String requestId) {
                if(mOutFlowListener != null) {
                    mOutFlowListener.onFail(code, msg, requestId);
                }
            }
        });
    }

    @Override
    public boolean isForceQuality() {
        // Before the media list has arrived this returns false, whatever the source's own setting.
        if (mMediaListInfo != null) {
            return mAliyunPlayAuth.isForceQuality();
        }
        return false;
    }

    @Override
    public String getSourceSetQuality() {
        if (mAliyunPlayAuth != null) {
            return mAliyunPlayAuth.getQuality();
        }
        return null;
    }

    @Override
    public QualityChooser getQualityChooser() {
        // Before the media request succeeds, both the play list and the client random are null
        // here.
        PlayInfoList playInfoList = getPlayInfoList();
        String clientRand = getClientRand();
        VcPlayerLog.w("dbg1022","0824 getQualityChooser = otherFlow , playInfoList = "+playInfoList);
        return new QualityChooser(playInfoList, clientRand);
    }

    @Override
    public String getCustomId() {
        if (mAuthPlayInfo != null) {
            return mAuthPlayInfo.getCustomerId();
        }
        return null;
    }

    @Override
    public AliyunMediaInfo getAliyunMediaInfo() {
        // A new AliyunMediaInfo is built on each call from the current state.
        AliyunMediaInfo mAliyunMediaInfo = new AliyunMediaInfo();
        PlayInfoList playInfoList = getPlayInfoList();
        if (playInfoList != null) {
            List<PlayInfo> playInfos = playInfoList.getPlayInfos();
            int duration = 0;
            if (playInfos != null) {
                // This chooser has an empty client random and is marked as Saas data; it is only
                // used to map each PlayInfo to its quality string.
                QualityChooser playQualityChooser =
                        new QualityChooser(playInfoList, "", IQualityChooser.InfoFrom.Saas);
                for (PlayInfo info : playInfos) {
                    String qualityStr = playQualityChooser.getQualityStr(info);
                    VcPlayerLog.d(TAG, "quality = " + qualityStr);
                    mAliyunMediaInfo.addQuality(qualityStr, info.getSize());
                    // Each entry overwrites the duration, so the last entry wins: for durations
                    // 120 then 121 the result is 121. With no entries, or a null list, it stays 0.
                    duration = info.getDuration();
                }
            }
            mAliyunMediaInfo.setDuration(duration);
        }
        VideoBase videoBase = getVideoBase();
        // Title, status, id and cover come from the media response when it has a VideoBase;
        // otherwise they fall back to the video meta parsed from the play auth.
        if (videoBase != null) {
            mAliyunMediaInfo.setTitle(videoBase.getTitle());
            mAliyunMediaInfo.setStatus(videoBase.getStatus());
            mAliyunMediaInfo.setVideoId(videoBase.getVideoId());
            mAliyunMediaInfo.setPostUrl(videoBase.getCoverURL());
        } else {
            VideoMetaInfo videoMetaInfo = getVideoMetaInfo();
            if(videoMetaInfo != null){
                mAliyunMediaInfo.setTitle(videoMetaInfo.getTitle());
                mAliyunMediaInfo.setStatus(videoMetaInfo.getStatus());
                mAliyunMediaInfo.setVideoId(videoMetaInfo.getVideoId());
                mAliyunMediaInfo.setPostUrl(videoMetaInfo.getCoverURL());
            }
        }
        return mAliyunMediaInfo;
    }

    protected String getClientRand(){
        if (mMediaListInfo != null) {
            return mMediaListInfo.getClientRand();
        }
        return null;
    }

    protected PlayInfoList getPlayInfoList() {
        VcPlayerLog.w("dbg1022","0824 mMediaListInfo  = "+mMediaListInfo);
        if (mMediaListInfo != null) {
            return mMediaListInfo.getPlayInfoList();
        } else {
            return null;
        }
    }

    private VideoMetaInfo getVideoMetaInfo(){
        if(mAuthPlayInfo != null){
            return mAuthPlayInfo.getVideoMeta();
        } else {
            return null;
        }
    }

    private VideoBase getVideoBase(){
        if (mMediaListInfo != null) {
            return mMediaListInfo.getVideoBase();
        } else {
            return null;
        }
    }

    public String getVideoId() {
        if (mAliyunPlayAuth != null) {
            return mAliyunPlayAuth.getVideoId();
        }
        return null;
    }

    /**
     * Kept so stopInner() can stop the request in flight; each call to requestMediaInfo replaces
     * it.
     */
    private GetPlayInfoRequest mediaListRequest = null;

    protected void requestMediaInfo(final Context context,
                                    final BaseFlow.OnFlowResultListener listener) {
        // Stopping before the request is built reports -1 with empty message and request id.
        if (wantStop) {
            VcPlayerLog.e(TAG, " fail : stop..");
            if (listener != null) {
                listener.onFail(-1, "", "");
            }
            return;
        }
        String region = mAuthPlayInfo.getRegion();
        String id = mAuthPlayInfo.getAccessKeyId();
        String key = mAuthPlayInfo.getAccessKeySecret();
        String authInfo = mAuthPlayInfo.getAuthInfo();
        String token = mAuthPlayInfo.getSecurityToken();
        String playDomain = mAuthPlayInfo.getPlayDomain();
        String videoIdStr = getVideoId();
        // The plain random is stored in a field, so the success callback can attach the same value
        // that was encrypted into this request.
        mClientRand = TBMPlayer.getClientRand();
        String encryptRand = TBMPlayer.getEncryptRand(mClientRand);
        mediaListRequest = new GetPlayInfoRequest(mContextWeak.get(), region, videoIdStr, authInfo,
                id, key, token, playDomain, encryptRand, new BaseRequest.OnRequestListener<MediaListInfo>() {
            @Override
            public void onSuccess(MediaListInfo mediaListInfo, String requestIdString) {
                VcPlayerLog.e(TAG, "MediaInfoRequest onSuccess : mediaListInfo = " + mediaListInfo);
                mMediaListInfo = mediaListInfo;
                // Attaching the random to the media list lets getClientRand() return it together
                // with the play list it belongs to.
                mMediaListInfo.setClientRand(mClientRand);
                if (listener != null) {
                    listener.onSuccess(requestIdString);
                }
            }

            @Override
            public void onFail(int code, String msg, String requestIdString) {
                VcPlayerLog.e(TAG, "MediaInfoRequest fail : code = " + code + ", msg = " + msg);
                if (listener != null) {
                    listener.onFail(code, msg, requestIdString);
                }
            }
        });
        // The runAsync flag from BaseFlow decides whether the request runs on a worker thread.
        mediaListRequest.setRuninThread(isRunAsync());
        mediaListRequest.get();
    }

    protected void requestPlayInfo(final Context context,
                                                  final BaseFlow.OnFlowResultListener listener) {
        String mClientPlayAuth = mAliyunPlayAuth.getPlayAuth();
        // A string that cannot be decoded gives null and is reported as a data error.
        String playAuthJson = EncodeUtils.getDecodeBase64(mClientPlayAuth);
        // the decoded play auth carries access keys and tokens, so only its presence is logged
        VcPlayerLog.d("devlog" + TAG, "playAuthJson decoded = " + (playAuthJson != null));
        if (playAuthJson == null) {
            listener.onFail(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                    AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(playAuthJson);
            // All three parse failures (no decode, null parse result, JSONException) report the
            // same data error code with an empty request id.
            mAuthPlayInfo = AuthPlayInfo.getInfoFromJson(jsonObject);

            if (mAuthPlayInfo == null) {
                if (listener != null) {
                    listener.onFail(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                            AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
                }
                return;
            }
            if (listener != null) {
                listener.onSuccess("");
            }
        } catch (JSONException e) {
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            if (listener != null) {
                listener.onFail(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                        AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
            }
        }
    }

    /**
     * Second step of request(): both outcomes go to mOutFlowListener, which turns a success into a
     * failure if stop() has run meanwhile.
     */
    private void requestMediaInfo() {
        requestMediaInfo(mContextWeak.get(), new OnFlowResultListener() {
            @Override
            public void onSuccess(String requestId) {
                if (mOutFlowListener != null) {
                    mOutFlowListener.onSuccess(requestId);
                }
            }

            @Override
            public void onFail(int code, String msg, String requestId) {
                if (mOutFlowListener != null) {
                    mOutFlowListener.onFail(code, msg, requestId);
                }
            }
        });

    }

    /**
     * Only the media request can be stopped; the parse step is synchronous and has already
     * finished by the time this can run.
     */
    protected void stopInner() {
        if (mediaListRequest != null) {
            mediaListRequest.stop();
        }
    }
}
