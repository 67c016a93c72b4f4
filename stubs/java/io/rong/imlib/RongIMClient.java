/**
 * Stand-in for RongCloud IMLib's RongIMClient (SDK not served): the IM service without a server. It connects with
 * the IM tokens the backend stand-in issues ("{user id}@{check}", see {@link #userOf}) as that user, and refuses any
 * other token (onTokenIncorrect) as the service refuses a token it did not issue; keeps conversations and messages in
 * memory (a sent message can be read back with getLatestMessages), keeps notification settings, and answers every
 * call through its callback on the main thread.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    public enum ErrorCode {
        /**
         * Only three codes exist here, while the SDK's ErrorCode has many more, so SDK codes such
         * as network or server errors are never reported.
         */
        UNKNOWN(-1, "unknown"), IPC_DISCONNECT(-2, "not connected"), PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, SERVER_INVALID
        }

        void onChanged(ConnectionStatus status);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ConnectionStatusListener statusListener;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private final List<Runnable> storeListeners = new ArrayList<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here, so the app key is ignored, whereas the SDK's init sets up the IM client with it
     * before any connect.
     */
    public static void init(android.content.Context context, String appKey) {
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        final ConnectionStatusListener listener = statusListener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onChanged(newStatus);
                }
            });
        }
    }

    /** The user an IM token was issued to: "{user id}@{check}", the check being the hex hash of "im:{user id}"; else null. */
    static String userOf(String token) {
        String id = TextUtils.isEmpty(token) || token.indexOf('@') < 0 ? "" : token.substring(0, token.indexOf('@'));
        return !id.isEmpty() && token.equals(id + "@" + Integer.toHexString(("im:" + id).hashCode())) ? id : null;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        final String userId = userOf(token);
        if (userId == null) {
            client.currentUserId = null;
            client.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) post(new Runnable() {
                @Override
                public void run() {
                    callback.onTokenIncorrect();
                }
            });
            return client;
        }
        // Both status changes happen at once with no network round trip, while the SDK reaches
        // CONNECTED only after its server accepts the token.
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        client.currentUserId = userId;
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(userId);
            }
        });
        return client;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    /** Stand-in glue (not an SDK member): run when a conversation's messages or unread count change. */
    public synchronized void addStoreListener(Runnable listener) {
        storeListeners.add(listener);
    }

    public synchronized void removeStoreListener(Runnable listener) {
        storeListeners.remove(listener);
    }

    private void storeChanged() {
        List<Runnable> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(storeListeners);
        }
        for (final Runnable listener : listeners) post(listener);
    }

    private synchronized Conversation store(Message message) {
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = Conversation.obtain(message.getConversationType(), message.getTargetId(), null);
            conversations.put(key, conversation);
            messages.put(key, new ArrayList<Message>());
        }
        messages.get(key).add(message);
        conversation.setLatestMessage(message);
        return conversation;
    }

    /**
     * pushContent and pushData are ignored because nothing is pushed; in the SDK they give the
     * remote notification's text and extra data. The message is stored locally and reaches no
     * other user.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())) {
            if (callback != null) post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(message, ErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        store(message);
        final boolean connected = status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
        message.setSentStatus(connected ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        storeChanged();
        if (callback != null) post(new Runnable() {
            @Override
            public void run() {
                callback.onAttached(message);
                if (connected) callback.onSuccess(message);
                else callback.onError(message, ErrorCode.IPC_DISCONNECT);
            }
        });
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    /** Puts a message from another user into the local store, as received and unread. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      final ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(senderUserId);
        message.setSentStatus(Message.SentStatus.SENT);
        synchronized (this) {
            Conversation conversation = store(message);
            if (receivedStatus == null || !receivedStatus.isRead()) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
        }
        storeChanged();
        if (callback != null) post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(message);
            }
        });
    }

    /** The last {@code count} messages of a conversation, oldest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, final ResultCallback<List<Message>> callback) {
        final List<Message> result;
        synchronized (this) {
            List<Message> list = messages.get(key(type, targetId));
            result = list == null ? new ArrayList<Message>()
                    : new ArrayList<>(list.subList(Math.max(0, list.size() - count), list.size()));
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        final List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Conversation conversation : conversations.values()) {
                if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) result.add(0, conversation);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            if (wanted.contains(conversation.getConversationType())) count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            if (conversation != null) conversation.setUnreadMessageCount(0);
        }
        storeChanged();
        if (callback != null) post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(true);
            }
        });
    }

    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new LinkedHashMap<>();

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus value;
        synchronized (this) {
            value = notificationStatus.get(key(type, targetId));
        }
        final Conversation.ConversationNotificationStatus result = value == null ? Conversation.ConversationNotificationStatus.NOTIFY : value;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final Conversation.ConversationNotificationStatus status,
                                                  final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        // The setting is kept only in this process's memory, whereas the SDK saves it on the
        // server.
        synchronized (this) {
            notificationStatus.put(key(type, targetId), status);
        }
        if (callback != null) post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(status);
            }
        });
    }

    /** Quiet hours: no notifications from startTime ("HH:mm:ss") for spanMinutes; this client posts none, so it only answers. */
    public void setNotificationQuietHours(String startTime, int spanMinutes, final OperationCallback callback) {
        if (callback != null) post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Clears nothing and always reports success, whereas the SDK removes the quiet hours it had
     * set.
     */
    public void removeNotificationQuietHours(final OperationCallback callback) {
        if (callback != null) post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
