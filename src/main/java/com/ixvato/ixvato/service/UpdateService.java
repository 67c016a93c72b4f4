/*
 * Derives an apk name from the "apiUrl" extra, enqueues a DownloadManager request for that file,
 * then registers a receiver for download-complete broadcasts. The receiver acts only on the id
 * this service enqueued: it queries that download's status, opens the installer on success and
 * stops the service whether or not it succeeded. The id and the destination file are held in
 * fields between onStartCommand and the receiver, so the receiver needs onStartCommand to have run
 * first. onDestroy unregisters the receiver.
 */
package com.ixvato.ixvato.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.ixvato.ixvato.utils.ObjectCache;
import com.ixvato.ixvato.widget.UpdateApkHelper;

import java.io.File;

/**
 * Downloads the new apk named by the "apiUrl" extra with the DownloadManager into
 * shouba/app/ on external storage, remembers the download id ("extra_download_id", read by
 * UpdateApkHelper.resumeUpdate) and the file path ("apkFilePath", read when a package is
 * installed), and opens the installer once the download completes.
 */
public class UpdateService extends Service {

    /**
     * Stays -1 until a download is enqueued, so no completion broadcast can match before then.
     */
    private long downloadId = -1L;
    /**
     * Written by onStartCommand and read by the receiver when the download finishes.
     */
    private File apkFile;

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            // Completions of other downloads carry other ids and are ignored.
            if (id == downloadId) {
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Cursor c = dm.query(new DownloadManager.Query().setFilterById(id));
                boolean ok = false;
                if (c != null) {
                    if (c.moveToFirst()) {
                        // A download can finish with a failed status; only STATUS_SUCCESSFUL opens
                        // the installer, and a missing or empty cursor counts as failure.
                        ok = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                    }
                    c.close();
                }
                if (ok) {
                    UpdateApkHelper.openFile(apkFile, context);
                }
                // The service ends once its own download has finished, whether it succeeded or
                // failed.
                stopSelf();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("apiUrl");
        if (url == null || url.isEmpty()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        int nameStart = url.lastIndexOf("/") + 1;
        int nameEnd = url.lastIndexOf(".");
        String apkName = url.substring(nameStart, nameEnd > nameStart ? nameEnd : url.length());
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/shouba/app");
        dir.mkdirs();
        apkFile = new File(dir, apkName + ".apk");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(apkName);
        request.setDestinationUri(Uri.fromFile(apkFile));
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        // Stored so that the download can still be found after this service is gone.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("extra_download_id", downloadId).apply();
        ObjectCache.get(this).put("apkFilePath", apkFile.getAbsolutePath());
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering throws IllegalArgumentException when the receiver was never registered, as
        // when the service stopped early for a missing url.
        try {
            unregisterReceiver(completeReceiver);
        } catch (IllegalArgumentException ignore) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
