/*
 * Activity that returns the activity_message_remind layout id but leaves initView and the data,
 * error and completion callbacks empty, so it adds no behavior beyond what BaseActivity provides.
 */
package com.ixvato.ixvato.im;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;

public class TribeSystemMessageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // Reuses the same layout resource that the message-reminder screen's name suggests.
        return R.layout.activity_message_remind;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {

    }

    @Override
    public void onData(String s) {

    }

    @Override
    public void onError2(String error) {

    }
    @Override
    public void onComplete2() {

    }
}
