package com.aliyun.vodplayer.logreport;

import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.clientinforeport.AlivcEventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun player SDK's SwitchDefinitionEvent (SDK not served): the start and the
 * end of a quality switch, with both qualities and the time it took.
 */
public class SwitchDefinitionEvent {

    public static void sendStartEvent(AlivcEventPublicParam publicParam) {
        AlivcEventReporter.report(publicParam, 2005, null);
    }

    public static void sendEndEvent(AlivcEventPublicParam publicParam, String fromQuality, String toQuality, long costMs) {
        Map<String, String> map = new HashMap<>();
        map.put("fd", fromQuality + "");
        map.put("td", toQuality + "");
        map.put("cost", costMs + "");
        AlivcEventReporter.report(publicParam, 2006, map);
    }
}
