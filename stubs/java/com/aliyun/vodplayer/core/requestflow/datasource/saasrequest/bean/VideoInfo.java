/*
 * Built from five JSON keys, or from a vid source's title, vid and cover path, which leaves status
 * and customer id null; null input gives null.
 */
package com.aliyun.vodplayer.core.requestflow.datasource.saasrequest.bean;

import com.aliyun.vodplayer.media.AliyunVidSource;
import com.aliyun.vodplayer.utils.JsonUtil;

import org.json.JSONObject;

/**
 * Stand-in for the Aliyun player SDK's VideoInfo (SDK not served): title, status, id, cover and
 * customer id of a video, read from a play-info answer or taken from a vid source.
 */
public class VideoInfo {

    private String title;
    private String status;
    private String videoId;
    private String coverURL;
    private String customerId;

    public static VideoInfo getInfoFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        VideoInfo info = new VideoInfo();
        info.title = JsonUtil.getString(json, "Title");
        info.status = JsonUtil.getString(json, "Status");
        info.videoId = JsonUtil.getString(json, "VideoId");
        info.coverURL = JsonUtil.getString(json, "CoverURL");
        info.customerId = JsonUtil.getString(json, "CustomerId");
        return info;
    }

    public static VideoInfo getInfoFromVidSource(AliyunVidSource vidSource) {
        if (vidSource == null) {
            return null;
        }
        VideoInfo info = new VideoInfo();
        info.title = vidSource.getTitle();
        info.videoId = vidSource.getVid();
        info.coverURL = vidSource.getCoverPath();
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

    public String getCustomerId() {
        return customerId;
    }
}
