package com.aliyun.vodplayer.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Stand-in for the Aliyun player SDK's StorageUtil (SDK not served): free space in KB of the
 * external and internal storage, and the thresholds (KB) below which downloads warn.
 */
public class StorageUtil {

    public static final long MIN_STORAGE_SIZE = 100 * 1024;
    public static final long MINIST_STORAGE_SIZE = 50 * 1024;

    public static boolean isExternalMemoryPath(String path) {
        String external = Environment.getExternalStorageDirectory().getAbsolutePath();
        return path != null && path.startsWith(external);
    }

    public static long getAvailableExternalMemorySize() {
        return availableKb(Environment.getExternalStorageDirectory().getPath());
    }

    public static long getAvailableInternalMemorySize() {
        return availableKb(Environment.getDataDirectory().getPath());
    }

    private static long availableKb(String path) {
        try {
            StatFs stat = new StatFs(path);
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / 1024;
        } catch (Exception e) {
            return 0;
        }
    }
}
