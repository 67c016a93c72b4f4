package com.alivc.player.downloader;

/**
 * Stand-in for the Aliyun player SDK's IDownloadHandler (SDK not served): how the downloader
 * reports a status (what, arg0, arg1, JSON or url text).
 */
public interface IDownloadHandler {
    int onStatus(int what, int arg0, int arg1, String customData);
}
