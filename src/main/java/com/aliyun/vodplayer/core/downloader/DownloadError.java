/*
 * Defines a fixed set of download errors, each pairing a numeric code with a string resource id.
 * getDownloadError maps a raw code to one of these shared instances, and getMsg turns the resource
 * id into text through a Context.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;

import com.aliyun.vodplayer.media.R;

public class DownloadError {
    public static final DownloadError DOWNLOAD_ERROR_STOPPED            = new DownloadError(100, R.string.download_error_stopped);
    public static final DownloadError DOWNLOAD_ERROR_UNKNOW             = new DownloadError(101, R.string.download_error_unkown);
    public static final DownloadError DOWNLOAD_ERROR_SOURCE_OPEN_FAIL   = new DownloadError(102, R.string.download_error_source_open_fail);
    public static final DownloadError DOWNLOAD_ERROR_DEST_OPEN_FAIL     = new DownloadError(103, R.string.download_error_dest_open_fail);
    public static final DownloadError DOWNLOAD_ERROR_DISK_FULL          = new DownloadError(104, R.string.download_error_disk_full);
    public static final DownloadError DOWNLOAD_ERROR_URLSIZE            = new DownloadError(105, R.string.download_error_url_size);
    public static final DownloadError DOWNLOAD_ERROR_CURLINIT           = new DownloadError(106, R.string.download_error_curl_init);
    public static final DownloadError DOWNLOAD_ERROR_CURLDOWNLOAD       = new DownloadError(107, R.string.download_error_curl_download);
    public static final DownloadError DOWNLOAD_ERROR_CURLOPT            = new DownloadError(108, R.string.download_error_curl_opt);
    public static final DownloadError DOWNLOAD_ERROR_INVALID_SECRET_IMAGE = new DownloadError(109, R.string.download_error_invalid_secret_image);

    private int code;
    private int msgId;

    /**
     * Package-private, so code outside this package can only use the shared constants.
     */
    DownloadError(int code, int msgId) {
        this.code = code;
        this.msgId = msgId;
    }

    /**
     * Returns the shared constant for codes 100 to 109, so results can be compared by identity.
     * Any other code falls back to DOWNLOAD_ERROR_UNKNOW, so getCode() may not match the input:
     * 250 maps to an error whose code is 101.
     */
    public static DownloadError getDownloadError(int code) {
        switch (code) {
            case 100: return DOWNLOAD_ERROR_STOPPED;
            case 101: return DOWNLOAD_ERROR_UNKNOW;
            case 102: return DOWNLOAD_ERROR_SOURCE_OPEN_FAIL;
            case 103: return DOWNLOAD_ERROR_DEST_OPEN_FAIL;
            case 104: return DOWNLOAD_ERROR_DISK_FULL;
            case 105: return DOWNLOAD_ERROR_URLSIZE;
            case 106: return DOWNLOAD_ERROR_CURLINIT;
            case 107: return DOWNLOAD_ERROR_CURLDOWNLOAD;
            case 108: return DOWNLOAD_ERROR_CURLOPT;
            case 109: return DOWNLOAD_ERROR_INVALID_SECRET_IMAGE;
            default: return DOWNLOAD_ERROR_UNKNOW;
        }
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null when no Context is given. Otherwise the text comes from the context's
     * resources, so it follows that context's locale.
     */
    public String getMsg(Context context) {
        if (context == null) {
            return null;
        }
        return context.getResources().getString(msgId);
    }
}
