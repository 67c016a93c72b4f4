/*
 * startDownloadMedia resets the pause and stop flags and runs download on a new thread, which
 * copies the url to the mp4 path in 8 KB reads and reports a JSON percentage after each read when
 * the length is known (4096 of 16384 bytes gives 25), then 100 and complete, or stop.
 * pauseDownloadMedia and stopDownloadMedia only set volatile flags that this loop checks after
 * each read.
 */
package com.alivc.player.downloader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Aliyun player SDK's native Downloader (native library not served): fetches the
 * source url into the mp4 save path over HTTP on a worker thread (no decryption) and reports
 * through the handler as the native one does: what 19 with 26/13 start, 24 progress, 26/12
 * complete, 26/14 stop, 25 error.
 */
public class Downloader {

    private static final int WHAT_STATUS = 19;
    private static final int ARG_PROGRESS = 24;
    private static final int ARG_ERROR = 25;
    private static final int ARG_INFO = 26;
    private static final int INFO_COMPLETE = 12;
    private static final int INFO_START = 13;
    private static final int INFO_STOP = 14;
    private static final int ERROR_SOURCE_OPEN_FAIL = 102;
    private static final int ERROR_DEST_OPEN_FAIL = 103;

    private final IDownloadHandler handler;
    private String mp4Path;
    private volatile boolean stopped;
    private volatile boolean paused;
    private Thread worker;

    public Downloader(IDownloadHandler handler) {
        this.handler = handler;
    }

    public void setDownloadSourceKey(String key, int circleCount, int encryptionType) {
    }

    public void setSaveM3u8Path(String name, String dir) {
    }

    public void setSaveMp4Path(String path, String format) {
        mp4Path = path;
    }

    public int startDownloadMedia(final String source, int m3u8Index) {
        stopped = false;
        paused = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                download(source);
            }
        });
        worker.start();
        return 0;
    }

    private void download(String source) {
        handler.onStatus(WHAT_STATUS, ARG_INFO, INFO_START, source);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out;
            try {
                File file = new File(mp4Path);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                out = new FileOutputStream(file);
            } catch (Exception e) {
                in.close();
                handler.onStatus(WHAT_STATUS, ARG_ERROR, ERROR_DEST_OPEN_FAIL, info(source, "msg", e.getMessage()));
                return;
            }
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (stopped) {
                    break;
                }
                while (paused && !stopped) {
                    Thread.sleep(100);
                }
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    handler.onStatus(WHAT_STATUS, ARG_PROGRESS, 0, info(source, "progress", (int) (done * 100 / total)));
                }
            }
            out.close();
            in.close();
            if (stopped) {
                handler.onStatus(WHAT_STATUS, ARG_INFO, INFO_STOP, source);
            } else {
                handler.onStatus(WHAT_STATUS, ARG_PROGRESS, 0, info(source, "progress", 100));
                handler.onStatus(WHAT_STATUS, ARG_INFO, INFO_COMPLETE, source);
            }
        } catch (InterruptedException e) {
            handler.onStatus(WHAT_STATUS, ARG_INFO, INFO_STOP, source);
        } catch (Exception e) {
            handler.onStatus(WHAT_STATUS, ARG_ERROR, ERROR_SOURCE_OPEN_FAIL, info(source, "msg", e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String info(String url, String key, Object value) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put(key, value);
        } catch (JSONException e) {
            // only strings and ints are put
        }
        return json.toString();
    }

    public void pauseDownloadMedia() {
        paused = true;
    }

    public void resumeDownloadMedia() {
        paused = false;
    }

    public void stopDownloadMedia() {
        stopped = true;
    }

    public void clearDownloadMedias() {
        stopped = true;
        if (mp4Path != null) {
            new File(mp4Path).delete();
        }
    }
}
