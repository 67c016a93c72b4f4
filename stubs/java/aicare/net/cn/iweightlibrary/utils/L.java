package aicare.net.cn.iweightlibrary.utils;

import android.util.Log;

/** Stand-in for the AiCare iweight SDK's logger (vendor SDK, not served). */
public class L {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
