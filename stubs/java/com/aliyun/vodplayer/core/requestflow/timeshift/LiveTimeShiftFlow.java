package com.aliyun.vodplayer.core.requestflow.timeshift;

import android.text.TextUtils;

import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;
import com.aliyun.vodplayer.media.AliyunLiveTimeShift;
import com.aliyun.vodplayer.media.AliyunMediaInfo;

/**
 * Stand-in for the Aliyun player SDK's LiveTimeShiftFlow (SDK not served): a live url needs no
 * request; it becomes one "OD" stream that PlayerProxy shifts with its offset parameters.
 */
public class LiveTimeShiftFlow extends BaseFlow {

    private static final String LIVE_QUALITY = "OD";

    private final AliyunLiveTimeShift mSource;

    public LiveTimeShiftFlow(AliyunLiveTimeShift source) {
        mSource = source;
    }

    public AliyunLiveTimeShift getSource() {
        return mSource;
    }

    @Override
    protected boolean hasSource() {
        return mSource != null && !TextUtils.isEmpty(mSource.getUrl());
    }

    @Override
    public void request() {
        mOutFlowListener.onSuccess("");
    }

    @Override
    public boolean isForceQuality() {
        return false;
    }

    @Override
    public String getSourceSetQuality() {
        return LIVE_QUALITY;
    }

    @Override
    public QualityChooser getQualityChooser() {
        PlayInfoList list = new PlayInfoList();
        list.addPlayInfo(PlayInfo.fromUrl(mSource.getUrl(), "m3u8", LIVE_QUALITY, 0));
        return new QualityChooser(list, "");
    }

    @Override
    public String getCustomId() {
        return null;
    }

    @Override
    public AliyunMediaInfo getAliyunMediaInfo() {
        AliyunMediaInfo info = new AliyunMediaInfo();
        info.setVideoId(mSource.getUrl());
        info.addQuality(LIVE_QUALITY, 0);
        return info;
    }

    @Override
    protected void stopInner() {
    }
}
