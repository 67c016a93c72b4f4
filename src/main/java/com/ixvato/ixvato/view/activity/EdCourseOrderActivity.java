/*
 * Shows the user's course orders as a paged list with pull-to-refresh and load-more. The listeners
 * set pageIndex and isRefresh and then call initListeners, which requests that page.
 * updateOrderList then either replaces or appends the rows and shows the no-data view when the
 * list is empty. The same two fields tell the callbacks which SmartRefreshLayout finish method to
 * call and whether to roll back the page number. A screen opened with request code 101 that
 * returns OK triggers a reload from page 1.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.EdCourseOrderAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdCourseOrderListInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EdCourseOrderActivity extends BaseActivity {

    private TextView tvTitle;
    private RelativeLayout layoutArrowBack;
    private RelativeLayout layoutNoData;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private EdCourseOrderAdapter adapter;

    /**
     * One-based page of the next request. A failed load-more undoes its increment.
     */
    private int pageIndex;//页码
    private List<EdCourseOrderListInfo.DataBean.ListBean> orderList = new ArrayList<>();
    /**
     * True for page-1 loads and false for load-more. It picks replace or append and finishRefresh
     * or finishLoadMore.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_course_order_layout;
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // Set to 1 before the views exist so that the first request asks for page 1.
        pageIndex = 1;
        initViews();
        showLoading();
    }

    /**
     * 初始化View
     */
    private void initViews() {

        tvTitle = findViewById(R.id.tv_title);
        layoutArrowBack = findViewById(R.id.layout_arrow_back);
        recyclerView = findViewById(R.id.rlv_course_order);
        refreshLayout = findViewById(R.id.refreshLayout);
        layoutNoData = findViewById(R.id.tv_no_data);

        tvTitle.setText("课程订单");

        layoutManager = new LinearLayoutManager(this);
        adapter = new EdCourseOrderAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(layoutArrowBack);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                initListeners(null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request. isRefresh then tells the callbacks
                // to append the result and to call finishLoadMore rather than finishRefresh.
                pageIndex++;
                isRefresh = false;
                initListeners(null);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getCourseOrders(pageIndex)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdCourseOrderListInfo>() {
                    @Override
                    public void accept(EdCourseOrderListInfo edCourseOrderListInfo) {
                        hideLoading();
                        // Code 0 means success; any other code shows the server message.
                        if (edCourseOrderListInfo.getCode() == 0) {
                            updateOrderList(edCourseOrderListInfo);
                        } else {
                            onError2(edCourseOrderListInfo.getMessage());
                            // A failed load-more goes back one page, so the next pull asks for the
                            // same page again: at page 2, asking for 3 and failing returns
                            // pageIndex to 2.
                            if (!isRefresh) {
                                pageIndex--;
                            }
                        }
                        // onData is given the response's text form whether or not the code was 0.
                        onData(edCourseOrderListInfo.toString());
                        if (isRefresh) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a network error, whichever of finishRefresh or finishLoadMore matches
                        // the request is called with false.
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            // Same page rollback as for a non-zero code. A failed refresh leaves
                            // pageIndex at 1.
                            pageIndex--;
                        }
                        hideLoading();
                        handleError(throwable, EdCourseOrderActivity.this);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen opened with code 101 reports a change, the list reloads from page 1 and
        // the loading view is shown again.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            pageIndex = 1;
            isRefresh = true;
            showLoading();
            initListeners(null);
        }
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

    private void updateOrderList(EdCourseOrderListInfo edCourseOrderListInfo) {
        if (isRefresh) {
            orderList.clear();
            // On refresh, orderList becomes the server's list object, or a new empty list if that
            // is null. Later load-more pages are appended to it.
            orderList = edCourseOrderListInfo.getData().getList();
            if (orderList == null) {
                orderList = new ArrayList<>();
            }
            adapter.setOrders(orderList);
        } else {
            // Appends the next page and redraws every row.
            orderList.addAll(edCourseOrderListInfo.getData().getList());
            adapter.notifyDataSetChanged();
            // When the request went past the last page, pageIndex is reset to all_page. With
            // all_page 3 and pageIndex 4, it becomes 3, a toast is shown, and the next load-more
            // asks for page 4 again.
            if (pageIndex > edCourseOrderListInfo.getData().getAll_page()) {
                pageIndex = edCourseOrderListInfo.getData().getAll_page();
                AppUtils.showToast(AppContext.context, "没有更多数据了!");
            }
        }

        // An empty list hides the whole refresh layout and shows the no-data view in its place.
        if (orderList == null || orderList.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

    }
}
