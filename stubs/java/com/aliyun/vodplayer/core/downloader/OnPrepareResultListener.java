package com.aliyun.vodplayer.core.downloader;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

import java.util.List;

/**
 * Stand-in for the Aliyun player SDK's OnPrepareResultListener (SDK not served): the result of
 * preparing the downloadable items of a source.
 */
public interface OnPrepareResultListener {
    void onSuccess(List<AliyunDownloadMediaInfo> items);

    void onFail(int code, String msg, String requestId);
}
