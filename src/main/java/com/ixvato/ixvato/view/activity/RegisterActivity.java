/*
 * Drives a registration screen that works in phone mode or email mode, chosen by isPhoneRegister
 * and switched by two tab texts. Text watchers on every input recompute whether the register
 * button is shown as selected, and onClick sends each tap to validation, code sending, submission,
 * the terms toggle or a mode switch. sendAuthCode checks only the account field, starts the shared
 * SmsCodeTimer countdown and requests a code. submitRegister posts the whole form and, on server
 * code 0, stores the account, password, coach phone and token in UserPrefs before opening
 * FillInformationActivity and finishing. The account just sent or submitted is kept in
 * currentAccount so the async success callback stores the same value.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AuthCodeInfo;
import com.ixvato.ixvato.bean.RegisterInfo;
import com.ixvato.ixvato.databinding.ActivityRegisterBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.SmsCodeTimer;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {
    /**
     * Type key handed to SmsCodeTimer when a code is sent in phone mode; the email mode uses its
     * own key below.
     */
    private final String phoneSmsCodeType = "registerphonesmscode";
    private final String emailSmsCodeType = "registeremailsmscode";
    /**
     * Mode flag read by the code and password watchers, both validators, sendAuthCode and
     * submitRegister; only the two switch methods change it, and it starts in phone mode to match
     * initViews.
     */
    private boolean isPhoneRegister = true;
    /**
     * Starts true to match the checked icon that initViews loads; validateRegisterForm blocks
     * submission while it is false.
     */
    private boolean agreedToTerms = true;
    /**
     * Written by sendAuthCode and submitRegister from the active field, trimmed; the register
     * success callback saves it as the phone in UserPrefs even in email mode.
     */
    String currentAccount;
    private String savedInput;
    private final int initialState = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Phone input: any change recomputes the register button with the phone-mode rule.
        getBinding().phoneInclude.activityInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePhoneRegisterState(s, initialState);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getBinding().emailInclude.activityInputEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateEmailRegisterState(s, initialState);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Code and password are shared by both modes, so their watchers pick the rule by the
        // current mode at the moment of the change.
        getBinding().codeInclude.editInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isPhoneRegister) {
                    updatePhoneRegisterState(s, 0);
                } else {
                    updateEmailRegisterState(s, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getBinding().passwordInclude.editInputNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isPhoneRegister) {
                    updatePhoneRegisterState(s, 0);
                } else {
                    updateEmailRegisterState(s, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The coach-phone watcher always applies the phone-mode rule, whatever the current mode.
        getBinding().coachPhoneInclude.activityInputCoachPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePhoneRegisterState(s, 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // All of these views send their taps to onClick below.
        setClickListeners(getBinding().baseTitleInclude.layoutArrowBack, getBinding().registerOkText, getBinding().termsLayout, getBinding().termsText,
                getBinding().codeInclude.tvSendCode, getBinding().registerPhoneText, getBinding().registerEmailText, getBinding().passwordInclude.imgShowPass,
                getBinding().phoneInclude.imgIsError, getBinding().emailInclude.imgInputEmailLeft);
    }

    @Override
    protected void initView(ActivityRegisterBinding binding, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Marks the register button selected as soon as any of email, code or password holds text, and
     * unselected only when all three are empty; for example, typing one character into the code
     * field is enough to select it.
     */
    public void updateEmailRegisterState(CharSequence charSequence, int position) {
        String account = getBinding().emailInclude.activityInputEmail.getText().toString();
        String code = getBinding().codeInclude.editInputCode.getText().toString();
        String pass = getBinding().passwordInclude.editInputNewPassword.getText().toString();
        if (TextUtils.isEmpty(account) && TextUtils.isEmpty(code) && TextUtils.isEmpty(pass)) {
            getBinding().registerOkText.setSelected(false);
        } else {
            getBinding().registerOkText.setSelected(true);
        }
    }

    /**
     * Phone-mode version of the rule: the button stays unselected only while phone, code, password
     * and coach phone are all empty.
     */
    public void updatePhoneRegisterState(CharSequence charSequence, int position) {
        String phone = getBinding().phoneInclude.activityInputPhone.getText().toString();
        String code = getBinding().codeInclude.editInputCode.getText().toString();
        String pass = getBinding().passwordInclude.editInputNewPassword.getText().toString();
        String coachPhone = getBinding().coachPhoneInclude.activityInputCoachPhone.getText().toString();
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(code) && TextUtils.isEmpty(pass) && TextUtils.isEmpty(coachPhone)) {
            getBinding().registerOkText.setSelected(false);
        } else {
            getBinding().registerOkText.setSelected(true);
        }
    }

    /**
     * 清空邮箱
     */
    public void deleteEmail(View view) {
        // The clear icon acts only while it is not selected; the hint is set again after the text
        // is cleared.
        if (!view.isSelected()) {
            getBinding().emailInclude.activityInputEmail.setText("");
            getBinding().emailInclude.activityInputEmail.setHint(getString(R.string.activity_register_input_email));
        }
    }

    /**
     * 清空手机号
     */
    public void deletePhone(View view) {
        if (!view.isSelected()) {
            getBinding().phoneInclude.activityInputPhone.setText("");
            getBinding().phoneInclude.activityInputPhone.setHint(getString(R.string.activity_register_input_phone));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * 初始化界面
     */
    public void initViews() {
        // Phone mode is the starting mode, so the phone field gets focus and the email block is
        // hidden.
        getBinding().phoneInclude.activityInputPhone.setFocusable(true);
        getBinding().phoneInclude.activityInputPhone.setFocusableInTouchMode(true);
        getBinding().phoneInclude.activityInputPhone.requestFocus();
        getBinding().phoneInclude.rootLayout.setVisibility(View.VISIBLE);
        getBinding().emailInclude.rootLayout.setVisibility(View.GONE);
        getBinding().baseTitleInclude.tvTitle.setText("注册悦享通行证");
        SpannableStringBuilder style = new SpannableStringBuilder(getBinding().termsText.getText().toString());
        // Colors the characters at indices 2 to 6 (five characters) of the terms text; setSpan
        // throws if that text is shorter than 7 characters.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_title_tv_color4)), 2, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置指定位置文字的颜色
        getBinding().termsText.setText(style);
        Glide.with(this).load(R.mipmap.sb_selector).into(getBinding().termsCheckBox);
    }

    // 注册
    @SuppressLint("CheckResult")
    public void submitRegister() {
        // The loading dialog is closed in both callbacks, on the success path after either branch
        // has run.
        showLoadingMessage("注册中");
        String authCode = getBinding().codeInclude.editInputCode.getText().toString().trim();
        // The password is trimmed before it is sent and saved, so leading and trailing spaces
        // never reach the server.
        String password = getBinding().passwordInclude.editInputNewPassword.getText().toString().trim();
        String coachPhone = getBinding().coachPhoneInclude.activityInputCoachPhone.getText().toString().trim();
        String phone = "";
        String email = "";
        // Both phone and email go to the request; the one that does not belong to the current mode
        // stays an empty string.
        if (isPhoneRegister) {
            currentAccount = getBinding().phoneInclude.activityInputPhone.getText().toString().trim();
            phone = currentAccount;
        } else {
            currentAccount = getBinding().emailInclude.activityInputEmail.getText().toString().trim();
            email = currentAccount;
        }

        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .register(phone, email, authCode, password, coachPhone)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<RegisterInfo>() {
                    @Override
                    public void accept(RegisterInfo info) {

                        // A server code of 0 means success; any other code shows the server
                        // message through onError2 and leaves the user on this screen.
                        if (info.getCode() == 0) {
                            //注册成功
                            //保存帐号信息
                            UserPrefs.setPhone(currentAccount);
                            UserPrefs.setPassword(password);
                            UserPrefs.setCoachPhone(coachPhone);
                            // The token is read from info.getData(), which is expected to be
                            // present whenever the code is 0.
                            UserPrefs.setToken(info.getData().getToken());
                            Intent intent = new Intent(RegisterActivity.this, FillInformationActivity.class);
                            startActivityForResult(intent, 0);
                            AppUtils.showToastNow(AppContext.application, "注册成功!");
                            // RESULT_OK tells the caller that registration succeeded, and finish
                            // closes this screen right after FillInformationActivity is started.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            onError2(info.getMessage());
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network or parsing failures go to handleError; hideLoading runs after it
                        // so the dialog is closed on this path too.
                        handleError(throwable, RegisterActivity.this);
                        hideLoading();
                    }
                });

    }

    //验证账号输入是否为空
    public boolean validateAccountInput() {
        String phone = getBinding().phoneInclude.activityInputPhone.getText().toString();
        String email = getBinding().emailInclude.activityInputEmail.getText().toString();
        // Only the field for the current mode is checked, so text left in the hidden field does
        // not count.
        if (isPhoneRegister) {
            if (TextUtils.isEmpty(phone)) {
                AppUtils.showToastNow(AppContext.application, "手机号不能为空!");
                return false;
            }
            return true;
        } else {
            if (TextUtils.isEmpty(email)) {
                AppUtils.showToastNow(AppContext.application, "邮箱不能为空!");
                return false;
            }
            return true;
        }
    }

    // 验证注册表单填写是否正确
    public boolean validateRegisterForm() {
        String phone = getBinding().phoneInclude.activityInputPhone.getText().toString();
        String email = getBinding().emailInclude.activityInputEmail.getText().toString();
        String authCode = getBinding().codeInclude.editInputCode.getText().toString();
        String password = getBinding().passwordInclude.editInputNewPassword.getText().toString();
        String coachPhone = getBinding().coachPhoneInclude.activityInputCoachPhone.getText().toString();
        // Checks run in a fixed order (account, code, password, terms) and stop at the first
        // failure, so the user sees one toast at a time; the coach phone is not required.
        if (isPhoneRegister) {
            if (TextUtils.isEmpty(phone)) {
                AppUtils.showToastNow(AppContext.application, "手机号不能为空!");
                return false;
            }

        } else {
            if (TextUtils.isEmpty(email)) {
                AppUtils.showToastNow(AppContext.application, "邮箱不能为空!");
                return false;
            }
        }
        if (TextUtils.isEmpty(authCode)) {
            AppUtils.showToastNow(AppContext.application, "验证码不能为空!");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            AppUtils.showToastNow(AppContext.application, "密码不能为空!");
            return false;
        }
        if (!agreedToTerms) {
            ToastUtils.showShortToast("请同意悦享APP服务条款");
            return false;
        }
        return true;
    }

    // 发送验证码
    @SuppressLint("CheckResult")
    public void sendAuthCode() {
        // Nothing is sent and no countdown starts unless the active account field is non-empty.
        if (validateAccountInput()) {
            // The countdown on the send button starts before the request is made, so it runs
            // whether the request succeeds or fails.
            if (isPhoneRegister) {
                SmsCodeTimer.getInstance().sendCodeWithLimit(getBinding().codeInclude.tvSendCode, true, phoneSmsCodeType);
            } else {
                SmsCodeTimer.getInstance().sendCodeWithLimit(getBinding().codeInclude.tvSendCode, true, emailSmsCodeType);
            }
            String phone = "";
            String email = "";
            if (isPhoneRegister) {
                currentAccount = getBinding().phoneInclude.activityInputPhone.getText().toString().trim();
                phone = currentAccount;
            } else {
                currentAccount = getBinding().emailInclude.activityInputEmail.getText().toString().trim();
                email = currentAccount;
            }
            // The empty string and the 1 are fixed arguments of the code request; as in
            // submitRegister, only the active mode's account is filled in.
            ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                    .sendAuthCodeLegacy(phone, email, "", 1)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<AuthCodeInfo>() {
                        @Override
                        public void accept(AuthCodeInfo authCodeInfo) {
                            // Defaults to the success text and is replaced by the server message
                            // when the code is not 0, so exactly one toast appears.
                            String p = "验证码发送成功";
                            if (authCodeInfo.getCode() == 0) {

                            } else {
                                p = authCodeInfo.getMessage();
                            }
                            ToastUtils.showShortToast(p);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Failures become a readable message through ErrorHandler and are
                            // shown with onError2.
                            onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, RegisterActivity.this));
                        }
                    });
        }
    }

    // 注册协议是否选中
    public void toggleAgreement() {
        // 切换 agreedToTerms 的值
        agreedToTerms = !agreedToTerms;

        // 根据 agreedToTerms 的值设置对应的勾选图标
        if (agreedToTerms) {
            // The icon is reloaded on every toggle so it always matches agreedToTerms.
            Glide.with(this)
                    .load(R.mipmap.sb_selector)
                    .into(getBinding().termsCheckBox);
        } else {
            Glide.with(this)
                    .load(R.mipmap.sb_unselector)
                    .into(getBinding().termsCheckBox);
        }
    }

    @Override
    public void onClick(@NonNull View view) {
        // Taps from the views registered in initData are matched by id; any other id is ignored.
        switch (view.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_register_ok: // 注册
                // Submission happens only after the whole form passes validation, so
                // submitRegister itself does no checks.
                if (validateRegisterForm()) {
                    submitRegister();
                }
                break;
            case R.id.layout_terms: // 同意服务条款
                toggleAgreement();
                break;
            case R.id.tv_terms: // 查看服务条款
                startActivity(new Intent(this, ShoubaProtocolActivity.class));
                break;
            case R.id.tv_send_code: // 发送验证码
                sendAuthCode();
                break;
            case R.id.tv_register_phone: // 手机号注册
                switchToPhoneRegister();
                break;

            case R.id.tv_register_email: // 邮箱注册
                switchToEmailRegister();
                break;

            case R.id.img_show_pass:
                showPass(view);
                break;
            // The error icon in the phone block serves as its clear button.
            case R.id.img_is_error: { // 清空手机号
                deletePhone(view);
            }
            break;

            case R.id.img_input_email_left: { // 清空邮箱
                deleteEmail(view);
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // SmsCodeTimer is a shared instance that holds this screen's send button, so its countdown
        // is stopped before the activity is destroyed.
        SmsCodeTimer.getInstance().cancelTimer();
        super.onDestroy();
    }

    /**
     * 显/隐密码
     */
    public void showPass(View view) {
        // Does nothing while the password is empty, so the eye icon cannot change state on an
        // empty field.
        if (!TextUtils.isEmpty(getBinding().passwordInclude.editInputNewPassword.getText().toString())) {
            // The selected state of the icon carries the visibility: selected shows plain text,
            // unselected masks it.
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                getBinding().passwordInclude.editInputNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                getBinding().passwordInclude.editInputNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the password after the display changes.
            getBinding().passwordInclude.editInputNewPassword.setSelection(getBinding().passwordInclude.editInputNewPassword.getText().length());
        }
    }


    /**
     * 切换到手机注册
     */
    public void switchToPhoneRegister() {
        // The mode flag is set first, so the watchers fired by the clearing below already use the
        // phone-mode rule.
        isPhoneRegister = true;
        getBinding().phoneInclude.rootLayout.setVisibility(View.VISIBLE);
        getBinding().emailInclude.rootLayout.setVisibility(View.GONE);
        getBinding().coachPhoneInclude.rootLayout.setVisibility(View.VISIBLE);
        getBinding().registerPhoneText.setTextColor(getResources().getColor(R.color.base_title_tv_color4));
        getBinding().registerEmailText.setTextColor(getResources().getColor(R.color.base_title_tv_color1));
        // Resets the send-code button, so a countdown started in the other mode does not carry
        // over.
        SmsCodeTimer.getInstance().resetSendButton(getBinding().codeInclude.tvSendCode);
        getBinding().phoneInclude.activityInputPhone.setFocusable(true);
        getBinding().phoneInclude.activityInputPhone.setFocusableInTouchMode(true);
        getBinding().phoneInclude.activityInputPhone.requestFocus();
        clearCodeAndPasswordInputs();
        getBinding().passwordInclude.imgShowPass.setSelected(false);
        // Clearing code and password just above fires their watchers while the phone field may
        // still hold text, which can select the button, so it is forced off here; clearing phone
        // and coach phone below fires the watchers again with empty fields.
        getBinding().registerOkText.setSelected(false);
        // Masking is restored together with the unselected eye icon so the two stay in step.
        getBinding().passwordInclude.editInputNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        getBinding().phoneInclude.activityInputPhone.setText("");
        getBinding().phoneInclude.activityInputPhone.setHint(getString(R.string.activity_register_input_phone));
        getBinding().coachPhoneInclude.activityInputCoachPhone.setText("");
        getBinding().coachPhoneInclude.activityInputCoachPhone.setHint(getString(R.string.activity_register_input_coach_phones));
    }

    /**
     * 切换到邮箱注册
     */
    public void switchToEmailRegister() {
        // The flag is set before anything is cleared, so the code and password watchers apply the
        // email rule.
        isPhoneRegister = false;
        getBinding().phoneInclude.rootLayout.setVisibility(View.GONE);
        getBinding().emailInclude.rootLayout.setVisibility(View.VISIBLE);
        // The coach-phone block stays visible in email mode, but its text is not cleared here.
        getBinding().coachPhoneInclude.rootLayout.setVisibility(View.VISIBLE);
        getBinding().registerPhoneText.setTextColor(getResources().getColor(R.color.base_title_tv_color1));
        getBinding().registerEmailText.setTextColor(getResources().getColor(R.color.base_title_tv_color4));
        SmsCodeTimer.getInstance().resetSendButton(getBinding().codeInclude.tvSendCode);
        getBinding().emailInclude.activityInputEmail.setFocusable(true);
        getBinding().emailInclude.activityInputEmail.setFocusableInTouchMode(true);
        getBinding().emailInclude.activityInputEmail.requestFocus();
        clearCodeAndPasswordInputs();
        getBinding().passwordInclude.imgShowPass.setSelected(false);
        // Forced off for the same reason as in phone mode; clearing the email below runs the email
        // rule again with all of its fields empty.
        getBinding().registerOkText.setSelected(false);
        getBinding().passwordInclude.editInputNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        getBinding().emailInclude.activityInputEmail.setText("");
        getBinding().emailInclude.activityInputEmail.setHint(getString(R.string.activity_register_input_email));
    }

    /**
     * 清空验证码和密码输入框
     */
    public void clearCodeAndPasswordInputs() {
        // Each setText("") fires the code or password watcher, which recomputes the register
        // button for the current mode.
        getBinding().codeInclude.editInputCode.setText("");
        getBinding().codeInclude.editInputCode.setHint(getString(R.string.activity_register_input_code));
        getBinding().passwordInclude.editInputNewPassword.setText("");
        getBinding().passwordInclude.editInputNewPassword.setHint(getString(R.string.activity_register_input_password));
    }

}
