/*
 * Drives a password-reset screen: the user enters an account number, requests an SMS verification
 * code, types the new password twice and submits. initView relabels the included input layouts.
 * initData adds text watchers and routes six views to onClick, which hands off to sendSmsCode,
 * resetPassword, deleteOhone and togglePasswordVisibility. Both network calls go through
 * ApiClientA with RxSchedulers.ioMainTransformer, so their callbacks run on the main thread.
 * sendSmsCode starts the SmsCodeTimer singleton, and onDestroy cancels it.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AuthCodeInfo;
import com.ixvato.ixvato.bean.FindPasswordInfo;
import com.ixvato.ixvato.databinding.ActivityForgetPasswordBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.SmsCodeTimer;
import com.ixvato.ixvato.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class ForgotPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> {

    private final String smsType = "forgetpasssmscode";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView(ActivityForgetPasswordBinding mBinding, Bundle savedInstanceState) {
        mBinding.includeBaseTitle.tvTitle.setText("忘记密码");

        getBinding().includeLoginPhone.activityInputPhone.setHint("请输入账户号码");
        // Plain text input type, so the reused phone field takes any characters for the account
        // identifier, whatever type the included layout declares.
        getBinding().includeLoginPhone.activityInputPhone.setInputType(EditorInfo.TYPE_CLASS_TEXT);

        getBinding().includePassword.editInputNewPassword.setHint("请输入新密码");
        getBinding().includeNewPassword.editInputNewPasswordSecond.setHint("请再次输入新密码");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The account field's watcher sets the confirm button's selected state from the account
        // text alone, through updateClearButton.
        getBinding().includeLoginPhone.activityInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // One watcher is shared by the code field and both password fields. Each edit sets the
        // confirm button's state from that field only, so the field edited last among all four
        // decides it. For example, typing a code and then clearing the second password leaves the
        // button unselected.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvNewPasswordOk.setSelected(!TextUtils.isEmpty(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        getBinding().includeCode.editInputCode.addTextChangedListener(watcher);
        getBinding().includePassword.editInputNewPassword.addTextChangedListener(watcher);
        getBinding().includeNewPassword.editInputNewPasswordSecond.addTextChangedListener(watcher);

        setClickListeners(
                getBinding().includeBaseTitle.layoutArrowBack,
                getBinding().includeCode.tvSendCode,
                getBinding().tvNewPasswordOk,
                getBinding().includePassword.imgShowPass,
                getBinding().includeNewPassword.imgShowPassSecond,
                getBinding().includeLoginPhone.imgIsError);
    }

    /**
     * Selects the confirm button when s is non-empty and deselects it when s is empty; it is
     * called with the account field's current text.
     */
    public void updateClearButton(CharSequence s) {
        getBinding().tvNewPasswordOk.setSelected(!TextUtils.isEmpty(s.toString()));
    }

    /**
     * Empties the account field and restores the register-screen hint only when the clicked icon
     * is not selected; if the icon is selected, the click does nothing.
     */
    public void deleteOhone(View v) {
        if (!v.isSelected()) {
            getBinding().includeLoginPhone.activityInputPhone.setText("");
            getBinding().includeLoginPhone.activityInputPhone.setHint(getString(R.string.activity_register_input_phone));
        }
    }

    /**
     * On a non-empty field, flips the eye icon's selected state and shows plain text when
     * selected, masked text otherwise. An empty field leaves both the icon and the masking
     * unchanged. The cursor is then placed after the last character.
     */
    public void togglePasswordVisibility(EditText passWordView, View view) {
        if (!TextUtils.isEmpty(passWordView.getText().toString())) {
            view.setSelected(!view.isSelected());
            passWordView.setTransformationMethod(view.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            //设置位置
            passWordView.setSelection(passWordView.getText().length());
        }
    }

    @SuppressLint("CheckResult")
    public void sendSmsCode() {
        String phone = getBinding().includeLoginPhone.activityInputPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("账户号码不能为空!");
            return;
        }

        // The send button's countdown starts before the request is made, so it runs even if the
        // request then fails. The string key is passed through to SmsCodeTimer.
        SmsCodeTimer.getInstance().sendCodeWithLimit(getBinding().includeCode.tvSendCode, true, "forget_pwd_smscode");
        ApiService service = ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class);
        // The account text and the literal 3 are sent as they are. A response code of 0 shows the
        // success toast; any other code shows the server's message.
        service.sendAuthCode(phone, 3)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<AuthCodeInfo>() {
                    @Override
                    public void accept(AuthCodeInfo authCodeInfo) {
                        ToastUtils.showShortToast(authCodeInfo.getCode() == 0 ? "获取验证码成功" : authCodeInfo.getMessage());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Transport or parsing failures are turned into a message by ErrorHandler
                        // and shown through onError2.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, ForgotPasswordActivity.this));
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void resetPassword() {
        String phone = getBinding().includeLoginPhone.activityInputPhone.getText().toString();
        String code = getBinding().includeCode.editInputCode.getText().toString();
        String password = getBinding().includePassword.editInputNewPassword.getText().toString();
        String passwordSecond = getBinding().includeNewPassword.editInputNewPasswordSecond.getText().toString();

        // Checks run in field order and stop at the first failure, showing one toast: empty
        // account, empty code, empty first password, empty second password, then mismatch.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("账户号码不能为空!");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("验证码不能为空!");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("密码不能为空!");
            return;
        }

        if (TextUtils.isEmpty(passwordSecond)) {
            ToastUtils.showShortToast("密码不能为空!");
            return;
        }

        // Compares the current text of the two widgets with String.equals, so "abc" and "abc "
        // count as different and no request is sent.
        if (!getBinding().includeNewPassword.editInputNewPasswordSecond.getText().toString().equals(getBinding().includePassword.editInputNewPassword.getText().toString())) {
            ToastUtils.showShortToast("两次密码不一致!");
            return;
        }


        // hideLoading is called in both subscriber callbacks, so the indicator clears after a
        // success, a server-side error code or a thrown failure.
        showLoading();
        // Both password values go to findPassword; they are known to be equal at this point.
        ApiClientA.getService(getApplicationContext())
                .findPassword(phone, password, passwordSecond, code)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<FindPasswordInfo>() {
                    @Override
                    public void accept(FindPasswordInfo findPasswordInfo) {
                        // Code 0 means the reset succeeded and the screen closes. Any other code
                        // shows the server message and leaves the screen open for another attempt.
                        if (findPasswordInfo.getCode() == 0) {
                            ToastUtils.showShortToast("成功");
                            finish();
                        } else {
                            onError2(findPasswordInfo.getMessage());
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, ForgotPasswordActivity.this);
                        hideLoading();
                    }
                });


    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id to the views registered in initData; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_send_code:
                sendSmsCode();
                break;
            case R.id.img_is_error:
                deleteOhone(view);
                break;
            case R.id.img_show_pass:
                togglePasswordVisibility(getBinding().includePassword.editInputNewPassword, view);
                break;
            case R.id.img_show_pass_second:
                togglePasswordVisibility(getBinding().includeNewPassword.editInputNewPasswordSecond, view);
                break;

            case R.id.tv_new_password_ok:
                resetPassword();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the singleton timer started by sendSmsCode before the activity is torn down.
        SmsCodeTimer.getInstance().cancelTimer();
        super.onDestroy();
    }
}
