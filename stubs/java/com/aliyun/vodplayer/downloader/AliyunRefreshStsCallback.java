package com.aliyun.vodplayer.downloader;

import com.aliyun.vodplayer.media.AliyunVidSts;

/**
 * Stand-in for the Aliyun player SDK's STS refresh callback (SDK not served): the app gives fresh
 * STS credentials for an item about to download.
 */
public interface AliyunRefreshStsCallback {
    AliyunVidSts refreshSts(String vid, String quality, String format, String title, boolean encript);
}
