package com.aliyun.vodplayer.core.requestflow.localSource.bean;

/**
 * Stand-in for the Aliyun player SDK's LocalMediaInfo (SDK not served): what is known of a local
 * source, filled in field by field by GetLocalInfoRequest.
 */
public class LocalMediaInfo {
    public String url;
    public String format;
    public int duration;
    public int width;
    public int height;
    public String title;
    public String coverPath;
}
