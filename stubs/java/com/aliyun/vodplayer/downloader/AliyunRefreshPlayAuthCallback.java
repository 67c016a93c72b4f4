package com.aliyun.vodplayer.downloader;

import com.aliyun.vodplayer.media.AliyunPlayAuth;

/**
 * Stand-in for the Aliyun player SDK's AliyunRefreshPlayAuthCallback (SDK not served): the app
 * gives a fresh play auth for an item about to download.
 */
public interface AliyunRefreshPlayAuthCallback {
    AliyunPlayAuth refreshPlayAuth(String vid, String quality, String format, String title, boolean encript);
}
