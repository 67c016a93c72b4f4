package com.aliyun.vodplayer.downloader;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Aliyun player SDK's AliyunDownloadManager (SDK not served): the one place the
 * download items find their save dir, their credential refresh callback, the encryption file
 * and the executor that runs them (a few at a time).
 */
public class AliyunDownloadManager {

    private static final int MAX_NUM = 3;
    private static AliyunDownloadManager instance;

    private final Context context;
    private final ThreadPoolExecutor fixedNumExec = new ThreadPoolExecutor(MAX_NUM, MAX_NUM, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    private String saveDir;
    private String encryptFilePath;
    private AliyunRefreshStsCallback stsRefreshCallback;
    private AliyunRefreshPlayAuthCallback authRefreshCallback;
    private AliyunRefreshVidSourceCallback vidSourceRefreshCallback;

    private AliyunDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager(context);
        }
        return instance;
    }

    public String getSaveDir() {
        if (TextUtils.isEmpty(saveDir)) {
            saveDir = new File(context.getFilesDir(), "aliyun_download").getAbsolutePath();
        }
        return saveDir;
    }

    public boolean isEncryptFileExits() {
        return !TextUtils.isEmpty(encryptFilePath) && new File(encryptFilePath).isFile();
    }

    public ThreadPoolExecutor getFixedNumExec() {
        return fixedNumExec;
    }

    public AliyunRefreshStsCallback getStsRefreshCallback() {
        return stsRefreshCallback;
    }

    public AliyunRefreshPlayAuthCallback getAuthRefreshCallback() {
        return authRefreshCallback;
    }

    public AliyunRefreshVidSourceCallback getVidSourceRefreshCallback() {
        return vidSourceRefreshCallback;
    }
}
