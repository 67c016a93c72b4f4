/*
 * Password screen that works in one of two modes chosen in initView. If UserPrefs holds an empty
 * password it sets a first password; otherwise it changes the existing one. The submit button
 * checks the fields for the active mode and calls setPassword or resetPassword. On a zero reply
 * code it stores the new password in UserPrefs and finishes the hosting activity. The back arrow
 * posts SystemSettingEvent(0) and does not finish anything.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.eventbus.SystemSettingEvent;
import com.ixvato.ixvato.databinding.FragmentUpdatePasswordBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.TextViewUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public class UpdatePasswordFragment extends BaseFragment<FragmentUpdatePasswordBinding> {

    /**
     * Fixed once in initView and read on every submit to pick the mode.
     */
    private boolean hasNoPassword = false;

    /**
     * Checks run in order and stop at the first failure, with a toast: old, new and confirm must
     * each be non-empty, then new and confirm must be equal. For example old "a", new "abc" and
     * confirm "abd" pass the first three checks and fail the last.
     */
    private boolean validateForm() {
        if (TextViewUtils.isEmpty(getBinding().editOldPass)) {
            ToastUtils.showShortToast("请输入旧密码");
            return false;
        } else if (TextViewUtils.isEmpty(getBinding().editNewPass)) {
            ToastUtils.showShortToast("请输入新密码");
            return false;
        } else if (TextViewUtils.isEmpty(getBinding().editSecondPass)) {
            ToastUtils.showShortToast("请确认新密码");
            return false;
        } else if (!getBinding().editNewPass.getText().toString().equals(getBinding().editSecondPass.getText().toString())) {
            ToastUtils.showShortToast("两次输入的新密码不一致");
            return false;
        }
        return true;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_password, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        getBinding().includedBaseTitle.tvTitle.setText(getString(R.string.main_tab_update_password));
        // Without a stored password the screen sets a new one instead of changing it
        if (UserPrefs.getPassword().isEmpty()) {
            hasNoPassword = true;
            getBinding().includedBaseTitle.tvTitle.setText("设置密码");
            // The old-password label and field are hidden because the set path below never reads
            // them.
            getBinding().tvOldPass.setVisibility(View.GONE);
            getBinding().editOldPass.setVisibility(View.GONE);
        }
        setClickListeners(getBinding().includedBaseTitle.layoutArrowBack, getBinding().tvUpdatePass);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                // Going back is left to the subscriber of SystemSettingEvent.
                EventBus.getDefault().post(new SystemSettingEvent(0));
                break;
            case R.id.tv_update_pass:
                if (hasNoPassword) {
                    // In set mode only the new and confirm fields are read. Both are trimmed
                    // before the checks, so "abc " and "abc" count as matching.
                    String password = getBinding().editNewPass.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShortToast("请输入密码");
                        return;
                    } else {
                        if (TextViewUtils.isEmpty(getBinding().editSecondPass)) {
                            ToastUtils.showShortToast("请确认密码");
                        } else if (!password.equals(getBinding().editSecondPass.getText().toString().trim())) {
                            ToastUtils.showShortToast("两次输入的新密码不一致");
                        } else {
                            showLoading();
                            ApiClientA.getService(getContext())
                                    .setPassword(password)
                                    .compose(RxSchedulers.ioMainTransformer())
                                    .subscribe(new Consumer<BooleanResultInfo>() {
                                        @Override
                                        public void accept(BooleanResultInfo info) throws Exception {
                                            if (info.getCode() == 0) {
                                                ToastUtils.showShortToast("设置密码成功");
                                                // The stored password is the trimmed value that was
                                                // sent.
                                                UserPrefs.setPassword(password);
                                                // On success the hosting activity closes, and
                                                // hideLoading still runs after this.
                                                activity.finish();
                                            } else {
                                                // A non-zero code shows the server's message and
                                                // leaves the screen open for another try.
                                                onError2(info.getMessage());
                                            }
                                            hideLoading();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // Errors go to handleError and then the loading
                                            // indicator is cleared. No password is stored.
                                            handleError(throwable, UpdatePasswordFragment.this);
                                            hideLoading();
                                        }
                                    });
                            // Returns once the request is sent; the subscription handles the
                            // reply.
                            return;
                        }
                    }
                } else {
                    if (validateForm()) {
                        showLoadingMessage("请稍候");
                        ApiClientA.getService(getContext())
                                .resetPassword(TextViewUtils.getTrimmedText(getBinding().editOldPass),
                                        TextViewUtils.getTrimmedText(getBinding().editNewPass), TextViewUtils.getTrimmedText(getBinding().editSecondPass))
                                .compose(RxSchedulers.ioMainTransformer())
                                .subscribe(new Consumer<BooleanResultInfo>() {
                                    @Override
                                    public void accept(BooleanResultInfo info) throws Exception {
                                        if (info.getCode() == 0) {
                                            ToastUtils.showShortToast("修改密码成功");
                                            // The new password is read again from its field and
                                            // trimmed, the same way it was read for the request.
                                            UserPrefs.setPassword(TextViewUtils.getTrimmedText(getBinding().editNewPass));
                                            activity.finish();
                                        } else {
                                            onError2(info.getMessage());
                                        }
                                        hideLoading();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        handleError(throwable, UpdatePasswordFragment.this);
                                        hideLoading();
                                    }
                                });
                    }
                }
                break;
        }
    }

}
