/*
 * Static helpers for the download code. They build an item's save path, refill an item from the
 * cache kept in the save directory, check free space on the storage that holds that directory, and
 * create an error-state item for a vid. The save directory always comes from the
 * AliyunDownloadManager singleton.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.utils.StorageUtil;

public class DownloadUtils {
    private final static String TAG = DownloadUtils.class.getSimpleName();

    /**
     * For vid "abc", quality "HD" and format "mp4", the path is the save dir followed by
     * /abc_HD_mp4.mp4. The ".mp4" suffix is added whatever the format, and vid, quality and format
     * must be set before this is called.
     */
    public static String createSavePath(AliyunDownloadMediaInfo info, Context context) {
        return getSaveDir(context)
                + "/" + info.getVid()
                + "_" + info.getQuality()
                + "_" + info.getFormat() + ".mp4";
    }

    public static void fillDownloadInfoFromCache(AliyunDownloadMediaInfo info, Context context) {
        InfoSaveHelper infoSaveHelper = new InfoSaveHelper(getSaveDir(context));
        infoSaveHelper.fillDownloadInfoFromCache(info);
    }

    public static String getSaveDir(Context context) {
        return AliyunDownloadManager.getInstance(context).getSaveDir();
    }

    /**
     * Free space is read from external or internal storage, depending on where the save dir lies.
     * A result of zero or less returns false, so no alarm is raised when free space cannot be read
     * as positive.
     */
    public static boolean isStorageAlarm(Context context) {
        long remainSize = 0;
        if (StorageUtil.isExternalMemoryPath(getSaveDir(context))) {
            remainSize = StorageUtil.getAvailableExternalMemorySize();
        } else {
            remainSize = StorageUtil.getAvailableInternalMemorySize();
        }
        if (remainSize <= 0) {
            return false;
        }

        if (remainSize < StorageUtil.MIN_STORAGE_SIZE) {
            return true;
        }
        return false;
    }

    public static boolean isStorageAlarm(Context context, DownloadThreadItem item) {
        long remainSize = 0;
        if (StorageUtil.isExternalMemoryPath(getSaveDir(context))) {
            remainSize = StorageUtil.getAvailableExternalMemorySize();
        } else {
            remainSize = StorageUtil.getAvailableInternalMemorySize();
        }
        // As in the other overload, no positive free space returns false. Otherwise the item's
        // remaining part is subtracted: for a size of 2048000 at 50% progress that is 2048000 × 50
        // / 1024 / 100 = 1000. The alarm is raised when what is left is at or below
        // MINIST_STORAGE_SIZE, a different constant from the one used above.
        if (remainSize <= 0) {
            return false;
        }

        // subtract the still-to-download part of the item before comparing with the minimum
        if (remainSize - (item.getSize() * (100 - item.getProgress()) / 1024 / 100) <= StorageUtil.MINIST_STORAGE_SIZE) {
            return true;
        }
        return false;
    }

    /**
     * Returns a new item in Error state with progress 0, no save path and only the vid set; all
     * other fields keep the values a new AliyunDownloadMediaInfo starts with.
     */
    public static AliyunDownloadMediaInfo newErrorDownloadMediaInfoByVid(String vid) {
        AliyunDownloadMediaInfo aliyunDownloadMediaInfo = new AliyunDownloadMediaInfo();
        aliyunDownloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Error);
        aliyunDownloadMediaInfo.setProgress(0);
        aliyunDownloadMediaInfo.setSavePath(null);
        aliyunDownloadMediaInfo.setVid(vid);
        VcPlayerLog.d(TAG, "newErrorDownloadMediaInfoByVid ..title = " + aliyunDownloadMediaInfo.getTitle());
        return aliyunDownloadMediaInfo;
    }

}
