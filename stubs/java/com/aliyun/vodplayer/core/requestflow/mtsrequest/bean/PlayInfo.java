package com.aliyun.vodplayer.core.requestflow.mtsrequest.bean;

import android.text.TextUtils;

import com.aliyun.vodplayer.utils.JsonUtil;

import org.json.JSONObject;

/**
 * Stand-in for the Aliyun player SDK's PlayInfo (SDK not served): one stream of a video as the
 * VOD play-info answer lists it (PlayURL, Definition, Format, Bitrate, Duration in seconds, Size,
 * Width, Height, Fps, Encrypt, EncryptType, Rand, Plaintext, JobId).
 */
public class PlayInfo {

    private String url;
    private String definition;
    private String format;
    private double bitrate;
    private int duration;
    private long size;
    private int width;
    private int height;
    private String fps;
    private boolean encryption;
    private int encryptionType;
    private String rand;
    private String plainText;
    private String jobId;

    public static PlayInfo getInfoFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        PlayInfo info = new PlayInfo();
        info.url = JsonUtil.getString(json, "PlayURL");
        info.definition = JsonUtil.getString(json, "Definition");
        info.format = JsonUtil.getString(json, "Format");
        info.bitrate = JsonUtil.getDouble(json, "Bitrate");
        info.duration = (int) JsonUtil.getDouble(json, "Duration");
        info.size = JsonUtil.getLong(json, "Size");
        info.width = JsonUtil.getInt(json, "Width");
        info.height = JsonUtil.getInt(json, "Height");
        info.fps = JsonUtil.getString(json, "Fps");
        info.encryption = JsonUtil.getInt(json, "Encrypt") == 1;
        String encryptType = JsonUtil.getString(json, "EncryptType");
        if ("AliyunVoDEncryption".equals(encryptType)) {
            info.encryptionType = 1;
        } else if ("HLSEncryption".equals(encryptType)) {
            info.encryptionType = 2;
        }
        info.rand = JsonUtil.getString(json, "Rand");
        info.plainText = JsonUtil.getString(json, "Plaintext");
        info.jobId = JsonUtil.getString(json, "JobId");
        return info;
    }

    /** A local or live source: one stream at the given url. */
    public static PlayInfo fromUrl(String url, String format, String definition, int duration) {
        PlayInfo info = new PlayInfo();
        info.url = url;
        info.format = format;
        info.definition = definition;
        info.duration = duration;
        return info;
    }

    public static PlayInfo copyFrom(PlayInfo other) {
        PlayInfo info = new PlayInfo();
        info.url = other.url;
        info.definition = other.definition;
        info.format = other.format;
        info.bitrate = other.bitrate;
        info.duration = other.duration;
        info.size = other.size;
        info.width = other.width;
        info.height = other.height;
        info.fps = other.fps;
        info.encryption = other.encryption;
        info.encryptionType = other.encryptionType;
        info.rand = other.rand;
        info.plainText = other.plainText;
        info.jobId = other.jobId;
        return info;
    }

    public String getURL() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDefinition() {
        return definition;
    }

    public String getFormat() {
        return format;
    }

    public double getBitrate() {
        return bitrate;
    }

    public int getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFps() {
        return fps;
    }

    public boolean isEncryption() {
        return encryption;
    }

    public int getEncryptionType() {
        return encryptionType;
    }

    public String getRand() {
        return rand;
    }

    public String getPlainText() {
        return plainText;
    }

    public String getJobId() {
        return jobId;
    }

    public boolean canDownload() {
        return !TextUtils.isEmpty(url);
    }

    public String getDownloadType() {
        return encryption ? "Encryption" : "Normal";
    }
}
