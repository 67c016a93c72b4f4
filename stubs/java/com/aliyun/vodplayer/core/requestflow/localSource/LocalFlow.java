/*
 * request runs GetLocalInfoRequest and keeps its LocalMediaInfo before passing success on. Until
 * then getQualityChooser and getAliyunMediaInfo give null; after it, both build one OD entry from
 * that info, and the media info takes the url as its video id. stopInner stops the pending
 * request.
 */
package com.aliyun.vodplayer.core.requestflow.localSource;

import android.content.Context;

import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.localSource.bean.LocalMediaInfo;
import com.aliyun.vodplayer.core.requestflow.localSource.request.GetLocalInfoRequest;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.utils.BaseRequest;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Aliyun player SDK's LocalFlow (SDK not served): a local source resolved by
 * GetLocalInfoRequest into one "OD" stream at the source path.
 */
public class LocalFlow extends BaseFlow {

    private static final String LOCAL_QUALITY = "OD";

    private final WeakReference<Context> mContextWeak;
    private final AliyunLocalSource mLocalSource;
    private LocalMediaInfo mLocalMediaInfo;
    private GetLocalInfoRequest request;

    public LocalFlow(Context context, AliyunLocalSource localSource) {
        mContextWeak = new WeakReference<>(context);
        mLocalSource = localSource;
    }

    @Override
    protected boolean hasSource() {
        return mLocalSource != null;
    }

    @Override
    public void request() {
        request = new GetLocalInfoRequest(mContextWeak.get(), mLocalSource, new BaseRequest.OnRequestListener<LocalMediaInfo>() {
            @Override
            public void onSuccess(LocalMediaInfo info, String requestId) {
                mLocalMediaInfo = info;
                mOutFlowListener.onSuccess(requestId);
            }

            @Override
            public void onFail(int code, String msg, String requestId) {
                mOutFlowListener.onFail(code, msg, requestId);
            }
        });
        request.setRuninThread(isRunAsync());
        request.get();
    }

    @Override
    public boolean isForceQuality() {
        return false;
    }

    @Override
    public String getSourceSetQuality() {
        return LOCAL_QUALITY;
    }

    @Override
    public QualityChooser getQualityChooser() {
        if (mLocalMediaInfo == null) {
            return null;
        }
        PlayInfoList list = new PlayInfoList();
        list.addPlayInfo(PlayInfo.fromUrl(mLocalMediaInfo.url, mLocalMediaInfo.format, LOCAL_QUALITY, mLocalMediaInfo.duration));
        return new QualityChooser(list, "");
    }

    @Override
    public String getCustomId() {
        return null;
    }

    @Override
    public AliyunMediaInfo getAliyunMediaInfo() {
        if (mLocalMediaInfo == null) {
            return null;
        }
        AliyunMediaInfo info = new AliyunMediaInfo();
        info.setTitle(mLocalMediaInfo.title);
        info.setVideoId(mLocalMediaInfo.url);
        info.setPostUrl(mLocalMediaInfo.coverPath);
        info.setDuration(mLocalMediaInfo.duration);
        info.addQuality(LOCAL_QUALITY, 0);
        return info;
    }

    @Override
    protected void stopInner() {
        if (request != null) {
            request.stop();
        }
    }
}
