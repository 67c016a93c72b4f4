package com.aliyun.vodplayer.utils;

import android.util.Base64;

/**
 * Stand-in for the Aliyun player SDK's EncodeUtils (SDK not served): Base64 of UTF-8 text, and
 * back (null when the text is not Base64).
 */
public class EncodeUtils {

    public static String getBase64(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDecodeBase64(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            return new String(Base64.decode(base64, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
