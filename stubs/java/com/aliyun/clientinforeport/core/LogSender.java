package com.aliyun.clientinforeport.core;

import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.clientinforeport.util.RLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun report SDK's LogSender (SDK not served): the Aliyun log service is an
 * outside service, so an event line (public fields, event id, event args) is written to the log.
 */
public class LogSender {

    public static void sendActually(AlivcEventPublicParam publicParam, int eventId, Map<String, String> eventArgs) {
        Map<String, String> line = new LinkedHashMap<>();
        if (publicParam != null) {
            line.putAll(publicParam.toMap());
        }
        line.put("e", String.valueOf(eventId));
        if (eventArgs != null) {
            line.putAll(eventArgs);
        }
        RLog.d("LogSender", line.toString());
    }
}
