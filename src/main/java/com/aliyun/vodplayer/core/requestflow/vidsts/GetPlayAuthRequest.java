/*
 * Fetches a play-auth string for one media id by sending a GET request to the VOD API, signed with
 * the caller's access key, secret and security token, and turns the JSON reply into either a
 * result or an error code. The constructor only stores its inputs. runInBackground builds the URL,
 * checks the stop flag, performs the request and reports through sendSuccessResult or
 * sendFailResult. stopInner shares the httpClientHelper field with runInBackground, so a stop
 * issued from another thread can abort a request already in flight.
 */
package com.aliyun.vodplayer.core.requestflow.vidsts;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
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
 * 用阿里云AK SK，获取点播Api 权限
 */
public class GetPlayAuthRequest extends BaseRequest {
    private static final String TAG = GetPlayAuthRequest.class.getSimpleName();
    private String mMediaId;
    private String mAccessKey;
    private String mAccessSecret;
    private String mSecurityToken;
    /**
     * Used only to look up error descriptions; get() may return null once the context is
     * collected, and that value is passed on as it is.
     */
    private WeakReference<Context> mContextWeak;
    /**
     * Stays null until runInBackground creates it, so a stop issued before then has no request to
     * abort.
     */
    private HttpClientHelper httpClientHelper = null;

    /**
     * accessToken is stored as the security token and is sent with the media id, not with the key
     * pair.
     */
    public GetPlayAuthRequest(Context context, String mediaId, String accessKey, String accessSecret, String accessToken, OnRequestListener<String> listener) {
        super(context, listener);
        mContextWeak = new WeakReference<>(context);
        mMediaId = mediaId;
        mAccessKey = accessKey;
        mAccessSecret = accessSecret;
        mSecurityToken = accessToken;
    }

    /**
     * 在子线程请求Api
     */
    @Override
    public void runInBackground() {
        // Public parameters come from the key pair and request parameters from the media id and
        // token; ParamsUtil, also given the key pair, joins the endpoint, the method and both maps
        // into one URL.
        PublicParams publicParams = new PublicParams(mAccessKey, mAccessSecret);
        VidStsParams vidStsParams = new VidStsParams(mMediaId, mSecurityToken);
        ParamsUtil paramsUtil = new ParamsUtil(mAccessKey, mAccessSecret);
        Map<String, String> publicParamMap = publicParams.getParams();
        // The API version goes into the public map before getFinalUrl runs, because it has to be
        // part of the built URL.
        publicParamMap.put("Version", "2017-03-21");
        String url = paramsUtil.getFinalUrl("https://vod.cn-shanghai.aliyuncs.com/", "GET", publicParamMap,
                vidStsParams.getParams());
        // the signed url carries the access key and security token, so it is not logged
        VcPlayerLog.d(TAG, "GetPlayAuthRequest url built");
        VcPlayerLog.e("lfj0417_2", "GetPlayAuthRequest runInBackground()...." + " wantStop = " + wantStop);
        // The stop check comes after the URL is built but before any network call; cancellation is
        // reported as code -1 with empty message and request id.
        if (wantStop) {
            VcPlayerLog.e(TAG, " fail : stop..");
            sendFailResult(-1, "", "");
            VcPlayerLog.e("lfj0417_2", "GetPlayAuthRequest runInBackground().... return! ");
            return;
        }

        int errorCode = 0;
        AliyunErrorCode alivcErrorInfo = null;
        try {
            httpClientHelper = new HttpClientHelper(url);
            String result = httpClientHelper.doGet();
            // the response carries the play auth, so only its arrival is logged
            VcPlayerLog.d(TAG, "GetPlayAuthRequest response received");
            // A null or empty body is a data error, and it carries no request id.
            if (TextUtils.isEmpty(result)) {
                errorCode = AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode();
                alivcErrorInfo = AliyunErrorCode.ALIVC_ERR_DATA_ERROR;
                sendFailResult(errorCode, alivcErrorInfo.getDescription(mContextWeak.get()), "");
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            String mRequestId;
            // A StatusCode key marks an error reply. Its ResponseStr value is itself JSON text,
            // parsed a second time to get the RequestId; if that parse fails, the JSONException
            // handler reports a data error instead.
            if (jsonObject.has("StatusCode")) {
                String mResponseString = JsonUtil.getString(jsonObject, "ResponseStr");
                VcPlayerLog.e(TAG, "GetMediaInfo response error: " + mResponseString);
                JSONObject mResponseJsonObject = new JSONObject(mResponseString);
                mRequestId = JsonUtil.getString(mResponseJsonObject, "RequestId");
                // The expiry check is a plain substring match on the raw text. A message
                // containing "expired token" maps to auth-expired, while "EXPIRE" in capitals does
                // not match and falls to the server error.
                if (mResponseString.contains("Expire") || mResponseString.contains("expire")) {
                    errorCode = AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getCode();
                    alivcErrorInfo = AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED;
                } else {
                    errorCode = AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getCode();
                    alivcErrorInfo = AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR;
                }
                sendFailResult(errorCode, alivcErrorInfo.getDescription(mContextWeak.get()), mRequestId);
                return;
            }
            mRequestId = JsonUtil.getString(jsonObject, "RequestId");
            String playAuth = JsonUtil.getString(jsonObject, "PlayAuth");
            sendSuccessResult(playAuth, mRequestId);
        } catch (JSONException e) {
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            errorCode = AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode();
            alivcErrorInfo = AliyunErrorCode.ALIVC_ERR_DATA_ERROR;
            sendFailResult(errorCode, alivcErrorInfo.getDescription(mContextWeak.get()), "");
            return;
        } catch (Exception e) {
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            errorCode = AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode();
            alivcErrorInfo = AliyunErrorCode.ALIVC_ERR_NO_NETWORK;
            sendFailResult(errorCode, alivcErrorInfo.getDescription(mContextWeak.get()), "");
            return;
        }

    }

    @Override
    public void stopInner() {
        VcPlayerLog.e("lfj0417_2", "GetPlayAuthRequest stopInner().... " + " httpClientHelper = " + httpClientHelper);
        // Reading the field once into a local keeps the null check and the stop call on the same
        // object, even if runInBackground assigns the field at the same time.
        HttpClientHelper localHttpClientHelper = httpClientHelper;
        if (localHttpClientHelper != null) {
            localHttpClientHelper.stop();
        }

    }
}
