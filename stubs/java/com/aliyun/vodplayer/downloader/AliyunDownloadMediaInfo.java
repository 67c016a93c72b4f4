package com.aliyun.vodplayer.downloader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Aliyun player SDK's AliyunDownloadMediaInfo (SDK not served): one download
 * item (video, quality, format, where it is saved, how far it got), stored as JSON in its info
 * file.
 */
public class AliyunDownloadMediaInfo {

    public enum Status {
        Idle, Prepare, Wait, Start, Stop, Complete, Error
    }

    private String vid;
    private String quality;
    private String format;
    private String title;
    private String coverUrl;
    private int duration;
    private long size;
    private int progress;
    private String savePath;
    private int downloadIndex;
    private int encripted;
    private Status status = Status.Idle;

    public static List<AliyunDownloadMediaInfo> getInfosFromJson(String json) {
        List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
                info.vid = item.optString("vid", null);
                info.quality = item.optString("quality", null);
                info.format = item.optString("format", null);
                info.title = item.optString("title", null);
                info.coverUrl = item.optString("coverUrl", null);
                info.duration = item.optInt("duration");
                info.size = item.optLong("size");
                info.progress = item.optInt("progress");
                info.savePath = item.optString("savePath", null);
                info.downloadIndex = item.optInt("downloadIndex");
                info.encripted = item.optInt("encripted");
                info.status = Status.valueOf(item.optString("status", Status.Idle.name()));
                infos.add(info);
            }
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
        return infos;
    }

    public static String getJsonFromInfos(List<AliyunDownloadMediaInfo> infos) {
        JSONArray array = new JSONArray();
        try {
            for (AliyunDownloadMediaInfo info : infos) {
                JSONObject item = new JSONObject();
                item.put("vid", info.vid);
                item.put("quality", info.quality);
                item.put("format", info.format);
                item.put("title", info.title);
                item.put("coverUrl", info.coverUrl);
                item.put("duration", info.duration);
                item.put("size", info.size);
                item.put("progress", info.progress);
                item.put("savePath", info.savePath);
                item.put("downloadIndex", info.downloadIndex);
                item.put("encripted", info.encripted);
                item.put("status", info.status.name());
                array.put(item);
            }
        } catch (JSONException e) {
            return "[]";
        }
        return array.toString();
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public int getDownloadIndex() {
        return downloadIndex;
    }

    public void setDownloadIndex(int downloadIndex) {
        this.downloadIndex = downloadIndex;
    }

    public int isEncripted() {
        return encripted;
    }

    public void setEncripted(int encripted) {
        this.encripted = encripted;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
