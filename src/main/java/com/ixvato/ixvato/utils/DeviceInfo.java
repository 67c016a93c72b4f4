/*
 * Static reads of device facts: the Settings.Secure ANDROID_ID, read through AppContext.context
 * and returned as "" when absent, plus manufacturer, model and OS release from Build.
 */
package com.ixvato.ixvato.utils;

import android.os.Build;
import android.provider.Settings;

/**
 * Facts about the device, sent along with uploaded records.
 */
public class DeviceInfo {

    public static String getDeviceId() {
        String id = Settings.Secure.getString(AppContext.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
