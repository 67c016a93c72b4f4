/*
 * Collects a cardholder name, card number and bank for binding a bank card, then passes them to a
 * verification-code screen. Tapping the bank field opens ChoseBankCardActivity, and its result
 * fills that field. Submitting checks the three fields in order and starts
 * EdSendBindBankCardCodeActivity with the values and type "addBank". When that screen reports
 * success, this activity passes RESULT_OK back to its caller and closes, so the two request codes
 * must stay distinct.
 */
package com.ixvato.ixvato.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;

public class BindBankCardActivity extends BaseActivity {
    private TextView titleView;
    private TextView submitView;
    private TextView bankNameView;
    private RelativeLayout backLayout;
    private EditText nameEdit;
    private EditText cardCodeEdit;
    /**
     * The request codes tell the two onActivityResult cases apart: 990 is for picking a bank and
     * 991 is for the add-bank flow.
     */
    private final static int REQUEST_CHOOSE_BANK = 990;
    private final static int REQUEST_ADD_BANK = 991;

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        bindViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The bank field is registered for clicks, so it acts as a button that opens the bank
        // chooser rather than as free text.
        setClickListeners(backLayout, submitView, bankNameView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    public void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        submitView = (TextView) findViewById(R.id.tv_submit);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        nameEdit = (EditText) findViewById(R.id.et_name);
        cardCodeEdit = (EditText) findViewById(R.id.et_card_code);
        bankNameView = (TextView) findViewById(R.id.tv_select_bank);
        titleView.setText("绑定银行卡");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or a result with no data, leaves the bank field and its color
        // unchanged.
        if (requestCode == REQUEST_CHOOSE_BANK && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String bankName = data.getStringExtra("bank_name");
                bankNameView.setText(bankName);
                // Once a bank has been chosen, the field switches to this text color.
                bankNameView.setTextColor(Color.parseColor("#333333"));
            }
        } else if (requestCode == REQUEST_ADD_BANK && resultCode == Activity.RESULT_OK) {
            // Success from the code screen is forwarded to whoever started this activity, which
            // ends the whole bind flow.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                // A field counts as missing when it is blank after trimming or when it still
                // exactly equals its prompt text. The first missing field shows its own toast and
                // stops the submit.
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim()) || TextUtils.equals("请输入姓名",nameEdit.getText().toString().trim())) {
                    AppUtils.showToastNow(AppContext.instance, "请输入持卡人姓名!");
                    return;
                }
                if (TextUtils.isEmpty(cardCodeEdit.getText().toString().trim()) || TextUtils.equals("请输入卡号",cardCodeEdit.getText().toString().trim())) {
                    AppUtils.showToastNow(AppContext.instance, "请输入卡号!");
                    return;
                }
                // The bank field keeps its prompt text until onActivityResult fills it, so this
                // check catches a submit made before any bank was chosen.
                if (TextUtils.isEmpty(bankNameView.getText().toString().trim()) || TextUtils.equals("请选择开户行",bankNameView.getText().toString().trim())) {
                    AppUtils.showToastNow(AppContext.instance, "请选择开户行!");
                    return;
                }
                // The values are trimmed the same way as in the checks above, and the outcome
                // comes back through REQUEST_ADD_BANK.
                startActivityForResult(
                new Intent(BindBankCardActivity.this,EdSendBindBankCardCodeActivity.class)
                .putExtra("username",nameEdit.getText().toString().trim())
                .putExtra("bankcard",cardCodeEdit.getText().toString().trim())
                .putExtra("bankname",bankNameView.getText().toString().trim())
                .putExtra("type","addBank"),REQUEST_ADD_BANK);
                break;
            case R.id.tv_select_bank:
                startActivityForResult(new Intent(BindBankCardActivity.this, ChoseBankCardActivity.class),REQUEST_CHOOSE_BANK);
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
