package com.ixvato.ixvato.chat;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.qimo.ChatActivity;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * A voice message row: the bubble shows the length of the recording.
 */
public class VoiceHolder extends ChatRowHolder {
    private TextView contentText;

    public VoiceHolder(int type) {
        super(type);
    }

    /**
     * @param self true for a received message; only sent messages have the upload progress bar
     */
    public ChatRowHolder initViews(View item, boolean self) {
        super.initBaseView(item);
        contentText = (TextView) item.findViewById(R.id.chat_content_tv);
        if (self) {
            type = 3;
        } else {
            progressBar = (ProgressBar) item.findViewById(R.id.uploading_pb);
            type = 4;
        }
        return this;
    }

    public TextView getContentText() {
        if (contentText == null) {
            contentText = (TextView) getBaseView().findViewById(R.id.chat_content_tv);
        }
        return contentText;
    }

    /**
     * Shows the recording's length in seconds on the bubble and tags the bubble with the message,
     * so a tap on it knows what to play.
     */
    public static void bindVoiceMessage(VoiceHolder holder, FromToMessage message, int position,
                                        ChatActivity activity, boolean received) {
        holder.getContentText().setText(message.voiceSecond + "''");
        holder.getContentText().setTag(ChatRowTag.createWithVoiceHolder(message, ChatRowTag.Options.OPTION_1,
                position, 0, !received, holder));
    }
}
