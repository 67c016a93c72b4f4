/*
 * Shows a paged ranking list for one event whose id and name arrive as intent extras.
 * initListeners loads page 1 with a loading message, and each load-more raises pageNo and fetches
 * the next page. Each successful response is appended to rankList, the same list the adapter
 * displays. pageNo is stepped back after an empty page, a server error code or a failed request,
 * so the next load-more asks for that page again. toggleEmptyView switches between the list and
 * the empty layout, and pending requests are disposed in onDestroy.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RankingAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ActivityRangingInfo;
import com.ixvato.ixvato.databinding.EaseWorldFreeRankBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EaseWorldFreeRankActivity extends BaseActivity<EaseWorldFreeRankBinding> {
    /**
     * One list shared with the adapter and only ever appended to, so it holds every page loaded so
     * far.
     */
    private List<ActivityRangingInfo.DataBean.ListBean> rankList = new ArrayList<>();
    private RankingAdapter rankAdapter;
    private String activityId;
    private String activityName;
    private LinearLayoutManager layoutManager;
    /**
     * One-based page index. Callbacks may step it back after an empty or failed load.
     */
    private int pageNo;
    /**
     * The rank type sent with every ranking request.
     */
    private static final String defaultRankType = "0";
    private final CompositeDisposable rankDisposables = new CompositeDisposable();

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners(getBinding().baseTitle.layoutArrowBack);
        // Loading more requests the next page
        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and loadRankList's callbacks undo this
                // when nothing usable comes back.
                pageNo++;
                loadRankList();
            }
        });
    }

    @Override
    protected void initView(EaseWorldFreeRankBinding binding, Bundle savedInstanceState) {
        activityId = getIntent().getStringExtra("activity_id");
        activityName = getIntent().getStringExtra("activtyName");
        // A missing extra shows the text "null", since concatenating "" with null yields that
        // string.
        binding.baseTitle.tvTitle.setText("" + activityName);
        binding.rankingTop.tvEaseWorldLikeOrWeight.setText(getString(R.string.activity_share_reduced_fat2));
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rankAdapter = new RankingAdapter(this, rankList);
        binding.rlvFreeRank.setLayoutManager(layoutManager);
        binding.rlvFreeRank.setAdapter(rankAdapter);
        // Pull-down refresh is off, so load-more is the only way to fetch further pages.
        getBinding().refreshLayout.setHeaderMaxDragRate(0.0F);
        getBinding().refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        showLoadingMessage("加载中");
        pageNo = 1;
        loadRankList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ease_world_free_rank;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes pending requests, so no callback touches the views after the screen is
        // gone.
        rankDisposables.clear();
        super.onDestroy();
    }

    /**
     * Checks the whole accumulated list, so an empty later page still leaves earlier rows visible.
     */
    public void toggleEmptyView() {
        if (rankList.size() == 0) {
            getBinding().refreshLayout.setVisibility(View.GONE);
            getBinding().layoutNullData.setVisibility(View.VISIBLE);
        } else {
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
            getBinding().layoutNullData.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    public void loadRankList() {
        rankDisposables.add(ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getActivityRankingByDevice(activityId, defaultRankType, "android", pageNo)
                .compose(RxSchedulers.<ActivityRangingInfo>ioMainTransformer())
                .subscribe(new Consumer<ActivityRangingInfo>() {
                    @Override
                    public void accept(ActivityRangingInfo activityRangingInfo) throws Exception {
                        hideLoading();
                        getBinding().refreshLayout.finishLoadMore();
                        if (activityRangingInfo.getCode() == 0) {
                            // An empty page rolls pageNo back. Example: page 3 comes back empty,
                            // pageNo returns to 2, and the next load-more requests 3 again. Adding
                            // the empty list changes nothing.
                            if (activityRangingInfo.getData().getList().size() == 0) {
                                pageNo--;
                            }
                            rankList.addAll(activityRangingInfo.getData().getList());
                            rankAdapter.setData(rankList);
                        } else {
                            // Server error: shows a toast, keeps the existing rows and rolls the
                            // page back.
                            AppUtils.showToastNow(AppContext.context, "获取排名数据失败！");
                            pageNo--;
                        }

                        toggleEmptyView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        toggleEmptyView();
                        // Failure rolls the page back as well. If page 1 fails, pageNo drops to 0,
                        // so the next load-more requests page 1 again.
                        pageNo--;
                        getBinding().refreshLayout.finishLoadMore();
                        handleError(throwable, EaseWorldFreeRankActivity.this);
                    }
                }));
    }
}
