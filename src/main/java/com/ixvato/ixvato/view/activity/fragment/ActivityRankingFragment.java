/*
 * Shows a paged ranking list for one activity, plus the current user's own ranking row, and lets
 * rows be liked. initView reads activity_id from the arguments and wires the list to the adapter.
 * initData loads page 1, and each load-more pull raises pageIndex and calls loadRanking, which
 * appends to rankList and lowers the index again when a page fails or comes back empty. A like
 * arrives as a ZanNumberEvent on EventBus and is applied to rankList at once; requestZan undoes it
 * if the server answers with a non-zero code.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RankingAdapter2;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.ActivityRangingInfo;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.eventbus.ZanNumberEvent;
import com.ixvato.ixvato.databinding.FragmentUngetBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class ActivityRankingFragment extends BaseFragment<FragmentUngetBinding> {

    /**
     * Sent as the ranking type on every ranking request.
     */
    private static final String rankType = "2";
    /**
     * Set from every reply that arrives, even one with a non-zero code and even to null.
     * updateMeInfo reads it.
     */
    private ActivityRangingInfo.DataBean.MeBean meInfo;
    private RankingAdapter2 rankAdapter;
    /**
     * One list shared with rankAdapter: pages are appended here and the adapter is given this same
     * list, so edits to its items show after a notify.
     */
    private List<ActivityRangingInfo.DataBean.ListBean> rankList;
    /**
     * Number of the last requested page, reset to 1 in initData. It is raised before a load and
     * lowered again when that load yields nothing.
     */
    private int pageIndex;
    private LinearLayoutManager layoutManager;
    private String activityId;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_unget, null);
    }

    @SuppressLint("CheckResult")
    public void requestZan(final int userId) {
        ApiClientA.getInstance(getContext()).create(ApiService.class).likeActivity(activityId, userId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo info) throws Exception {
                        if (info.getCode() != 0) {
                            AppUtils.showToastNow(AppContext.context, "点赞失败！");
                            for (ActivityRangingInfo.DataBean.ListBean item : rankList) {
                                if (item != null && item.getUser_id() == userId) {
                                    item.setZan(item.getZan() - 1);
                                    item.setIs_zan(0);
                                    break;
                                }
                            }
                            rankAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable, ActivityRankingFragment.this);
                    }
                });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The guard keeps a second initView on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rankList = new ArrayList<>();
        // activity_id must be present in the arguments. It is read once and used by both the
        // ranking request and the like request.
        activityId = getArguments().getString("activity_id");
        layoutManager = new LinearLayoutManager(getContext());
        getBinding().rlvUnget.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rankAdapter = new RankingAdapter2(getContext(), rankList);
        getBinding().rlvUnget.setAdapter(rankAdapter);
        // Pull-to-refresh is off and the header cannot be dragged, so the list only grows through
        // load-more.
        getBinding().refreshLayout.setHeaderMaxDragRate(0.0F);
        getBinding().refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        showLoadingMessage("加载中");
        pageIndex = 1;
        loadRanking();
    }

    public void updateEmptyState() {
        // With no rows the whole refresh layout is hidden, so load-more cannot be pulled while the
        // list is empty.
        if (rankList.size() == 0) {
            getBinding().refreshLayout.setVisibility(View.GONE);
            getBinding().layoutActivityListNullData.setVisibility(View.VISIBLE);
        } else {
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
            getBinding().layoutActivityListNullData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        rankAdapter.setListener(new RankingAdapter2.RankItemListener() {
            @Override
            public void onItemClick(int pos) {
            }

            @Override
            public void onItemLongClick(int pos) {
            }
        });
        getBinding().refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The index is raised first so loadRanking asks for the next page. For example,
                // after page 2 has loaded this requests page 3; an empty or failed reply brings
                // pageIndex back to 2, so the next pull asks for 3 again.
                pageIndex++;
                loadRanking();
            }
        });
    }

    public void updateMeInfo() {
        // Fills the pinned row from meInfo, turning values into text by string concatenation. When
        // the reply had no "me" block the row is hidden.
        if (meInfo != null) {
            getBinding().layoutMinePaiming.setVisibility(View.VISIBLE);
            getBinding().tvRankNumberUngetMy.setText(meInfo.getRanking() + "");
            ImageUtil.loadCircleImage(getBinding().ivUserHeadviewUngetMy, meInfo.getHead_url(), R.mipmap.nan_normal);
            getBinding().tvUsernameUngetMy.setText(meInfo.getNick_name() + "");
            getBinding().tvEaseFatAccountUngetMy.setText(meInfo.getFat() + "");
            getBinding().tvLikeUngetMy.setText(meInfo.getZan() + "");
        } else getBinding().layoutMinePaiming.setVisibility(View.GONE);
    }


    @SuppressLint("CheckResult")
    public void loadRanking() {
        ApiClientA.getInstance(getContext()).create(ApiService.class)
                .getActivityRankingByDevice(activityId, rankType, "android", pageIndex)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ActivityRangingInfo>() {
                    @Override
                    public void accept(ActivityRangingInfo info) throws Exception {
                        // Loading and the load-more spinner are stopped before the code is
                        // checked, so they also stop on a rejected reply.
                        hideLoading();
                        getBinding().refreshLayout.finishLoadMore();
                        meInfo = info.getData().getMe();
                        if (info.getCode() == 0) {
                            // An empty page does not advance the page index
                            if (info.getData().getList().size() == 0)
                                pageIndex--;
                            rankList.addAll(info.getData().getList());
                            rankAdapter.setItems(rankList);
                        } else {
                            AppUtils.showToastNow(AppContext.context, "获取排名数据失败！");
                            pageIndex--;
                        }
                        updateEmptyState();
                        updateMeInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a thrown error the views are redrawn from the current list and
                        // meInfo, and the page number is given back so the next pull retries the
                        // same page.
                        hideLoading();
                        updateEmptyState();
                        updateMeInfo();
                        pageIndex--;
                        getBinding().refreshLayout.finishLoadMore();
                        handleError(throwable, ActivityRankingFragment.this);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The position must be a valid index into rankList, or get throws. The like is counted and
     * marked locally before the request is sent, and requestZan reverts it if the server rejects it.
     */
    @Subscribe
    public void zanNumebrEvent(ZanNumberEvent zanNumberEvent) {
        if (zanNumberEvent != null) {
            int position = zanNumberEvent.position;
            if (rankList.get(position) != null) {
                rankList.get(position).setZan(rankList.get(position).getZan() + 1);
                rankList.get(position).setIs_zan(1);
                // The user id is passed rather than the position, so the revert in requestZan
                // finds the item by id.
                requestZan(rankList.get(position).getUser_id());
                rankAdapter.notifyDataSetChanged();
            }
        }
    }
}
