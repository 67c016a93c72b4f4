/*
 * Runs the withdrawal form, and can also show the state of one earlier withdrawal record passed in
 * as the "type" extra. initListeners loads the balance, fee rate and bound bank card. If a card is
 * bound it fills the form and silently checks that a pay password exists; if not, it sends the
 * user to the bank card list under request 105, and an OK result reloads. Typing in the amount
 * field cleans the text and recomputes the fee. A confirm tap checks the pay password again and
 * opens the password dialog, whose listener calls submitWithdraw.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdWithdrawInfo;
import com.ixvato.ixvato.bean.IsSetPwdInfo;
import com.ixvato.ixvato.bean.WithdrawInfo;
import com.ixvato.ixvato.bean.WithdrawRatioInfo;
import com.ixvato.ixvato.databinding.ActivityWithdrawBinding;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.dialog.EdAplyPasswordDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ActionListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.widget.custom.TextEditTextView;

import io.reactivex.functions.Consumer;

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> {

    /**
     * Toggled by each tap on rtl_all_withdraw; true means the amount field holds the full
     * maxAmount.
     */
    private boolean allSelected = false;
    /**
     * Balance cut to two decimals by initListeners; stays "0.00" until the ratio response arrives.
     */
    private String maxAmount = "0.00";
    /**
     * Fee for withdrawing the whole balance (untruncated money times fee rate), shown instead of
     * the per-keystroke fee while "all" is selected.
     */
    private String actualAmount = "0.00";
    /**
     * Fee rate string from the server; while it is null or empty the watcher shows a fee of 0.00.
     */
    private String fee;
    /**
     * -1 until the ratio response, then 1 (form filled from my_bank) or 0 (send to card list); a
     * confirm tap does nothing while it is still -1.
     */
    private int isBankBound = -1;
    private WithdrawInfo.DataBean.InfoBean selectedInfo;
    /**
     * Created once in initData and reused for every confirm tap, so its password listener is
     * registered only once per instance.
     */
    private EdAplyPasswordDialog payPasswordDialog;
    private static final int BANK_REQUEST_CODE = 990;

    /**
     * Reads holder, card number and bank name back from the displayed text rather than from the
     * response objects, so the text views must already hold the loaded bank data.
     */
    @SuppressLint("CheckResult")
    private void submitWithdraw(EdAplyPasswordDialog dialog) {
        String cardHolderName = getBinding().tvHolderName.getText().toString();
        String cardNumber = getBinding().tvBankCard.getText().toString();
        String bankName = getBinding().tvBankName.getText().toString();
        String amount = getBinding().etAmount.getText().toString();
        ApiService service = ApiClientA.getService(getApplicationContext());
        service.applyWithdraw(cardHolderName, amount, bankName, cardNumber, dialog.getPassword())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdWithdrawInfo>() {
                    @Override
                    public void accept(EdWithdrawInfo edWithdrawInfo) {
                        // Two levels of result: the outer code reports the request, while
                        // data.code 1 marks a rejected withdrawal, such as a bad password, and
                        // leaves the dialog open with its message so the user can retry.
                        if (edWithdrawInfo.getCode() == 0) {
                            if (edWithdrawInfo.getData().getCode() == 1) {
                                dialog.showError(edWithdrawInfo.getData().getMsg());
                            } else {
                                dialog.dismiss();
                                showTipDialog();
                                // After a successful submission the button text no longer matches
                                // the texts onClick accepts, so further confirm taps do nothing.
                                getBinding().tvConfirmWithdraw.setTextColor(Color.WHITE);
                                getBinding().tvConfirmWithdraw.setBackgroundColor(Color.parseColor("#79da7f"));
                                getBinding().tvConfirmWithdraw.setText("提现中...");
                            }
                        } else {
                            dialog.dismiss();
                            onError2(edWithdrawInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a network or parse failure the password dialog is re-enabled for
                        // input and its inner withdrawals dialog closed before the shared error
                        // handling runs.
                        dialog.inputActive = true;
                        if (dialog.withdrawalsDialog != null) {
                            dialog.withdrawalsDialog.dismiss();
                        }
                        handleError(throwable, WithdrawActivity.this);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    /**
     * Shows the arrival-time notice after a successful submission. The confirm text closes the
     * notice and this screen; the delete icon closes only the notice and leaves the form visible.
     */
    public void showTipDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        final View inflate = View.inflate(this, R.layout.dialog_order, null);
        TextView tv_names = inflate.findViewById(R.id.tv_names);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        ImageView iv_delete = inflate.findViewById(R.id.iv_delete);

        tv_names.setText("温馨提示");
        tv_names.setTextSize(17);
        tv_content.setText("您好,资金提现需要3-5个工作日到账，请耐心等待！");
        tv_content.setTextColor(Color.parseColor("#666666"));
        tv_confirm.setText("知道了");
        tv_confirm.setTextSize(16);
        tv_confirm.setTextColor(Color.parseColor("#7fd6be"));

        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(inflate);
        alertDialog.show();
        // Size is applied after show(), as a fraction of the display: on a 1080×1920 display the
        // dialog becomes 810 wide and 672 high.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.height = (int) (display.getHeight() * 0.35);
        params.width = (int) (display.getWidth() * 0.75);
        alertDialog.getWindow().setAttributes(params);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Finishing returns to the launching screen; the history screen reloads its list
                // on any result for request 101.
                finish();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BANK_REQUEST_CODE && resultCode == RESULT_OK && null != data) {
            String bankName = data.getStringExtra("bank_name");
            getBinding().tvBankName.setText(bankName);
            getBinding().tvBankName.setTextColor(Color.parseColor("#333333"));
        }
        if (requestCode == 105 && resultCode == RESULT_OK) {
                // Resets the button from the bind-card text to one that onClick accepts, before
                // the reload refills the form.
                getBinding().tvConfirmWithdraw.setText("确认提现");
                initListeners(null);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(getBinding().titleBar.layoutArrowBack, getBinding().tvConfirmWithdraw, getBinding().tvBankName, getBinding().rtlAllWithdraw);

        // Guarded so a repeated initData keeps the same dialog object that submitWithdraw and
        // checkPayPassword use.
        if (payPasswordDialog == null) {
            payPasswordDialog = new EdAplyPasswordDialog();
        }
        payPasswordDialog.setPasswordListener(new ActionListener() {
           @Override
            public void onAction() {
                // The dialog fires this once the password is entered; submitWithdraw then reads
                // the password back from the same dialog.
                submitWithdraw(payPasswordDialog);
            }
        });

        // 输入完成后清除不大于0的金额
        getBinding().etAmount.setOnFinishComposingListener(new TextEditTextView.OnFinishComposingListener() {
            @Override
            public void onFinishComposing() {
                // Clears an amount that parses to zero or less, e.g. "0" or "0.00", once composing
                // ends; an empty field is left alone.
                if (!TextUtils.isEmpty(getBinding().etAmount.getText().toString().trim()) && Float.valueOf(getBinding().etAmount.getText().toString().trim()) <= 0) {
                    getBinding().etAmount.setText("");
                }
            }
        });

        getBinding().etAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(getBinding().etAmount.getText().toString().trim()) && Float.valueOf(getBinding().etAmount.getText().toString().trim()) <= 0) {
                        getBinding().etAmount.setText("");
                    }
                    // Returning false even for Done lets the keyboard perform its default Done
                    // handling after the clean-up.
                    return false;
                }
                return false;
            }
        });

        getBinding().etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 限制输入金额的精确度
                if (charSequence.toString().contains(".") && charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                    getBinding().etAmount.setText(charSequence);
                    getBinding().etAmount.setSelection(charSequence.length());
                }
                // A lone "." becomes "0." with the cursor after it.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0"+charSequence;
                    getBinding().etAmount.setText(charSequence);
                    getBinding().etAmount.setSelection(2);
                }
                // A leading zero not followed by a point is cut back to "0", e.g. "05" → "0". The
                // return skips the fee update here, because the nested watcher call caused by
                // setText updates the fee for "0".
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!".".equals(charSequence.toString().substring(1, 2))) {
                        getBinding().etAmount.setText(charSequence.subSequence(0, 1));
                        getBinding().etAmount.setSelection(1);
                        return;
                    }
                }
                // Fee shown is the typed amount multiplied by the fee rate via multiplyDecimals;
                // empty input or no rate shows 0.00.
                if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(fee) || TextUtils.equals("", fee)) {
                    getBinding().tvFee.setText(String.format("手续费: %s", "¥ 0.00"));
                } else {
                    getBinding().tvFee.setText(String.format("手续费: %s", "¥ " +
                            AppUtils.multiplyDecimals(charSequence.toString(), fee)));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void initView(ActivityWithdrawBinding binding, Bundle savedInstanceState) {
        binding.titleBar.tvTitle.setText("提现");
        selectedInfo = (WithdrawInfo.DataBean.InfoBean)getIntent().getSerializableExtra("type");
        if (selectedInfo != null) {
            if (1 == selectedInfo.getStatus()) {
                getBinding().tvConfirmWithdraw.setTextColor(Color.WHITE);
                getBinding().tvConfirmWithdraw.setBackgroundColor(Color.parseColor("#79da7f"));
                getBinding().tvConfirmWithdraw.setText("提现中...");
            } else if (2 == selectedInfo.getStatus()) {
                getBinding().tvConfirmWithdraw.setTextColor(Color.WHITE);
                getBinding().tvConfirmWithdraw.setBackgroundColor(Color.parseColor("#79da7f"));
                getBinding().tvConfirmWithdraw.setText("提现成功");
            } else {
                if (3 == selectedInfo.getStatus()) {
                    getBinding().tvConfirmWithdraw.setText("申请提现");
                }
                return;
            }
            getBinding().etAmount.setEnabled(false);
            getBinding().etAmount.setFocusable(false);
            getBinding().rtlAllWithdraw.setEnabled(false);
            getBinding().rtlAllWithdraw.setFocusable(false);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        showLoading();
        ApiService service = ApiClientA.getService(getApplicationContext());
        service.getWithdrawRatio().compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<WithdrawRatioInfo>() {
            @Override
            public void accept(WithdrawRatioInfo withdrawRatioInfo) {
                hideLoading();
                if (withdrawRatioInfo.getCode() == 0) {
                    isBankBound = withdrawRatioInfo.getData().is_bank();
                    if (isBankBound == 1) {
                        // false means no input dialog: the user is only prompted if no pay
                        // password is set yet.
                        checkPayPassword(false);

                        fee = withdrawRatioInfo.getData().getFee();
                        // A missing balance counts as "0", so maxAmount and actualAmount are
                        // always computed, even before a balance exists.
                        maxAmount = AppUtils.truncateToTwoDecimals(withdrawRatioInfo.getData().getMoney() == null ? "0" : withdrawRatioInfo.getData().getMoney());
                        // 全部提现的手续费金额
                        actualAmount = AppUtils.multiplyDecimals(withdrawRatioInfo.getData().getMoney() == null ? "0" : withdrawRatioInfo.getData().getMoney(), fee == null ? "0" : fee);

                        getBinding().tvAllMoney.setText(String.format("¥ %s", withdrawRatioInfo.getData().getAll_money()));
                        getBinding().tvMoney.setText("" + withdrawRatioInfo.getData().getMoney());
                        getBinding().tvFee.setText(String.format("手续费: %s", "¥ 0.00"));
                        getBinding().etAmount.setHint(String.format("最多可提现%s", maxAmount));
                        getBinding().tvHolderName.setText("" + withdrawRatioInfo.getData().getMy_bank().getName());
                        getBinding().tvBankCard.setText("" + withdrawRatioInfo.getData().getMy_bank().getBank_card());
                        getBinding().tvBankName.setText("" + withdrawRatioInfo.getData().getMy_bank().getBank_name());
                    } else if (isBankBound == 0) {
                        getBinding().tvConfirmWithdraw.setText("绑定银行卡");
                        // The OK result for 105 in onActivityResult calls this method again to
                        // load the newly bound card.
                        startActivityForResult(new Intent(WithdrawActivity.this, EdMineBankCardListActivity.class), 105);
                    }
                } else {
                    onError2(withdrawRatioInfo.getMessage());
                }
                onData(withdrawRatioInfo.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable, WithdrawActivity.this);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void checkPayPassword(boolean showInput) {
        ApiService instance = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class);
        instance.isPayPasswordSet().compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<IsSetPwdInfo>() {
            @Override
            public void accept(IsSetPwdInfo isSetPwdInfo) {
                hideLoading();
                if (isSetPwdInfo.getCode() == 0) {
                    if (isSetPwdInfo.getData() == 0) {
                        ConfirmDialog confirmDialog = new ConfirmDialog();
                        confirmDialog.showDialog(WithdrawActivity.this, fragmentManager);
                        confirmDialog.setContent(1, "温馨提示", "您还未设置支付密码!!!", "取消", "确定");
                        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void onButtonClick(int position) {
                                if (1 == position) {
                                    ToastUtils.showShortToast("不设置支付密码，无法提现哦!");
                                } else if (2 == position) {
                                    startActivity(new Intent(WithdrawActivity.this, PayPasswordActivity.class));
                                }
                            }
                        });
                    } else {
                        if (showInput) {
                            payPasswordDialog.showDialog(WithdrawActivity.this, getSupportFragmentManager());
                        }
                    }
                } else {
                    onError2(isSetPwdInfo.getMessage());
                }
                onData(isSetPwdInfo.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable, WithdrawActivity.this);
                // Hides the loading that a confirm tap showed before this check.
                hideLoading();
            }
        });
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.rtl_all_withdraw:
                if (!allSelected) {
                    allSelected = true;
                    getBinding().ivAllWithdraw.setImageResource(R.mipmap.withdraw_pressed);
                    // setText runs the amount watcher, which writes a fee for the truncated
                    // amount; the next fee line then overwrites it with actualAmount for the full
                    // balance.
                    getBinding().etAmount.setText(String.valueOf(maxAmount));
                    if (!TextUtils.isEmpty(getBinding().etAmount.getText().toString().trim())) {
                        getBinding().etAmount.setSelection(getBinding().etAmount.getText().toString().trim().length());
                    }
                    getBinding().tvFee.setText(String.format("手续费: %s", "¥ " + actualAmount));
                } else {
                    allSelected = false;
                    getBinding().ivAllWithdraw.setImageResource(R.mipmap.withdraw_normal);
                    getBinding().etAmount.setText("");
                    getBinding().etAmount.setHint(String.format("最多可提现%s", maxAmount));
                    getBinding().tvFee.setText(String.format("手续费: %s", "¥ 0.00"));
                }
                break;
            case R.id.tv_confirm_withdraw:
                if (isBankBound == 1) {
                    // Acts only while the button shows the confirm or apply text, so in-progress,
                    // succeeded or bind-card text makes the tap a no-op.
                    if (TextUtils.equals(getBinding().tvConfirmWithdraw.getText(), "确认提现") || TextUtils.equals(getBinding().tvConfirmWithdraw.getText(), "申请提现")) {
                        // Empty input or an amount equal to zero, e.g. "0.0", is rejected with a
                        // toast instead of checking the password.
                        if (!TextUtils.isEmpty(getBinding().etAmount.getText().toString().trim()) && Double.valueOf(getBinding().etAmount.getText().toString().trim()) != 0) {
                            showLoading();
                            checkPayPassword(true);
                        } else {
                            AppUtils.showToastNow(AppContext.context, "确认提现金额");
                        }
                    }
                } else if (isBankBound == 0) {
                    startActivityForResult(new Intent(WithdrawActivity.this, EdMineBankCardListActivity.class), 105);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
