/*
 * Screen where the user writes a request to the coach whose id came in the "coach_id" intent extra
 * and sends it to the server. The back arrow and the confirm button both route to onClick. Confirm
 * checks that the trimmed text is not empty before apply posts it through ApiClientA. The request
 * runs with RxSchedulers.ioMainTransformer, so the response is handled in the consumers below.
 * Code 0 shows a toast and closes the screen, another code passes the server message to onError2,
 * and a thrown error goes to handleError.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.databinding.ApplyGuideBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 申请瘦身指导: asks the coach of the "coach_id" extra to take the user as a student, with a
 * message.
 */
public class ApplyGuideActivity extends BaseActivity<ApplyGuideBinding> {
    private String coachId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_guide;
    }

    @Override
    protected void initView(ApplyGuideBinding binding, Bundle savedInstanceState) {
        // Read once here, and apply sends whatever value it holds, which is null when the extra is
        // absent.
        coachId = getIntent().getStringExtra("coach_id");
        binding.baseTitle.tvTitle.setText("申请瘦身指导");
        setClickListeners(binding.baseTitle.layoutArrowBack, binding.btnSure);
    }

    @SuppressLint("CheckResult")
    private void apply(String message) {
        showLoading();
        ApiClientA.getService(getApplicationContext()).applyCoach(coachId, message)
                .compose(RxSchedulers.<BooleanResultInfo>ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo info) {
                        hideLoading();
                        // Code 0 is success; any other code is handled as a refusal that carries
                        // the server's message.
                        if (info.getCode() == 0) {
                            ToastUtils.showShortToast("申请已发送，请等待体脂师同意");
                            finish();
                        } else {
                            onError2(info.getMessage());
                        }
                        // Runs for both outcomes, after finish() in the success case, with the
                        // response's text form.
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, ApplyGuideActivity.this);
                    }
                });
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.btn_activity_apply_guide_sure:
                // Trimmed first, so input of only spaces counts as empty and is rejected with a
                // toast before any request.
                String message = getBinding().etReason.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast("请填写您的申请内容");
                    return;
                }
                apply(message);
                break;
            default:
                break;
        }
    }
}
