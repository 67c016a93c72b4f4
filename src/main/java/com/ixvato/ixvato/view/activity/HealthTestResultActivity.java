/*
 * Lists the type-1 test results that HealthTestActivity passes under "test_result", in a vertical
 * list. The check-again button opens a new HealthTestActivity and also closes this screen, and the
 * back control only closes it.
 */
package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HealthTestResultAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.HealthTestResultBinding;

import java.util.List;

public class HealthTestResultActivity extends BaseActivity<HealthTestResultBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_test_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding2().btnCheckAgain, getBinding2().includeBaseTitle.layoutArrowBack);
    }

    @Override
    protected void initView(HealthTestResultBinding binding, Bundle savedInstanceState) {
        binding.includeBaseTitle.tvTitle.setText("检测结果");
        // Read as a raw List from the Serializable extra that HealthTestActivity puts under this
        // same key.
        List testResults = (List) getIntent().getSerializableExtra("test_result");
        binding.rlvHealthTestResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rlvHealthTestResult.setAdapter(new HealthTestResultAdapter(this, R.layout.rlv_item_health_test_result, testResults));

    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.btn_check_again:
                startActivity(new Intent(this, HealthTestActivity.class));
                // falls through: this screen closes as well
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
