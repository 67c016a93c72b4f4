package com.aliyun.vodplayer.logreport;

import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.clientinforeport.AlivcEventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun player SDK's GetURLEvent (SDK not served), in the form of the SDK's
 * other events: the start and end of fetching the play url.
 */
public class GetURLEvent {

    public static void sendStartEvent(AlivcEventPublicParam publicParam, String urlSource, boolean isTimeShift) {
        Map<String, String> map = new HashMap<>();
        map.put("source", urlSource);
        map.put("timeshift", isTimeShift ? "1" : "0");
        AlivcEventReporter.report(publicParam, 1001, map);
    }

    public static void sendEndEvent(AlivcEventPublicParam publicParam, boolean success) {
        Map<String, String> map = new HashMap<>();
        map.put("success", success ? "1" : "0");
        AlivcEventReporter.report(publicParam, 1002, map);
    }
}
