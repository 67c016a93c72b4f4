/**
 * Stand-in for RongCloud IMKit's ConversationFragment (SDK not served): the chat screen of the conversation named by
 * the activity's data URI (rong://{package}/conversation/{type}?targetId=..). Its view is a RelativeLayout with the
 * messages list above a RongExtension input bar (given the app's id "rc_extension" when the app defines it); a message
 * of a custom type is drawn, and its tap handled, by the provider registered for it; sending text sends a TextMessage,
 * plugin results and permission answers go back to the plugins.
 */
package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment implements IExtensionClickListener {
    private RongExtension extension;
    private ArrayAdapter<String> adapter;
    /** The messages the list's rows show, in order. */
    private final List<Message> shown = new ArrayList<>();
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        if (uri != null && uri.getLastPathSegment() != null) {
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            targetId = uri.getQueryParameter("targetId");
        }
        RelativeLayout root = new RelativeLayout(inflater.getContext());
        extension = new RongExtension(inflater.getContext());
        int id = inflater.getContext().getResources().getIdentifier("rc_extension", "id", inflater.getContext().getPackageName());
        extension.setId(id != 0 ? id : View.generateViewId());
        RelativeLayout.LayoutParams extensionParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        extensionParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(extension, extensionParams);

        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>()) {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return ConversationListFragment.provider(shown.get(position).getContent()) == null ? 0 : 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                IContainerItemProvider.MessageProvider provider = ConversationListFragment.provider(shown.get(position).getContent());
                if (provider == null) return super.getView(position, convertView, parent);
                View row = convertView != null ? convertView : provider.newView(getContext(), parent);
                provider.bindView(row, position, UIMessage.obtain(shown.get(position)));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = shown.get(position);
                IContainerItemProvider.MessageProvider provider = ConversationListFragment.provider(message.getContent());
                if (provider != null) provider.onItemClick(view, position, message.getContent(), UIMessage.obtain(message));
            }
        });
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listParams.addRule(RelativeLayout.ABOVE, extension.getId());
        root.addView(list, listParams);

        extension.setConversation(this, this, conversationType, targetId);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        if (conversationType != null) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    private void refresh() {
        if (conversationType == null) return;
        // This stub fetches only the latest 100 messages, with no way to reach older history,
        // while the kit's chat screen loads earlier messages as the user scrolls up.
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (adapter == null) return;
                adapter.clear();
                shown.clear();
                shown.addAll(messages);
                for (Message message : messages) {
                    String sender;
                    if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                        sender = "我";
                    } else {
                        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
                        sender = user != null ? user.getName() : message.getSenderUserId();
                    }
                    String failed = message.getSentStatus() == Message.SentStatus.FAILED ? " (发送失败)" : "";
                    adapter.add(sender + ": " + ConversationListFragment.summary(message.getContent()) + failed);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || conversationType == null) return;
        extension.getInputEditText().setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        refresh();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        refresh();
                    }
                });
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
        extensionBoard.setVisibility(extensionBoard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) extension.onActivityPluginResult(requestCode, resultCode, data);
        refresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (extension != null) extension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
