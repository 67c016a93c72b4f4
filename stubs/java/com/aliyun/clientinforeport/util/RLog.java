package com.aliyun.clientinforeport.util;

import android.util.Log;

/**
 * Stand-in for the Aliyun report SDK's RLog (SDK not served): logcat output behind one static
 * switch.
 */
public class RLog {

    private static boolean open = false;

    public static void setOpen(boolean isOpen) {
        open = isOpen;
    }

    public static void d(String tag, String msg) {
        if (open) {
            Log.d(tag, msg);
        }
    }
}
