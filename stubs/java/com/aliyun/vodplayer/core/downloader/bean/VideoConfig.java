package com.aliyun.vodplayer.core.downloader.bean;

import com.aliyun.vodplayer.utils.JsonUtil;

import org.json.JSONObject;

/**
 * Stand-in for the Aliyun player SDK's VideoConfig (SDK not served): the download mode of a
 * video ("off", "on-normal" or "on-encryption"), "off" when the answer names none.
 */
public class VideoConfig {

    private String downloadMode;

    public static VideoConfig getInfoFromJson(JSONObject json) {
        VideoConfig config = new VideoConfig();
        String mode = JsonUtil.getString(json, "DownloadMode");
        config.downloadMode = mode == null ? "off" : mode;
        return config;
    }

    public String getDownloadMode() {
        return downloadMode;
    }
}
