package com.ixvato.ixvato.fragment;

import android.net.Uri;
import android.os.Bundle;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * The coach's group chats tab of the main screen: the IM conversation list limited to group
 * conversations.
 */
public class GroupChatFragment extends ConversationListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUri(Uri.parse("rong://" + getContext().getPackageName()).buildUpon().appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false").build());
    }
}
