/**
 * Stand-in for RongCloud IMKit's ConversationFragment (SDK not served): the chat screen of the conversation named by
 * the activity's data URI (rong://{package}/conversation/{type}?targetId=..). Its view is a RelativeLayout with the
 * messages list above a RongExtension input bar (given the app's id "rc_extension" when the app defines it);
 * sending text sends a TextMessage, plugin results and permission answers go back to the plugins.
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
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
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
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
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
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (adapter == null) return;
                adapter.clear();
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
