/*
 * Keeps one PlayInfo per quality name from the server list and resolves a requested quality to the
 * nearest available one in the fixed order FD, LD, SD, HD, 2K, 4K, OD. The constructor fills
 * finalPlayInfoMap keyed by definition. Within encrypted and within normal entries it prefers m3u8
 * over mp4 over flv, and an encrypted entry overrides a normal one with the same key.
 * getMatchPlayInfo, and getBitrate through it, record the chosen name in currentQualityStr, which
 * starts as OD. Names outside the seven known ones stay in the map but are ignored when searching
 * for the nearest quality.
 */
package com.aliyun.vodplayer.core.quality;

import android.text.TextUtils;

import com.alivc.player.MediaPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaasQualityChooser extends IQualityChooser {

    /**
     * The log tag is taken from QualityChooser, not from this class.
     */
    private static final String TAG = QualityChooser.class.getSimpleName();

    /**
     * Positions in quality_index; i_unknow marks a name outside that table.
     */
    private static final int i_fd = 0;
    private static final int i_ld = 1;
    private static final int i_sd = 2;
    private static final int i_hd = 3;
    private static final int i_2k = 4;
    private static final int i_4k = 5;
    private static final int i_od = 6;
    private static final int i_unknow = -1;

    // 查找最接近清晰度时依次尝试的偏移量
    private static final int[] qualities = {
            i_fd,//0
            i_unknow,//-1
            i_ld,//1
            -2,//-2
            i_sd,//2
            -3,//-3
            i_hd,//3
            -4,//-4
            i_2k,//4
            -5,//-5
            i_4k,//5
            -6,//-6
            i_od,
    };


    /**
     * Index-to-name table matching the i_ constants; getMostNearQuality only reads it with a
     * supported index or a known start index.
     */
    private static final String[] quality_index = {
            "FD",//0
            "LD",//1
            "SD",//2
            "HD",//3
            "2K",//4
            "4K",//5
            "OD",//6
    };

    /**
     * Holds one entry per definition string, so several resolutions that share a definition
     * collapse into the entry canReplace keeps.
     */
    private Map<String, PlayInfo> finalPlayInfoMap;
    private String currentQualityStr = "OD";
    public SaasQualityChooser(PlayInfoList playInfoList, String clientRand) {
        super(playInfoList, clientRand);
        finalPlayInfoMap = new HashMap<>();
        fillFinalPlayInfoMap();
    }

    /**
     * Returns true only when the candidate ranks strictly above the held entry in m3u8, mp4, flv
     * order, so on a tie the earlier entry keeps its slot. E.g. held mp4 and candidate m3u8 gives
     * true; held m3u8 always gives false. A listed format replaces an unlisted held one, and two
     * unlisted formats give false.
     */
    private boolean canReplace(String originalFormat, String waiteReplaceFormat) {
        if (originalFormat.equalsIgnoreCase("m3u8")) return false;
        if (waiteReplaceFormat.equalsIgnoreCase("m3u8")) return true;

        if (originalFormat.equalsIgnoreCase("mp4")) return false;
        if (waiteReplaceFormat.equalsIgnoreCase("mp4")) return true;

        if (originalFormat.equalsIgnoreCase("flv")) return false;
        if (waiteReplaceFormat.equalsIgnoreCase("flv")) return true;

        return false;
    }

    /**
     * If the list or its entries are absent, the map stays empty, and getMatchPlayInfo and
     * getDownloadPlayInfo then return null.
     */
    private void fillFinalPlayInfoMap() {
        if (mPlayInfoList != null) {
            List<PlayInfo> playInfos = mPlayInfoList.getPlayInfos();
            if (playInfos != null) {
                List<PlayInfo> encryptionPlayInfos = new ArrayList<>();
                List<PlayInfo> normalPlayInfos = new ArrayList<>();
                for (PlayInfo info: playInfos){
                    if (info.isEncryption()){
                        encryptionPlayInfos.add(info);
                    }else {
                        if (!info.isEncryption()){
                            normalPlayInfos.add(info);
                        }
                    }
                }

                Map<String,PlayInfo> encryptionMap = new HashMap<>();
                for (PlayInfo info: encryptionPlayInfos){
                    String quality = info.getDefinition();
                    PlayInfo tempInfo = encryptionMap.get(quality);
                    if (tempInfo == null || canReplace(tempInfo.getFormat(), info.getFormat())) {
                        encryptionMap.put(quality, info);
                    }
                }

                Map<String,PlayInfo> normalMap = new HashMap<>();
                for (PlayInfo info: normalPlayInfos){
                    String quality = info.getDefinition();
                    PlayInfo tempInfo = normalMap.get(quality);
                    if (tempInfo == null || canReplace(tempInfo.getFormat(), info.getFormat())) {
                        normalMap.put(quality, info);
                    }
                }

                // Encrypted entries are put last, so they replace a normal entry with the same
                // definition.
                finalPlayInfoMap.putAll(normalMap);
                finalPlayInfoMap.putAll(encryptionMap);

            }else {
                VcPlayerLog.w(TAG,"fillFinalPlayInfoMap playInfos == null");
            }
        }else {
            VcPlayerLog.w(TAG,"fillFinalPlayInfoMap mPlayInfoList == null");
        }
    }


    /**
     * An unknown or null request starts from OD. Offsets from qualities are added in turn: the
     * same index, one lower, one higher, two lower and so on, so a lower quality wins a tie. E.g.
     * HD (3) with only LD and 4K supported: 3, 2 and 4 miss, 1 hits, and LD is returned. Sums
     * outside 0..6 never match the list, so no out-of-range index is read. If nothing is
     * supported, the starting name is returned.
     */
    private String getMostNearQuality(String currentQuality) {
        int index = mapQualityStrToIndex(currentQuality);
        if (index == i_unknow) index = i_od;
        List<Integer> list = getSupportQualities();

        for (int i=0;i<qualities.length;i++){
            int v = qualities[i];
            int wait = index;
            wait += v;
            if(list.contains(wait)){
                return quality_index[wait];
            }
        }
        return quality_index[index];
    }

    /**
     * Collects the distinct known indices of the map's keys; unknown keys are logged and left out.
     */
    private List<Integer> getSupportQualities() {
        List<Integer> list = new ArrayList<>();
        for (String quality: finalPlayInfoMap.keySet()){
            int index = mapQualityStrToIndex(quality);
            if (index == i_unknow){
                VcPlayerLog.e(TAG,"!!!! server unkown quality value = "+quality);
            }else {
                if (!list.contains(index))
                    list.add(index);
            }
        }
        return list;
    }

    /**
     * Unrecognised strings, including null, map to i_unknow.
     */
    private int mapQualityStrToIndex(String currentQuality) {
        if ("FD".equals(currentQuality)){
            return i_fd;
        }else  if ("LD".equals(currentQuality)){
            return i_ld;
        }else  if ("SD".equals(currentQuality)){
            return i_sd;
        }else  if ("HD".equals(currentQuality)){
            return i_hd;
        }else  if ("2K".equals(currentQuality)){
            return i_2k;
        }else  if ("4K".equals(currentQuality)){
            return i_4k;
        }else  if ("OD".equals(currentQuality)){
            return i_od;
        }else {
            return i_unknow;
        }
    }

    /**
     * FD maps to ud; a name outside the seven, including null, gives custom.
     */
    @Override
    public MediaPlayer.Definition convertDefinition(String quality) {
        if ("FD".equals(quality)){
            return MediaPlayer.Definition.ud;
        }else  if ("LD".equals(quality)){
            return MediaPlayer.Definition.ld;
        }else  if ("SD".equals(quality)){
            return MediaPlayer.Definition.sd;
        }else  if ("HD".equals(quality)){
            return MediaPlayer.Definition.hd;
        }else  if ("2K".equals(quality)){
            return MediaPlayer.Definition._2k;
        }else  if ("4K".equals(quality)){
            return MediaPlayer.Definition._4k;
        }else  if ("OD".equals(quality)){
            return MediaPlayer.Definition.od;
        }else {
            return MediaPlayer.Definition.custom;
        }
    }

    /**
     * Goes through getMatchPlayInfo with EncryptionNormal, so it also updates the current quality;
     * returns 0 when no entry is found.
     */
    @Override
    public double getBitrate(String quality, boolean ignoreRiseDown) {
        //获取当前清晰度返回的资源

        PlayInfo currentPlayInfo = getMatchPlayInfo(quality, ignoreRiseDown, ChoosePriority.EncryptionNormal);
        if (currentPlayInfo == null ) return 0.0f;
        return currentPlayInfo.getBitrate();
    }

    @Override
    public String getCurrentQuality() {
        return currentQualityStr;
    }

    /**
     * Every map entry is a candidate; canDownload is not read, and only the encryption flag
     * filters. An empty map gives null, but when no entry passes the filter an empty list is
     * returned.
     */
    @Override
    public List<PlayInfo> getDownloadPlayInfo(ChoosePriority choosePriority) {
        if (finalPlayInfoMap == null || finalPlayInfoMap.isEmpty()){
            VcPlayerLog.w(TAG,"getDownloadPlayInfo mPlayInfoList == null");
            return null;
        }

        Collection<PlayInfo> canDownloadplayInfoList = finalPlayInfoMap.values();
        if (canDownloadplayInfoList == null){
            return null;
        }

        if (canDownloadplayInfoList.isEmpty()) return null;

        boolean enctyptOnly = (choosePriority == ChoosePriority.EncryptionNormal || choosePriority == ChoosePriority.EncryptionOnly);
        boolean normalOnly = (choosePriority == ChoosePriority.EncryptionNormal || choosePriority == ChoosePriority.NormalOnly);

        List<PlayInfo> infos = new ArrayList<>();
        for (PlayInfo info: canDownloadplayInfoList){
            if ((info.isEncryption() && enctyptOnly)
                    || (!info.isEncryption() && normalOnly)){
                infos.add(info);
            }
        }

        return infos;
    }

    /**
     * With ignoreRiseDown false, the request first moves to the nearest supported known name; with
     * it true, the string must match a key exactly. The chosen name becomes the current quality
     * before the lookup, so it changes even when null is returned afterwards.
     */
    @Override
    public PlayInfo getMatchPlayInfo(String quality, boolean ignoreRiseDown, ChoosePriority choosePriority) {
        if (finalPlayInfoMap == null || finalPlayInfoMap.isEmpty()){
            VcPlayerLog.w(TAG,"getMatchPlayInfo mPlayInfoList == null");
            return null;
        }

        String finalQualityStr = quality;
        if (!ignoreRiseDown){
            finalQualityStr = getMostNearQuality(quality);
        }

        VcPlayerLog.w(TAG,"finalQualityStr == "+finalQualityStr);

        // Only the exact-match path can reach here with null or empty, because getMostNearQuality
        // always returns a table name.
        if(TextUtils.isEmpty(finalQualityStr)) return null;

        currentQualityStr = finalQualityStr;

        PlayInfo currentPlayInfo = finalPlayInfoMap.get(currentQualityStr);
        if (currentPlayInfo == null) return null;
        boolean enctyptOnly = (choosePriority == ChoosePriority.EncryptionNormal || choosePriority == ChoosePriority.EncryptionOnly);
        boolean normalOnly = (choosePriority == ChoosePriority.EncryptionNormal || choosePriority == ChoosePriority.NormalOnly);
        // Each key holds a single entry, so a priority that rejects its kind returns null rather
        // than falling back to the other kind; EncryptionNormal accepts either kind.
        if (enctyptOnly){
            if (currentPlayInfo.isEncryption()) return currentPlayInfo;
        }

        if (normalOnly){
            if (!currentPlayInfo.isEncryption()) return currentPlayInfo;
        }

        VcPlayerLog.w(TAG,"return null ");
        return null;
    }

    /**
     * Returns the definition itself, which is the map key for any entry this chooser kept.
     */
    @Override
    public String getQualityStr(PlayInfo playInfo) {
        if(playInfo == null){
            return null;
        }
        return playInfo.getDefinition();
    }
}
