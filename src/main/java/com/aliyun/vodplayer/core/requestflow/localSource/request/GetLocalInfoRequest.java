/*
 * Turns an AliyunLocalSource into a LocalMediaInfo on BaseRequest's background path.
 * runInBackground reports a data error when the source path is empty; otherwise it reports a
 * LocalMediaInfo that carries only the path and a fixed "mp4" format. generateLocalMedia reads
 * duration, size, title and cover from the file through MediaMetadataRetriever. It writes into the
 * object runInBackground creates, so it can only fill fields after that object exists.
 */
package com.aliyun.vodplayer.core.requestflow.localSource.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.core.requestflow.localSource.bean.LocalMediaInfo;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.utils.BaseRequest;
import com.aliyun.vodplayer.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;

public class GetLocalInfoRequest extends BaseRequest {

    /**
     * Created anew on each run with a non-empty source, and it is the object generateLocalMedia
     * fills in.
     */
    private LocalMediaInfo mLocalMediaInfo;
    private AliyunLocalSource mLocalSource;

    public GetLocalInfoRequest(Context context, AliyunLocalSource localSource, OnRequestListener onRequestListener) {
        super(context, onRequestListener);
        mLocalSource = localSource;
    }

    @Override
    public void runInBackground() {
        // TextUtils.isEmpty treats a null source and an empty source alike, and both end the
        // request with no media info.
        if (TextUtils.isEmpty(mLocalSource.getSource())) {
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()),"");
        }else{
            mLocalMediaInfo = new LocalMediaInfo();

            mLocalMediaInfo.url = mLocalSource.getSource();
            // The format is set to mp4 without looking at the file, so any local path is reported
            // as mp4.
            mLocalMediaInfo.format = "mp4";

            // The request-id argument is empty because nothing is fetched from a server.
            sendSuccessResult(mLocalMediaInfo,"");
        }
    }


    /**
     * 生成媒体信息
     *
     * @throws IOException
     */
    private void generateLocalMedia() throws IOException {
        // A new retriever is made on each call and is released in the finally block, even when
        // reading throws.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String mediaPath = mLocalSource.getSource();
            // If setDataSource throws a RuntimeException, every later field is skipped and
            // mLocalMediaInfo keeps its previous values.
            retriever.setDataSource(mediaPath);


            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int duration = 0;
            try {
                // Unlike height and width, there is no empty check here: a null or non-numeric
                // duration makes valueOf throw, and the swallowed exception leaves duration at 0.
                duration = Integer.valueOf(durationStr);
            } catch (Exception e) {

            }
            mLocalMediaInfo.duration = duration;

            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int height = 0;
            // A missing height stays 0; for example "720" becomes 720, while "abc" throws inside
            // the try and also leaves 0.
            if (!TextUtils.isEmpty(heightStr)) {
                try {
                    height = Integer.valueOf(heightStr);
                } catch (Exception e) {

                }
            }
            mLocalMediaInfo.height = height;

            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int width = 0;
            if (!TextUtils.isEmpty(widthStr)) {
                try {
                    width = Integer.valueOf(widthStr);
                } catch (Exception e) {

                }
            }
            mLocalMediaInfo.width = width;

            //如果title为空，先获取媒体中的title，如果媒体中未设置，则使用文件名称
            String title = mLocalSource.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);

            }

            // The title is chosen in order: the source's title, then the embedded title, then the
            // file name, so /sdcard/a/clip.mp4 with neither title set gives "clip.mp4".
            if (TextUtils.isEmpty(title)) {
                //title最终使用文件名称
                File file = new File(mediaPath);
                title = file.getName();
            }
            mLocalMediaInfo.title = title;

            //如果没有设置封面，则从视频帧生成封面
            String coverPath = mLocalSource.getCoverPath();

            if (TextUtils.isEmpty(coverPath)) {
                Bitmap bitmap = retriever.getFrameAtTime();
                if (bitmap != null) {
                    File file = new File(mediaPath);
                    // The cover is written into the video's own folder and named after the
                    // resolved title; when getFrameAtTime returns null, coverPath stays empty.
                    coverPath = BitmapUtils.bitmap2File(bitmap, mLocalMediaInfo.title, file.getParentFile().getAbsolutePath());
                }
            }
            mLocalMediaInfo.coverPath = coverPath;
        } catch (RuntimeException ex) {
            // Ignore failures while reading metadata.
        } finally {
            try {
                // Release sits in its own try so that a failure during cleanup does not escape the
                // method.
                retriever.release();
            } catch (RuntimeException ex) {
                // Ignore failures while cleaning up.
            }
        }
    }

    /**
     * Nothing is cancelled here, because runInBackground only builds an object in memory.
     */
    @Override
    public void stopInner() {

    }


}
