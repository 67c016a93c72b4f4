/*
 * Entry screen for the health tests: one row opens the type-1 test, another opens the type-2 test,
 * and the back control closes the screen.
 */
package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.HealthTestMainBinding;

public class HealthTestMainActivity extends BaseActivity<HealthTestMainBinding> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_test_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding2().baseTitle.layoutArrowBack, getBinding2().healthTestLayout, getBinding2().healthTest2Layout);
    }

    @Override
    protected void initView(HealthTestMainBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText(R.string.util_health_test);
    }

    @Override
    public void onClick(@NonNull View v) {
        // Only the two test rows assign an intent; back and any other id return before
        // startActivity, so startActivity never receives null.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                return;
            case R.id.llt_health_test:
                intent = new Intent(this, HealthTestActivity.class);
                break;
            case R.id.llt_health_test2:
                intent = new Intent(this, HealthTestActivity2.class);
                break;
            default:
                return;
        }
        startActivity(intent);

    }
}
