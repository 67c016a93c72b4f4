package com.ixvato.ixvato.qimo;

import android.support.v7.app.AppCompatActivity;

import com.moor.imkf.model.entity.FromToMessage;

/**
 * The minimum that lets the first commit's chat/VoiceTransmitChatRow (which nothing uses) compile:
 * the customer-service chat screen's side that the row calls, its adapter state and sending a
 * message again after a failure. It opens nothing: no layout, no manifest entry, and nothing
 * starts it.
 */
public class ChatActivity extends AppCompatActivity {
    private final ChatAdapter chatAdapter = new ChatAdapter(this);

    public ChatAdapter getChatAdapter() {
        return chatAdapter;
    }

    /**
     * Marks a failed message as sending again, so its row shows the progress instead of the
     * failure icon.
     */
    void resendMessage(FromToMessage message) {
        message.sendState = "sending";
    }
}
