package com.aliyun.vodplayer.core.requestflow.authinfo.bean;

import com.aliyun.vodplayer.utils.JsonUtil;

import org.json.JSONObject;

/**
 * Stand-in for the Aliyun player SDK's VideoMetaInfo (SDK not served): the VideoMeta object a
 * play auth carries (Title, Status, VideoId, CoverURL); null for a null object.
 */
public class VideoMetaInfo {

    private String title;
    private String status;
    private String videoId;
    private String coverURL;

    public static VideoMetaInfo getInfoFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        VideoMetaInfo info = new VideoMetaInfo();
        info.title = JsonUtil.getString(json, "Title");
        info.status = JsonUtil.getString(json, "Status");
        info.videoId = JsonUtil.getString(json, "VideoId");
        info.coverURL = JsonUtil.getString(json, "CoverURL");
        return info;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCoverURL() {
        return coverURL;
    }
}
