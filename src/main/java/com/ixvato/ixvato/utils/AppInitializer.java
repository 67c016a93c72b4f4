package com.ixvato.ixvato.utils;

import android.content.Context;

/**
 * Start-up work done once the main screen opens: installs the crash handler, which logs an
 * uncaught exception, uploads the log and ends the process.
 */
public class AppInitializer {

    public static void init(Context context) {
        CrashHandler.getInstance().init(context);
    }
}
