package aicare.net.cn.iweightlibrary.c;

import android.util.Log;

/** Stand-in for the AiCare iweight SDK's logger (vendor SDK, not served; obfuscated name kept). */
public class c_2 {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
