/*
 * Prepares download items for a vid with STS credentials in two stages. prepareActrual first
 * requests a play auth using the vid, access key id, secret and security token. On success,
 * requestByAuth builds an AliyunPlayAuth from that answer and the source's quality settings. It
 * then hands the auth to a second preparation flow made by BasePrepareDownloadItemsFlow.create.
 * Failures from either stage, and the item list from the second stage, are forwarded to this
 * flow's listener, and the same async flag drives both stages.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.requestflow.vidsts.GetPlayAuthRequest;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.utils.BaseRequest;

import java.util.List;

public class PrepareDownloadItemsFlowVidsts extends BasePrepareDownloadItemsFlow {


    private final static String TAG = PrepareDownloadItemsFlowVidsts.class.getSimpleName();
    private AliyunVidSts mVidsts;
    /**
     * Kept as a field so the delegate flow stays referenced while its own request is running.
     */
    private BasePrepareDownloadItemsFlow authFlow;

    PrepareDownloadItemsFlowVidsts(Context context, AliyunVidSts vidsts) {
        super(context);
        mVidsts = vidsts;
    }


    private void prepareActrual(final boolean isAsync) {
        GetPlayAuthRequest getPlayAuthRequest = new GetPlayAuthRequest(mContextWeak.get(),
                mVidsts.getVid(), mVidsts.getAcId(),
                mVidsts.getAkSceret(), mVidsts.getSecurityToken(),
                new BaseRequest.OnRequestListener<String>() {
                    @Override
                    public void onFail(int errorCode, String msg, String requestID) {
                        VcPlayerLog.d(TAG, "GetPlayAuthRequest onFail: code = " + errorCode);
                        if (onPrepareResultListener != null) {
                            onPrepareResultListener.onFail(errorCode, msg, requestID);
                        }

                    }

                    @Override
                    public void onSuccess(String path, String requestID) {
                        VcPlayerLog.d(TAG, "GetPlayAuthRequest success");
                        // The success value named path is used as the play auth string for the
                        // next stage.
                        requestByAuth(path, isAsync);
                    }
                });
        getPlayAuthRequest.setRuninThread(isAsync);
        getPlayAuthRequest.get();
    }

    private void requestByAuth(String path, boolean isAsync) {

        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        // Quality, forced quality, vid and title are copied from the STS source so the second
        // stage selects streams under the same settings.
        builder.setForceQuality(mVidsts.isForceQuality());
        builder.setPlayAuth(path);
        builder.setQuality(mVidsts.getQuality());
        builder.setVid(mVidsts.getVid());
        builder.setTitle(mVidsts.getTitle());

        AliyunPlayAuth playAuth = builder.build();
        authFlow = BasePrepareDownloadItemsFlow.create(mContextWeak.get(), playAuth);
        authFlow.setOnPrepareResultListener(new OnPrepareResultListener() {
            @Override
            public void onFail(int code, String msg, String requestID) {
                VcPlayerLog.d(TAG, "authFlow onFail: code = " + code);
                if (onPrepareResultListener != null) {
                    onPrepareResultListener.onFail(code, msg, requestID);
                }
            }

            @Override
            public void onSuccess(List<AliyunDownloadMediaInfo> items) {
                VcPlayerLog.d(TAG, "authFlow onSuccess:  ");
                if (onPrepareResultListener != null) {
                    onPrepareResultListener.onSuccess(items);
                }
            }
        });

        // Runs the delegate in the same mode as the outer call, so a prepare call does not switch
        // to async partway through.
        if (isAsync) {
            authFlow.prepareAsync();
        } else {
            authFlow.prepare();
        }
    }

    @Override
    public void prepare() {
        prepareActrual(false);
    }

    @Override
    public void prepareAsync() {
        prepareActrual(true);
    }
}
