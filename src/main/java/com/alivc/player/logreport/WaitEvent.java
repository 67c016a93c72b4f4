/*
 * Reports a wait count as event 3003, with the int converted to decimal text under the key
 * "wait_times". The call only queues the send, so it returns before the report goes out.
 */
package com.alivc.player.logreport;

import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.clientinforeport.AlivcEventReporter;

import java.util.HashMap;
import java.util.Map;

public class WaitEvent {
    private static Map<String, String> getArgsStr(int wait_times) {
        Map<String, String> map = new HashMap<>();
        map.put("wait_times", wait_times + "");
        return map;
    }

    public static void sendWaitEvent(AlivcEventPublicParam alivcEventPublicParam, int wait_times) {
        AlivcEventReporter.report(alivcEventPublicParam, 3003, getArgsStr(wait_times));
    }
}
