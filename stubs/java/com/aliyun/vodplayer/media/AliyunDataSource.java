package com.aliyun.vodplayer.media;

/**
 * Stand-in for the Aliyun player SDK's AliyunDataSource (SDK not served): a video id whose play
 * credentials come from a play-info url.
 */
public class AliyunDataSource {

    private String videoId;
    private String playInfoUrl;
    private String quality;
    private boolean forceQuality;

    public String getVideoId() {
        return videoId;
    }

    public String getPlayInfoUrl() {
        return playInfoUrl;
    }

    public String getQuality() {
        return quality;
    }

    public boolean isForceQuality() {
        return forceQuality;
    }
}
