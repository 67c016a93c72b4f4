package com.aliyun.vodplayer.downloader;

/**
 * Stand-in for the Aliyun player SDK's AliyunDownloadInfoListener (SDK not served): the states of
 * one download item.
 */
public interface AliyunDownloadInfoListener {
    void onWait(AliyunDownloadMediaInfo info);

    void onStart(AliyunDownloadMediaInfo info);

    void onProgress(AliyunDownloadMediaInfo info, int percent);

    void onStop(AliyunDownloadMediaInfo info);

    void onCompletion(AliyunDownloadMediaInfo info);

    void onError(AliyunDownloadMediaInfo info, int code, String msg, String requestId);

    void onM3u8IndexUpdate(AliyunDownloadMediaInfo info, int index);
}
