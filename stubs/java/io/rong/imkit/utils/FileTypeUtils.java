/** Stand-in for RongCloud IMKit's FileTypeUtils (SDK not served): the file size text of the file list. */
package io.rong.imkit.utils;

import java.text.DecimalFormat;

public class FileTypeUtils {
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#0.00");
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return format.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return format.format(size / (1024.0 * 1024)) + "MB";
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
