/*
 * Builds the list of downloadable items for a video given by a vid source. prepare or prepareAsync
 * starts a BaseFlow request for that source. On success, the flow's media info and quality chooser
 * are stored in fields. generateDownloadItems then turns each play info that the chooser offers
 * for download into a DownloadMediaInfo holding key, circle count and URL, plus an
 * AliyunDownloadMediaInfo for the caller. The listener gets either the non-null outer items or a
 * no-match failure. Both fields filled on success must be set before items are generated, because
 * building the items reads them.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.downloader.bean.DownloadMediaInfo;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunVidSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用VidSource请求下载资源
 */
public class PrepareDownloadItemsFlowVidsource extends BasePrepareDownloadItemsFlow {


    private final static String TAG = PrepareDownloadItemsFlowVidsource.class.getSimpleName();
    /**
     * Null until the BaseFlow succeeds; getDownloadInfos reads it, so item generation can only run
     * from that success callback.
     */
    private QualityChooser mQualityChooser;
    private AliyunVidSource mVidsts;
    private AliyunMediaInfo mAliyunMediaInfo;

    PrepareDownloadItemsFlowVidsource(Context context, AliyunVidSource vidsts) {
        super(context);
        mVidsts = vidsts;
    }


    /**
     * 获取下载信息，然后再生成对应的item
     */
    private void generateDownloadItems(String requestId) {
        // A null list from getDownloadInfos, which happens when no play info is offered, is
        // handled the same way as an empty one.
        List<DownloadMediaInfo> list = getDownloadInfos();
        List<AliyunDownloadMediaInfo> items = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (DownloadMediaInfo info : list) {
                AliyunDownloadMediaInfo outMediaInfo = info.getOutMediaInfo();
                if(outMediaInfo!=null){
                    items.add(outMediaInfo);
                }
            }

        }
        // Items reach this point only when their outer info was set; with zero of them the caller
        // gets ALIVC_ERR_DOWNLOAD_NO_MATCH and the request id instead of an empty success list.
        if (items.isEmpty()) {

            onPrepareResultListener.onFail(AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_MATCH.getCode(), AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_MATCH.
                    getDescription(mContextWeak.get()), requestId);
        } else {
            onPrepareResultListener.onSuccess(items);

        }
    }

    /**
     * 获取下载列表
     */
    private List<DownloadMediaInfo> getDownloadInfos() {
        // Asks the chooser for play infos with EncryptionNormal priority; each returned entry
        // yields exactly one item, so two offered qualities give two entries in the result.
        List<PlayInfo> downloadPlayInfo = mQualityChooser.getDownloadPlayInfo(IQualityChooser.ChoosePriority.EncryptionNormal);
        if (downloadPlayInfo != null && !downloadPlayInfo.isEmpty()) {
            List<DownloadMediaInfo> list = new ArrayList<>();
            for (PlayInfo playInfo : downloadPlayInfo) {
                String rand = playInfo.getRand();
                String plainText = playInfo.getPlainText();
                // The key is derived from the chooser's client random together with this play
                // info's rand and plain text, so each quality gets its own key.
                String clientRand = mQualityChooser.getClientRand();
                String key = TBMPlayer.getKey(clientRand, rand, plainText);
                int circleCount = TBMPlayer.getCircleCount(clientRand, rand, "");
                DownloadMediaInfo info = new DownloadMediaInfo();

                info.setCircleCount(circleCount);
                info.setKey(key);
                info.setDownloadUrl(playInfo.getURL());
                AliyunDownloadMediaInfo outMediaInfo = new AliyunDownloadMediaInfo();

                // Every item starts in the Prepare state at zero progress; title, cover and vid
                // come from the shared media info, while quality, format, duration, size and
                // encryption come from this play info.
                outMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
                outMediaInfo.setProgress(0);
                outMediaInfo.setQuality(mQualityChooser.getQualityStr(playInfo));
                outMediaInfo.setFormat(playInfo.getFormat());
                outMediaInfo.setDuration(playInfo.getDuration());
                outMediaInfo.setSize(playInfo.getSize());
                // Encryption is stored as an int: 1 for an encrypted stream, 0 otherwise.
                outMediaInfo.setEncripted(playInfo.isEncryption()?1:0);
                outMediaInfo.setCoverUrl(mAliyunMediaInfo.getPostUrl());
                outMediaInfo.setTitle(mAliyunMediaInfo.getTitle());
                outMediaInfo.setVid(mAliyunMediaInfo.getVideoId());
                // The save path is computed from the item only after its quality, format and vid
                // are set.
                outMediaInfo.setSavePath(DownloadUtils.createSavePath(outMediaInfo, mContextWeak.get()));

                VcPlayerLog.d("aa", "downloadNetFlow ..title = " + outMediaInfo.getTitle());


                // Called after every setter, so whatever it changes from the cache is not
                // overwritten by the values set above.
                DownloadUtils.fillDownloadInfoFromCache(outMediaInfo, mContextWeak.get());

                info.setOutMediaInfo(outMediaInfo);
                list.add(info);
            }
            return list;
        }
        return null;

    }


    /**
     * 请求视频信息
     */
    private void requestDownloadMediaInfo(boolean isAsync) {
        // A new flow is made for each call; the listener captures it so that onSuccess can read
        // its media info and quality chooser.
        final BaseFlow baseFlow = BaseFlow.create(mContextWeak.get(), mVidsts);
        baseFlow.setOnFlowResultListener(new BaseFlow.OnFlowResultListener() {
            @Override
            public void onFail(int code, String msg, String requestID) {
                // Failures are passed through with the flow's own code, message and request id
                // when a listener is set.
                if (onPrepareResultListener != null) {
                    onPrepareResultListener.onFail(code, msg, requestID);
                }
            }

            @Override
            public void onSuccess(String requestID) {
                mAliyunMediaInfo = baseFlow.getAliyunMediaInfo();
                mQualityChooser = baseFlow.getQualityChooser();
                generateDownloadItems(requestID);
            }
        });
        // The flag from prepare (false) or prepareAsync (true) decides whether the flow runs
        // asynchronously.
        baseFlow.setRunAsync(isAsync);
        baseFlow.request();
    }

    @Override
    public void prepare() {
        requestDownloadMediaInfo(false);

    }

    @Override
    public void prepareAsync() {
        requestDownloadMediaInfo(true);
    }
}
