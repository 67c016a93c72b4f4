/*
 * Shows a paged list of reduced-fat recipes in a RecyclerView inside a SmartRefreshLayout. Each
 * page comes from ApiService.getRecipeList on an IO thread, and the reply is handled on the main
 * thread. initView finds the views and requests page 1, while initData(Bundle) wires back
 * navigation, pull-to-refresh and load-more and relies on the views initView has found. pageIndex,
 * totalPages and dataList are the shared state: the listeners move pageIndex, loadRecipes reads it
 * to choose the page and whether to replace or append, and each successful reply updates
 * totalPages.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.ReduceFatRecipeAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ReduceFatRecipeListBean;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 减脂食谱
 */
public class ReducedFatRecipeActivity extends BaseActivity {

    private TextView titleView;
    private RecyclerView recyclerView;
    private RelativeLayout backLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter; it is only cleared and appended to, never reassigned.
     */
    private List<ReduceFatRecipeListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private ReduceFatRecipeAdapter adapter;
    /**
     * 1-based page number of the latest request; refresh sets it to 1, load-more increments it and
     * a failed load-more steps it back.
     */
    private int pageIndex = 1;
    /**
     * Page count from the latest successful reply. It stays 0 until the first one arrives, so a
     * load-more before then ends with the no-more-data toast.
     */
    private int totalPages;
    private RelativeLayout noDataLayout;

    @SuppressLint("CheckResult")
    private void initData() {
        loadRecipes();
    }

    /**
     * Requests page pageIndex and merges it into dataList: page 1 replaces the list and ends a
     * refresh, while later pages append and end a load-more. The loading indicator shown first is
     * hidden on every path: success, non-zero code or error.
     */
    @SuppressLint("CheckResult")
    private void loadRecipes() {
        showLoading();
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getRecipeList(pageIndex)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ReduceFatRecipeListBean>() {
                    @Override
                    public void accept(ReduceFatRecipeListBean reduceFatRecipeListBean) {
                        // A code of 0 marks success; any other code shows the server message and
                        // changes neither the list nor totalPages.
                        if (reduceFatRecipeListBean.getCode() == 0) {
                            // The layout manager and an adapter over dataList are set once, on the
                            // first successful response, before the list changes.
                            if (adapter == null) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(ReducedFatRecipeActivity.this));
                                adapter = new ReduceFatRecipeAdapter(ReducedFatRecipeActivity.this, R.layout.rv_activity_reduced_fat_recipe, dataList);
                                recyclerView.setAdapter(adapter);
                            }
                            // Example: after a refresh pageIndex is 1, so the items already shown
                            // are dropped and replaced by the new page; at pageIndex 2 the new
                            // items go after them.
                            if (pageIndex == 1) {
                                dataList.clear();
                                dataList.addAll(reduceFatRecipeListBean.getData().getData());
                                adapter.notifyDataSetChanged();
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh(500);
                                }
                            } else {
                                dataList.addAll(reduceFatRecipeListBean.getData().getData());
                                adapter.notifyDataSetChanged();
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore(500);
                                }
                            }
                            // An empty list after merging swaps the refresh layout for the no-data
                            // view, and a non-empty one swaps back.
                            if (dataList.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                            totalPages = reduceFatRecipeListBean.getData().getAll_page();
                        } else {
                            onError2(reduceFatRecipeListBean.getMessage());
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The failure path leaves dataList untouched, steps pageIndex back after a
                        // failed load-more and settles the refresh layout for the page requested.
                        if (pageIndex == 1) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(500);
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore(500);
                            }
                            // Stepping back means the next load-more asks for the same page again
                            // instead of skipping it.
                            pageIndex--;
                        }
                        handleError(throwable, ReducedFatRecipeActivity.this);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void initView(ViewDataBinding binDing, Bundle savedInstanceState) {
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.layout_arrow_back);
        recyclerView = findViewById(R.id.rlv_reduced_fat_plan);
        refreshLayout = findViewById(R.id.refreshLayout);
        noDataLayout = findViewById(R.id.rlt_no_data);
        titleView.setText("减脂食谱");
        // Starts the first request with pageIndex still at its initial value of 1.
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        backLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1, which makes loadRecipes replace
                // rather than append.
                pageIndex = 1;
                loadRecipes();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                // Example: with totalPages 3 and page 3 shown, pageIndex becomes 4, no request is
                // made and the load-more animation ends after 1000 ms. pageIndex stays past the
                // end until a refresh resets it.
                if (pageIndex > totalPages) {
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                    return;
                }
                loadRecipes();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reduced_fat_recipe;
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        if (view.getId() == R.id.layout_arrow_back) {
            finish();
        }
    }

}
