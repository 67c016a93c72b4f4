/*
 * runInBackground GETs the data source's play-info url. An empty body or bad JSON fails with the
 * data error, a StatusCode key fails with the server error and the answer's RequestId, and any
 * other exception fails with no-network. stopInner stops the HTTP helper.
 */
package com.aliyun.vodplayer.core.requestflow.datasource.saasrequest;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.core.requestflow.datasource.saasrequest.bean.VideoPlayInfo;
import com.aliyun.vodplayer.media.AliyunDataSource;
import com.aliyun.vodplayer.utils.BaseRequest;
import com.aliyun.vodplayer.utils.HttpClientHelper;
import com.aliyun.vodplayer.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Aliyun player SDK's GetVideoPlayInfoRequest (SDK not served): fetches the data
 * source's play-info url and answers a VideoPlayInfo, with the error codes of the SDK's other
 * requests.
 */
public class GetVideoPlayInfoRequest extends BaseRequest {

    private final AliyunDataSource dataSource;
    private HttpClientHelper httpClientHelper;

    public GetVideoPlayInfoRequest(Context context, AliyunDataSource dataSource, OnRequestListener<VideoPlayInfo> listener) {
        super(context, listener);
        this.dataSource = dataSource;
    }

    @Override
    public void runInBackground() {
        if (wantStop) {
            sendFailResult(-1, "", "");
            return;
        }
        try {
            httpClientHelper = new HttpClientHelper(dataSource.getPlayInfoUrl());
            String result = httpClientHelper.doGet();
            if (TextUtils.isEmpty(result)) {
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
                return;
            }
            JSONObject json = new JSONObject(result);
            String requestId = JsonUtil.getString(json, "RequestId");
            if (json.has("StatusCode")) {
                sendFailResult(AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getDescription(mContextWeak.get()), requestId);
                return;
            }
            sendSuccessResult(VideoPlayInfo.getInfoFromJson(json), requestId);
        } catch (JSONException e) {
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
        } catch (Exception e) {
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(), AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(mContextWeak.get()), "");
        }
    }

    @Override
    public void stopInner() {
        if (httpClientHelper != null) {
            httpClientHelper.stop();
        }
    }
}
