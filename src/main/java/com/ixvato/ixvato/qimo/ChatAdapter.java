package com.ixvato.ixvato.qimo;

import android.view.View;

import com.ixvato.ixvato.chat.ChatRowTag;

/**
 * State the customer-service chat rows share: the listener of the retry icon shown on a message
 * that failed to send.
 */
public class ChatAdapter {
    private final View.OnClickListener retryListener;

    public ChatAdapter(final ChatActivity activity) {
        retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatRowTag tag = (ChatRowTag) v.getTag();
                if (tag != null && tag.message != null) {
                    activity.resendMessage(tag.message);
                }
            }
        };
    }

    public View.OnClickListener getRetryListener() {
        return retryListener;
    }
}
