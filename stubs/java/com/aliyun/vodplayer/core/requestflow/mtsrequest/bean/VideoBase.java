package com.aliyun.vodplayer.core.requestflow.mtsrequest.bean;

import com.aliyun.vodplayer.utils.JsonUtil;

import org.json.JSONObject;

/**
 * Stand-in for the Aliyun player SDK's VideoBase (SDK not served): the VideoBase object of the
 * play-info answer.
 */
public class VideoBase {

    private String title;
    private String status;
    private String videoId;
    private String coverURL;

    public static VideoBase getInfoFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        VideoBase base = new VideoBase();
        base.title = JsonUtil.getString(json, "Title");
        base.status = JsonUtil.getString(json, "Status");
        base.videoId = JsonUtil.getString(json, "VideoId");
        base.coverURL = JsonUtil.getString(json, "CoverURL");
        return base;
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
