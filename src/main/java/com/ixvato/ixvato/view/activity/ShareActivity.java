/*
 * Shows four share tiles and a back button, and routes each tap. initData makes this activity the
 * click handler for all five views. initView sets each tile's background image. onClick matches
 * the view id to an activity to open, or closes the screen for back.
 */
package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.ShareActAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ShareActInfo;
import com.ixvato.ixvato.databinding.ShareBinding;

import java.util.List;

/**
 * 分享页面
 */

public class ShareActivity extends BaseActivity<ShareBinding> {
    private List<ShareActInfo> shareActInfoList;
    private GridLayoutManager gridLayoutManager;
    private ShareActAdapter shareActAdapter;
    private final static int SHARE_ITEM_ONE = 0;
    private final static int SHARE_ITEM_TWO = 1;
    private final static int SHARE_ITEM_THREE = 2;
    private final static int SHARE_ITEM_FOUR = 3;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // These five views are passed to setClickListeners, and onClick matches their ids. A tile
        // left out of this list would be drawn but would never open its screen.
        setClickListeners(
                getBinding().ivBack,
                getBinding().ivCoreDataCompare,
                getBinding().ivHealthData,
                getBinding().ivHealthReport,
                getBinding().ivReducedFatProcess);
    }

    /**
     * Only the background images are set here. Click handling for the same views is set up in
     * initData.
     */
    @Override
    protected void initView(ShareBinding binding, Bundle savedInstanceState) {
        //核心数据对比
        binding.ivCoreDataCompare.setBackgroundResource(R.mipmap.share_data_contrast);
        //减脂成果展示
        binding.ivReducedFatProcess.setBackgroundResource(R.mipmap.share_reduced_course_1);
        //体检数据
        binding.ivHealthReport.setBackgroundResource(R.mipmap.share_report_health);
        //近期健康数据
        binding.ivHealthData.setBackgroundResource(R.mipmap.ic_share_new_health_data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * Back finishes the activity and returns early, so no Intent is built. Each of the four tile
     * cases assigns intent and breaks to the shared startActivity call. Any other id returns, so
     * intent is never used without a value.
     */
    @Override
    public void onClick(@NonNull View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.iv_core_data_compare:
                intent = new Intent(this, CoreDataComActivity.class);
                break;
            case R.id.iv_reduced_fat_process:
                intent = new Intent(this, ReducedFatCourseActivity.class);
                break;
            case R.id.iv_health_data:
                intent = new Intent(this, RecentHealthDataActivity.class);
                break;
            case R.id.iv_health_report:
                intent = new Intent(this, HealthReportActivity.class);
                break;
            default:
                return;
        }
        // Reached only through the four tile cases, and each of them assigns intent before
        // breaking.
        startActivity(intent);
    }
}
