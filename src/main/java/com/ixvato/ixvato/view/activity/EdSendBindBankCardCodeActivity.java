/*
 * Collects a phone number and an SMS verification code so the bank card described by the launching
 * intent can be bound as a new card or swapped in for an existing one. initView copies the intent
 * extras into fields and sets the title from type. onClick then sends the code button to
 * sendVerificationCode, and sends the submit button to bindBankCard or updateBankCard depending on
 * that same type. Both submit paths check the two fields and call the service; on a response code
 * of 0 they set RESULT_OK and finish, so the launching screen learns the card changed.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AuthCodeInfo;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.EdRefundApplyInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.SmsCodeTimer;
import com.ixvato.ixvato.utils.ToastUtils;

public class EdSendBindBankCardCodeActivity extends BaseActivity {
    private TextView titleView, getCodeView, submitView;
    private RelativeLayout backLayout;
    private EditText phoneEdit,codeEdit;
    /**
     * Only "addBank" and "updataBank" have an effect; any other value, including a missing extra,
     * leaves the title unchanged and makes the submit button do nothing.
     */
    private String type;
    private String bankCard,bankName,username,id;
    private final String codeAction = "get_verification_code";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_send_code_bind_bank_layout;
    }

    @SuppressLint("CheckResult")
    private void sendVerificationCode() {
        // A phone field that is blank after trimming, or whose text equals the literal prompt
        // string, counts as empty. It only shows a toast and sends no request.
        if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim())&& !TextUtils.equals("请输入手机号",phoneEdit.getText().toString().trim())) {
            // The countdown on getCodeView starts before the request is made, so it runs even if
            // the send later fails.
            SmsCodeTimer.getInstance().sendCodeWithLimit(getCodeView, true,codeAction);
            ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                    .sendPasswordCode(phoneEdit.getText().toString().trim(),6)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe((AuthCodeInfo authCodeInfo) -> {
                        hideLoading();
                        // A code of 0 means the server accepted the send; any other code shows the
                        // server's message through onError2.
                        if (authCodeInfo.getCode() == 0) {
                            AppUtils.showToastNow(AppContext.context, "验证码发送成功");
                        } else {
                            onError2(authCodeInfo.getMessage());
                        }
                        // Runs after both branches above, so onData sees every parsed response,
                        // not only successful ones.
                        onData(authCodeInfo.toString());
                    }, (Throwable throwable) -> {
                        hideLoading();
                        handleError(throwable, EdSendBindBankCardCodeActivity.this);
                    });
        } else {
            AppUtils.showToastNow(AppContext.context, "请输入手机号!");
        }
    }
    @Override
    protected void initView(ViewDataBinding dataBinding, Bundle savedInstanceState) {
        // getStringExtra returns null for any extra the caller did not supply, and these fields
        // are later passed to the service as they are.
        username = getIntent().getStringExtra("username");
        bankCard = getIntent().getStringExtra("bankcard");
        bankName = getIntent().getStringExtra("bankname");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        initViews();
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        setClickListeners(backLayout, getCodeView, submitView);
    }

    public void initViews() {
        titleView = findViewById(R.id.tv_title);
        getCodeView = findViewById(R.id.tv_get_verification_code);
        submitView = findViewById(R.id.tv_submit);
        backLayout = findViewById(R.id.layout_arrow_back);
        phoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_verification_code);
        // The same two type strings also decide in onClick which submit method runs.
        if (TextUtils.equals("addBank", type)) {
            titleView.setText("绑定银行卡");
        } else if (TextUtils.equals("updataBank", type)) {
            titleView.setText("更换银行卡");
        }
    }

    @SuppressLint("CheckResult")
    public void bindBankCard() {
        // The phone is checked before the code, so when both are empty only the phone toast
        // appears.
        if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim())&& !TextUtils.equals("请输入手机号",phoneEdit.getText().toString().trim())) {
            if (!TextUtils.isEmpty(codeEdit.getText().toString().trim())&& !TextUtils.equals("请输入验证码",codeEdit.getText().toString().trim())) {
                showLoading();
                // The card is sent with username, bankName and bankCard from the intent, plus the
                // trimmed code and phone the user typed.
                ApiClientA.getInstance(getApplicationContext())
                        .create(ApiService.class).addBankCard(username, bankName, bankCard,codeEdit.getText().toString().trim(),phoneEdit.getText().toString().trim())
                        .compose(RxSchedulers.ioMainTransformer())
                        .subscribe((EdRefundApplyInfo edRefundApplyInfo) -> {
                            hideLoading();
                            if (edRefundApplyInfo.getCode() == 0) {
                                // RESULT_OK tells the caller the card was bound; on a non-zero
                                // code the screen stays open so the user can correct the input.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                onError2(edRefundApplyInfo.getMessage());
                            }
                            onData(edRefundApplyInfo.toString());
                        }, (Throwable throwable) -> {
                            hideLoading();
                            handleError(throwable, EdSendBindBankCardCodeActivity.this);
                        });
            } else {
                AppUtils.showToastNow(AppContext.context, "请输入验证码!");
            }
        } else {
            AppUtils.showToastNow(AppContext.context, "请输入手机号!");
        }
    }


    @SuppressLint("CheckResult")
    public void updateBankCard() {
        if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim())&& !TextUtils.equals("请输入手机号",phoneEdit.getText().toString().trim())) {
            if (!TextUtils.isEmpty(codeEdit.getText().toString().trim())&& !TextUtils.equals("请输入验证码",codeEdit.getText().toString().trim())) {
                showLoading();
                // Unlike bindBankCard, the update sends the id extra first, which picks the card
                // record being replaced.
                ApiClientA.getService(getApplicationContext())
                        .editBankCard(id, bankName, bankCard,username,codeEdit.getText().toString().trim(),phoneEdit.getText().toString().trim())
                        .compose(RxSchedulers.ioMainTransformer())
                        .subscribe((BooleanResultInfo booleanResultInfo) -> {
                            if (booleanResultInfo.getCode() == 0) {
                                // On success a short toast confirms the change before the result
                                // is set and the screen closes.
                                ToastUtils.showShortToast("修改成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                onError2(booleanResultInfo.getMessage());
                            }
                            hideLoading();
                        }, (Throwable throwable) -> {
                            handleError(throwable, EdSendBindBankCardCodeActivity.this);
                        });
            } else {
                AppUtils.showToastNow(AppContext.context, "请输入验证码!");
            }
        } else {
            AppUtils.showToastNow(AppContext.context, "请输入手机号!");
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_get_verification_code:
                sendVerificationCode();
                break;
            case R.id.tv_submit:
                // Submit is routed by the type extra read in initView; the field checks inside
                // each method run only after this choice.
                if (TextUtils.equals("addBank", type)) {
                    bindBankCard();
                } else if (TextUtils.equals("updataBank", type)) {
                    updateBankCard();
                }
                break;
        }
    }
    private static final int requestCode = 990;

}
