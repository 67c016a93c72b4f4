/*
 * Static tutorial page that sets its title from a string resource and closes when the title bar's
 * back arrow is tapped.
 */
package com.ixvato.ixvato.view.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.databinding.TutorialDetailsBinding;

public class TutorialDetailsActivity extends BaseActivity<TutorialDetailsBinding> {

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Does not call super.initData; only the back arrow is registered for clicks.
        setClickListeners(getBinding2().baseTitle.layoutArrowBack);
    }

    @Override
    protected void initView(TutorialDetailsBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText(getString(R.string.activity_tutorial_details));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tutorial_details;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            default:
                break;
        }
    }
}
