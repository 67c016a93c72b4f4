package com.aliyun.vodplayer.core.quality;

import com.alivc.player.MediaPlayer;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

import java.util.List;

/**
 * Base for picking a PlayInfo by quality string. The shown subclasses build their lookup map once,
 * in the constructor, from the list passed here, so later changes to that list are not seen.
 */
public abstract class IQualityChooser {

    public enum InfoFrom{
        Mts,
        Saas,
    }

    /**
     * In the shown choosers, EncryptionNormal accepts both encrypted and normal entries, and each
     * of the other two accepts only its own kind.
     */
    public enum ChoosePriority {
        NormalOnly,
        EncryptionOnly,
        EncryptionNormal,
    }

    /**
     * playInfoList may be null. The shown subclasses then log a warning and keep an empty map.
     */
    public IQualityChooser(PlayInfoList playInfoList, String clientRand) {
        mPlayInfoList = playInfoList;
        mClientRand = clientRand;
    }

    protected PlayInfoList mPlayInfoList;

    protected String mClientRand;

    public String getClientRand() {
        return mClientRand;
    }

    /**
     * @param quality 清晰度字符串
     * @return DEFINITION 清晰度
     * */
    public abstract MediaPlayer.Definition convertDefinition(String quality);

    /**
     * 获取对应清晰度的码率
     * @param quality 清晰度字符串
     * @param ignoreRiseDown     清晰度对应的码率。如果找不到此品质，是否忽略在接近的品质中选择？
     * @return 码率 这里不用处理加密的情况？
     * */
    public abstract double getBitrate(String quality, boolean ignoreRiseDown);

    /**
     * 查找对应清晰度的播放地址
     * @param quality 清晰度字符串
     * @param ignoreRiseDown     清晰度对应的码率。如果找不到此品质，是否忽略在接近的品质中选择？
     * @param choosePriority EncryptionOnly:优先返回加密的PlayInfo；
     *                       NormalOnly:优先返回普通的PlayInfo；
     * @return 如果存在则返回PlayInfo，否则返回null
     */
    public abstract PlayInfo getMatchPlayInfo(String quality, boolean ignoreRiseDown, ChoosePriority choosePriority);

    /**
     * 选择的清晰度字符串
     * @return 清晰度字符串
     * */
    public abstract String getCurrentQuality();

    /**
     * 过滤普通和加密中是否可以下载的信息
     * @return  List<PlayInfo>  当前和服务器都能下载的清晰度列表
     */
    public abstract List<PlayInfo> getDownloadPlayInfo(ChoosePriority choosePriority);

    /**
     * 根据PlayInfo获取清晰度字符串
     * @param playInfo PlayInfo
     * @return 清晰度字符串
     */
    public abstract String getQualityStr(PlayInfo playInfo);

}
