/*
 * Holder for video chat rows. It binds a content text and a video icon, and gives outgoing rows
 * the upload progress bar. initViews records type 11 or 12 from its flag. The getters fall back to
 * a lookup in the base view and cache the result.
 */
package com.ixvato.ixvato.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvato.ixvato.R;

public class VideoHolder extends ChatRowHolder {

    private TextView contentText;
    private ImageView videoIcon;


    public VideoHolder(int type) {
        super(type);
    }

    /**
     * 初始化控件
     *
     * @param self 是否是接收的消息
     */
    public ChatRowHolder initViews(View item, boolean self) {
        // With self true it sets type 11 and binds no progress bar. With self false it binds the
        // upload progress bar and sets type 12.
        super.initBaseView(item);

        contentText = (TextView) item.findViewById(R.id.chat_content_tv);
        videoIcon = (ImageView) item.findViewById(R.id.chat_to_video_icon);
        if (self) {
            type = 11;
        } else {
            progressBar = (ProgressBar) item.findViewById(R.id.uploading_pb);
            type = 12;
        }
        return this;
    }

    public TextView getContentText() {
        if (contentText == null) {
            contentText = (TextView) getBaseView().findViewById(R.id.chat_content_tv);
        }

        return contentText;
    }

    public ImageView getVideoIcon() {
        if (videoIcon == null) {
            videoIcon = (ImageView) getBaseView().findViewById(R.id.chat_to_video_icon);
        }

        return videoIcon;
    }
}
