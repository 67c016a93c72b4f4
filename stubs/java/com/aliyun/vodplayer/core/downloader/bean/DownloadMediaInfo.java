package com.aliyun.vodplayer.core.downloader.bean;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

/**
 * Stand-in for the Aliyun player SDK's DownloadMediaInfo (SDK not served): what the downloader
 * needs for one stream (url, key, circle count, types) and the item shown to the app.
 */
public class DownloadMediaInfo {

    private String downloadUrl;
    private String key;
    private int circleCount;
    private String downloadType;
    private int encryptionType;
    private AliyunDownloadMediaInfo outMediaInfo;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public String getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(String downloadType) {
        this.downloadType = downloadType;
    }

    public int getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
    }

    public AliyunDownloadMediaInfo getOutMediaInfo() {
        return outMediaInfo;
    }

    public void setOutMediaInfo(AliyunDownloadMediaInfo outMediaInfo) {
        this.outMediaInfo = outMediaInfo;
    }
}
