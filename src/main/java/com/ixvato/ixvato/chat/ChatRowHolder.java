package com.ixvato.ixvato.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixvato.ixvato.R;

/**
 * Views every chat row has: the avatar, the send-failure icon and, on sent rows, the upload
 * progress. Subclasses look up their own views in initViews and set type.
 */
public class ChatRowHolder {
    protected int type;
    protected View baseView;
    protected ProgressBar progressBar;
    private ImageView avatarView;
    private ImageView sendFailureIcon;

    public ChatRowHolder(int type) {
        this.type = type;
    }

    public void initBaseView(View baseView) {
        this.baseView = baseView;
    }

    public View getBaseView() {
        return baseView;
    }

    public ImageView getAvatarView() {
        if (avatarView == null) {
            avatarView = (ImageView) baseView.findViewById(R.id.chat_avatar_iv);
        }
        return avatarView;
    }

    public ImageView getSendFailureIcon() {
        if (sendFailureIcon == null) {
            sendFailureIcon = (ImageView) baseView.findViewById(R.id.chat_send_failure_iv);
        }
        return sendFailureIcon;
    }

    /**
     * Null on rows that never upload.
     */
    public ProgressBar getSendingProgress() {
        return progressBar;
    }
}
