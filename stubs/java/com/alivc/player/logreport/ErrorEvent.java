package com.alivc.player.logreport;

import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.clientinforeport.AlivcEventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun player SDK's ErrorEvent (SDK not served), in the form of its
 * neighbours StopEvent and WaitEvent: the error's fields go out as text under their names.
 */
public class ErrorEvent {

    public static class ErrorEventArgs {
        public int error_code;
        public String error_msg;
        public long videoTimeStampMs;
        public String servier_requestID;
    }

    private static Map<String, String> getArgsStr(ErrorEventArgs args) {
        Map<String, String> map = new HashMap<>();
        map.put("error_code", args.error_code + "");
        map.put("error_msg", args.error_msg + "");
        map.put("vt", args.videoTimeStampMs + "");
        map.put("servier_requestID", args.servier_requestID + "");
        return map;
    }

    public static void sendEvent(ErrorEventArgs args, AlivcEventPublicParam alivcEventPublicParam) {
        AlivcEventReporter.report(alivcEventPublicParam, 4001, getArgsStr(args));
    }
}
