/*
 * A modal "log in again" dialog that cannot be closed by any key or by touching outside, so only
 * its two buttons end it. The cancel button wipes the stored account data and returns to the login
 * screen. The confirm button fetches a chat token for the saved account and connects the RongIM
 * client; the connect callbacks or the login redirect then close the dialog. An isShowing flag is
 * shared by showDialog, onCreateDialog and dismiss so that repeated show or dismiss calls do
 * nothing.
 */
package com.ixvato.ixvato.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseDialogFragment;
import com.ixvato.ixvato.bean.GetRongYunToken;
import com.ixvato.ixvato.bean.eventbus.UpdataMineInfoEvent;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.LoginAgainDialogBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.utils.ActivityStack;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class LoginAgainDialog extends BaseDialogFragment<LoginAgainDialogBinding> {
    private static final String TAG = "LoginAgainDialog";
    /**
     * Set by showDialog and onCreateDialog, cleared only by dismiss; it keeps a second show under
     * the same tag and a double dismiss from happening.
     */
    private boolean isShowing;
    private Context context;
    public static final int ACTION_CANCEL = 1;
    public static final int ACTION_CONFIRM = 2;
    private LoginAgainListener listener;
    /**
     * Counts token re-requests after onTokenIncorrect; nothing in this class resets it, so the
     * limit of 3 holds for the fragment's whole life.
     */
    private int retryCount = 0;
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;

    /**
     * onAction gets ACTION_CANCEL or ACTION_CONFIRM. onDialogClosed follows after every click,
     * even one whose id matches no case.
     */
    public interface LoginAgainListener {
        void onDialogClosed();

        void onAction(int action);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_login_again, container, false);
    }

    /**
     * Empties every stored account field, clears the shared cache and opens the login screen.
     * Activities other than LoginActivity are then finished, so the new login screen stays while
     * the rest of the stack goes. Ends by dismissing this dialog.
     */
    public void logout2() {

        UserPrefs.setPassword("");
        UserPrefs.setToken("");
        UserPrefs.setBandedDevice("");
        UserPrefs.setCoachPhone("");
        UserPrefs.setWeixinId("");
        UserPrefs.setCoachId("");
        UserPrefs.setNickName("");
        UserPrefs.setAccountId("");
        UserPrefs.setUid("");
        UserPrefs.setHeadUrl("");
        UserPrefs.setType("");
        UserPrefs.setSubId("");
        UserPrefs.setAge("0");
        UserPrefs.setHeight(0);
        UserPrefs.setWeight("");
        UserPrefs.setSex(0);
        //登出时清理缓存数据
        AppConstants.cachedData.clear();
        Intent intent = new Intent(AppContext.context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        RongIM.getInstance().logout();
        ActivityStack.getInstance().finishAllExceptClassName(LoginActivity.class.getName());
        dismiss();
    }

    /**
     * Shows the dialog only while isShowing is false, so a second call before dismiss does
     * nothing.
     */
    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        if (!isShowing) {
            show(fragmentManager, TAG);
            isShowing = true;

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Texts are set only on a fresh creation; the click listeners also on a restored one. Strings
        // left empty keep the layout's own text.
        if (savedInstanceState == null) {
            if (!TextUtils.isEmpty(title))
                binding.tvDialogCommonTitle.setText(title);
            if (!TextUtils.isEmpty(content))
                binding.tvDialogCommonContent.setText(content);
            if (!TextUtils.isEmpty(confirmText))
                binding.tvDialogCommonCancel.setText(confirmText);
            if (!TextUtils.isEmpty(cancelText))
                binding.tvDialogCommonOk.setText(cancelText);
        }
        setClickListeners(binding.tvDialogCommonCancel, binding.tvDialogCommonOk);
    }

    public void setListener(LoginAgainListener listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")

    public void requestRongToken(String userId) {
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).getRongYunToken(Integer.valueOf(userId))
                .compose(com.ixvato.ixvato.httplib.codec.RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetRongYunToken>() {
                    @Override
                    public void accept(GetRongYunToken getRongYunToken) {
                        connectRongIM(getRongYunToken.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogHelper.logErrorFormat(throwable.toString(), LoginAgainDialog.class);
                    }
                });
    }

    /**
     * The field names are crossed on purpose. cancelText is stored in confirmText, which initView
     * puts on the cancel view, and confirmText lands on the ok view. The net effect is that each
     * argument labels the button it names.
     */
    public void setDialogText(String title, String content, String cancelText, String confirmText) {
        this.title = title;
        this.content = content;
        this.confirmText = cancelText;
        this.cancelText = confirmText;
    }

    /**
     * Asks for a chat token only when both the login token and the account id are non-empty;
     * otherwise the click does nothing more.
     */
    public void connectIfLoggedIn() {

        if (!UserPrefs.getToken().isEmpty() && !UserPrefs.getAccountId().isEmpty())
            requestRongToken(UserPrefs.getAccountId());
    }

    /**
     * An empty token sends the user to the login screen at once. A real token connects only when
     * the current process name equals the package name, that is, in the app's main process. In any
     * other process nothing happens and the dialog stays open.
     */
    public void connectRongIM(String token) {

        if (!TextUtils.isEmpty(token)) {
            if (AppContext.context.getPackageName().equals(AppUtils.getCurrentProcessName(AppContext.context))) {
                RongIM.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String s) {
                        AppUtils.showToastNow(AppContext.context, "聊天系统连接成功!");
                        dismiss();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                        dismiss();
                        AppUtils.showToastNow(AppContext.context, "聊天系统连接失败!");

                    }

                    @Override
                    public void onTokenIncorrect() {

                        // Re-fetches a token up to three times. With retryCount at 0, 1 and 2 a
                        // new request goes out; a fourth incorrect-token callback shows the
                        // failure toast and closes the dialog.
                        if (retryCount < 3) {
                            retryCount++;
                            requestRongToken(UserPrefs.getAccountId());
                        } else {
                            AppUtils.showToastNow(AppContext.context, "聊天系统连接失败!");
                            dismiss();
                        }
                    }
                });
            }

        } else {
            Intent intent = new Intent(AppContext.context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Guarded so calls from several callbacks, or after the dialog is already gone, are
        // no-ops. State loss is allowed because the connect callbacks may come after the host has
        // saved its state.
        if (isShowing) {
            super.dismissAllowingStateLoss();
            isShowing = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel logs out first, which already dismisses the dialog, and only then tells the
            // listener.
            case R.id.tv_dialog_common_cancel:
            case R.id.common_update_plan_tv:
                logout2();
                if (listener != null) {
                    listener.onAction(ACTION_CANCEL);
                }
                break;
            // Confirm does not close the dialog itself; it closes later, when connectRongIM
            // succeeds, fails or redirects to login.
            case R.id.tv_dialog_common_ok:
            case R.id.common_reset_plan_tv:
                EventBus.getDefault().post(new UpdataMineInfoEvent());
                connectIfLoggedIn();
                if (listener != null) {
                    listener.onAction(ACTION_CONFIRM);
                }
                break;
        }

        if (listener != null) {
            listener.onDialogClosed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-frame style and theme must be set before super.onCreateDialog builds the Dialog,
        // or they would not apply to it.
        int style = 2; // no frame
        int theme = R.style.base_dialog_stytle;
        setStyle(style, theme);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        // Also when the dialog was added by a transaction or restored by the system, not by showDialog.
        isShowing = true;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key, so back cannot cancel the dialog and only the
                // buttons end it.
                return true; //拦截所有按键事件，包括返回键
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, after the window exists, to keep the dialog centred and sized to its
        // content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
