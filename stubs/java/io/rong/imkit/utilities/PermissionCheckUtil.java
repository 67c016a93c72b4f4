/** Stand-in for RongCloud IMKit's PermissionCheckUtil (SDK not served): checks runtime permissions through the Android API. */
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        if (context == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** A message naming the permissions the user refused. */
    public static String getNotGrantedPermissionMsg(Context context, String[] permissions, int[] grantResults) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
            if (names.length() > 0) names.append("、");
            names.append(permissions[i].substring(permissions[i].lastIndexOf('.') + 1));
        }
        return "需要以下权限，请在设置中开启：" + names;
    }
}
