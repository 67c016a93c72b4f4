package com.aliyun.vodplayer.logreport;

import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.clientinforeport.AlivcEventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun player SDK's ReplayEvent (SDK not served): the end of a replay.
 */
public class ReplayEvent {

    public static void sendEndEvent(AlivcEventPublicParam publicParam, boolean success) {
        Map<String, String> map = new HashMap<>();
        map.put("success", success ? "1" : "0");
        AlivcEventReporter.report(publicParam, 2016, map);
    }
}
