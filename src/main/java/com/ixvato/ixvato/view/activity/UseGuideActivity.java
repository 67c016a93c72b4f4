/*
 * Fetches the usage-guide data from ApiService.getUseDirections on an IO scheduler and handles the
 * result on the main thread. The first data entry fills the screen: its title and description go
 * into the binding's text views, and its video list feeds the UseGuideAdapter in a vertical
 * RecyclerView. The videoList field is shared by two callbacks: the network callback replaces it,
 * and the item click listener reads the clicked entry's title and url from it and passes them to
 * UseTutorialVideoActivity. A missing or empty list hides the RecyclerView and shows the no-data
 * layout instead.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.UseGuideAdapter;
import com.ixvato.ixvato.bean.UseDirectionsInfo;
import com.ixvato.ixvato.databinding.UseGuideBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.listener.ItemSelectListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统工具--用户引导
 */

public class UseGuideActivity extends BaseActivity<UseGuideBinding> {


    private LinearLayoutManager layoutManager;
    private UseGuideAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeLayout noDataLayout;
    /**
     * Starts as an empty list so the field is never null before the response arrives; the success
     * callback later replaces it with the response's own list reference.
     */
    private List<UseDirectionsInfo.DataBean.VideoBean> videoList = new ArrayList<>();
    private LinearLayout titleLayout;
    private View line1;
    private View line2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_guide;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter is created in initView, so it must exist before this listener is attached
        // here.
        adapter.setOnItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                Intent intent = new Intent(UseGuideActivity.this, UseTutorialVideoActivity.class);
                // The keys "titleTv" and "loaclPath" must match the ones UseTutorialVideoActivity
                // reads in its initView. The position is an index into videoList, so it only lines
                // up while the adapter shows the same list given to setVideos.
                intent.putExtra("titleTv", videoList.get(position).getTitle());
                intent.putExtra("loaclPath", videoList.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Only the first data entry is used, and an empty list leaves text and visibility unchanged.
     * getData() is not null-checked here, so callers must pass non-null data, as initListeners
     * checks before calling.
     */
    public void showDirections(UseDirectionsInfo directionsInfo) {
        if (directionsInfo.getData().size() > 0) {
            UseDirectionsInfo.DataBean bean = directionsInfo.getData().get(0);
            getBinding().articleTitleText.setText(bean.getTitle());
            getBinding().articleDescriptionText.setText(bean.getDescription());
            // A type of exactly 2 hides the title row and both divider lines; any other type shows
            // them again, so a later call can restore them.
            if (directionsInfo.getData().get(0).getType() == 2) {
                titleLayout.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initView(UseGuideBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText(R.string.util_use_guide);
        recyclerView = (RecyclerView) findViewById(R.id.rlv_video_list);
        noDataLayout = (RelativeLayout) findViewById(R.id.tv_no_data);
        titleLayout = (LinearLayout) findViewById(R.id.layout_img_tv_title);
        line1 = (View) findViewById(R.id.view_line1);
        line2 = (View) findViewById(R.id.view_line2);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new UseGuideAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // The loading indicator is hidden again in both the success and the error consumer.
        showLoadingMessage("加载中");
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).getUseDirections()
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<UseDirectionsInfo>() {
            @Override
            public void accept(UseDirectionsInfo directions) {
                hideLoading();
                // A nonzero code only hides the loading indicator; the list and no-data layouts
                // keep whatever visibility they had.
                if (directions.getCode() == 0) {
                    if (directions.getData() == null || directions.getData().size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        showDirections(directions);
                        // This may set the field to null when the entry has no video list; the
                        // null is still passed to setVideos below.
                        videoList = directions.getData().get(0).getVideo();
                        if (videoList == null || videoList.size() <= 0) {
                            recyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        }
                        adapter.setVideos(videoList);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                hideLoading();
                handleError(throwable, UseGuideActivity.this);
            }
        });
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            // Only the title bar's back arrow is handled; clicks on any other id are ignored.
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }

}
