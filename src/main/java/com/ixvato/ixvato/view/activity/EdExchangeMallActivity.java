/*
 * Shows the exchange mall as a single list: a banner list, a category list, then the goods.
 * Pull-to-refresh reruns the request in initListeners, and load-more is turned off. Each
 * successful response rebuilds dataList from scratch and hands it to the adapter. isRefresh
 * decides whether the refresh header has to be finished.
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
import com.ixvato.ixvato.adapter.EdExchangeMallAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdExchangeMallInfo;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EdExchangeMallActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private EdExchangeMallAdapter adapter;
    private TextView tvTitle;
    private RelativeLayout layoutArrowBack;
    private RelativeLayout layoutNoData;

    /**
     * Mixed items: index 0 is the banner list, index 1 the category list, and each later entry is
     * one goods item. The adapter receives them in this order.
     */
    private List<Object> dataList = new ArrayList<>();
    /**
     * Stays false until the first pull-to-refresh and is never reset, so every response after that
     * also finishes the refresh header.
     */
    private boolean isRefresh = false;//下拉刷新

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_exchange_mall_layout;
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        initViews();
        loadData();
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rlv_exchang_mall);
        layoutNoData = findViewById(R.id.tv_no_data);
        layoutArrowBack = findViewById(R.id.layout_arrow_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("兑换商城");
        showLoading();

        // The whole mall arrives in one response, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EdExchangeMallAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    public void loadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        layoutArrowBack.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                initListeners(null);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        ApiClientB.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getExchangeMall()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdExchangeMallInfo>() {
                    @Override
                    public void accept(EdExchangeMallInfo edExchangeMallInfo) {
                        hideLoading();
                        // finishRefresh is called only once a refresh has started.
                        if (isRefresh) {
                            refreshLayout.finishRefresh(true);
                        }
                        if (edExchangeMallInfo.getCode() == 0) {
                            // Clearing first stops headers and goods from repeating on refresh.
                            dataList.clear();
                            dataList.add(edExchangeMallInfo.getData().getBanner_list());
                            dataList.add(edExchangeMallInfo.getData().getCate_list());
                            dataList.addAll(edExchangeMallInfo.getData().getGoods_list());

                            if (dataList != null && dataList.size() == 0) {
                                layoutNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                layoutNoData.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }

                            // The adapter is given the list that was just rebuilt.
                            adapter.setItems(dataList);
                        } else {
                            // A non-zero code shows the message and leaves the list as it was.
                            onError2(edExchangeMallInfo.getMessage());
                        }
                        onData(edExchangeMallInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        // A network error ends the refresh header as failed when a refresh is in
                        // progress.
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        }
                        handleError(throwable, EdExchangeMallActivity.this);
                    }
                });
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
