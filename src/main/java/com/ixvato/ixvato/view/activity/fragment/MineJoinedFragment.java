/*
 * Shows the activities the user has joined as a paged list that only loads more on pull-up.
 * initData shows a loading message and loads page 1, and each response is appended to activityList
 * and handed to the adapter. The join button forwards to an externally set listener. A
 * JoinWorldEvent received through EventBus resets the list, reloads from page 1, opens the detail
 * screen for the joined activity and finishes the host activity.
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
import com.ixvato.ixvato.view.activity.EaseWorldDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * List of activities the user joined. It is registered on EventBus in initView and unregistered in
 * onDestroy.
 */
public class MineJoinedFragment extends BaseFragment<JoinedFragmentBinding> {

    private LinearLayoutManager layoutManager;
    private MineJoinActivitysListAdapter adapter;
    private List<ActivitysListInfo.DataBean.ArrBean> activityList;
    /**
     * Set to 1 by initData and by the event handler and incremented by load-more. It is
     * decremented when a page comes back empty, the server returns a non-zero code, or the request
     * errors, so the next pull retries that page.
     */
    private int page;
    private JoinedActivitiesFragment.OnJoinClickListener listener;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_joined, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber is registered twice, and initView can
        // run again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activityList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The adapter receives activityList through setActivities after each load, not at
        // construction.
        adapter = new MineJoinActivitysListAdapter(activity);
        getBinding().rlvMineJoinActivity.setLayoutManager(layoutManager);
        getBinding().rlvMineJoinActivity.setAdapter(adapter);

        setClickListeners(getBinding().tvJoin);
        // A zero header drag rate plus disabled refresh leaves load-more as the only gesture.
        getBinding().refreshLayout.setHeaderMaxDragRate(0.0F);
        getBinding().refreshLayout.setEnableRefresh(false);
    }

    public void setOnJoinClickListener(JoinedActivitiesFragment.OnJoinClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // The loading message is hidden in both the success and error callbacks of loadData.
        showLoadingMessage("加载中");
        page = 1;
        loadData();
    }

    public JoinedActivitiesFragment.OnJoinClickListener getListener() {
        return listener;
    }

    @Override
    protected void initListeners(View view, Bundle savedInstanceState) {
        super.initListeners(view, savedInstanceState);
        adapter.setItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                Intent intent = new Intent(activity, EaseWorldDetailActivity.class);
                // The position indexes activityList, the same list last passed to the adapter. The
                // detail screen receives the id as a string together with activity_type 1.
                intent.putExtra("activity_id", String.valueOf(activityList.get(position).getActivity_id()));
                intent.putExtra("activity_type", 1);
                startActivity(intent);
            }
        });
        getBinding().refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
    }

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
        ApiService apiService = ApiClientA.getInstance(getContext()).create(ApiService.class);
        // Responses are always appended and never cleared here. A caller that restarts at page 1
        // must clear activityList first, as the event handler does.
        apiService.getMyActivities(page, 2).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<ActivitysListInfo>() {
            @Override
            public void accept(ActivitysListInfo activitysListInfo) throws Exception {
                hideLoading();
                getBinding().refreshLayout.finishLoadMore();
                if (activitysListInfo.getCode() == 0) {
                    // An empty page rolls page back, but the empty result is still appended and
                    // passed to the adapter before the empty-state check.
                    if (activitysListInfo.getData().getArr().size() == 0) {
                        page--;
                    }
                    activityList.addAll(activitysListInfo.getData().getArr());
                    adapter.setActivities(activityList);
                } else {
                    // A non-zero code shows a failure toast and rolls page back, leaving the list
                    // unchanged.
                    AppUtils.showToast(AppContext.context, "获取个人加入活动失败！");
                    page--;
                }
                updateEmptyState();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                // On a network or parse error, the visible state is refreshed from whatever the
                // list already holds before page is rolled back and the error is handled.
                updateEmptyState();
                page--;
                getBinding().refreshLayout.finishLoadMore(false);
                handleError(throwable, MineJoinedFragment.this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                // A tap with no listener set is ignored.
                if (listener != null) {
                    listener.onJoinClick(getBinding().tvJoin);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updataMineActivityListData(JoinWorldEvent directoryEvent) {
        // A null event is ignored. Otherwise the list restarts from page 1, the detail screen for
        // the event's activity id opens, and the host activity finishes.
        if (directoryEvent != null) {
            page = 1;
            activityList.clear();
            loadData();

            int activity_id = directoryEvent.activity_id;
            Intent intent = new Intent(activity, EaseWorldDetailActivity.class);
            intent.putExtra("activity_id", String.valueOf(activity_id));
            intent.putExtra("activity_type", 1);
            startActivity(intent);
            activity.finish();
        }
    }

    public interface OnJoinClickListener {
        void onJoinClick(View view);
    }
}
