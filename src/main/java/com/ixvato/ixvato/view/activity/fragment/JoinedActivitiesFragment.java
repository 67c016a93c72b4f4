/*
 * Lists the activities the user has joined in a paged pull-to-refresh list, and swaps in an
 * empty-state layout when the list is empty. initView registers with EventBus and wires the
 * adapter, initData loads page 1, and initExtras attaches item clicks plus refresh and load-more
 * handlers that move the shared page counter before calling loadData. loadData replaces the list
 * for page 1, appends for later pages, stores totalPages from the response, and steps page back
 * when a later page fails. A JoinWorldEvent reloads from page 1, onDestroy unregisters from
 * EventBus, and taps on the join button are forwarded to the host's OnJoinClickListener if one is
 * set.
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
import com.ixvato.ixvato.adapter.MineJoinActivitysListAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.ActivitysListInfo;
import com.ixvato.ixvato.bean.eventbus.JoinWorldEvent;
import com.ixvato.ixvato.databinding.JoinedFragmentBinding;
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

/**
 * 已参与的活动fragment
 */

public class JoinedActivitiesFragment extends BaseFragment<JoinedFragmentBinding> {


    /**
     * Lets the host react to the join button: it is stored by setListener and called from onClick
     * with the tvJoin view.
     */
    public interface OnJoinClickListener {
        void onJoinClick(View v);
    }

    /**
     * One list instance is shared by the adapter, through setActivities, and by the item-click
     * handler, so adapter positions index straight into it.
     */
    private List<ActivitysListInfo.DataBean.ArrBean> activityList;
    private MineJoinActivitysListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private OnJoinClickListener listener;
    /**
     * page is the 1-based page last requested; totalPages holds the page count from the latest
     * successful response and is 0 until one arrives.
     */
    private int page,totalPages;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_joined, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so this check keeps a repeated
        // initView on this instance from throwing.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        activityList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new MineJoinActivitysListAdapter(activity);
        getBinding().rlvMineJoinActivity.setLayoutManager(layoutManager);
        getBinding().rlvMineJoinActivity.setAdapter(adapter);

        setClickListeners(getBinding().tvJoin);
    }

    public void setListener(OnJoinClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // The first load always starts from page 1, which makes loadData replace the list instead
        // of appending to it.
        page = 1;
        loadData();
    }

    public OnJoinClickListener getListener() {
        return listener;
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        adapter.setItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The position is used directly as an index into activityList, which works only
                // because the adapter was given that same list.
                Intent intent = new Intent(AppContext.context, EaseWorldDetailActivity_new.class);
                intent.putExtra("activity_id", String.valueOf(activityList.get(position).getActivity_id()));
                intent.putExtra("activity_type", 0);
                startActivity(intent);
            }
        });

        //刷新
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace activityList and close the refresh
                // header instead of the load-more footer.
                page = 1;
                loadData();//检测已经参与的活动
            }
        });

        //加载更多
        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the check. With totalPages 3 and page 3, the pull
                // makes page 4, so no request is sent; the footer closes after 1000 ms and a toast
                // is shown.
                page++;
                if (page > totalPages) {
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                } else {
                    loadData();//检测已经参与的活动
                }
            }
        });

    }

    /**
     * Called after every response, success or error, so the empty layout follows the current
     * contents of activityList.
     */
    public void updateEmptyState() {
        if (activityList.size() == 0) {
            getBinding().refreshLayout.setVisibility(View.GONE);
            getBinding().layoutJoinNullData.setVisibility(View.VISIBLE);
        } else {
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
            getBinding().layoutJoinNullData.setVisibility(View.GONE);
        }

    }

    @SuppressLint("CheckResult")
    public void loadData() {
        ApiClientA.getInstance(getContext()).create(ApiService.class)
                .getMyActivities(page, 1)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ActivitysListInfo>() {
                    @Override
                    public void accept(ActivitysListInfo activitysListInfo) {
                        hideLoading();
                        if (activitysListInfo.getCode() == 0) {
                            // On page 1 the response replaces the list contents; on any other page
                            // it is appended, so pages must be requested in order.
                            if (page == 1) {
                                activityList.clear();
                                activityList.addAll(activitysListInfo.getData().getArr());

                                if (null != getBinding().refreshLayout) {
                                    getBinding().refreshLayout.finishRefresh(true);
                                }
                            } else {
                                activityList.addAll(activitysListInfo.getData().getArr());

                                if (null != getBinding().refreshLayout) {
                                    getBinding().refreshLayout.finishLoadMore(true);
                                }

                            }

                            // Taken from every successful response and read by the load-more
                            // handler to decide whether another request is allowed.
                            totalPages = activitysListInfo.getData().getAll_page();
                            adapter.setActivities(activityList);
                        } else {
                            // When the server code is non-zero, the list is left as it was. A
                            // failed later page steps page back so the next pull asks for the same
                            // page again.
                            onError2(activitysListInfo.getMessage());
                            if (page == 1) {
                                if (null != getBinding().refreshLayout) {
                                    getBinding().refreshLayout.finishRefresh(true);
                                }
                            } else {
                                page--;
                                if (null != getBinding().refreshLayout) {
                                    getBinding().refreshLayout.finishLoadMore(true);
                                }
                            }
                        }

                        updateEmptyState();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        // On a network or parse error the list is unchanged, and the empty state
                        // is re-evaluated before the refresh controls are closed.
                        updateEmptyState();
                        if (page == 1) {
                            if (null != getBinding().refreshLayout) {
                                getBinding().refreshLayout.finishRefresh(true);
                            }
                        } else {
                            // The page counter is stepped back for the same reason as the
                            // server-error path, so a retry requests the page that failed.
                            page--;
                            if (null != getBinding().refreshLayout) {
                                getBinding().refreshLayout.finishLoadMore(true);
                            }
                        }

                        handleError(throwable,JoinedActivitiesFragment.this);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only tv_join is handled, and nothing happens if no host listener was set.
            case R.id.tv_join:
                if (listener != null) {
                    listener.onJoinClick(getBinding().tvJoin);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed fragment.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void updataMineActivityListData(JoinWorldEvent event){
        if (null != event){
            page = 1;
            loadData();
        }

    }

}
