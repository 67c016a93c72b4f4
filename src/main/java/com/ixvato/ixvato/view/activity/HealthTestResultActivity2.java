/*
 * Shows the two fat-loss estimates from the "max" and "min" intent extras that HealthTestActivity2
 * sends, each with the number highlighted in color. The check-again button opens a new
 * HealthTestActivity2 and also closes this screen, and the back control only closes it.
 */
package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.HealthTestResult2Binding;
import com.ixvato.ixvato.databinding.BaseTitleBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HealthTestResultActivity2 extends BaseActivity<HealthTestResult2Binding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_test_result2;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        BaseTitleBinding baseTitle = getBinding2().includeBaseTitle;
        // When the included title binding is absent, null is passed in place of the back control.
        setClickListeners(baseTitle != null ? baseTitle.layoutArrowBack : null, getBinding2().btnCheckAgain);
    }

    @Override
    protected void initView(@NotNull HealthTestResult2Binding binding, @Nullable Bundle savedInstanceState) {

        BaseTitleBinding baseTitle = binding.includeBaseTitle;
        if (baseTitle != null) {
            TextView tvTitle = baseTitle.tvTitle;
            if (tvTitle != null) {
                tvTitle.setText("检测结果");
            }
        }
        // The value is wrapped in a font-color tag so only the number is colored, e.g. max "3.5"
        // shows "可减掉 3.5 kg脂肪". A missing extra is concatenated as the text "null".
        binding.tvMaxResult.setText(Html.fromHtml("可减掉 <font color='#7fd6be'>" + getIntent().getStringExtra("max") + "</font> kg脂肪"));
        binding.tvMinResult.setText(Html.fromHtml("可减掉 <font color='#7fd6be'>" + getIntent().getStringExtra("min") + "</font> kg脂肪"));
    }

    @Override
    public void onClick(@NotNull View v) {
        switch (v.getId()) {
            case R.id.btn_check_again:
                startActivity(new Intent(this, HealthTestActivity2.class));
                // falls through: this screen closes as well
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }

}
