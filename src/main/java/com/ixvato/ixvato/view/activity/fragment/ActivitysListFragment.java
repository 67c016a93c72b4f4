/*
 * Shows a paged list of activities fetched from the API, with pull-to-refresh and load-more, and
 * opens a detail screen when an item is tapped. initView builds the list and its adapter, initData
 * sets page to 1 and sends the first request, and initExtras wires the item click and the refresh
 * and load-more listeners. Every request goes through loadActivities, which reads the shared page
 * field, replaces the list for page 1 or appends to it otherwise, and steps page back when a later
 * page fails. totalPages from the last successful reply limits load-more, and updateEmptyState
 * switches between the placeholder and the list after each reply.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.WorldActivitysListAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.ActivitysListInfo;
import com.ixvato.ixvato.databinding.FragmentActivitysListBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.EaseWorldDetailActivity_new;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class ActivitysListFragment extends BaseFragment<FragmentActivitysListBinding> {
    /**
     * page is the 1-based page the current request asks for; totalPages stays 0 until a successful
     * reply sets it, so a load-more before that goes straight to the "no more data" branch.
     */
    private int page, totalPages;
    /**
     * Holds every loaded page in order; adapter positions index straight into it, so it must match
     * what the adapter shows.
     */
    private List<ActivitysListInfo.DataBean.ArrBean> activities;
    private WorldActivitysListAdapter listAdapter;

    private LinearLayoutManager layoutManager;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activitys_list, parent, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        activities = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listAdapter = new WorldActivitysListAdapter(getActivity());
        getBinding().activitysList.setLayoutManager(layoutManager);
        // The adapter starts empty and only gets data when loadActivities passes it this list.
        getBinding().activitysList.setAdapter(listAdapter);

    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // Resetting to 1 before the first request makes the reply take the replace path.
        page = 1;
        loadActivities();
    }

    /**
     * A null or empty list shows the placeholder and hides the refresh layout, so pull-to-refresh
     * is not reachable from the empty state.
     */
    public void updateEmptyState() {
        if (activities == null || activities.size() == 0) {
            getBinding().layoutActivityListNullData.setVisibility(View.VISIBLE);
            getBinding().refreshLayout.setVisibility(View.GONE);
        } else {
            getBinding().layoutActivityListNullData.setVisibility(View.GONE);
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        listAdapter.setOnItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The tapped position is read from activities, and its id is sent as a String
                // extra.
                Intent in = new Intent(AppContext.context, EaseWorldDetailActivity_new.class).putExtra("activity_id", String.valueOf(activities.get(position).getActivity_id()));
                in.putExtra("activity_type", 0);
                startActivity(in);
            }
        });

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the reply clears and replaces the list.
                page = 1;
                loadActivities();
            }
        });

        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page goes up before the check: with totalPages 3 and page 3, page becomes 4, no
                // request is sent, and the footer closes after 1000 ms with a toast. page then
                // stays above totalPages until a refresh resets it.
                page++;
                if (page > totalPages) {
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                } else {
                    loadActivities();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public void loadActivities() {
        ApiClientA.getInstance(activity.getApplicationContext()).create(ApiService.class).getActivities(page, 1)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ActivitysListInfo>() {
                    @Override
                    public void accept(ActivitysListInfo activitysListInfo) {
                        hideLoading();
                        // Only code 0 changes the list; any other code keeps the current items and
                        // shows the server message.
                        if (activitysListInfo.getCode() == 0) {
                            if (page == 1) {
                                activities.clear();
                                activities.addAll(activitysListInfo.getData().getArr());
                                if (getBinding().refreshLayout != null)
                                    getBinding().refreshLayout.finishRefresh(true);
                            } else {
                                activities.addAll(activitysListInfo.getData().getArr());
                                if (getBinding().refreshLayout != null)
                                    getBinding().refreshLayout.finishLoadMore(true);
                            }
                            // Taken from every successful reply, so the load-more limit follows
                            // the server.
                            totalPages = activitysListInfo.getData().getAll_page();
                            listAdapter.setActivitys(activities);
                        } else {
                            onError2(activitysListInfo.getMessage());
                            if (page == 1) {
                                if (getBinding().refreshLayout != null)
                                    getBinding().refreshLayout.finishRefresh(true);
                            } else {
                                if (getBinding().refreshLayout != null)
                                    getBinding().refreshLayout.finishLoadMore(true);
                                // A failed later page is rolled back so the next load-more asks
                                // for it again, e.g. 2 to 3 fails, page returns to 2, and the next
                                // load-more requests 3.
                                page--;
                            }
                        }
                        // Runs for both success and error codes, so the placeholder reflects the
                        // list after either outcome.
                        updateEmptyState();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        // A network failure leaves activities unchanged, so this only restores the
                        // view for the data already loaded.
                        updateEmptyState();
                        if (page == 1) {
                            if (getBinding().refreshLayout != null)
                                getBinding().refreshLayout.finishRefresh(true);
                        } else {
                            if (getBinding().refreshLayout != null)
                                getBinding().refreshLayout.finishLoadMore(true);
                            page--;
                        }
                        handleError(throwable, ActivitysListFragment.this);
                    }
                });
    }
}
