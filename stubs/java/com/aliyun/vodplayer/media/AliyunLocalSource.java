package com.aliyun.vodplayer.media;

/**
 * Stand-in for the Aliyun player SDK's AliyunLocalSource (SDK not served): a local file or a
 * plain url to play, with an optional title and cover.
 */
public class AliyunLocalSource {

    private String source;
    private String title;
    private String coverPath;

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
