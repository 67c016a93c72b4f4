package com.aliyun.vodplayer.core.requestflow.mtsrequest.bean;

import com.aliyun.vodplayer.utils.JsonUtil;

import org.json.JSONObject;

/**
 * Stand-in for the Aliyun player SDK's MediaListInfo (SDK not served): a play-info answer (its
 * PlayInfoList and VideoBase) plus the client rand the request was made with. An answer without
 * a PlayInfoList gives null.
 */
public class MediaListInfo {

    private PlayInfoList playInfoList;
    private VideoBase videoBase;
    private String clientRand;

    public static MediaListInfo getInfoFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        PlayInfoList list = PlayInfoList.getInfoFromJson(JsonUtil.getJSONObject(json, "PlayInfoList"));
        if (list == null) {
            return null;
        }
        MediaListInfo info = new MediaListInfo();
        info.playInfoList = list;
        info.videoBase = VideoBase.getInfoFromJson(JsonUtil.getJSONObject(json, "VideoBase"));
        return info;
    }

    public PlayInfoList getPlayInfoList() {
        return playInfoList;
    }

    public VideoBase getVideoBase() {
        return videoBase;
    }

    public String getClientRand() {
        return clientRand;
    }

    public void setClientRand(String clientRand) {
        this.clientRand = clientRand;
    }
}
