/*
 * Static holders for the application and its contexts, read directly by helpers such as
 * AppUtils.getStatusBarHeight, AppUtils.styleNumericText and DeviceInfo.getDeviceId.
 */
package com.ixvato.ixvato.utils;

import android.app.Application;
import android.content.Context;

/**
 * Process-wide context holder, filled by MyApplication.onCreate.
 */
public class AppContext {

    public static Application application;
    public static Application instance;
    public static Context context;
    public static Context appContext;
    public static Context current;
}
