/*
 * Builds the action-specific query map for the GetPlayInfo call made by GetPlayInfoRequest from
 * the given media id, auth string, STS token, play domain and random value. Unlike
 * GetMediaInfoParams, it puts every key with no emptiness check and also adds the player SDK
 * version and an Android channel.
 */
package com.aliyun.vodplayer.core.requestflow.mtsrequest;

import com.aliyun.vodplayer.media.AliyunVodPlayer;

import java.util.HashMap;
import java.util.Map;

public class GetPlayInfoParams {

    private String mMediaId;

    private String mAuthInfo;

    private String mSecurityToken;

    private String mPlayDomain;

    private String mEncryptRand;

    /**
     * 构造函数
     * @param mediaId mediaId
     * @param authInfo vid权限校验时需要的校验字符串
     * @param securityToken sts临时账号的token
     * @param playDomain 播放加速域名
     * @param encryptRand 加密随机数
     */
    public GetPlayInfoParams(String mediaId, String authInfo, String securityToken,String playDomain, String encryptRand) {
        this.mMediaId = mediaId;
        this.mAuthInfo = authInfo;
        this.mSecurityToken = securityToken;
        this.mPlayDomain=playDomain;
        this.mEncryptRand=encryptRand;
    }

    /**
     * 获取所有参数
     */
    public Map<String, String> getParams() {
        // Each call builds a fresh map, so GetPlayInfoRequest's signing sees only this call's
        // values.
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetPlayInfo");
        params.put("AuthInfo", mAuthInfo);
        params.put("AuthTimeout", "7200");
        params.put("Channel", "Android");
        params.put("Formats", "mp4|m3u8|flv");
        // Put with no emptiness check, so an empty or null domain still gets a PlayDomain key.
        params.put("PlayDomain", mPlayDomain);

        // The SDK version is read from AliyunVodPlayer each time the map is built.
        params.put("PlayerVersion", AliyunVodPlayer.getSDKVersion());

        params.put("Rand",mEncryptRand);
        params.put("SecurityToken", mSecurityToken);
        // The id goes under VideoId here, not under MediaId as it does in GetMediaInfoParams.
        params.put("VideoId", mMediaId);

        return params;
    }

}
