/*
 * Holds the public event fields, each set by its own setter. The request id is a fresh random
 * UUID, made at construction and again on each refreshRequestId call. toMap lists the fields under
 * short keys in a fixed order, with unset ones as null.
 */
package com.aliyun.clientinforeport;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Aliyun report SDK's AlivcEventPublicParam (SDK not served): the fields every
 * player event is reported with, and the request id that ties a play attempt's events together.
 */
public class AlivcEventPublicParam {

    public enum VideoType {
        vod, live
    }

    public enum Ui {
        saas_player
    }

    private String module;
    private String subModule;
    private String product;
    private String logStore;
    private String appVersion;
    private VideoType videoType;
    private Ui ui;
    private String requestId;
    private String businessId;
    private String traceId;
    private String videoUrl;

    public AlivcEventPublicParam(Context context) {
        refreshRequestId();
    }

    public void refreshRequestId() {
        requestId = UUID.randomUUID().toString();
    }

    public String getRequestId() {
        return requestId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSubModule(String subModule) {
        this.subModule = subModule;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setLogStore(String logStore) {
        this.logStore = logStore;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setVideoType(VideoType videoType) {
        this.videoType = videoType;
    }

    public void setUi(Ui ui) {
        this.ui = ui;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /** The public fields as one event line carries them. */
    public Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("pd", product);
        map.put("md", module);
        map.put("sm", subModule);
        map.put("ls", logStore);
        map.put("av", appVersion);
        map.put("vt", videoType == null ? null : videoType.name());
        map.put("ui", ui == null ? null : ui.name());
        map.put("ri", requestId);
        map.put("bi", businessId);
        map.put("ti", traceId);
        map.put("vu", videoUrl);
        return map;
    }
}
