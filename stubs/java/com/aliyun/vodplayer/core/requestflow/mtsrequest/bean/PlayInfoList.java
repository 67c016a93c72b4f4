package com.aliyun.vodplayer.core.requestflow.mtsrequest.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Aliyun player SDK's PlayInfoList (SDK not served): the PlayInfoList object of
 * the play-info answer, {"PlayInfo": [...]}.
 */
public class PlayInfoList {

    private final List<PlayInfo> playInfos = new ArrayList<>();

    public static PlayInfoList getInfoFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        PlayInfoList list = new PlayInfoList();
        JSONArray array = json.optJSONArray("PlayInfo");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                PlayInfo info = PlayInfo.getInfoFromJson(array.optJSONObject(i));
                if (info != null) {
                    list.playInfos.add(info);
                }
            }
        }
        return list;
    }

    public void addPlayInfo(PlayInfo info) {
        playInfos.add(info);
    }

    public List<PlayInfo> getPlayInfos() {
        return playInfos;
    }
}
