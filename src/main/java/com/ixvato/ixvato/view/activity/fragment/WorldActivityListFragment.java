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
import com.ixvato.ixvato.view.activity.EaseWorldDetailActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Paged list of activities from getActivities(page, 2). There is no pull-down; each response is
 * appended to activities.
 */
public class WorldActivityListFragment extends BaseFragment<FragmentActivitysListBinding> {

    private List<ActivitysListInfo.DataBean.ArrBean> activities;
    private int page;
    private WorldActivitysListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activitys_list, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        activities = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new WorldActivitysListAdapter(getActivity());
        getBinding().activitysList.setLayoutManager(layoutManager);
        getBinding().activitysList.setAdapter(adapter);
        getBinding().refreshLayout.d(0.0F);
        getBinding().refreshLayout.b(false);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        showLoadingMessage("加载中");
        // Resets only the page number. activities is created once in initView and is not cleared
        // here.
        page = 1;  //锁定 联网的页数
        loadActivities();
    }

    /**
     * Called after every response, success or failure. An empty list shows the placeholder and
     * hides the refresh layout; otherwise the reverse.
     */
    public void updateEmptyState() {
        if (activities.size() == 0) {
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
        adapter.setOnItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                //跳转到活动详情
                Intent intent = new Intent(activity, EaseWorldDetailActivity.class).putExtra("activity_id", String.valueOf(activities.get(position).getActivity_id()));
                intent.putExtra("activity_type", 1);
                startActivity(intent);
            }
        });
        getBinding().refreshLayout.a(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void a(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page is advanced before the request. Every empty or failed result steps it
                // back, so the next pull-up retries the same number.
                page += 1;
                loadActivities();
            }
        });
    }

    @SuppressLint("CheckResult")
    public void loadActivities() {
        ApiClientA.getInstance(getContext()).create(ApiService.class).getActivities(page, 2).
                a(RxSchedulers.ioMainTransformer()).
                b(new Consumer<ActivitysListInfo>() {
                    @Override
                    public void accept(ActivitysListInfo activitysListInfo) {
                        hideLoading();//隐藏加载圈

                        getBinding().refreshLayout.h();
                        if (activitysListInfo.getCode() == 0) {
                            // 如果当前页没有数据， 页码--. 保护页码不能超出真实页数
                            if (activitysListInfo.getData().getArr().size() == 0) {
                                page--;
                            }
                            activities.addAll(activitysListInfo.getData().getArr());
                            adapter.setActivitys(activities);
                        } else {
                            // 获取活动列表失败
                            AppUtils.showToastNow(AppContext.context, "获取活动列表失败！");
                            // A non-zero code also steps back, so a retry requests the same page.
                            page--;
                        }

                        updateEmptyState();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();//隐藏加载圈
                        // 加载列表失败
                        updateEmptyState();
                        page--; // 出现错误也需要page-- 保护页码
                        getBinding().refreshLayout.h();
                        handleError(throwable, WorldActivityListFragment.this);
                    }
                });
    }
}
