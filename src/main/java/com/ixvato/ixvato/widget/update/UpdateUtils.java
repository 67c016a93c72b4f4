/*
 * Checks the server for a newer app version and, if the user agrees, sends them to the app's store
 * page. checkUpdate fetches the version on an IO thread, compares it on the main thread and shows
 * a confirm dialog. Its confirm button starts CheckUpdateThread, which calls openInAppStore. That
 * method uses openMarketDetail to open the detail page inside one particular store app when that
 * app is installed, and otherwise opens a web page for the package.
 */
package com.ixvato.ixvato.widget.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.bean.UpdataApkInfo;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class UpdateUtils {
    public static void openInAppStore() {
        if (isAppInstalled(MyApplication.instance,"com.tencent.android.qqdownloader")  ){
            openMarketDetail(MyApplication.instance,"com.ixvato.ixvato","com.tencent.android.qqdownloader");
        }else{
            // This is the fallback when that store app is absent. NEW_TASK lets the view intent
            // start from a context that is not an Activity.
            Uri uri=Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.ixvato.ixvato");
            Intent marketIntent=new Intent(Intent.ACTION_VIEW,uri);
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.context.startActivity(marketIntent);
        }
    }


    public static void openMarketDetail(Context context, String packageName, String packageInstaller) {
        try {
            if (TextUtils.isEmpty(packageName)) return;
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarketDetailIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(packageInstaller)) {
                goToMarketDetailIntent.setPackage(packageInstaller);
            }
            goToMarketDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarketDetailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The subscription's Disposable is not kept, so the request runs to completion even if the
     * calling screen goes away. The dialog appears only when the server version is strictly
     * greater than the installed version name.
     */
    @SuppressLint("CheckResult")
    public static void checkUpdate(FragmentManager  fragmentManager) {
        ApiClientA.getInstance(MyApplication.instance)
                .create(ApiService.class)
                .getAppVersion("android").compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<UpdataApkInfo>() {
                    @Override
                    public void accept(UpdataApkInfo updataApkInfo) {
                        // Versions are compared segment by segment, e.g. "1.2.10" is newer than
                        // "1.2.9". Any character other than a digit or dot makes parseInt throw.
                        if (AppUtils.compareVersions(updataApkInfo.getData().getVersion().trim(),
                                AppUtils.getVersionName(MyApplication.instance)) > 0) {
                            ConfirmDialog confirmDialog = new ConfirmDialog();
                            confirmDialog.showIfNeeded(fragmentManager);
                            confirmDialog.setCancelable(true);
                            confirmDialog.setContent(1, "温馨提示", "检查到应用有最新版本?", "取消", "立即更新");
                            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void onButtonClick(int type) {
                                    // Type 1 closes without action, type 2 starts the store lookup
                                    // on a new thread, and any other value is ignored.
                                    if (1 == type) {
                                        return;
                                    } else if (2 == type) {
                                        new CheckUpdateThread().start();
                                    }
                                }
                            });
                        }
                    }
                },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Network and parsing failures, including a malformed version
                                // string, are only logged; the user sees nothing.
                                LogHelper.logErrorFormat("", "更新失败!");
                            }
                        });
    }


    public static class CheckUpdateThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Runs openInAppStore off the main thread, so the scan of installed packages does not
            // block the UI.
            openInAppStore();
        }
    }
    public static  boolean isAppInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        // Flag 0 asks for basic package info only. A null list gives false, and the package name
        // must match exactly.
        List<PackageInfo> av = pm.getInstalledPackages(0);
        List<String> apps = new ArrayList<>();
        if (av != null) {
            for (int i = 0; i < av.size(); i++) {
                apps.add(av.get(i).packageName);
            }
        }
        return apps.contains(packagename);
    }

}
