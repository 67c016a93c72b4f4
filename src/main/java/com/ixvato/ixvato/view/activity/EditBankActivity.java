/*
 * Edits a bank card: it collects the holder name, card number and bank name, with the bank name
 * picked in ChoseBankCardActivity under request 111. On submit, the fields are checked and passed,
 * with the "updataBank" type, to EdSendBindBankCardCodeActivity under requestCode. When that
 * screen returns RESULT_OK, this activity returns RESULT_OK and closes.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.ActivityEditBankBinding;
import com.ixvato.ixvato.utils.ToastUtils;

public class EditBankActivity extends BaseActivity<ActivityEditBankBinding> {
    /**
     * Prefilled from the "name" extra, or an empty string when that extra is missing.
     */
    private String bankHolderName;
    private TextView titleView;
    /**
     * Keeps the verification screen's result apart from the bank picker's request code 111.
     */
    private final int requestCode = 992;

    @SuppressLint("CheckResult")
    private void submitBankInfo() {
        // The fields are trimmed, so whitespace-only input counts as empty.
        String realName = getBinding().etName.getText().toString().trim();
        String bankName = getBinding().etBankName.getText().toString().trim();
        String bankNum = getBinding().etBankNum.getText().toString().trim();
        // Checks run in the order name, card number, bank; the first empty field shows a toast and
        // stops submission.
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(bankNum)) {
            ToastUtils.showShortToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.showShortToast("请选择银行");
            return;
        }
        Intent intent = new Intent(this,EdSendBindBankCardCodeActivity.class)
                .putExtra("username",realName)
                .putExtra("bankcard",bankNum)
                .putExtra("bankname",bankName)
                .putExtra("id",getIntent().getStringExtra("id"))
                .putExtra("type","updataBank");
        startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The bank name field is clickable so that it opens the bank picker.
        setClickListeners(getBinding().btnSure, getBinding().baseTitle.layoutArrowBack, getBinding().etBankName);
    }

    @Override
    protected void initView(ActivityEditBankBinding binding, Bundle savedInstanceState) {
        bankHolderName = getIntent().getStringExtra("name")!=null ? getIntent().getStringExtra("name") :"";
        binding.etName.setText(bankHolderName);
        // Puts the cursor after the prefilled name; with the "" fallback, the length is 0.
        binding.etName.setSelection(bankHolderName.length());
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("更换银行卡");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_bank;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result from the bank picker fills the bank name field when data is present.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {
                String bankName = data.getStringExtra("bank_name");
                getBinding().etBankName.setText(bankName);
            }
        }else if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                submitBankInfo();
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.et_bank_name:
                startActivityForResult(new Intent(this, ChoseBankCardActivity.class), 111);
                break;
        }
    }
}
