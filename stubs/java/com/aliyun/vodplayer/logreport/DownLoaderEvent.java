package com.aliyun.vodplayer.logreport;

import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.clientinforeport.AlivcEventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun player SDK's DownLoaderEvent (SDK not served): the downloader's start,
 * stop, finish, remove and error events.
 */
public class DownLoaderEvent {

    public static class DownLoaderStartEventArgs {
        public boolean encrypted;
        public String definition;
        public boolean continue_download;
    }

    public static class DownLoaderErrorEventArgs {
        public int error_code;
        public String error_msg;
    }

    public static void sendStartEvent(DownLoaderStartEventArgs args, AlivcEventPublicParam publicParam) {
        Map<String, String> map = new HashMap<>();
        map.put("encrypted", args.encrypted ? "1" : "0");
        map.put("definition", args.definition + "");
        map.put("continue_download", args.continue_download ? "1" : "0");
        AlivcEventReporter.report(publicParam, 5001, map);
    }

    public static void sendStopEvent(AlivcEventPublicParam publicParam) {
        AlivcEventReporter.report(publicParam, 5002, null);
    }

    public static void sendFinishEvent(AlivcEventPublicParam publicParam) {
        AlivcEventReporter.report(publicParam, 5003, null);
    }

    public static void sendRemoveEvent(boolean completed, AlivcEventPublicParam publicParam) {
        Map<String, String> map = new HashMap<>();
        map.put("completed", completed ? "1" : "0");
        AlivcEventReporter.report(publicParam, 5004, map);
    }

    public static void sendErrorEvent(DownLoaderErrorEventArgs args, AlivcEventPublicParam publicParam) {
        Map<String, String> map = new HashMap<>();
        map.put("error_code", args.error_code + "");
        map.put("error_msg", args.error_msg + "");
        AlivcEventReporter.report(publicParam, 5005, map);
    }
}
