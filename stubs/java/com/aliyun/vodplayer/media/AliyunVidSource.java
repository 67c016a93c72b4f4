package com.aliyun.vodplayer.media;

/**
 * Stand-in for the Aliyun player SDK's AliyunVidSource (SDK not served): a media id with the
 * credentials and domain of an MTS play-info request.
 */
public class AliyunVidSource {

    private String vid;
    private String acId;
    private String acKey;
    private String stsToken;
    private String authInfo;
    private String domain;
    private String domainRegion;
    private String hlsUriToken;
    private String quality;
    private boolean fourceQuality;
    private String title;
    private String coverPath;

    public String getVid() {
        return vid;
    }

    public String getAcId() {
        return acId;
    }

    public String getAcKey() {
        return acKey;
    }

    public String getStsToken() {
        return stsToken;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public String getDomain() {
        return domain;
    }

    public String getDomainRegion() {
        return domainRegion;
    }

    public String getHlsUriToken() {
        return hlsUriToken;
    }

    public String getQuality() {
        return quality;
    }

    public boolean isFourceQuality() {
        return fourceQuality;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
