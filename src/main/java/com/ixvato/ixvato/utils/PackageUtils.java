/*
 * Checks whether a package name appears among the installed packages reported by PackageManager.
 */
package com.ixvato.ixvato.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PackageUtils {
    /** 检查包是否存在 */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Every installed package is listed with flags 0 and its name collected. A null list
        // leaves the names empty, so the result is false.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> names = new ArrayList<String>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                names.add(packageInfo.packageName);
            }
        }
        return names.contains(packageName);
    }
}
