/*
 * Reports viewing time: sendEvent turns the long into its decimal text under the key "vt" and
 * hands it to the shared reporter as event 2012, which sends it off the calling thread.
 */
package com.alivc.player.logreport;

import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.clientinforeport.AlivcEventReporter;

import java.util.HashMap;
import java.util.Map;

public class StopEvent {
    private static Map<String, String> getArgsStr(long viewTime) {
        Map<String, String> map = new HashMap<>();
        map.put("vt", viewTime + "");
        return map;
    }

    public static void sendEvent(long viewTime, AlivcEventPublicParam alivcEventPublicParam) {
        AlivcEventReporter.report(alivcEventPublicParam, 2012, getArgsStr(viewTime));
    }
}
