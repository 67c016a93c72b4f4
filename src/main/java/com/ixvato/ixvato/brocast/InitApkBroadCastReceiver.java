/*
 * On package added, removed and replaced broadcasts, shows a toast and deletes the installer file
 * whose path was saved in ObjectCache under apkFilePath. The path is read and logged for every
 * broadcast, and any other action does nothing further.
 */
package com.ixvato.ixvato.brocast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.ObjectCache;

/**
 * 接收应用安装、卸载、覆盖广播，并删除已保存的安装包
 */

public class InitApkBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ObjectCache cache = ObjectCache.getInstance(AppContext.context);
        String pathName = cache.getString("apkFilePath");
        LogHelper.logErrorFormat("apkFilePath:",pathName);
        // The three checks are separate ifs, but an intent carries one action, so at most one
        // branch runs per broadcast.
        if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
            AppUtils.showToastNow(AppContext.context, "安装应用中1...");
            AppUtils.deleteFile(pathName);
        }
        if ("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction())) {
            AppUtils.showToastNow(AppContext.context, "删除应用中1...");
            AppUtils.deleteFile(pathName);
        }
        if ("android.intent.action.PACKAGE_REPLACED".equals(intent.getAction())) {
            AppUtils.showToastNow(AppContext.context, "覆盖应用中1...");
            AppUtils.deleteFile(pathName);
        }
    }
}
