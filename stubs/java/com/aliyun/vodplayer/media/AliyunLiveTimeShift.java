package com.aliyun.vodplayer.media;

/**
 * Stand-in for the Aliyun player SDK's AliyunLiveTimeShift (SDK not served): a live stream url
 * whose play position may be shifted back in time.
 */
public class AliyunLiveTimeShift {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
