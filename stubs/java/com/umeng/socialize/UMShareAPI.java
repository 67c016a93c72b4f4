/**
 * Stand-in for Umeng share's UMShareAPI (SDK not served): third-party sign-in. The host has no WeChat client, so
 * getPlatformInfo answers through the listener: onStart, then onError "没有安装应用" (not installed); unless an
 * account was signed in on the platform with {@link #signIn} (the device's client), whose profile (uid, name,
 * gender, iconurl) it then answers with onComplete. Share (ShareAction) goes through a client signed in the same way.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> profiles = new HashMap<>();

    /** Signs an account in on the platform's client of this device (null signs it out). */
    public static void signIn(SHARE_MEDIA platform, Map<String, String> profile) {
        if (profile == null) profiles.remove(platform);
        else profiles.put(platform, new HashMap<>(profile));
    }

    /** Whether an account is signed in on the client that shares to the platform (WeChat's for its Moments). */
    static boolean isSignedIn(SHARE_MEDIA platform) {
        return profiles.containsKey(platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SHARE_MEDIA.WEIXIN : platform);
    }

    public static UMShareAPI get(Context context) {
        if (context != null) ContextUtil.setContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> profile = profiles.get(platform);
                if (profile != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(profile));
                } else {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("没有安装应用"));
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
