/*
 * Builds, at construction, a map from quality strings to PlayInfo entries, then answers playback,
 * bitrate and download lookups from that map alone. The fill pass splits entries by encryption,
 * drops exact duplicates in each group, and drops normal entries that an encrypted entry of the
 * same definition and size already covers. formatQuality then groups the rest by definition, keeps
 * only the best container format in each group and gives each entry a key. getMatchPlayInfo is the
 * only method that sets the value getCurrentQuality returns, which stays null until a lookup
 * succeeds.
 */
package com.aliyun.vodplayer.core.quality;

import android.text.TextUtils;

import com.alivc.player.MediaPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MtsQualityChooser extends IQualityChooser {

    private static final String TAG = "MtsQualityChooser";

    /**
     * Keys are the plain definition for the lowest-height entry of a definition and
     * definition_height for the others, e.g. HD and HD_1080.
     */
    private Map<String, PlayInfo> playInfoQualityStrMap;
    private String currentQualityStr;

    public MtsQualityChooser(PlayInfoList playInfoList, String clientRand) {
        super(playInfoList, clientRand);
        playInfoQualityStrMap = new HashMap<>();
        fillPlayInfoQualityStrMap();
    }

    /**
     * If the list or its entries are absent, the map stays empty, so every later lookup returns
     * null, or 0 for bitrate.
     */
    private void fillPlayInfoQualityStrMap() {
        if (mPlayInfoList != null) {
            List<PlayInfo> playInfos = mPlayInfoList.getPlayInfos();
            if (playInfos != null) {
                List<PlayInfo> encryPlayinfos = new ArrayList<>();
                List<PlayInfo> normalPlayinfos = new ArrayList<>();

                for (PlayInfo playInfo : playInfos) {
                    if (playInfo.isEncryption()) {
                        encryPlayinfos.add(playInfo);
                    } else {
                        normalPlayinfos.add(playInfo);
                    }
                }

                // Duplicates are removed only within each group, so an encrypted entry and a
                // normal entry of the same size both survive this step; the next block settles
                // them.
                List<PlayInfo> removeSameEncryptPlayInfos = removeSameQuality(encryPlayinfos);
                List<PlayInfo> removeSameNormalPlayInfos = removeSameQuality(normalPlayinfos);

                if (removeSameEncryptPlayInfos.size() != 0 && removeSameNormalPlayInfos.size() != 0) {
                    //加密和普通有相同的清晰度时，移除普通的，仅保留加密的
                    List<PlayInfo> removeEncryPlayInfosSameQualities = new ArrayList<>();
                    for (PlayInfo encryPlayInfo : removeSameEncryptPlayInfos) {
                        for (PlayInfo normalPlayInfo : removeSameNormalPlayInfos) {
                            // Definition is compared ignoring case here, while width and height
                            // must match exactly; a normal entry is collected every time an
                            // encrypted entry matches it, and removeAll handles the repeats.
                            if (normalPlayInfo.getDefinition().equalsIgnoreCase(encryPlayInfo.getDefinition())
                                    && normalPlayInfo.getWidth() == encryPlayInfo.getWidth()
                                    && normalPlayInfo.getHeight() == encryPlayInfo.getHeight()) {
                                removeEncryPlayInfosSameQualities.add(normalPlayInfo);
                            }
                        }
                    }
                    removeSameNormalPlayInfos.removeAll(removeEncryPlayInfosSameQualities);
                }

                List<PlayInfo> removeSameQualityList = new ArrayList<>();
                removeSameQualityList.addAll(removeSameEncryptPlayInfos);
                removeSameQualityList.addAll(removeSameNormalPlayInfos);

                // formatQuality consumes the merged list and leaves it empty.
                Map<String, PlayInfo> formatSameQualityMap = formatQuality(removeSameQualityList);
                playInfoQualityStrMap.putAll(formatSameQualityMap);
            }else {
                VcPlayerLog.w(TAG,"fillPlayInfoQualityStrMap playInfos == null");
            }
        }else {
            VcPlayerLog.w(TAG,"fillPlayInfoQualityStrMap mPlayInfoList == null");
        }
    }

    /**
     * Turns the flat list into the keyed map one definition at a time. Example: HD m3u8 720, HD
     * mp4 1080 and HD m3u8 1080 keep only the two m3u8 entries, keyed HD and HD_1080.
     */
    private Map<String, PlayInfo> formatQuality(List<PlayInfo> removeSameQualityList) {
        Map<String, PlayInfo> formatSameQualityMap = new HashMap<>();

        // Each pass takes the first remaining definition as its group, keeps only that group's
        // highest-ranked format, maps those entries and then strips the group from the list, so
        // the loop ends once every definition is handled.
        while (!removeSameQualityList.isEmpty()) {
            String fdQuality = null;
            int fdFormatIndex = 0;
            List<PlayInfo> fdPlayinfos = new ArrayList<>();
            for (PlayInfo playInfo : removeSameQualityList) {
                // The first entry seeds the group's definition and format rank; later entries join
                // only if their definition matches exactly.
                if (TextUtils.isEmpty(fdQuality)) {
                    fdFormatIndex = getFormatIndex(playInfo.getFormat());
                    fdQuality = playInfo.getDefinition();
                    fdPlayinfos.add(playInfo);
                    continue;
                }

                if (playInfo.getDefinition().equals(fdQuality)) {
                    int currentFormatIndex = getFormatIndex(playInfo.getFormat());
                    if (currentFormatIndex < fdFormatIndex) {
                        continue;
                    }
                    if (currentFormatIndex == fdFormatIndex) {
                        fdPlayinfos.add(playInfo);
                    } else if (currentFormatIndex > fdFormatIndex) {
                        // A higher-ranked format discards everything collected so far; e.g. flv HD
                        // followed by m3u8 HD leaves only the m3u8 entry.
                        fdPlayinfos.clear();
                        fdPlayinfos.add(playInfo);
                        fdQuality = playInfo.getDefinition();
                        fdFormatIndex = currentFormatIndex;
                    }
                }
            }

            Map<String, PlayInfo> qualityPlayInfoMap = getQualityPlayInfoMap(fdPlayinfos);
            formatSameQualityMap.putAll(qualityPlayInfoMap);

            // Removing the handled group guarantees progress, because the first entry always
            // matches fdQuality.
            Iterator<PlayInfo> iterator = removeSameQualityList.iterator();
            while (iterator.hasNext()) {
                PlayInfo next = iterator.next();
                if (next.getDefinition().equalsIgnoreCase(fdQuality)) {
                    iterator.remove();
                }
            }
        }

        return formatSameQualityMap;
    }

    /**
     * Ranks containers as m3u8 3, mp4 2, flv 1. Any other format, including null, throws, and
     * since this runs from the constructor, the chooser cannot then be built.
     */
    private int getFormatIndex(String format) {
        if ("m3u8".equalsIgnoreCase(format)) {
            return 3;
        } else if ("mp4".equalsIgnoreCase(format)) {
            return 2;
        } else if ("flv".equalsIgnoreCase(format)) {
            return 1;
        } else {
            throw new IllegalArgumentException("unSupport format " + format);
        }
    }

    /**
     * Sorts the group by height in place. The lowest entry is keyed by its plain definition and
     * every other entry by definition_height. Two later entries of equal height share a key, and
     * the later one wins.
     */
    private Map<String, PlayInfo> getQualityPlayInfoMap(List<PlayInfo> playInfos) {
        if (playInfos.isEmpty()) {
            return null;
        }

        Map<String, PlayInfo> qualityPlayInfoMap = new HashMap<>();
        Collections.sort(playInfos, new Comparator<PlayInfo>() {
            @Override
            public int compare(PlayInfo o1, PlayInfo o2) {
                return o1.getHeight() - o2.getHeight();
            }
        });

        for (PlayInfo playInfo : playInfos) {
            if (qualityPlayInfoMap.isEmpty()) {
                qualityPlayInfoMap.put(playInfo.getDefinition(), playInfo);
            } else {
                String key = playInfo.getDefinition() + "_" + playInfo.getHeight();
                qualityPlayInfoMap.put(key, playInfo);
            }
        }

        return qualityPlayInfoMap;
    }

    /**
     * Keeps the first entry of each width, height and case-sensitive definition triple, preserving
     * input order.
     */
    private List<PlayInfo> removeSameQuality(List<PlayInfo> playInfos) {
        List<PlayInfo> tmpList = new ArrayList<>();
        for (PlayInfo playInfo : playInfos) {
            int width = playInfo.getWidth();
            int height = playInfo.getHeight();
            String definition = playInfo.getDefinition();
            boolean result = false;
            for (PlayInfo sameQuality : tmpList) {
                if (width == sameQuality.getWidth() && height == sameQuality.getHeight() && definition.equals(sameQuality.getDefinition())) {
                    result = true;
                }
            }
            if (!result) {
                tmpList.add(playInfo);
            }
        }

        return tmpList;
    }


    /**
     * Always returns custom, whatever the string.
     */
    @Override
    public MediaPlayer.Definition convertDefinition(String quality) {
        return MediaPlayer.Definition.custom;
    }

    /**
     * Uses an exact key lookup only; ignoreRiseDown is not read, an unknown key gives 0, and the
     * current quality is left unchanged.
     */
    @Override
    public double getBitrate(String quality, boolean ignoreRiseDown) {
        PlayInfo playInfo = playInfoQualityStrMap.get(quality);
        if (playInfo != null) {
            return playInfo.getBitrate();
        }
        return 0;
    }

    @Override
    public String getCurrentQuality() {
        return currentQualityStr;
    }

    /**
     * Keeps downloadable entries, then filters them by encryption: EncryptionOnly keeps encrypted
     * entries, NormalOnly keeps normal ones and EncryptionNormal keeps both. Returns null, not an
     * empty list, when the map is empty or nothing passes.
     */
    @Override
    public List<PlayInfo> getDownloadPlayInfo(ChoosePriority choosePriority) {
        if (playInfoQualityStrMap.size() != 0) {
            List<PlayInfo> canDownloadplayInfoList = new ArrayList<>();
            for (PlayInfo playInfo : playInfoQualityStrMap.values()) {
                if (playInfo.canDownload()) {
                    canDownloadplayInfoList.add(playInfo);
                }
            }

            if(!canDownloadplayInfoList.isEmpty()){
                List<PlayInfo> infos = new ArrayList<>();
                boolean enctyptOnly = (choosePriority == ChoosePriority.EncryptionNormal || choosePriority == ChoosePriority.EncryptionOnly);
                boolean normalOnly = (choosePriority == ChoosePriority.EncryptionNormal || choosePriority == ChoosePriority.NormalOnly);

                for (PlayInfo info: canDownloadplayInfoList){
                    if ((info.isEncryption() && enctyptOnly)
                        || (!info.isEncryption() && normalOnly)){
                            infos.add(info);
                    }
                }

                if (infos.isEmpty()) return null;
                else return infos;
            }else {
                VcPlayerLog.w(TAG,"getDownloadPlayInfo canDownload playInfos == null");
            }
        }else {
            VcPlayerLog.w(TAG,"getDownloadPlayInfo mPlayInfoList == null");
        }
        return null;
    }

    /**
     * choosePriority is not consulted. An exact key wins; otherwise, unless ignoreRiseDown is set,
     * the first key in HashMap iteration order is used, which has no relation to the requested
     * quality. Both success paths record the key as the current quality, and a null return leaves
     * it unchanged.
     */
    @Override
    public PlayInfo getMatchPlayInfo(String quality, boolean ignoreRiseDown, ChoosePriority choosePriority) {
        if (playInfoQualityStrMap.size() != 0) {
            if (playInfoQualityStrMap.keySet().contains(quality)) {
                currentQualityStr = quality;
                return playInfoQualityStrMap.get(quality);
            } else if (!ignoreRiseDown) {
                Iterator<String> iterator = playInfoQualityStrMap.keySet().iterator();
                // Returns on the first iteration, so this only picks the first key.
                while (iterator.hasNext()) {
                    currentQualityStr = iterator.next();
                    return playInfoQualityStrMap.get(currentQualityStr);
                }
            } else {
                VcPlayerLog.w(TAG, "getMatchPlayInfo force == null");
            }
        } else {
            VcPlayerLog.w(TAG, "getMatchPlayInfo mPlayInfoList == null");
        }
        return null;
    }

    /**
     * Looks up the key by reference identity rather than equals, so only PlayInfo objects taken
     * from this chooser resolve; it scans every key, so the cost grows with the map size.
     */
    @Override
    public String getQualityStr(PlayInfo playInfo) {
        if(playInfo == null){
            return null;
        }

        Iterator<String> iterator = playInfoQualityStrMap.keySet().iterator();
        while (iterator.hasNext()){
            String qualityStr = iterator.next();
            PlayInfo tempPlayInfo = playInfoQualityStrMap.get(qualityStr);
            if(tempPlayInfo == playInfo){
                return qualityStr;
            }
        }

        return null;
    }
}
