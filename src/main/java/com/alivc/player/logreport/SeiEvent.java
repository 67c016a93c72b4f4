/*
 * Sends one report with event id 2030 through the shared asynchronous reporter. Its only argument
 * is the given seit value, stored as a decimal string under the key "seit".
 */
package com.alivc.player.logreport;

import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.clientinforeport.AlivcEventReporter;

import java.util.HashMap;
import java.util.Map;

public class SeiEvent {
    private static Map<String, String> getArgsStr(long seit) {
        Map<String, String> map = new HashMap<>();
        map.put("seit", seit + "");
        return map;
    }

    public static void sendSeiEvent(AlivcEventPublicParam alivcEventPublicParam, long seit) {
        AlivcEventReporter.report(alivcEventPublicParam, 2030, getArgsStr(seit));
    }
}
