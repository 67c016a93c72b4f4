/*
 * Shows the visitor's history records and two summary totals, with paged loading, pull-to-refresh
 * and deletion of single items. The BaseFragment hooks build the view, set the title and the
 * RecyclerView in initView, start the first load in initData, and register the click, delete and
 * refresh listeners in initExtras, which needs adapter and refreshLayout from initView already
 * set. loadRecords and deleteRecord both change the records list that the adapter shows, and each
 * then calls updateEmptyState. The manager button toggles editMode and passes it to the adapter to
 * turn its delete mode on or off.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HistoricRecordAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.BooleanResultInfo3;
import com.ixvato.ixvato.bean.HistoryRecordInfo;
import com.ixvato.ixvato.bean.HistoryRecordListInfo;
import com.ixvato.ixvato.databinding.FragmentCalendarListBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */

public class HistoricRecordFragment extends BaseFragment<FragmentCalendarListBinding> {
    private LinearLayoutManager layoutManager;
    private HistoricRecordAdapter adapter;


    /**
     * Starts false; each tap on the manager button flips it.
     */
    private boolean editMode;
    private int page = 1;
    /**
     * Handed to the adapter in initRecyclerView and only cleared, appended or removed from in
     * place, so the adapter always reads this same list.
     */
    private List<HistoryRecordInfo.DataBean.DayDataBean> records = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    /**
     * Zero until the first successful load; onLoadMore compares the raised page against it.
     */
    private int totalPages;

    /**
     * position selects the record id before the request and the entry to remove after it, so
     * records must not be reordered or reloaded in between.
     */
    @SuppressLint("CheckResult")
    private void deleteRecord(int position) {
        ApiClientA.getInstance(getContext()).create(ApiService.class).
                deleteHistory(records.get(position).getId()).compose(RxSchedulers.ioMainTransformer()).subscribe(new
                Consumer<BooleanResultInfo3>() {
                    @Override
                    public void accept(BooleanResultInfo3 booleanResultInfo) {
                        if (booleanResultInfo.getCode() == 0) {
                            // Removed locally only when the server returns code 0; the list is not
                            // reloaded.
                            records.remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            onError2(booleanResultInfo.getMessage());
                        }
                        // Called with the response text for both success and error codes; a
                        // request failure takes the throwable branch instead.
                        onData(booleanResultInfo.toString());
                        updateEmptyState();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, HistoricRecordFragment.this);
                    }
                });
    }

    /**
     * 更新空数据显示状态
     */
    private void updateEmptyState() {
        // Also notifies the adapter, so any caller that changes records can call it on its own to
        // bring list and empty view up to date.
        if (records.size() == 0) {
            getBinding().noData.setVisibility(View.VISIBLE);
            getBinding().refreshLayout.setVisibility(View.GONE);
        } else {
            getBinding().noData.setVisibility(View.GONE);
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void loadRecords() {
        // The visitor id comes from UserPrefs, and the page is sent as a string, for example "2".
        ApiClientA.getInstance(getContext()).create(ApiService.class).
                getHistoryList(UserPrefs.getVisitorId(), "" + page)
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<HistoryRecordListInfo>() {
            @Override
            public void accept(HistoryRecordListInfo historyRecordListInfo) {
                // Pairs with showLoading in initData; it runs on every response before the result
                // is examined.
                hideLoading();
                if (historyRecordListInfo.getCode() == 0) {
                    // The fat and weight totals are rewritten from each successful page, so the
                    // last page loaded sets them.
                    getBinding().total3.setText("" + historyRecordListInfo.getData().getFat());
                    getBinding().total1.setText("" + historyRecordListInfo.getData().getWeight());
                    if (page == 1) {
                        records.clear();
                        records.addAll(historyRecordListInfo.getData().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(500);
                        }
                    } else {
                        records.addAll(historyRecordListInfo.getData().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(500);
                        }
                    }
                    // Updated only on code 0; with all_page 2, one pull-up loads page 2 and the
                    // next stops.
                    totalPages = historyRecordListInfo.getData().getAll_page();
                } else {
                    // Unlike the failure consumer, an error code leaves page unchanged: after an
                    // error code on page 2, the next pull-up asks for page 3.
                    onError2(historyRecordListInfo.getMessage());
                    if (refreshLayout != null) {
                        if (page == 1) {
                            refreshLayout.finishRefresh(500);
                        } else {
                            refreshLayout.finishLoadMore(500);
                        }
                    }
                }
                onData(historyRecordListInfo.toString());
                updateEmptyState();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                hideLoading();
                if (page == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(500);

                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                    }
                    // Example: a failed page 3 sets page back to 2, so the next pull-up repeats
                    // page 3.
                    page--;
                }
                handleError(throwable, HistoricRecordFragment.this);
                // Runs even on failure, so the empty view matches whatever records still holds.
                updateEmptyState();
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflated with a null root, so the root view's layout params are not resolved against
        // container.
        return View.inflate(getContext(), R.layout.fragment_calendar_list, null);
    }

    @Override
    protected void initView(View v, Bundle bundle) {
        refreshLayout = v.findViewById(R.id.refreshLayout);
        setTitleText();
        initRecyclerView();
    }

    @Override
    protected void initData(View v, Bundle bundle) {
        showLoading();
        loadRecords();
    }

    public void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new HistoricRecordAdapter(getActivity());
        getBinding().rlvCalendarListPattern.setLayoutManager(layoutManager);
        getBinding().rlvCalendarListPattern.setAdapter(adapter);
        // The adapter is given the records list itself plus the activity's fragment manager.
        adapter.setData(records, getActivity().getSupportFragmentManager());
    }

    @Override
    protected void initExtras(View v, Bundle bundle) {
        // Both views route to onClick, which dispatches on their ids.
        setClickListeners(getBinding().baseTitle.layoutArrowBack, getBinding().commonTop
                .tvManager);
        adapter.setDeleteListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The adapter's position goes straight to deleteRecord, which uses it as an index
                // into records.
                deleteRecord(position);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 so the response replaces records instead of appending to
                // them.
                page = 1;
                loadRecords();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the check and is not rolled back when it stops. With
                // totalPages 2, a pull-up on page 2 makes it 3 and stops; only a refresh resets it to 1.
                page++;
                // Example: with totalPages 3 on page 3, page becomes 4, the animation ends after
                // 500 ms and no request is sent.
                if (page > totalPages) {
                    refreshLayout.finishLoadMore(500);
                    AppUtils.showToastNow(AppContext.context, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                    return;
                }
                loadRecords();
            }
        });
    }

    public void setTitleText() {
        getBinding().baseTitle.tvTitle.setText("\u51cf\u8102\u8bb0\u5f55");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                // The back arrow closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_manager:
                // The first tap enters edit mode and the second leaves it; text and background
                // swap each time, and the adapter is told the new mode after either branch.
                if (!editMode) {
                    getBinding().commonTop.tvManager.setText("\u5b8c\u6210");
                    getBinding().commonTop.tvManager.setBackgroundResource(R.drawable.shape_btn1);
                    editMode = true;
                } else {
                    getBinding().commonTop.tvManager.setText("\u7ba1\u7406");
                    getBinding().commonTop.tvManager.setBackgroundResource(R.drawable
                            .shape_btn_corner_gray);
                    editMode = false;
                }
                adapter.setDeleteMode(editMode);
                break;
        }

    }
}
