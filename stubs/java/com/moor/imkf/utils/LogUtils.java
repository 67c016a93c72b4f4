/**
 * Stand-in for 7moor IMKF's LogUtils (customer-service SDK, not served): debug logging with a tag.
 */
package com.moor.imkf.utils;

import android.util.Log;

public class LogUtils {

    public static void aTag(String tag, Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            sb.append(content);
        }
        Log.d(tag, sb.toString());
    }
}
