/*
 * IntentService that downloads a file named in the start Intent and broadcasts progress locally.
 * onStartCommand copies the start id into the Intent before queuing it, and onHandleIntent reads
 * it back along with fileName and uri. startDownload then builds a DownloadApi and subscribes.
 * onHandleIntent returns as soon as the subscription is made, while the transfer continues on
 * RxJava threads. Each progress report becomes a Download parcel sent with action
 * "message_progress" through LocalBroadcastManager.
 */
package com.ixvato.ixvato.downfile.service;

import com.ixvato.ixvato.R;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvato.ixvato.downfile.DownloadApi;
import com.ixvato.ixvato.downfile.bean.Download;
import com.ixvato.ixvato.downfile.listener.ProgressListener;
import com.ixvato.ixvato.utils.LogHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class DownloadService extends IntentService {
    private final static String TAG = "DownloadService";

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private String fileName;
    private String uri = "";
    private int startId = -1;


    public DownloadService() {
        super("DownloadService");
    }


    @SuppressLint("CheckResult")
    private void startDownload() {
        // Copied into a final local so the completion callback stops this request's id even if a
        // later Intent overwrites the field.
        final int downloadStartId = startId;
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long totalLength, boolean done) {
                Download download = new Download();
                download.setTotalBytes(totalLength);
                download.setBytesRead(bytesRead);
                // The percent is set only when the total is known. The math is in long, so 5000 of
                // 20000 bytes gives 100*5000/20000 = 25 without int overflow.
                if (totalLength > 0) {
                    download.setPercent((int) (100 * bytesRead / totalLength));
                }
                publishProgress(download);
            }
        };

        DownloadApi downloadApi = new DownloadApi(getString(R.string.base_url), progressListener);

        downloadApi.downloadFile(uri, fileName,new Subscriber<Object>() {
            @Override
            public void onComplete() {
                // stopSelf with an id stops the service only if no newer start has arrived.
                DownloadService.this.stopSelf(downloadStartId);

            }

            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(Object o) {

            }

            // Errors are only logged; stopSelf is not called here.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogHelper.logErrorFormat(TAG, "onError: " + e.getMessage());

            }

        });

    }

    private void publishProgress(Download download) {
        broadcastProgress(download);
    }

    private void reportFinished() {
        Download download = new Download();
        download.setPercent(100);

    }

    private void broadcastProgress(Download download) {
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        fileName = intent.getStringExtra("fileName");
        uri = intent.getStringExtra("uri");
        startId = intent.getIntExtra("downloadServiceStartId", -1);

        startDownload();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Puts the start id in the Intent so onHandleIntent, which receives only the Intent,
            // can read it.
            intent.putExtra("downloadServiceStartId", startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

    }

}
