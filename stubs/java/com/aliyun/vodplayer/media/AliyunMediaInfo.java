package com.aliyun.vodplayer.media;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Aliyun player SDK's AliyunMediaInfo (SDK not served): what a request flow
 * learned of the media: title, status, id, cover, duration and each quality with its size.
 */
public class AliyunMediaInfo {

    private String title;
    private String status;
    private String videoId;
    private String postUrl;
    private int duration;
    private final List<String> qualities = new ArrayList<>();
    private final Map<String, Long> sizes = new HashMap<>();

    public void addQuality(String quality, long size) {
        if (!qualities.contains(quality)) {
            qualities.add(quality);
        }
        sizes.put(quality, size);
    }


    public long getSize(String quality) {
        Long size = sizes.get(quality);
        return size == null ? 0 : size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
