/*
 * Shows the withdrawal history as a paged list, with balance and income totals taken from each
 * page response. loadRecords fetches page pageNumber and fills withdrawRecords, the same list the
 * adapter renders; refresh restarts at page 1 and load-more requests the next page. Tapping a
 * record opens WithdrawActivity with it as "type", the apply button opens it empty, and any return
 * for request 101 reloads from page 1. initData uses the adapter created in initView, so initView
 * must run first.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.WithdrawRecordAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.WithdrawInfo;
import com.ixvato.ixvato.databinding.ActivityWithdrawHistoryBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WithdrawHistoryActivity extends BaseActivity<ActivityWithdrawHistoryBinding> {

    /**
     * 1-based page to request; raised before a load-more and lowered again if that load fails.
     */
    private int pageNumber = 1;
    private WithdrawRecordAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is mutated in place and never reassigned;
     * updateListView then notifies the adapter.
     */
    private List<WithdrawInfo.DataBean.InfoBean> withdrawRecords = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_history;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(getBinding().titleBar.layoutArrowBack, getBinding().tvApplyWithdraw);
        adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes withdrawRecords directly, so the list and the adapter contents
                // must stay in step.
                startActivityForResult(new Intent(WithdrawHistoryActivity.this, WithdrawActivity.class)
                        .putExtra("type", (Serializable) withdrawRecords.get(position)), 101);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //刷新监听
        getBinding().refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                // Page 1 makes loadRecords clear the old rows before adding the new ones.
                loadRecords(false);
            }
        });
        //加载更多监听
        getBinding().refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNumber++;
                loadRecords(true);
            }
        });
    }

    @Override
    protected void initView(ActivityWithdrawHistoryBinding binding, Bundle savedInstanceState) {
        getBinding().titleBar.tvTitle.setText("提现记录");
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new WithdrawRecordAdapter(WithdrawHistoryActivity.this,R.layout.rlv_item_withdraw_history,withdrawRecords);
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Also the reload path used by onActivityResult.
        showLoading();
        loadRecords(false );
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_apply_withdraw:
                // 去申请提现
                startActivityForResult(new Intent(WithdrawHistoryActivity.this, WithdrawActivity.class), 101);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void loadRecords(boolean isLoadMore) {
        ApiService service = ApiClientA.getService(getApplicationContext());
        service.getWithdrawLog(pageNumber).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<WithdrawInfo>() {
            @Override
            public void accept(WithdrawInfo withdrawInfo) {
                if (withdrawInfo.getCode() == 0) {
                    getBinding().tvMyMoney.setText(String.format("%s", withdrawInfo.getData().getMyMoney()));
                    getBinding().tvIncome.setText(String.format("¥ %s", withdrawInfo.getData().getIncome()));
                    if (pageNumber == 1) {
                        withdrawRecords.clear();
                    }
                    if (pageNumber > withdrawInfo.getData().getAllPage()) {
                        ToastUtils.showShortToast("没有更多数据");
                        pageNumber = withdrawInfo.getData().getAllPage();
                    } else {
                        withdrawRecords.addAll(withdrawInfo.getData().getData());
                    }
                    if (isLoadMore) {
                        getBinding().refreshLayout.finishLoadMore(true);
                    } else {
                        getBinding().refreshLayout.finishRefresh(true);
                    }
                } else {
                    // A non-zero response code empties the whole list, even on load-more, so the
                    // empty view replaces the records.
                    withdrawRecords.clear();
                    onError2(withdrawInfo.getMessage());
                    if (isLoadMore) {
                        pageNumber--;
                        getBinding().refreshLayout.finishLoadMore(false);
                    } else {
                        getBinding().refreshLayout.finishRefresh(false);

                    }
                }
                updateListView();
                onData(withdrawInfo.toString());
                hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable, WithdrawHistoryActivity.this);
                // The list and empty view are updated even on failure, so they reflect whatever
                // withdrawRecords still holds.
                updateListView();
                if (isLoadMore) {
                    pageNumber--;
                    getBinding().refreshLayout.finishLoadMore(false);
                } else {
                    getBinding().refreshLayout.finishRefresh(false);

                }
            }
        });
    }

    /**
     * INVISIBLE keeps the hidden view's space in the layout, so switching between the empty view
     * and the list causes no layout shift.
     */
    private void updateListView() {
        if (withdrawRecords.isEmpty()) {
            getBinding().layoutEmpty.setVisibility(View.VISIBLE);
            getBinding().refreshLayout.setVisibility(View.INVISIBLE);
        } else {
            getBinding().layoutEmpty.setVisibility(View.INVISIBLE);
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request 101 whatever the result code, so cancelling or finishing
        // WithdrawActivity still refreshes the list from page 1.
        if (requestCode == 101) {
            pageNumber = 1;
            initListeners(null);
        }
    }
}
