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

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getAcId() {
        return acId;
    }

    public void setAcId(String acId) {
        this.acId = acId;
    }

    public String getAcKey() {
        return acKey;
    }

    public void setAcKey(String acKey) {
        this.acKey = acKey;
    }

    public String getStsToken() {
        return stsToken;
    }

    public void setStsToken(String stsToken) {
        this.stsToken = stsToken;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDomainRegion() {
        return domainRegion;
    }

    public void setDomainRegion(String domainRegion) {
        this.domainRegion = domainRegion;
    }

    public String getHlsUriToken() {
        return hlsUriToken;
    }

    public void setHlsUriToken(String hlsUriToken) {
        this.hlsUriToken = hlsUriToken;
    }

    public String getQuality() {
        return quality;
    }

    public boolean isFourceQuality() {
        return fourceQuality;
    }

    public void setQuality(String quality, boolean fourceQuality) {
        this.quality = quality;
        this.fourceQuality = fourceQuality;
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
