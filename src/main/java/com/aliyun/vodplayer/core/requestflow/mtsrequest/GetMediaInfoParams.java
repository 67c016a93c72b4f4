/*
 * Holds the identifiers and tokens for one media lookup and turns them into the action-specific
 * query map for the PlayInfo call that GetMediaInfoRequest signs together with the public
 * parameters. Action, Formats and AuthTimeout are fixed values, and PlayDomain and HlsUriToken are
 * added only when they are non-empty.
 */
package com.aliyun.vodplayer.core.requestflow.mtsrequest;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class GetMediaInfoParams {

    private String mMediaId;

    private String mAuthInfo;

    private String mHlsUriToken;

    private String mSecurityToken;

    private String mPlayDomain;

    private String mEncryptRand;

    /**
     * 构造函数
     * @param mediaId mediaId
     * @param authInfo vid权限校验时需要的校验字符串
     * @param securityToken sts临时账号的token
     * @param playDomain 播放加速域名
     * @param encryptRand encrypt的随机数
     * @param hlsUriToken hls使用的token
     */
    public GetMediaInfoParams(String mediaId, String authInfo, String securityToken,String playDomain,String encryptRand,String hlsUriToken) {
        this.mMediaId = mediaId;
        this.mAuthInfo = authInfo;
        this.mSecurityToken = securityToken;
        this.mPlayDomain=playDomain;
        this.mEncryptRand=encryptRand;
        this.mHlsUriToken=hlsUriToken;
    }

    /**
     * 获取所有参数
     */
    public Map<String, String> getParams() {
        // Each call builds a fresh map, so a caller can add keys without affecting later calls.
        Map<String, String> params = new HashMap<String, String>();
        params.put("Action", "PlayInfo");
        params.put("MediaId", mMediaId);
        // The accepted formats are sent as one pipe-separated list.
        params.put("Formats", "mp4|m3u8|flv");
        params.put("AuthInfo", mAuthInfo);
        params.put("AuthTimeout", "7200");
        params.put("Rand", mEncryptRand);
        params.put("SecurityToken", mSecurityToken);
        // An empty optional value is left out instead of being sent blank, but a null MediaId,
        // AuthInfo, Rand or SecurityToken is still put in, because HashMap accepts null values.
        if(!TextUtils.isEmpty(mPlayDomain)){
            params.put("PlayDomain", mPlayDomain);
        }
        if(!TextUtils.isEmpty(mHlsUriToken)){
            params.put("HlsUriToken", mHlsUriToken);
        }
        return params;
    }

}
