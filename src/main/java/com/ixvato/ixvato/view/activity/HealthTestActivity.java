/*
 * Runs the type-1 health test. initListeners loads the questions with getHealthyIndex(1) into
 * testItems and passes them to HealthTestAdapter. The submit button calls submitTest, which joins
 * the keys of every selected item with commas and posts them with type 1. On success it opens
 * HealthTestResultActivity with the result data under "test_result" and closes this screen; the
 * back button simply closes it.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HealthTestAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.HealthTestInfo;
import com.ixvato.ixvato.bean.HealthTestResult2;
import com.ixvato.ixvato.databinding.HealthTestBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthTestActivity extends BaseActivity<HealthTestBinding> {

    private HealthTestAdapter adapter;
    /**
     * Holds the loaded questions. submitTest reads each bean's select flag, so it sees a choice
     * only if that flag was set on these same bean objects.
     */
    private List<HealthTestInfo.DataBean> testItems = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void submitTest() {

        // Loading is shown before validation, so the empty-selection path below has to hide it
        // again.
        showLoading();

        int type = 1;
        StringBuilder keyBuilder = new StringBuilder();

        // Keys are collected in list order; any number of items may be selected.
        for (HealthTestInfo.DataBean testItem : testItems) {
            if (testItem.getSelect()) {
                keyBuilder.append(testItem.getKey());
                keyBuilder.append(",");
            }
        }
        // Nothing selected means no request; the user is asked to pick at least one item.
        if (keyBuilder.length() == 0) {
            ToastUtils.showShortToast("请至少选择一项");
            hideLoading();
            return;
        }
        // Drops the trailing comma, e.g. selected keys 3 and 5 build "3,5," and send "3,5".
        String key = keyBuilder.substring(0, keyBuilder.length() - 1);
        ApiClientA.getService(getApplicationContext()).getHealthTestResult2(type, key)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<HealthTestResult2>() {
                    @Override
                    public void accept(HealthTestResult2 testResult) throws Exception {
                        // Loading is hidden before branching, so both the success and the
                        // error-code paths leave the spinner off.
                        hideLoading();
                        if (testResult.getCode() == 0) {
                            // The data is cast to Serializable for the extra;
                            // HealthTestResultActivity reads it back under the same key as a List.
                            startActivity(new Intent(HealthTestActivity.this, HealthTestResultActivity.class).putExtra("test_result", (Serializable) testResult.getData()));
                            // Finishing here means going back from the result screen skips this
                            // questionnaire.
                            finish();
                        } else {
                            onError2(testResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, HealthTestActivity.this);
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_test;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding2().baseTitle.layoutArrowBack, getBinding2().btnSubmit);
    }

    @Override
    protected void initView(HealthTestBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText(R.string.util_health_test);
        adapter = new HealthTestAdapter(this);
        binding.rlvHealthTest.setLayoutManager(new LinearLayoutManager(this));
        binding.rlvHealthTest.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {

        showLoading();
        int type = 1;
        ApiClientA.getService(getApplicationContext()).getHealthyIndex(type)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<HealthTestInfo>() {
                    @Override
                    public void accept(HealthTestInfo healthTestInfo) throws Exception {
                        if (healthTestInfo.getCode() == 0) {
                            // Clearing first keeps a reload from duplicating questions.
                            testItems.clear();
                            testItems.addAll(healthTestInfo.getData());
                            adapter.setData(testItems);
                        } else {
                            onError2(healthTestInfo.getMessage());
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, HealthTestActivity.this);
                    }
                });
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.btn_submit:
                submitTest();
                break;
        }
    }
}
