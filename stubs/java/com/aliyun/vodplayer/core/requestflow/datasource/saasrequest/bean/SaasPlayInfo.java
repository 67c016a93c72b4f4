/*
 * Copies six string keys of a PlayInfo object into fields that have getters only; a null object
 * gives null.
 */
package com.aliyun.vodplayer.core.requestflow.datasource.saasrequest.bean;

import com.aliyun.vodplayer.utils.JsonUtil;

import org.json.JSONObject;

/**
 * Stand-in for the Aliyun player SDK's SaasPlayInfo (SDK not served): the credentials and play
 * domain a data source's play-info answer gives for the VOD request.
 */
public class SaasPlayInfo {

    private String region;
    private String accessKeyId;
    private String accessKeySecret;
    private String authInfo;
    private String securityToken;
    private String playDomain;

    public static SaasPlayInfo getInfoFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        SaasPlayInfo info = new SaasPlayInfo();
        info.region = JsonUtil.getString(json, "Region");
        info.accessKeyId = JsonUtil.getString(json, "AccessKeyId");
        info.accessKeySecret = JsonUtil.getString(json, "AccessKeySecret");
        info.authInfo = JsonUtil.getString(json, "AuthInfo");
        info.securityToken = JsonUtil.getString(json, "SecurityToken");
        info.playDomain = JsonUtil.getString(json, "PlayDomain");
        return info;
    }

    public String getRegion() {
        return region;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getPlayDomain() {
        return playDomain;
    }
}
