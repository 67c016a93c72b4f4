/*
 * Renders an outgoing voice message. createView inflates the voice layout once per recycled view
 * and stores a VoiceHolder, built with self false, as the view's tag. renderMessage hands the
 * message to VoiceHolder's own binder and then shows its send status, wiring the retry click to
 * the listener owned by the chat adapter.
 */
package com.ixvato.ixvato.chat;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.qimo.ChatActivity;
import com.moor.imkf.model.entity.FromToMessage;

public class VoiceTransmitChatRow extends BaseChatRow {

    public VoiceTransmitChatRow(int type) {
        super(type);
    }

    @Override
    public int getType() {
        return ChatRowType.VOICE_ROW_TRANSMIT.ordinal();
    }

    @Override
    public View createView(LayoutInflater inflater, View view) {
        if (view == null) {
            view = inflater.inflate(R.layout.kf_chat_row_voice_tx, null);
            view.setTag(new VoiceHolder(viewType).initViews(view, false));
        }
        return view;
    }

    @Override
    protected void renderMessage(Context context, ChatRowHolder baseHolder, FromToMessage message, int position) {
        // The holder's type must match the one createView stored.
        VoiceHolder voiceHolder = (VoiceHolder) baseHolder;
        if (message != null) {
            // The context must be a ChatActivity, or this cast throws ClassCastException. The
            // adapter's retry listener is reached through that activity.
            ChatActivity chatActivity = ((ChatActivity) context);
            VoiceHolder.bindVoiceMessage(voiceHolder, message, position, chatActivity, false);
            bindSendStatus(position, voiceHolder, message, chatActivity.getChatAdapter().getRetryListener());
        }
    }

    @Override
    public boolean buildContextMenu(ContextMenu menu, View v, FromToMessage entity) {
        return false;
    }
}
