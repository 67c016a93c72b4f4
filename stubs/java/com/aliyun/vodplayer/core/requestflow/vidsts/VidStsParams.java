package com.aliyun.vodplayer.core.requestflow.vidsts;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun player SDK's VidStsParams (SDK not served): the action parameters of
 * the VOD GetVideoPlayAuth call.
 */
public class VidStsParams {

    private final String mediaId;
    private final String securityToken;

    public VidStsParams(String mediaId, String securityToken) {
        this.mediaId = mediaId;
        this.securityToken = securityToken;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetVideoPlayAuth");
        params.put("VideoId", mediaId);
        params.put("SecurityToken", securityToken);
        return params;
    }
}
