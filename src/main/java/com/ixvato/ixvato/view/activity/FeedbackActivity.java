/*
 * Collects free-text feedback and submits it. A text watcher shows the live character count, marks
 * the submit button selected while text exists and shows a toast when the text reaches exactly 400
 * characters. Submitting sends the text, shows a loading message, and closes the screen when the
 * server returns code 0.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.databinding.FeedBackBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class FeedbackActivity extends BaseActivity<FeedBackBinding> {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Typing "abc" shows 3 and selects the button, and clearing the field shows 0 and
        // deselects it. The selected state only changes the look, so submitFeedback checks for
        // empty text again.
        getBinding().editFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    getBinding().tvFeedBackNow.setText("" + s.length());
                    // The check is for equality, so the toast appears when the length lands on
                    // exactly 400 and not for other lengths.
                    if (s.length() == 400) {
                        AppUtils.showToastNow(AppContext.context, "已达到字数限制!");
                    }
                    getBinding().btnFeedBack.setSelected(true);
                } else {
                    getBinding().tvFeedBackNow.setText("0");
                    getBinding().btnFeedBack.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both views route their clicks to onClick below.
        setClickListeners(getBinding().btnFeedBack, getBinding().baseTitle.layoutArrowBack);
    }

    @Override
    protected void initView(FeedBackBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText(getString(R.string.main_tab_free_back));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_feed_back:
                submitFeedback();
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void submitFeedback() {
        String content = getBinding().editFeedBack.getText().toString();
        // Only an empty string is rejected, so text made of spaces is still sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入反馈内容");
            return;
        }
        showLoadingMessage("提交中...");

        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .submitFeedback(content)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo resultInfo) {
                        hideLoading();
                        if (resultInfo.getCode() == 0) {
                            ToastUtils.showShortToast("反馈成功!");
                            finish();
                        } else {
                            onError2(resultInfo.getMessage());
                        }
                        onData(resultInfo.toString());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.application, FeedbackActivity.this));
                        hideLoading();
                    }
                });
    }

}
