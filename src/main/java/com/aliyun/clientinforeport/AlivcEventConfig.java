/*
 * Holds a version string, switches RLog output on or off, and stores a Context that must be set
 * before it is read.
 */
package com.aliyun.clientinforeport;

import android.content.Context;

import com.aliyun.clientinforeport.util.RLog;

public class AlivcEventConfig {
    private static final String SDK_VERSION = "V1.0.0_alpha";
    private Context context;

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * 关闭log
     */
    public void disableLog() {
        RLog.setOpen(false);
    }

    /**
     * 打开log
     */
    public void enableLog() {
        RLog.setOpen(true);
    }

    // 获取public context
    public Context getContext() {
        // Reading before setContext, or after setContext(null), throws IllegalAccessError, which
        // is an Error rather than an exception, so catch blocks written for Exception will not
        // stop it.
        if (context == null) {
            throw new IllegalAccessError("context is Empty!");
        } else {
            return context;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
