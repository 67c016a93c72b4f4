/*
 * Fetches play info for one video from the regional vod endpoint and reports a MediaListInfo or an
 * error through BaseRequest's callbacks. runInBackground adds a Version key to the public
 * parameters, has ParamsUtil sign them together with GetPlayInfoParams into a GET url, and fetches
 * that url with the static HttpClientHelper.doGet. The reply is handled as in GetMediaInfoRequest,
 * except that server errors other than expiry map to ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取媒体信息，包括媒体播放地址，media基本信息,文件基本信息
 */
public class GetPlayInfoRequest extends BaseRequest {

    private final static String TAG = "GetPlayInfoRequest";

    //用来执行网络请求
    private HttpClientHelper httpClientHelper = null;

    /**
     * A weak reference does not keep the context from being collected, so get() may return null
     * when an error description is looked up.
     */
    private WeakReference<Context> mContextWeak;

    private String accessKey;

    private String accessSecret;

    private String mRegion;

    private String mMediaId;

    private String mAuthInfo;

    private String securityToken;

    private String playDomain;

    private String encryptRand;


    /**
     * 构造函数,
     */
    public GetPlayInfoRequest(Context context, String region, String mediaId,
                              String authInfo, String accessKey, String accessSecret,
                              String securityToken, String playDomain, String encryptRand, OnRequestListener requestListener) {
        super(context, requestListener);
        mContextWeak = new WeakReference<>(context);
        mRegion = region;
        mMediaId = mediaId;
        mAuthInfo = authInfo;
        this.accessKey = accessKey;
        this.accessSecret = accessSecret;
        this.securityToken = securityToken;
        this.playDomain = playDomain;
        this.encryptRand = encryptRand;
    }

    @Override
    public void runInBackground() {
        PublicParams publicParams = new PublicParams(accessKey, accessSecret);
        GetPlayInfoParams policyParams = new GetPlayInfoParams(mMediaId, mAuthInfo, securityToken, playDomain, encryptRand);
        ParamsUtil paramsUtil = new ParamsUtil(accessKey, accessSecret);
        //公共参数中加入接口版本号
        Map<String, String> params = publicParams.getParams();
        // Version goes into the public map returned by getParams, so it is signed with the other
        // public keys rather than the action keys.
        params.put("Version", "2017-03-21");
        String url = paramsUtil.getFinalUrl("https://vod." + mRegion + ".aliyuncs.com/", "GET", params, policyParams.getParams());// 添加公共请求参数和接口单独请求参数加签获得最终请求

        VcPlayerLog.d(TAG, "0824 GetPlayInfo url = https://vod." + mRegion + ".aliyuncs.com/");
        // wantStop is checked once before the network call; a stop requested here fails with -1,
        // an empty message and an empty request id.
        if (wantStop) {
            VcPlayerLog.e(TAG, " fail : stop..");
            sendFailResult(-1, "", "");
            return;
        }

        try {

            // Stored in the field, which is the helper that stopInner calls stop on.
            this.httpClientHelper = new HttpClientHelper(url);

            // The signed url is fetched through the static doGet rather than through the helper
            // instance.
            String httpResult = HttpClientHelper.doGet(url);

            VcPlayerLog.d(TAG, "0824 GetPlayInfo response : " + httpResult);

            // An empty body is a data error, and no request id is available to pass on.
            if (TextUtils.isEmpty(httpResult)) {
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
                return;
            }

            JSONObject jsonObj = new JSONObject(httpResult);

            String requestId = JsonUtil.getString(jsonObj, "RequestId");
            // The reply counts as normal unless both StatusCode and ResponseStr are present.
            if (!jsonObj.has("StatusCode") || !jsonObj.has("ResponseStr")) {
                // 信息正常
                MediaListInfo mediaInfo = MediaListInfo.getInfoFromJson(jsonObj);
                // The entry count is logged only when parsing produced a result.
                if (mediaInfo != null) {
                    VcPlayerLog.d(TAG, "0824 GetPlayInfo response mediaListInfo =  " + mediaInfo + " . size = " + mediaInfo.getPlayInfoList().getPlayInfos().size());
                }

                // 没有异常提示，获取视频列表
                if (mediaInfo == null) {
                    sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), requestId);
                } else {
                    // 成功
                    sendSuccessResult(mediaInfo, requestId);
                }
            } else {
                //信息异常
                String responseStr = JsonUtil.getString(jsonObj, "ResponseStr");
                VcPlayerLog.e(TAG, "GetPlayInfo response error: " + responseStr);
                // The match covers only "Expire" and "expire"; any other message, such as one with
                // just "EXPIRED", is reported as a saas server error.
                if (responseStr.contains("Expire") || responseStr.contains("expire")) {
                    sendFailResult(AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getCode(), AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getDescription(mContextWeak.get()), requestId);
                } else {
                    sendFailResult(AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getDescription(mContextWeak.get()), requestId);
                }
            }
        } catch (JSONException e) {
            // JSON parse failures are data errors, while every other exception, network failures
            // included, is reported as no network with an empty request id.
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
        } catch (Exception e) {
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(), AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(mContextWeak.get()), "");
        }
    }

    @Override
    public void stopInner() {
        // The field is null until runInBackground sets it, so an earlier stop depends only on the
        // wantStop check.
        if (httpClientHelper != null) {
            httpClientHelper.stop();
        }
    }

}
