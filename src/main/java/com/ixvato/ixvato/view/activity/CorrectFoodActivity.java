/*
 * Lets the user send a correction for a food item. The item's id and the page title come from the
 * "id" and "title" intent extras, and the text in the content field is the correction. Click
 * listeners are attached in initListeners rather than initView, and onClick hands off to finish or
 * submit. submit posts a map with the keys food_id and content through ApiClientA, with
 * RxSchedulers.ioMainTransformer applied. Code 0 shows a toast and closes the screen, any other
 * code goes to onError2, and thrown errors go to handleError.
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
import com.ixvato.ixvato.databinding.CorrectFoodBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 食物纠错: 食物详情页带来食物id和名称, 写下纠错内容后提交
 */
public class CorrectFoodActivity extends BaseActivity<CorrectFoodBinding> {

    private String foodId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_correct_food;
    }

    @Override
    protected void initView(CorrectFoodBinding binding, Bundle savedInstanceState) {
        foodId = getIntent().getStringExtra("id");
        binding.baseTitle.tvTitle.setText(getIntent().getStringExtra("title"));
        // The title bar's text view is labelled as the submit button, and its id R.id.tv is what
        // onClick matches.
        binding.tv.setText("提交");
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        setClickListeners(getBinding().baseTitle.layoutArrowBack, getBinding().tv);
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv:
                submit();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void submit() {
        // Trimmed first, so input of only spaces stops here with a toast and no request is made.
        String content = getBinding().etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入纠错内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // foodId goes into the map as read, which is null if the "id" extra was missing.
        params.put("food_id", foodId);
        params.put("content", content);
        // Shown just before the call, and the success consumer hides it again.
        showLoading();
        ApiClientA.getService(getApplicationContext()).correctFood(params)
                .compose(RxSchedulers.<BooleanResultInfo>ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo info) {
                        hideLoading();
                        if (info.getCode() == 0) {
                            ToastUtils.showShortToast("提交成功");
                            finish();
                        } else {
                            onError2(info.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, CorrectFoodActivity.this);
                    }
                });
    }
}
