/*
 * Runs the type-2 test, where each question offers a list of answers. initListeners loads the
 * questions with getHealthyIndex(2) into items, which is the list the adapter was built with.
 * submitAnswers takes the first selected answer of each question and requires every question to
 * have one. It then posts the joined keys with type 2, and on success opens
 * HealthTestResultActivity2 with the "max" and "min" values and closes this screen.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HealthTestAdapter2;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.HealthTestInfo;
import com.ixvato.ixvato.bean.HealthTestResult;
import com.ixvato.ixvato.databinding.HealthTest2Binding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HealthTestActivity2 extends BaseActivity<HealthTest2Binding> implements View.OnClickListener {

    private HealthTestAdapter2 adapter;

    /**
     * This list instance is given to HealthTestAdapter2 in initView, so a reload fills it in place
     * and calls notifyDataSetChanged.
     */
    private List<HealthTestInfo.DataBean> items = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void submitAnswers() {

        showLoading();
        StringBuilder builder = new StringBuilder();
        // Counts questions that have a selected answer; because of the break below, each question
        // adds at most one.
        int haveAnswers = 0;
        for (HealthTestInfo.DataBean item : items) {
            List<HealthTestInfo.DataBean.ListBean> answers = item.getValue();
            for (HealthTestInfo.DataBean.ListBean answer : answers) {
                if (answer.getSelect()) {
                    builder.append(answer.getKey());
                    builder.append(",");
                    haveAnswers++;
                    // Only the first selected answer of a question is sent, even if more than one
                    // is flagged.
                    break;
                }
            }
        }
        // 判断是否全部选择完毕，若未完成不能提交
        if (haveAnswers != items.size()) {
            // For example, five questions with four answered gives 4 != 5, so nothing is sent.
            ToastUtils.showShortToast("请完成所有选择");
            hideLoading();
            return;
        }
        // After the count check, builder can be empty only when there are no questions at all (0
        // == 0); that case shows the network-error toast.
        if (builder.length() > 0) {
            // Removes the trailing comma, e.g. answer keys "a" and "d" become "a,d".
            String answer = builder.substring(0, builder.length() - 1);
            ApiClientA.getService(getApplicationContext()).getHealthTestResult(2, answer)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<HealthTestResult>() {
                        @Override
                        public void accept(HealthTestResult healthTestResult) throws Exception {
                            hideLoading();
                            if (healthTestResult.getCode() == 0) {
                                // HealthTestResultActivity2 reads both of these keys with
                                // getStringExtra.
                                startActivity(new Intent(HealthTestActivity2.this, HealthTestResultActivity2.class)
                                        .putExtra("max", healthTestResult.getData().getMax())
                                        .putExtra("min", healthTestResult.getData().getMin())
                                );
                                // Closing here means going back from the result screen skips the
                                // questionnaire.
                                finish();
                            } else {
                                onError2(healthTestResult.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable, HealthTestActivity2.this);
                        }
                    });
        } else {
            ToastUtils.showShortToast("网络异常");
            hideLoading();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding2().btnCheckResult, getBinding2().ivArrowBack);
    }

    @Override
    protected void initView(HealthTest2Binding binding, Bundle savedInstanceState) {
        getBinding2().rlvHealthTest.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HealthTestAdapter2(this, R.layout.rlv_item_health_test2, items);
        getBinding2().rlvHealthTest.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {

        showLoading();
        int type = 2;
        ApiClientA.getService(getApplicationContext()).getHealthyIndex(type)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<HealthTestInfo>() {
                    @Override
                    public void accept(HealthTestInfo healthTestInfo) throws Exception {
                        // Loading is hidden before branching, so both the success and the
                        // error-code paths turn it off.
                        hideLoading();
                        if (healthTestInfo.getCode() == 0) {
                            // Clearing first keeps a reload from duplicating questions.
                            items.clear();
                            items.addAll(healthTestInfo.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            onError2(healthTestInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, HealthTestActivity2.this);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_test2;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.btn_check_result:
                submitAnswers();
                break;
            case R.id.iv_arrow_back:
                finish();
                break;
        }
    }
}
