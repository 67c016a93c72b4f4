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

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
