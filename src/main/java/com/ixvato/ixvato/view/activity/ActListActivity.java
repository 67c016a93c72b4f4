/*
 * Shows a paged list of published activities with pull-to-refresh and load-more. initView attaches
 * the adapter over mDatas and loads page 1. The refresh and load-more listeners set page and call
 * refreshData, which fetches 10 items for that page on an IO thread and handles the result on the
 * main thread. A first-page result replaces mDatas, and later pages are appended. updateRv then
 * switches between the list and the no-data view and redraws the rows.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ActListInfo;
import com.ixvato.ixvato.databinding.ActListBinding;
import com.ixvato.ixvato.databinding.BaseTitleBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ActListActivity extends BaseActivity<ActListBinding> {

    /**
     * Cleared and refilled but never reassigned, so the list given to the adapter stays the same
     * object.
     */
    private final List<ActListInfo.DataBean.ActBean> mDatas = new ArrayList<>();
    /**
     * The next page index to request, starting at 1; failed or empty loads step it back.
     */
    private int page = 1;

    @Override
    protected void initListeners(@Nullable Bundle savedInstanceState) {
        BaseTitleBinding baseTitle = getBinding().baseTitle;
        setClickListeners(baseTitle == null ? null : baseTitle.layoutArrowBack);

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refreshData(page);
            }
        });

        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves ahead optimistically; a failure or empty page undoes this in refreshData.
                page += 1;
                refreshData(page);
            }
        });
    }

    @Override
    protected void initView(@NonNull ActListBinding binding, @Nullable Bundle savedInstanceState) {
        if (binding.baseTitle != null && binding.baseTitle.tvTitle != null) {
            binding.baseTitle.tvTitle.setText("发布的活动");
        }
        // The adapter must exist before refreshData runs, because updateRv calls getAdapter on
        // this view.
        binding.rvAct.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_act, mDatas, ActItemBinder.INSTANCE));
        refreshData(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_list;
    }

    @NonNull
    public final List<ActListInfo.DataBean.ActBean> getMDatas() {
        return mDatas;
    }

    @SuppressLint("CheckResult")
    public void refreshData(int pageIndex) {
        // Keeps the requested index for the callbacks, since page may change before the response
        // arrives.
        final int pages = pageIndex;
        ApiClientA.getService(getApplicationContext()).getCoachLaunchList(String.valueOf(pageIndex), "10")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ActListInfo>() {

                    @Override
                    public void accept(ActListInfo info) {
                        if(info.getCode() == 0) {
                            // Only a first-page response ends a refresh and replaces the list;
                            // other pages end a load-more and are appended.
                            if (pages == 1) {
                                // 处理刷新
                                getBinding().refreshLayout.finishRefresh();// 加载完成
                                mDatas.clear();
                            } else {
                                // 处理加载
                                getBinding().refreshLayout.finishLoadMore();// 加载完成

                            }
                            // An empty page means there is nothing further, so page steps back.
                            // For example, if page 3 comes back empty, page returns to 2 and the
                            // next load-more asks for 3 again.
                            if (info.getData().getList().isEmpty()) {
                                page -= 1;
                            }
                            mDatas.addAll(info.getData().getList());
                        }else{
                            onError2(info.getMessage());
                            // A failed refresh keeps page at 1; a failed load-more undoes the
                            // increment made in onLoadMore.
                            if (pages == 1) {
                                getBinding().refreshLayout.finishRefresh(false);// 刷新失败
                            } else {
                                getBinding().refreshLayout.finishLoadMore(false);// 加载更多失败
                                page -= 1;
                            }
                        }
                        // Runs for both server codes so the empty view and the rows match mDatas.
                        updateRv();
                        hideLoading();

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network or parsing errors finish the refresh or load-more in the same
                        // way as a non-zero server code.
                        if (pages == 1) {
                            getBinding().refreshLayout.finishRefresh(false);// 刷新失败
                        } else {
                            getBinding().refreshLayout.finishLoadMore(false);// 加载更多失败
                            page -= 1;
                        }
                        updateRv();
                        handleError(throwable, ActListActivity.this);
                    }
                });
    }
    /**
     * Hides the refresh layout and shows the no-data text while mDatas is empty, then has the
     * adapter rebind every row.
     */
    private void updateRv(){
        if(mDatas.isEmpty()){
            getBinding().refreshLayout.setVisibility(View.GONE);
            getBinding().tvNoData.setVisibility(View.VISIBLE);
        }else{
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
            getBinding().tvNoData.setVisibility(View.GONE);
        }
        getBinding().rvAct.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            // The back arrow was registered through setClickListeners in initListeners.
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
