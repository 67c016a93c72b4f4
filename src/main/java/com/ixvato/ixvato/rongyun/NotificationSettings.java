/*
 * Wraps the IM SDK's per-group notification status and global quiet hours, mirroring each
 * successful change into UserPrefs and showing a toast or a log line. All calls are asynchronous.
 * On any SDK error the stored preference is re-read and reported to a single static
 * NotificationListener, which callers set with setListener and drop with clearListener.
 */
package com.ixvato.ixvato.rongyun;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 启用通知和免打扰设置
 */
public class NotificationSettings {


    /**
     * One listener for the whole process: setting a new one replaces the previous one, and errors
     * are silently dropped while it is null.
     */
    private static NotificationListener listener;

    public static void initialize() {
    }

    public static void setListener(NotificationListener listener) {
        NotificationSettings.listener = listener;
    }

    public static void release() {
    }

    public interface NotificationListener {
        void onGroupNotifyError(final boolean enabled);
        void onQuietHoursError(final boolean enabled, final int span);
    }


    /**
     * 设置会话页面通知提醒的状态
     *
     * @param enabled     true 代表不提示
     * @param targetId    会话ID
     */
    public static void setGroupNotification(final boolean enabled, final String targetId){
        // Reads the group's current status first and sets the new one only after that read
        // succeeds; the value read is not used.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Maps enabled true to status value 0 and false to 1. The per-group UserPrefs
                // entry keyed by targetId is written only once the SDK accepts the change.
                Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.setValue(enabled ? 0 : 1);
                RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId, status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        UserPrefs.putConfig(targetId,enabled);
                        if(enabled)
                            AppUtils.showToastNow(MyApplication.instance,"开启");
                        else
                            AppUtils.showToastNow(MyApplication.instance,"关闭");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On failure the stored flag is written back unchanged and passed to the
                        // listener; it defaults to false for a group never saved.
                        boolean conf = (boolean) UserPrefs.getConfig(targetId, false);
                        UserPrefs.putConfig(targetId, conf);

                        if (listener != null) {
                            listener.onGroupNotifyError(conf);
                        }
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Same recovery as above when the initial status read fails.
                boolean conf = (boolean) UserPrefs.getConfig(targetId, false);
                UserPrefs.putConfig(targetId, conf);

                if (listener != null) {
                    listener.onGroupNotifyError(conf);
                }
            }
        });
    }

    /**
     * 设置免打扰启动页 属于特意  显示Toast
     */
    public static void clearQuietHours(final boolean enabled,final boolean isToast) {
        // Removes the global quiet-hours window. On success UserPrefs takes the enabled value, and
        // isToast chooses a toast over a log line.
        RongIM.getInstance().removeNotificationQuietHours(
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onError(final RongIMClient.ErrorCode errorCode) {
                        // The stored chat status is left as it was and reported with a span of 0.
                        boolean chatStatues = UserPrefs.isChatStatues();
                        if (chatStatues)
                            UserPrefs.setChatStatues(true);
                        else
                            UserPrefs.setChatStatues(false);
                        if (listener != null) {
                            listener.onQuietHoursError(chatStatues, 0);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        UserPrefs.setChatStatues(enabled);
                        if(isToast){
                            AppUtils.showToastNow(MyApplication.instance,"开启");
                        }else{
                            LogHelper.logError("启动页设置开启");
                        }
                    }
                }
        );
    }

    /**
     * 设置免打扰启动页  主动设置才是特意  显示Toast
     */
    public static void setQuietHours(final boolean enabled,final boolean isMainToast) {

        // Quiet hours start at the current local time as HH:mm:ss, e.g. 21:05:30, and last 60 * 23
        // = 1380 minutes, which runs to 20:05:30 the next day.
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern("HH:mm:ss");
        String quietHoursTime = formatter.format(new Date());
        RongIM.getInstance().setNotificationQuietHours(
                quietHoursTime, 60 * 23,
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        // On success UserPrefs takes enabled as passed, and isMainToast picks a
                        // toast over a log line.
                        UserPrefs.setChatStatues(enabled);
                        if(isMainToast){
                            AppUtils.showToastNow(MyApplication.instance,"关闭");
                        }else{
                            LogHelper.logError("启动页设置关闭");
                        }

                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // As in clearQuietHours, the stored status is kept and reported with span
                        // 0.
                        boolean chatStatues = UserPrefs.isChatStatues();
                        if (chatStatues)
                            UserPrefs.setChatStatues(true);
                        else
                            UserPrefs.setChatStatues(false);

                        if (listener != null) {
                            listener.onQuietHoursError(chatStatues, 0);
                        }
                    }
                }
        );
    }




    /**
     * Because the field is static, the listener stays reachable until it is cleared here or
     * replaced.
     */
    public static void clearListener() {
        listener = null;
    }
}
