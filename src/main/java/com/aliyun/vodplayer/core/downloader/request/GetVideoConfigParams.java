/*
 * Builds the action-specific query parameters for a GetVideoConfig call from a video id, auth info
 * and security token; getParams returns a new map on each call, so callers may add entries to it.
 */
package com.aliyun.vodplayer.core.downloader.request;

import java.util.HashMap;
import java.util.Map;

public class GetVideoConfigParams {
    private String mVideoId;
    private String mAuthInfo;
    private String mSecurityToken;

    public GetVideoConfigParams(String authInfo,String securityToken, String videoID) {
        mAuthInfo = authInfo;
        mVideoId = videoID;
        mSecurityToken = securityToken;
    }



    /**
     * 获取参数，返回GET的参数对
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetVideoConfig");
        params.put("VideoId", mVideoId);
        params.put("AuthInfo", mAuthInfo);
        params.put("SecurityToken", mSecurityToken);
        return params;
    }
}
