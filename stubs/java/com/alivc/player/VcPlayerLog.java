package com.alivc.player;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Aliyun player SDK's VcPlayerLog (SDK not served): writes to logcat while
 * logging is enabled; a record is only a request id the following lines are tagged with.
 */
public class VcPlayerLog {

    private static boolean enabled = true;
    private static String recordId = "";

    public static void enableLog() {
        enabled = true;
    }

    public static void disableLog() {
        enabled = false;
    }

    public static void startRecord(Context context, String requestId) {
        recordId = requestId == null ? "" : requestId;
    }

    public static void close(Context context, boolean upload) {
        recordId = "";
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, recordId + " " + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (enabled) {
            Log.w(tag, recordId + " " + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, recordId + " " + msg);
        }
    }
}
