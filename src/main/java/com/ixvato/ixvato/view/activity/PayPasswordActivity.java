/*
 * Screen for setting a six-digit payment password. When listeners are set up, it loads the user's
 * profile and fills the locked account field with the mobile number, or with the email if there is
 * no mobile, and labels the field to match. The get-code button starts the resend countdown and
 * requests a code for that account. The confirm button checks the four inputs in order and submits
 * password, account and code, closing the screen on a zero result code. Clicks are routed by view
 * id in onClick, and network errors go to handleError.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.databinding.BaseTitleBinding;
import com.ixvato.ixvato.databinding.PayPasswordBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.SmsCodeTimer;
import com.ixvato.ixvato.utils.ToastUtils2;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 设置支付密码
 * 使用dataBinding 不需要findViewByid
 */
public final class PayPasswordActivity extends BaseActivity<PayPasswordBinding> {
    /**
     * Created on first use by findView; maps a view id to the view found for it and is emptied by
     * clearViewCache.
     */
    private HashMap viewCache;

    public PayPasswordActivity() {
    }

    @SuppressLint("CheckResult")
    private final void sendAuthCode() {
        EditText phoneInput = this.getBinding().phoneInput;
        String checkMessage = "binding.etPhone";
        Intrinsics.checkExpressionValueIsNotNull(phoneInput, checkMessage);
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils2.toast("手机号或邮箱号不能为空");
        } else {
            // The countdown on the get-code button starts before the request is sent, so it still
            // runs if the request later fails.
            SmsCodeTimer.getInstance().sendCodeWithLimitPlain(this.getBinding().getCodeButton, true, "set_password");
            ApiService service = ApiClientA.getService(this.getApplicationContext());
            EditText phone = this.getBinding().phoneInput;
            Intrinsics.checkExpressionValueIsNotNull(phone, checkMessage);
            service.sendPasswordCode(phone.getText().toString(), 5).compose(RxSchedulers.ioMainTransformer()).subscribe(AuthCodeCallback.INSTANCE, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    PayPasswordActivity.this.handleError(e, PayPasswordActivity.this);
                }
            });
        }
    }

    /**
     * Runs the checks in a fixed order, and the first one that fails shows its toast and stops.
     * Example: account and code are filled, password is "12345" and is 5 characters long, so the
     * toast asks for six digits and no request is sent. Only the length is checked, not the
     * characters.
     */
    @SuppressLint("CheckResult")
    private final void submitPassword() {
        String phone = this.getBinding().phoneInput.getText().toString();
        String code = this.getBinding().codeInput.getText().toString();
        String password = this.getBinding().passwordInput.getText().toString();
        String surePassword = this.getBinding().surePasswordInput.getText().toString();
        if (phone.length() == 0) {
            ToastUtils2.toast("手机号或邮箱号不能为空");
        } else {
            if (code.length() == 0) {
                ToastUtils2.toast("请输入验证码");
            } else {
                if (password.length() == 0) {
                    ToastUtils2.toast("请输入密码");
                } else if (password.length() != 6) {
                    ToastUtils2.toast("请输入六位密码");
                } else {
                    if (surePassword.length() == 0) {
                        ToastUtils2.toast("请再次输入密码");
                    } else if (!Intrinsics.areEqual(password, surePassword)) {
                        ToastUtils2.toast("两次输入的密码不一致");
                    } else {
                        // Arguments go in the order password, account, code.
                        ApiClientA.getService(this.getApplicationContext()).editPayPassword(password, phone, code).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo>() {
                            @Override
                            public final void accept(BooleanResultInfo it) {
                                // A zero code confirms the change and closes the screen. Any other
                                // code shows the server message through onError2 and keeps the
                                // screen open.
                                if (it.getCode() == 0) {
                                    ToastUtils2.toast("设置成功");
                                    PayPasswordActivity.this.finish();
                                } else {
                                    PayPasswordActivity.this.onError2(it.getMessage());
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                PayPasswordActivity.this.handleError(e, PayPasswordActivity.this);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        // Fixed order: back arrow, get-code button, confirm button; onClick tells them apart by
        // id.
        View[] clickViews = new View[3];
        PayPasswordBinding binding = this.getBinding();

        // Stays null if the binding or its title bar is missing, and null is then passed in the
        // first slot.
        View arrowBack = null;
        if (binding != null) {
            BaseTitleBinding baseTitle = binding.baseTitle;
            if (baseTitle != null) {
                arrowBack = baseTitle.layoutArrowBack;
            }
        }

        clickViews[0] = arrowBack;
        clickViews[1] = this.getBinding().getCodeButton;
        clickViews[2] = this.getBinding().confirmButton;
        this.setClickListeners(clickViews);


    }

    /**
     * Sets the title and locks the account field, which disables editing and clicking. After that
     * the field is filled only by the profile load in initListeners.
     */
    @Override
    protected void initView(@Nullable PayPasswordBinding binding, @Nullable Bundle savedInstanceState) {
        // PayPasswordBinding方法前面有 @Nullable，使用时需判空
        if (binding != null && binding.baseTitle != null && binding.baseTitle.tvTitle != null) {
            binding.baseTitle.tvTitle.setText("支付密码");

        }

        if (binding != null && binding.phoneInput != null ) {
            binding.phoneInput.setEnabled(false);

        }
        if (binding != null && binding.phoneInput != null ) {
            binding.phoneInput.setClickable(false);

        }

    }

    /**
     * After the base setup, fetches the profile for the stored account id. A non-empty mobile
     * number wins. When it is missing, a non-empty email is used. When both are missing, the field
     * stays empty.
     */
    @Override
    @SuppressLint({"CheckResult"})
    protected void initListeners(@Nullable Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        ApiClientA.getService(this.getApplicationContext()).getUserInfo(UserPrefs.getAccountId()).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<LoginInfo2>() {
            @Override
            public final void accept(LoginInfo2 it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                String checkMessage;
                if (it.getCode() == 0) {
                    LoginInfo2.DataBean data;

                    data = it.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "it.data");

                    // TextUtils.isEmpty is true for both null and "", so a null mobile falls
                    // through to the email branch.
                    if (!TextUtils.isEmpty(data.getMobile())) {
                        LoginInfo2.DataBean mobileData = it.getData();
                        Intrinsics.checkExpressionValueIsNotNull(mobileData, "it.data");
                        if (!TextUtils.equals("", mobileData.getMobile())) {
                            EditText phoneInput = PayPasswordActivity.this.getBinding().phoneInput;
                            StringBuilder builder = new StringBuilder();
                            data = it.getData();
                            Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                            phoneInput.setText(builder.append(data.getMobile()).toString());
                            TextView snapLabel = PayPasswordActivity.this.getBinding().phoneSnapLabel;
                            checkMessage = "binding.tvPhoneSnap";
                            Intrinsics.checkExpressionValueIsNotNull(snapLabel, checkMessage);
                            snapLabel.setText("手机号");
                            // The early return skips the email branch and the final onData, so
                            // onData runs only once for this reply.
                            PayPasswordActivity.this.onData(it.toString());
                            return;
                        }
                    }

                    // Reached when the mobile number is empty.
                    data = it.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                    if (!TextUtils.isEmpty(data.getEmail())) {
                        LoginInfo2.DataBean emailData = it.getData();
                        Intrinsics.checkExpressionValueIsNotNull(emailData, "it.data");
                        if (!TextUtils.equals("", emailData.getEmail())) {
                            EditText phoneInput = PayPasswordActivity.this.getBinding().phoneInput;
                            StringBuilder builder = new StringBuilder();
                            data = it.getData();
                            Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                            builder = builder.append(data.getEmail());
                            phoneInput.setText(builder.toString());
                            TextView snapLabel = PayPasswordActivity.this.getBinding().phoneSnapLabel;
                            checkMessage = "binding.tvPhoneSnap";
                            Intrinsics.checkExpressionValueIsNotNull(snapLabel, checkMessage);
                            snapLabel.setText("邮箱");

                        }

                    }
                } else {
                    // A nonzero code leaves the field empty and shows the server message; the
                    // onData call below still runs.
                    PayPasswordActivity.this.onError2(it.getMessage());
                }

                // Runs for the email path, for a profile with neither contact, and for a nonzero
                // code.
                PayPasswordActivity.this.onData(it.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                PayPasswordActivity.this.handleError(it, PayPasswordActivity.this);
            }
        });
    }


    /**
     * Looks up the id in the lazily created cache and falls back to findViewById. A null result is
     * also stored, but it reads back as null, so the view is looked up again on the next call.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password;
    }


    /**
     * Does nothing if findView has never been called.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // Ids that match none of the cases are ignored.
        switch (v.getId()) {
            case R.id.btn_sure:
                submitPassword();
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_get_code:
                sendAuthCode();
                break;
            default:
                break;
        }
    }
}
