package com.quanolin.vtble;

import android.util.Log;

/** Stand-in for the quanolin vtble SDK's logger (SDK class absent from the repo). */
public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
