/**
 * Stand-in for 7moor IMKF's IMChatManager (customer-service SDK, not served): the SDK-wide
 * settings its TCP link reads when it logs in. Nothing in the app sets them, so they stay empty
 * and the application context stays null.
 */
package com.moor.imkf;

import android.content.Context;

public class IMChatManager {
    private static final IMChatManager instance = new IMChatManager();
    private Context appContext;
    private String sdkVersionCode = "";
    private String hhDeviceId = "";
    private String longtitude = "";
    private String latitude = "";

    public static IMChatManager getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getSdkVersionCode() {
        return sdkVersionCode;
    }

    public String getHhDeviceId() {
        return hhDeviceId;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
