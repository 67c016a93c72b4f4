/*
 * Splits the answer into its PlayInfo and VideoInfo objects; a null answer gives null.
 */
package com.aliyun.vodplayer.core.requestflow.datasource.saasrequest.bean;

import com.aliyun.vodplayer.utils.JsonUtil;

import org.json.JSONObject;

/**
 * Stand-in for the Aliyun player SDK's VideoPlayInfo (SDK not served): a data source's play-info
 * answer, {"PlayInfo": {...}, "VideoInfo": {...}}.
 */
public class VideoPlayInfo {

    private SaasPlayInfo playInfo;
    private VideoInfo videoInfo;

    public static VideoPlayInfo getInfoFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        VideoPlayInfo info = new VideoPlayInfo();
        info.playInfo = SaasPlayInfo.getInfoFromJson(JsonUtil.getJSONObject(json, "PlayInfo"));
        info.videoInfo = VideoInfo.getInfoFromJson(JsonUtil.getJSONObject(json, "VideoInfo"));
        return info;
    }

    public SaasPlayInfo getPlayInfo() {
        return playInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
