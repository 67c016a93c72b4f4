/*
 * Fetches a video's configuration from the regional VOD endpoint as a BaseRequest. runInBackground
 * signs a GET URL built from public parameters, the access key pair and the GetVideoConfig
 * parameters. It then downloads the response and parses the JSON into a VideoConfig, which is sent
 * as the success result. Empty bodies, error responses, parse errors and other exceptions each map
 * to a failure code. stopInner can cut short a running fetch through the shared HTTP helper, and a
 * stop requested before the fetch makes the request fail at once.
 */
package com.aliyun.vodplayer.core.downloader.request;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.downloader.bean.VideoConfig;
import com.aliyun.vodplayer.request.ParamsUtil;
import com.aliyun.vodplayer.request.PublicParams;
import com.aliyun.vodplayer.utils.BaseRequest;
import com.aliyun.vodplayer.utils.HttpClientHelper;
import com.aliyun.vodplayer.utils.JsonUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVideoConfigRequest extends BaseRequest {

    private static final String TAG = GetVideoConfigRequest.class.getSimpleName();
    private WeakReference<Context> mContextWeak;

    /**
     * Set only once the fetch starts, so stopInner sees null if it runs earlier.
     */
    private HttpClientHelper httpClientHelper;
    private String mVid = null;
    private String mAccessKey = null;
    private String mAccessSecret = null;
    private String mAuthInfo = null;
    private String mRegion = null;
    private String mSecurityToken = null;

    public GetVideoConfigRequest(Context c,String authInfo, String accessKey, String accessSecret,String region, String securityToken, String vid, OnRequestListener l) {
        super(c, l);
        mContextWeak = new WeakReference<>(c);
        mVid = vid;
        mAuthInfo = authInfo;
        mAccessKey = accessKey;
        mAccessSecret = accessSecret;
        mRegion = region;
        mSecurityToken = securityToken;
    }

    @Override
    public void runInBackground() {
        PublicParams publicParams = new PublicParams(mAccessKey, mAccessSecret);
        // Arguments go in the order authInfo, securityToken, vid, which differs from this class's
        // constructor parameter order.
        GetVideoConfigParams getVideoConfigParams = new GetVideoConfigParams(mAuthInfo, mSecurityToken, mVid);
        ParamsUtil paramsUtil = new ParamsUtil(mAccessKey, mAccessSecret);
        Map<String, String> publicParamsMap = publicParams.getParams();
        // Added to the public map so it becomes part of the signed query.
        publicParamsMap.put("Version", "2017-03-21");
        String url = paramsUtil.getFinalUrl("https://vod." + mRegion + ".aliyuncs.com/", "GET",
                publicParamsMap, getVideoConfigParams.getParams());
        // 签名后的完整地址含有凭证，只记录服务地址
        VcPlayerLog.d(TAG, "GetVideoConfigRequest url = " + "https://vod." + mRegion + ".aliyuncs.com/");
        VcPlayerLog.e("lfj0417_2", "GetVideoConfigRequest  runInBackground().... wantStop = " + wantStop);
        // Checked after signing but before any network access; a stop at this point reports code
        // -1 with an empty message and request id.
        if (wantStop) {
            sendFailResult(-1, "", "");
            VcPlayerLog.e("lfj0417_2", "GetVideoConfigRequest  runInBackground().... return ");
            return;
        }
        try {

            httpClientHelper = new HttpClientHelper(url);
            String result = httpClientHelper.doGet();
            VcPlayerLog.d(TAG, "GetVideoConfigRequest url response = " + result);

            //响应为空
            if(TextUtils.isEmpty(result)){
                // An empty or null body fails with ALIVC_ERR_DATA_ERROR and no request id, since
                // there is nothing to read one from.
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");

                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            String requestId = JsonUtil.getString(jsonObject, "RequestId");
            //请求错误
            if(jsonObject.has("StatusCode") && jsonObject.has("ResponseStr")){
                // A body carrying both StatusCode and ResponseStr is treated as a service error;
                // the RequestId read just before is still passed on.
                sendFailResult(AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getDescription(mContextWeak.get()), requestId);

                return;
            }
            VideoConfig videoConfig = VideoConfig.getInfoFromJson(jsonObject);
            //成功
            sendSuccessResult(videoConfig, requestId);

        } catch (JSONException e) {
            // Malformed JSON counts as a data error, while any other exception, including a
            // failure inside doGet, is reported as no network.
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");

        } catch (Exception e) {
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(), AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(mContextWeak.get()), "");

        }

    }

    @Override
    public void stopInner() {
        VcPlayerLog.e("lfj0417_2", "GetVideoConfigRequest  stopInner().... httpClientHelper =  " + httpClientHelper);
        // Null until runInBackground has created the helper; once it exists, the GET in progress
        // is stopped.
        if (httpClientHelper != null) {
            VcPlayerLog.e("lfj0417_2", "GetVideoConfigRequest  stopInner().... httpClientHelper.stop()");
            httpClientHelper.stop();
        }
    }
}
