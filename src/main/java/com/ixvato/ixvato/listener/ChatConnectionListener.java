/*
 * Listens to chat connection status changes and offers a reconnect dialog when the link drops. A
 * disconnect shows the dialog only while autoReconnect is on and both the token and account id in
 * UserPrefs are non-empty; otherwise it only toasts. Being kicked by another client always shows
 * the dialog with its own message, and the other statuses are only logged. A single dialog
 * instance is reused across calls, and release drops it together with the FragmentManager.
 */
package com.ixvato.ixvato.listener;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixvato.ixvato.dialog.LoginAgainDialog;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.UserPrefs;

import io.rong.imlib.RongIMClient;

/**
 * Chat connection status listener; offers reconnecting when the chat connection is lost.
 */
public class ChatConnectionListener implements RongIMClient.ConnectionStatusListener {


    private String kickedMessage = "您的账号已经在其他设备登录";
    private String chatClosedMessage = "聊天系统已断开";

    /**
     * On by default; setting it false makes a disconnect show a toast instead of the dialog.
     */
    private boolean autoReconnect = true;
    private LoginAgainDialog dialog;
    private FragmentManager fragmentManager;

    public ChatConnectionListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Clears both references; after this, any status that reaches showReconnectDialog has no
     * FragmentManager to add the dialog with.
     */
    public void release() {
        this.fragmentManager = null;
        this.dialog = null;
    }


    public void showReconnectDialog(String message) {
        // The dialog is created once and reused; listener and text are reset on every call, so the
        // latest message is the one shown.
        if (dialog == null) dialog = new LoginAgainDialog();

        dialog.setListener(new LoginAgainDialog.LoginAgainListener() {
            @Override
            public void onDialogClosed() {
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onAction(int action) {

            }
        });
        dialog.setDialogText(message, "是否重新连接", "退出", "重新连接");

        // Skips adding a dialog that is already attached, while its text has still been updated
        // above.
        if (dialog.isAdded()) return;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(dialog, getClass().getSimpleName());
        // Commits synchronously and allows state loss, so the dialog can still be added after the
        // host's state has been saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        switch (connectionStatus) {
            case CONNECTED:// 连接成功
                LogHelper.logError("连接成功");
                break;
            case DISCONNECTED:// 断开连接
                LogHelper.logError("断开连接");
                if (autoReconnect) {
                    // Both the token and the account id must be non-empty, so a disconnect without
                    // stored login data shows nothing.
                    if (!UserPrefs.getToken().isEmpty() && !UserPrefs.getAccountId().isEmpty()) {
                        showReconnectDialog(chatClosedMessage);
                    }
                } else {
                    AppUtils.showToastNow(AppContext.context,"聊天系统已退出或登录失败!");
                }
                break;
            case CONNECTING:
                LogHelper.logError("连接中");
                break;
            case NETWORK_UNAVAILABLE:
                LogHelper.logError("网络不可用,检查你的网络");

                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                LogHelper.logError("用户账户在其他设备登录，本机会被踢掉线");
                // Shown regardless of autoReconnect.
                showReconnectDialog(kickedMessage);
                break;
            case SERVER_INVALID: // 服务器异常或无法连接
                LogHelper.logError("服务器异常或无法连接");
                break;
            case TOKEN_INCORRECT:
                LogHelper.logError("Token不正确");
                break;
        }
    }
}
