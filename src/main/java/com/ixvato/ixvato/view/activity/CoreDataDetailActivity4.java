/*
 * Supplies BaseActivity with the activity_core_data_detail4 layout and performs no view setup of
 * its own, so the screen shows that layout as inflated.
 */
package com.ixvato.ixvato.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.TabPagerAdapter;
import com.ixvato.ixvato.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CoreDataDetailActivity4 extends BaseActivity {
    private ArrayList<Fragment> fragments;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    private TextView titleView;
    private RelativeLayout backLayout;
    private View contentView;

    /**
     * Nothing is bound, looked up or given a listener when the view is created.
     */
    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_core_data_detail4;
    }
}
