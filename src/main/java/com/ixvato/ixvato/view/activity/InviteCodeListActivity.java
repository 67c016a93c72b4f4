/*
 * Shows the invite codes of one activity, identified by the activity_id extra, in a paged list
 * with pull-to-refresh and load-more. initListeners is the single fetch routine. The refresh and
 * load-more handlers adjust the shared page counter and then call it again with a null bundle. A
 * reply for page 1 replaces the list, later pages append to it, and the totalPages value from each
 * successful reply bounds further load-more requests.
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
import com.ixvato.ixvato.adapter.InviteCodeListAdpter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.InviteCodeListInfo;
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

public class InviteCodeListActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout backLayout;
    private LinearLayoutManager layoutManager;
    private TextView titleView;
    /**
     * Read from the activity_id intent extra in initView and converted to an integer for every
     * request.
     */
    private String activityId;
    private InviteCodeListAdpter adapter;
    /**
     * One-based number of the page being requested. It is changed before each call and rolled back
     * when a later page fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Page count from the last successful reply; it stays 0 until a reply arrives.
     */
    private int totalPages;
    /**
     * Rows accumulated across the loaded pages; the same list is handed to the adapter again after
     * every change.
     */
    private List<InviteCodeListInfo.DataBeanX.DataBean> inviteCodes = new ArrayList<>();
    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        activityId = getIntent().getStringExtra("activity_id");
        initViews();
        setupRecyclerView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        backLayout.setOnClickListener(this);
        /*
         * 设置上下拉刷新
         */

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply clear the list instead of appending to it.
                page = 1;
                initListeners(null);

            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves first and the check follows. With totalPages 3 and page 3
                // loaded, the next pull makes page 4, which is past the end, so no request is
                // sent. page then stays at 4, so later pulls keep showing the message until a
                // refresh resets it. Before any successful reply totalPages is 0, so every
                // load-more stops here.
                page++;
                if (page > totalPages) {
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                    return;
                }
                initListeners(null);

            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        ApiClientA
                .getInstance(getApplicationContext())
                .create(ApiService.class)
                .getInviteCodeList(Integer.valueOf(activityId), page, pageSize)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<InviteCodeListInfo>() {
                    @Override
                    public void accept(InviteCodeListInfo listInfo) {
                        hideLoading();
                        if (listInfo.getCode() == 0) {
                            totalPages = listInfo.getData().getAll_page();
                            // page decides which refresh-layout animation to finish and whether
                            // the old rows are dropped.
                            if (page == 1) {
                                inviteCodes.clear();
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            inviteCodes.addAll(listInfo.getData().getData());
                            adapter.setData(inviteCodes);
                        } else {
                            // A failed later page decrements page so that the next load-more asks
                            // for the same page again; a failed first page needs no rollback.
                            if (page == 1) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                                page--;
                            }
                            AppUtils.showToastNow(AppContext.context, listInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            page--;
                        }
                        handleError(throwable, InviteCodeListActivity.this);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code_list_layout;
    }

    public void initViews() {
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.layout_arrow_back);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.rlv_invite_code_list);
    }

    public void setupRecyclerView() {
        titleView.setText("邀请码");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new InviteCodeListAdpter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            default:
        }
    }
}
