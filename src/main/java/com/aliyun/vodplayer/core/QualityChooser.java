/*
 * Wraps one quality-selection strategy chosen at construction and forwards every query to it
 * unchanged. The constructor builds an MtsQualityChooser when the source is Mts and a
 * SaasQualityChooser otherwise, passing it the play-info list and random string. The strategy
 * cannot be replaced afterwards, so all later lookups use the same data.
 */
package com.aliyun.vodplayer.core;

import com.alivc.player.MediaPlayer;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.quality.MtsQualityChooser;
import com.aliyun.vodplayer.core.quality.SaasQualityChooser;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

import java.util.List;

public class QualityChooser {
    private IQualityChooser mQualityChooser;

    /**
     * 根据全局PlayInfoList初始化
     * @param playInfoList playinfo列表
     * @param randStr 随机字符串
     */
    public QualityChooser(PlayInfoList playInfoList, String randStr) {
        // The two-argument form defaults the source to Saas.
        this(playInfoList, randStr, IQualityChooser.InfoFrom.Saas);
    }

    public QualityChooser(PlayInfoList playInfoList, String randStr, IQualityChooser.InfoFrom infoFrom) {
        // Any value other than Mts, null included, falls through to the Saas chooser.
        if (infoFrom == IQualityChooser.InfoFrom.Mts) {
            mQualityChooser = new MtsQualityChooser(playInfoList, randStr);
        } else {
            mQualityChooser = new SaasQualityChooser(playInfoList, randStr);
        }
    }

    /**
     * 获取当前的清晰度
     */
    public String getCurrentQuality() {
        return mQualityChooser.getCurrentQuality();
    }

    /**
     * 获取清晰度对应的bitrate
     * @param quality 清晰度
     */
    public double getBitrate(String quality, boolean encrypt) {
        return mQualityChooser.getBitrate(quality, encrypt);
    }

    /**
     * 通过清晰度取得最匹配的playInfo
     */
    public PlayInfo getMatchPlayInfo(String quality, boolean isEncryptedUrl) {
        // The public overload fixes the priority to EncryptionNormal; the priority-taking overload
        // is private, so outside callers cannot choose another priority for a single match.
        return getMatchPlayInfo(quality, isEncryptedUrl, IQualityChooser.ChoosePriority.EncryptionNormal);
    }

    /**
     * 通过清晰度取得最匹配的playInfo
     */
    private PlayInfo getMatchPlayInfo(String quality, boolean isEncryptedUrl, IQualityChooser.ChoosePriority priority) {
        return mQualityChooser.getMatchPlayInfo(quality, isEncryptedUrl, priority);
    }

    /**
     * 将清晰度转为播放器清晰度
     */
    public MediaPlayer.Definition convertDefinition(String quality) {
        return mQualityChooser.convertDefinition(quality);
    }

    /**
     * 获取playInfo的清晰度标志
     */
    public String getQualityStr(PlayInfo playInfo) {
        return mQualityChooser.getQualityStr(playInfo);
    }

    /**
     * 获取下载的清晰度列表
     */
    public List<PlayInfo> getDownloadPlayInfo(IQualityChooser.ChoosePriority priority) {
        // Unlike single matching, the download list takes the caller's priority directly.
        return mQualityChooser.getDownloadPlayInfo(priority);
    }

    /**
     * 获取clientRand
     */
    public String getClientRand() {
        // Returned by the strategy, which was given randStr when this object was built.
        return mQualityChooser.getClientRand();
    }
}
