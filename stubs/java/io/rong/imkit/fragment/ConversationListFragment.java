/**
 * Stand-in for RongCloud IMKit's ConversationListFragment (SDK not served): the list of conversations of the types
 * named in its URI's query (rong://{package}/conversationlist?private=false&group=false...), newest first, each row
 * showing the title, the latest message (a custom type's as its registered provider sums it up) and the unread count;
 * a tap opens the conversation.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationListFragment extends Fragment {
    private final List<Conversation.ConversationType> types = new ArrayList<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean listening;

    public void setUri(Uri uri) {
        types.clear();
        // Each query key adds its type whatever its value. In IMKit the value chooses whether that
        // type's conversations are folded into one aggregated row; here it is ignored, so every
        // conversation always gets its own row.
        for (String name : uri.getQueryParameterNames()) {
            types.add(Conversation.ConversationType.valueOf(name.toUpperCase(Locale.US)));
        }
    }

    /** The provider the app registered for the message's type (RongIM.registerMessageTemplate), or null. */
    static IContainerItemProvider.MessageProvider provider(MessageContent content) {
        return content == null ? null : RongContext.getInstance().getMessageTemplate(content.getClass());
    }

    @SuppressWarnings("unchecked")
    static String summary(MessageContent content) {
        if (provider(content) != null) return String.valueOf(provider(content).getContentSummary(RongContext.getInstance(), content));
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        if (content instanceof ImageMessage) return "[图片]";
        if (content instanceof FileMessage) return "[文件] " + ((FileMessage) content).getName();
        if (content instanceof LocationMessage) return "[位置] " + ((LocationMessage) content).getPoi();
        return "[消息]";
    }

    private static String title(Conversation conversation) {
        String id = conversation.getTargetId();
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(id);
            if (group != null && group.getName() != null) return group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(id);
            if (user != null && user.getName() != null) return user.getName();
        }
        return id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        // Each row is one plain text line from simple_list_item_1 with no portrait or time, unlike
        // IMKit's list rows, which show the portrait and the time of the latest message.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), title(conversation));
            }
        });
        if (!listening) {
            listening = true;
            RongIMClient.getInstance().addStoreListener(new Runnable() {
                @Override
                public void run() {
                    if (isResumed()) refresh();
                }
            });
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                if (adapter == null) return;
                conversations.clear();
                conversations.addAll(result);
                adapter.clear();
                for (Conversation conversation : result) {
                    int unread = conversation.getUnreadMessageCount();
                    adapter.add(title(conversation) + "\n" + summary(conversation.getLatestMessage())
                            + (unread > 0 ? " (" + unread + ")" : ""));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }
}
