/*
 * Activity that returns layout id 0 and leaves initView and the data, error and completion
 * callbacks empty, so it adds no behavior of its own.
 */
package com.ixvato.ixvato.im;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.ixvato.ixvato.base.BaseActivity;

public class ContactSystemMessageActivity extends BaseActivity {


    @Override
    public void onData(String data) {

    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {

    }

    @Override
    public void onError2(String code) {

    }

    @Override
    public void onComplete2() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

}
