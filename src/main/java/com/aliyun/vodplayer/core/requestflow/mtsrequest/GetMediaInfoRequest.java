/*
 * Fetches play information for one media id from the regional mts endpoint and reports it through
 * BaseRequest's success and fail callbacks. runInBackground builds the public parameters and
 * GetMediaInfoParams, has ParamsUtil sign them into a GET url, then sends the request through an
 * HttpClientHelper kept in a field so that stopInner can stop it. The JSON reply is parsed into
 * MediaListInfo. A reply that carries both StatusCode and ResponseStr is treated as a server
 * error, and expiry messages get their own error code.
 */
package com.aliyun.vodplayer.core.requestflow.mtsrequest;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.MediaListInfo;
import com.aliyun.vodplayer.request.ParamsUtil;
import com.aliyun.vodplayer.request.PublicParams;
import com.aliyun.vodplayer.utils.BaseRequest;
import com.aliyun.vodplayer.utils.HttpClientHelper;
import com.aliyun.vodplayer.utils.JsonUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取媒体信息，包括媒体播放地址，media基本信息,文件基本信息
 */
public class GetMediaInfoRequest extends BaseRequest {

    private final static String TAG = "GetMediaInfoRequest";

    //用来执行网络请求
    private HttpClientHelper httpClientHelper = null;

    /**
     * A weak reference does not keep the context from being collected, so get() may return null
     * when an error description is looked up.
     */
    private WeakReference<Context> mContextWeak;

    /**
     * Used twice: once for the public parameters and once for signing in ParamsUtil.
     */
    private String accessKey;

    private String accessSecret;

    private String mRegion;

    private String mMediaId;

    private String mAuthInfo;

    private String mHlsUriToken;

    private String securityToken;

    private String playDomain;
    private String encryptRand;


    /**
     * 构造函数,
     */
    public GetMediaInfoRequest(Context context, String region, String mediaId,
                               String authInfo, String accessKey, String accessSecret,
                               String securityToken, String playDomain,String encryptRand,String hlsUriToken,OnRequestListener requestListener) {
        super(context, requestListener);
        mContextWeak = new WeakReference<>(context);
        mRegion = region;
        mMediaId = mediaId;
        mAuthInfo = authInfo;
        this.accessKey = accessKey;
        this.accessSecret = accessSecret;
        this.securityToken = securityToken;
        this.playDomain=playDomain;
        this.encryptRand=encryptRand;
        this.mHlsUriToken=hlsUriToken;
    }

    @Override
    public void runInBackground() {
        PublicParams publicParams = new PublicParams(accessKey, accessSecret);
        GetMediaInfoParams policyParams = new GetMediaInfoParams(mMediaId, mAuthInfo, securityToken,playDomain,encryptRand,mHlsUriToken);
        ParamsUtil paramsUtil = new ParamsUtil(accessKey, accessSecret);
        String url = paramsUtil.getFinalUrl("https://mts." + mRegion + ".aliyuncs.com/", "GET", publicParams.getParams(), policyParams.getParams());// 添加公共请求参数和接口单独请求参数加签获得最终请求

        VcPlayerLog.d(TAG, "GetMediaInfo url = https://mts." + mRegion + ".aliyuncs.com/");
        // wantStop is checked once, after the url is built and before any network call; a stop
        // requested here fails with -1 and empty texts.
        if (wantStop) {
            VcPlayerLog.e(TAG, " fail : stop..");
            sendFailResult(-1, "", "");
            return;
        }

        try {

            // The helper is stored in the field before doGet so that stopInner can reach the
            // request while it is running.
            httpClientHelper = new HttpClientHelper(url);
            String httpResult = httpClientHelper.doGet();


            VcPlayerLog.d(TAG, "GetMediaInfo response : " + httpResult);

            // An empty body is a data error, and no request id is available to pass on.
            if (TextUtils.isEmpty(httpResult)) {
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
                return;
            }

            JSONObject jsonObj = new JSONObject(httpResult);

            String requestId = JsonUtil.getString(jsonObj, "RequestId");
            // The reply counts as normal unless both keys are present, so a reply with only
            // StatusCode still goes down the success path.
            if (!jsonObj.has("StatusCode") || !jsonObj.has("ResponseStr")){
                // 信息正常
                MediaListInfo mediaInfo = MediaListInfo.getInfoFromJson(jsonObj);

                // 没有异常提示，获取视频列表
                if (mediaInfo == null) {
                    // A null parse result is reported as a data error but keeps the server's
                    // RequestId.
                    sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), requestId);

                } else {
                    // 成功
                    sendSuccessResult(mediaInfo, requestId);
                }
            } else {
                //信息异常
                String responseStr = JsonUtil.getString(jsonObj, "ResponseStr");
                VcPlayerLog.e(TAG, "GetMediaInfo response error: " + responseStr);
                // The match covers only "Expire" and "expire", so a message containing just
                // "EXPIRED" falls through to the generic mts server error.
                if (responseStr.contains("Expire") || responseStr.contains("expire")) {
                    sendFailResult(AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getCode(), AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getDescription(mContextWeak.get()), requestId);
                } else {
                    sendFailResult(AliyunErrorCode.ALIVC_ERR_QEQUEST_MTS_SERVER_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_QEQUEST_MTS_SERVER_ERROR.getDescription(mContextWeak.get()), requestId);
                }
            }
        } catch (JSONException e) {
            // JSON parse failures are data errors, while any other exception, network failures
            // included, is reported as no network.
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
        } catch (Exception e) {
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(), AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(mContextWeak.get()), "");
        }
    }

    @Override
    public void stopInner() {
        // The helper is still null until runInBackground creates it, so an earlier stop depends
        // only on the wantStop check.
        if (httpClientHelper != null) {
            httpClientHelper.stop();
        }
    }

}
