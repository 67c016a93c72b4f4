/*
 * Shows the user's promotion income as a total at the top and a paged list of entries inside a
 * pull-to-refresh layout. initView attaches an adapter over incomeList, and initData shows the
 * loader and fetches page 1. The refresh and load-more listeners set page and then call
 * requestIncome. requestIncome updates the total, replaces or extends incomeList, finishes the
 * refresh or load-more animation, and calls updateEmptyState to switch between the empty layout
 * and the list. incomeList is final and shared with the adapter, so it is only changed in place.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.base.BaseView;
import com.ixvato.ixvato.bean.ProIncomeInfo;
import com.ixvato.ixvato.databinding.ActivityPromotionIncomeBinding;
import com.ixvato.ixvato.databinding.BaseTitleBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广收益
 */

public final class PromotionIncomeActivity extends BaseActivity<ActivityPromotionIncomeBinding> {

    /**
     * The adapter hears about changes to this list only through notifyDataSetChanged in
     * updateEmptyState.
     */
    private final List<ProIncomeInfo.DataBean.InfoBean> incomeList = new ArrayList<>();
    /**
     * Starts at 1 for the first load, and a pull-to-refresh resets it to 1 (see onRefresh).
     * Whichever value is current is the one sent to the server.
     */
    private int page = 1;

    @Override
    protected void initListeners(@Nullable Bundle savedInstanceState) {
        BaseTitleBinding baseTitle = getBinding().baseTitle;
        // The back arrow is the only view registered here, and onClick finishes the activity when
        // it is tapped.
        setClickListeners(new View[]{baseTitle != null ? baseTitle.layoutArrowBack : null});
        getBinding().srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from the first page. The success handler clears the list
                // before adding the new rows.
                page = 1;
                requestIncome(false);
            }
        });
        getBinding().srlRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, so the request asks for the next
                // page. The counter is rolled back if the request fails.
                page++;
                requestIncome(true);
            }
        });

    }

    @Override
    public void onClick(@NotNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView(@Nullable ActivityPromotionIncomeBinding binding, @Nullable Bundle savedInstanceState) {
        if (binding != null && binding.baseTitle != null && binding.baseTitle.tvTitle != null) {
            binding.baseTitle.tvTitle.setText("推广收益");
        }
        if (binding != null && binding.rvIncomeDetail != null) {
            // incomeList is passed by reference and later cleared or extended in place, which is
            // why it is never replaced.
            binding.rvIncomeDetail.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_income, incomeList, IncomeItemBinder.INSTANCE));
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // hideLoading is called at the end of the response consumer in requestIncome.
        showLoading();
        requestIncome(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_income;
    }

    @SuppressLint("CheckResult")
    private final void requestIncome(final boolean loadMore) {
        // The page field is read when the request is built, so callers must set it first. loadMore
        // only decides whether rows are replaced or appended and which animation is finished.
        ApiClientA.getService(getApplicationContext()).getIncomeLog(page)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ProIncomeInfo>() {
                    @Override
                    public final void accept(ProIncomeInfo info) {
                        // Only code 0 takes the success path. Any other code shows the server
                        // message, and on a refresh it also clears the list.
                        if (info.getCode() == 0) {
                            TextView textView = getBinding().tvIncome;
                            StringBuilder append = new StringBuilder().append("¥ ");
                            ProIncomeInfo.DataBean data1 = info.getData();
                            String tmpString = append.append(data1.getIncome()).toString();
                            textView.setText(tmpString);

                            // Clearing only on a refresh lets load-more pages append, while a refresh
                            // replaces the list.
                            if (!loadMore) {
                                incomeList.clear();
                            }

                            ProIncomeInfo.DataBean data = info.getData();
                            // Past the last page nothing is added. For example, with getAllPage 3,
                            // a load-more that moves page to 4 only shows the toast and keeps the
                            // existing rows. With getAllPage 0, a refresh clears the list, and the
                            // empty layout then appears.
                            if (page > data.getAllPage()) {
                                ToastUtils.showShortToast("没有更多数据");
                            } else {
                                incomeList.addAll(info.getData().getData());
                            }

                            // SmartRefreshLayout's success flag is true on this path, so the
                            // refresh or load-more is reported as successful.
                            boolean flag;
                            if (!loadMore) {
                                flag = true;
                                getBinding().srlRefresh.finishRefresh(flag);
                            } else {
                                flag = true;
                                getBinding().srlRefresh.finishLoadMore(flag);
                            }
                        } else {
                            // On a failed refresh the shown rows are dropped, so the empty-state
                            // layout takes over. A failed load-more keeps them and steps the page back.
                            if (loadMore) {
                                page--;
                            } else {
                                incomeList.clear();
                            }
                            onError2(info.getMessage());
                            boolean flag = false;
                            if (!loadMore) {
                                (getBinding().srlRefresh).finishRefresh(flag);
                            } else {
                                (getBinding().srlRefresh).finishLoadMore(flag);
                            }

                        }
                        // This runs after both branches, so the empty layout, the list visibility
                        // and the adapter are updated whatever code the server returned.
                        updateEmptyState();
                        onData(info.toString());
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        // A network or parsing failure arrives here instead of the response
                        // consumer. The list is not touched, so a failed refresh keeps the old
                        // rows, unlike a non-zero response code.
                        handleError(throwable, (BaseView) PromotionIncomeActivity.this);
                        updateEmptyState();
                        if (loadMore) {
                            // For example, a failed request for page 3 returns the counter to 2,
                            // and the next load-more asks for 3 again.
                            page--;
                            getBinding().srlRefresh.finishLoadMore(false);
                        } else {
                            getBinding().srlRefresh.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * Shows tv_no_data and hides the refresh layout when incomeList is empty, and does the reverse
     * when it has rows (8 is View.GONE, 0 is View.VISIBLE). It then tells the adapter that the
     * whole data set changed, because rows may have been cleared, appended or both.
     */
    private final void updateEmptyState() {
        ActivityPromotionIncomeBinding binding = getBinding();
        RelativeLayout noDataLayout = binding.tvNoData;
        int visibility = 8;
        if (incomeList.isEmpty()) {
            visibility = 0;
        }

        noDataLayout.setVisibility(visibility);
        binding = getBinding();
        SmartRefreshLayout refreshLayout = binding.srlRefresh;
        visibility = 8;
        if (!incomeList.isEmpty()) {
            visibility = 0;
        }

        refreshLayout.setVisibility(visibility);
        getBinding().rvIncomeDetail.getAdapter().notifyDataSetChanged();
    }

}
