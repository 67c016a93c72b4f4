package com.aliyun.vodplayer.downloader;

import com.aliyun.vodplayer.media.AliyunVidSource;

/**
 * Stand-in for the Aliyun player SDK's vid-source refresh callback (SDK not served): the app
 * gives a fresh vid source for an item about to download.
 */
public interface AliyunRefreshVidSourceCallback {
    AliyunVidSource refreshVidSource(String vid, String quality, String format, String title, boolean encript);
}
