/*
 * Sets the account password. initView titles the screen and reads the "bind" flag, and initData
 * registers the confirm, show-password and back clicks. Confirm runs checkInfo and then setPass,
 * which sends the password and, on success, saves it to UserPrefs. Unless in bind mode, it then
 * opens FillInformationActivity, forwarding the "gender" and "nick_name" extras it was started
 * with.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.databinding.SetPasswordBinding;
import com.ixvato.ixvato.databinding.BaseTitleBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.TextViewUtils;
import com.ixvato.ixvato.utils.ToastUtils2;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 设置及绑定密码
 */
public final class SetPassActivity extends BaseActivity<SetPasswordBinding> {

    /**
     * True when started with "bind"; it skips the profile step after success.
     */
    private boolean bindMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView(@NotNull final SetPasswordBinding binding, @Nullable Bundle savedInstanceState) {
        BaseTitleBinding binding1 = binding.baseTitle;
        // The title binding and its text view are checked for null before use.
        if (binding1 != null) {
            TextView text = binding1.tvTitle;
            if (text != null) {
                text.setText("设置密码");
            }
        }
        bindMode = getIntent().getBooleanExtra("bind", false);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        BaseTitleBinding binding1 = getBinding2().baseTitle;
        // The back arrow is passed as null when the title binding is missing.
        setClickListeners(new View[]{getBinding2().btnSure, getBinding2().ivShowPass, getBinding2().ivShowSurePass, binding1 != null ? binding1.layoutArrowBack : null});
    }

    @Override
    public void onClick(@NotNull View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                if (checkInfo()) {
                    setPass(v);
                }
                break;
            case R.id.iv_show_pass:
                showPass(getBinding2().etPass, v);
                break;
            case R.id.iv_show_sure_pass:
                showPass(getBinding2().etSurePass, v);
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }

    /**
     * The checks run in order: first field empty, then confirm field empty, then an equality check
     * through Kotlin's null-safe areEqual. It returns true only when both are filled and equal,
     * with no toast. For example, "abc" and "abd" toast the mismatch message and return false.
     */
    private boolean checkInfo() {
        String password = getBinding2().etPass.getText().toString();
        String surePassword = getBinding2().etSurePass.getText().toString();
        String error = "";
        if (TextViewUtils.isEmpty(getBinding2().etPass)) {
            error = "请输入密码";
        } else if (TextViewUtils.isEmpty(getBinding2().etSurePass)) {
            error = "请确认密码";
        } else if (Intrinsics.areEqual(password, surePassword)) {
            return true;
        } else {
            error = "输入的密码不一致";
        }
        ToastUtils2.toast(error);
        return false;
    }

    @SuppressLint("CheckResult")
    private void setPass(View v) {
        // The button stays disabled while the request is in flight, so repeated taps send nothing;
        // both callbacks enable it again.
        v.setEnabled(false);
        showLoading();
        ApiClientA.getService(getApplicationContext())
                .setPassword(getBinding2().etPass.getText().toString())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                           @Override
                           public final void accept(BooleanResultInfo booleanResultInfo) {
                               if (booleanResultInfo.getCode() == 0) {
                                   ToastUtils2.toast("设置密码成功");
                                   // Stores the text still in the field when the response arrives.
                                   UserPrefs.setPassword(getBinding2().etPass.getText().toString());
                                   if (!bindMode) {
                                       startActivity(new Intent(SetPassActivity.this, FillInformationActivity.class)
                                               .putExtra("gender", getIntent().getStringExtra("gender"))
                                               .putExtra("nick_name", getIntent().getStringExtra("nick_name")));

                                   }
                                   // The screen closes on success in both modes.
                                   finish();
                               } else {
                                   onError2(booleanResultInfo.getMessage());
                               }

                               hideLoading();
                               v.setEnabled(true);
                           }
                       }
                        , new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable throwable) {
                                handleError(throwable, SetPassActivity.this);
                                v.setEnabled(true);
                            }
                        }
                );
    }

    /**
     * 显示或隐藏密码
     */
    private void showPass(EditText edit, View view) {
        // The icon's selected state serves as the visible flag: selected shows plain text,
        // unselected masks it. With an empty field the icon still flips but the transformation is
        // left unchanged. The cursor is then put back at the end of the text.
        view.setSelected(!view.isSelected());
        if (!TextUtils.isEmpty(edit.getText().toString())) {
            edit.setTransformationMethod(view.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            edit.setSelection(edit.getText().length());
        }
    }
}
