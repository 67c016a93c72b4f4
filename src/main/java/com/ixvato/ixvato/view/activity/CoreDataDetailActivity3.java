/*
 * Shows a tabbed pager with one page per indicator in the "paramBean" list extra, opening on the
 * tab given by "currentPosition". initView wires the views first, then initViewPager reads the
 * history id, user id and head url extras. It passes them with the list to
 * HealthAnalysisPagerAdapter, which supplies the pages. The back layout closes the activity.
 */
package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HealthAnalysisPagerAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.HealthAnalysisInfo;

import java.util.ArrayList;
import java.util.List;

public class CoreDataDetailActivity3 extends BaseActivity{
    private RelativeLayout backLayout;
    private TextView titleText;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String userId;
    private String historyId;
    private String headUrl;
    private int currentPosition;
    private List<HealthAnalysisInfo.DataBean.NowInfoBean> paramBeans = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_core_data_detail3;
    }
    private void initViews() {
        backLayout = findViewById(R.id.layout_arrow_back);
        titleText = findViewById(R.id.tv_title);

        viewPager = findViewById(R.id.vp);
        tabLayout = findViewById(R.id.tablayout);
        backLayout.setOnClickListener(this);
        titleText.setText("数据详情");
    }

    private void initViewPager() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("currentPosition", 0);
        historyId = getIntent().getStringExtra("history_id");
        userId = getIntent().getStringExtra("user_id");
        headUrl = getIntent().getStringExtra("head_url");
        paramBeans = (List<HealthAnalysisInfo.DataBean.NowInfoBean>) intent.getSerializableExtra("paramBean");
        // More than four tabs switch the bar to scrollable mode; four or fewer keep the layout's
        // tab mode.
        if (paramBeans.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        HealthAnalysisPagerAdapter healthAnalysisPagerAdapter = new HealthAnalysisPagerAdapter(getSupportFragmentManager(), paramBeans, historyId, userId, headUrl);
        viewPager.setAdapter(healthAnalysisPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Setting the offscreen limit to the page count keeps every created page alive, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(paramBeans.size());
        tabLayout.setVisibility(View.VISIBLE);
        // setupWithViewPager has to run first so the tabs exist. The position defaults to 0, and a
        // position outside 0 to size-1 makes getTabAt return null, so select throws.
        tabLayout.getTabAt(currentPosition).select();

        // All three callbacks are empty, so page changes trigger nothing beyond the pager's own
        // behaviour.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initView(ViewDataBinding databinding, Bundle savedInstanceState) {
        initViews();
        initViewPager();
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        // Calls super first and then finishes on any click, since the back layout is the only view
        // that registers this listener here.
        finish();
    }
}
