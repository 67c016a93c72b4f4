/*
 * Checks the server for a newer app version, offers a download through UpdateService, and installs
 * a finished download on a later launch. init must run first: it stores the FragmentManager,
 * RxPermissions and DownloadManager in static fields that the dialog, permission and
 * download-query methods rely on, then calls resumeUpdate. resumeUpdate looks up a saved download
 * id; if that download succeeded and holds a newer, same-signed build, it opens the installer,
 * otherwise it falls through to checkUpdate. checkUpdate stores the server's APK URL for
 * startDownload; when no update is due, it deletes a leftover APK once storage permission is
 * granted. Since all state is static, the objects from the latest init call are the ones used.
 */
package com.ixvato.ixvato.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixvato.ixvato.bean.UpdataApkInfo;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.service.UpdateService;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;

import java.io.File;
import java.util.Arrays;

import io.reactivex.functions.Consumer;

public class UpdateApkHelper {

    /**
     * Set on every successful checkUpdate response and empty until then; startDownload refuses to
     * run while it is empty.
     */
    private static String apkUrl = "";
    /**
     * Stays null until init, so getDownloadedUri and getDownloadStatus need init to have run.
     */
    private static DownloadManager downloadManager;
    private static FragmentManager dialogFragmentManager;
    private static RxPermissions rxPermissions;
    private static final int requestCode = 101;

    public static Uri getDownloadedUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // The MediaStore DATA column is read for any content URI; the result stays null when
            // there is no row or the column is absent.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Takes the text after the last dot and lowercases it, so "App.APK" looks up "apk". A name
     * with no dot gives lastIndexOf -1, so the whole name is looked up. The result is null when
     * MimeTypeMap has no mapping.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        String fileName = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(fileName);
    }

    @SuppressLint("CheckResult")
    public static void checkUpdate(Activity activity) {
        ApiClientA.getInstance(activity).create(ApiService.class).getAppVersion("android")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<UpdataApkInfo>() {
                    @Override
                    public void accept(UpdataApkInfo updataApkInfo) {
                        // Both version codes are compared as integers; an exception thrown in this
                        // consumer, such as parseInt on a non-integer version, reaches the error
                        // consumer below.
                        int localVersionCode = AppUtils.getVersionCode(activity.getApplicationContext());
                        int remoteVersionCode = Integer.parseInt(updataApkInfo.getData().getVersion());
                        // While UpdateService is running, neither the update dialog nor the
                        // leftover cleanup happens.
                        boolean isUpdateServiceAlive = AppUtils.isServiceRunning(activity,
                                "com.ixvato.ixvato.service.UpdateService");
                        // Stored before the comparison so that a later tap on the dialog's
                        // download button uses this URL.
                        apkUrl = updataApkInfo.getData().getApp_url();

                        // For example, remote 12 and local 11 with no running download shows the
                        // dialog; the else branch runs only when the remote code is not higher and
                        // no download is running.
                        if (remoteVersionCode > localVersionCode && !isUpdateServiceAlive) {
                            showUpdateDialog(activity);
                        } else if (!isUpdateServiceAlive) {
                            if (!TextUtils.isEmpty(apkUrl) && !TextUtils.equals("", apkUrl)) {
                                try {
                                    // The file name is the URL's last segment without its
                                    // extension: ".../app-2.apk" gives "app-2" and the path
                                    // ".../shouba/app/app-2.apk". With no dot after the last
                                    // slash the whole segment is used, as UpdateService names it.
                                    int nameStart = apkUrl.lastIndexOf("/") + 1;
                                    int nameEnd = apkUrl.lastIndexOf(".");
                                    String apkName = apkUrl.substring(nameStart, nameEnd > nameStart ? nameEnd : apkUrl.length());
                                    String apkFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shouba/app" + "/" + apkName + ".apk";
                                    File file = new File(apkFilePath);
                                    if (file.exists()) {
                                        // 已是最新版本，删除残留的安装包
                                        requestPermissionAndDelete(activity, apkFilePath);
                                    }
                                } catch (Exception e) {
                                    // Failures while building the path or requesting deletion are
                                    // only logged.
                                    LogHelper.logError(e);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any request or response-handling failure only shows a toast; nothing is
                        // retried.
                        AppUtils.showToastNow(AppContext.context, "更新失败!");
                    }
                });
    }

    /**
     * The fields must be set before resumeUpdate, because it queries downloadManager and
     * checkUpdate may later use dialogFragmentManager and rxPermissions.
     */
    public static void init(Activity activity, FragmentManager fragmentManager) {
        dialogFragmentManager = fragmentManager;
        rxPermissions = new RxPermissions(activity);
        downloadManager = (DownloadManager) activity.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        resumeUpdate(activity);
    }

    /**
     * Relies on dialogFragmentManager from init. Button position 1 does nothing, position 2
     * requests storage permission and then starts the download, and any other position is ignored.
     */
    public static void showUpdateDialog(final Context context) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.showDialog(context, dialogFragmentManager);
        dialog.setCancelable(true);
        dialog.setContent(1, "温馨提示", "应用有更新了，请确认下载", "取消", "下载更新");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onButtonClick(int position) {
                if (1 == position) {
                    return;
                } else if (2 == position) {
                    //下载新版本
                    requestPermissionAndDownload(context);
                }
            }
        });
    }

    /**
     * Same pattern as the update dialog: position 2 deletes apkPath after permission is granted,
     * and position 1 returns.
     */
    public static void showDeleteDialog(final Context context, final String apkPath) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.showDialog(context, dialogFragmentManager);
        dialog.setCancelable(true);
        dialog.setContent(1, "温馨提示", "是否删除安装包?", "取消", "删除");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onButtonClick(int position) {
                if (1 == position) {
                    return;
                } else if (2 == position) {
                    requestPermissionAndDelete(context, apkPath);
                }
            }
        });
    }

    /**
     * 打开并安装文件
     */
    public static void openFile(File file, Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the installer start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = MyFileProvider2.getUriForFile(context, context.getApplicationContext()
                    .getPackageName() + ".MyFileProvider2", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, context.getContentResolver().getType(apkUri));
        } else {
            // Below 7.0 a plain file URI is allowed, with the MIME type guessed from the
            // extension, so "apk" maps to application/vnd.android.package-archive.
            intent.setDataAndType(Uri.fromFile(file), getMimeType(file));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "没有找到打开此类文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only when the archive parsed, has this app's package name, has a higher versionCode
     * than the installed build and carries matching signatures; an installed-package lookup
     * failure gives false.
     */
    private static boolean isNewerVersion(PackageInfo packageInfo, Context context) {
        boolean newer = false;
        if (packageInfo == null) {
            return newer;
        }
        String packageName = context.getPackageName();
        if (packageInfo.packageName.equals(packageName)) {
            PackageInfo myPackInfo = null;
            try {
                myPackInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                newer = packageInfo.versionCode > myPackInfo.versionCode
                        && hasSameSignatures(packageInfo, myPackInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return newer;
    }

    /**
     * Null or empty signature arrays on either side count as a mismatch. Otherwise Arrays.equals
     * compares the arrays element by element in order, and Signature.equals compares the signature
     * bytes.
     */
    private static boolean hasSameSignatures(PackageInfo archiveInfo, PackageInfo installedInfo) {
        if (archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || installedInfo.signatures == null || installedInfo.signatures.length == 0) {
            return false;
        }
        return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
    }

    /**
     * Returns the DownloadManager STATUS_* value for the id, or -1 when the cursor is null or has
     * no row. The finally block closes the cursor even on the early return.
     */
    private static int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                c.close();
            }
        }
        return -1;
    }

    public static void resumeUpdate(Activity context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // An absent key yields -1, which skips straight to checkUpdate.
        long id = mPrefs.getLong("extra_download_id", -1L);
        if (id != -1L && getDownloadStatus(id) == DownloadManager.STATUS_SUCCESSFUL) {
            Uri downloadapk = getDownloadedUri(id);
            if (downloadapk != null) {
                PackageInfo downloadapkpackageinfo = getArchivePackageInfo(context, getFilePathFromUri(context, downloadapk));
                if (isNewerVersion(downloadapkpackageinfo, context)) {
                    // Returns after opening the installer so that the server is not also queried
                    // for an update.
                    installApk(context, getFilePathFromUri(context, downloadManager.getUriForDownloadedFile(id)));
                    return;
                }
            }
        }
        // Reached when there is no saved id, the download is not successful, its URI is null or
        // the APK is not a newer same-signed build.
        checkUpdate(context);
    }

    @SuppressLint("CheckResult")
    public static void requestPermissionAndDownload(final Context context) {
        // The context is cast to Activity when permission is denied, so callers must pass an
        // Activity; the denial dialog points the user to settings.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    startDownload(context);
                } else {
                    AppUtils.showPermissionDialog((Activity) context,
                            "健轻需要存储和拍照权限，您需要在设置中打开权限");
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void requestPermissionAndDelete(final Context context, final String apkPath) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    try {
                        // Delete failures are only logged, and nothing is shown to the user.
                        AppUtils.deleteFile(apkPath);
                    } catch (Exception e) {
                        LogHelper.logError(e);
                    }
                } else {
                    AppUtils.showPermissionDialog((Activity) context,
                            "健轻需要存储和拍照权限，您需要在设置中打开权限");
                }
            }
        });
    }

    public static void startDownload(Context context) {
        // apkUrl is empty until a checkUpdate response arrives, so a download requested earlier
        // only shows an error toast.
        if (TextUtils.isEmpty(apkUrl)) {
            AppUtils.showToastNow(AppContext.context, "下载链接错误");
            return;
        }
        AppUtils.showToastNow(AppContext.context, "开始下载");
        Intent intent = new Intent(context, UpdateService.class);
        // UpdateService receives the URL under the extra key "apiUrl".
        intent.putExtra("apiUrl", apkUrl);
        context.startService(intent);
    }

    private static void installApk(Context context, String path) {
        File file = new File(path);
        // A path whose file is missing shows a failure toast instead of opening the installer.
        if (file.exists()) {
            openFile(file, context);
        } else {
            Toast.makeText(context, "更新失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static PackageInfo getArchivePackageInfo(Context context, String path) {
        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        // Parses the APK at path, asking for activities and signatures, so that isNewerVersion can
        // compare signatures; an unreadable or unparsable file leaves the result null.
        PackageInfo tempinfo = packageManager.getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);

        if (tempinfo != null) {
            packageInfo = tempinfo;
        }

        return packageInfo;
    }

}
