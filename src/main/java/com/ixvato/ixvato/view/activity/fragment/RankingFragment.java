/*
 * Shows a paged ranking for one activity, named by the activity_id argument, and a panel with the
 * current user's own entry. loadRanking appends each page to rankList, which RankingAdapter2
 * displays, and after every response updateEmptyView and updateMeView rebuild the visible state.
 * Likes arrive as ZanNumberEvent events on the EventBus: the handler raises the like count at once
 * and calls praise, which undoes the change if the server returns a non-zero code. Pull-to-refresh
 * is turned off, so only load-more drives paging.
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
import com.ixvato.ixvato.databinding.FragmentGetBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageLoaderUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends BaseFragment<FragmentGetBinding> {
    /**
     * Sent as the type argument of every ranking request.
     */
    private static final String DEFAULT_TYPE = "1";

    /**
     * The page last requested, starting at 1; it is stepped back when a page comes back empty or
     * fails so the next load-more retries it.
     */
    private int page;
    private String activityId;
    private LinearLayoutManager layoutManager;
    private RankingAdapter2 rankAdapter;
    /**
     * Handed to the adapter when the adapter is built and only ever appended to; no code in this
     * class clears it.
     */
    private List<ActivityRangingInfo.DataBean.ListBean> rankList;
    private ActivityRangingInfo.DataBean.MeBean meInfo;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_get, null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        rankList = new ArrayList<>();
        // activity_id must be present in the fragment's arguments; it is sent with every ranking
        // and like request.
        activityId = getArguments().getString("activity_id");
        layoutManager = new LinearLayoutManager(getContext());
        getBinding().rankRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rankAdapter = new RankingAdapter2(getContext(), rankList);
        getBinding().rankRecycler.setAdapter(rankAdapter);
        // A zero header drag rate together with disabled refresh stops the pull-down gesture,
        // leaving load-more as the only paging gesture.
        getBinding().refreshLayout.setHeaderMaxDragRate(0.0F);
        getBinding().refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        showLoadingMessage("加载中");
        page = 1;
        loadRanking();
    }

    public void updateEmptyView() {
        // An empty rankList hides the whole refresh layout and shows the null-data layout instead.
        if (rankList.size() == 0) {
            getBinding().refreshLayout.setVisibility(View.GONE);
            getBinding().nullDataLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
            getBinding().nullDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        rankAdapter.setListener(new RankingAdapter2.RankItemListener() {
            @Override
            public void onItemClick(int id) {

            }

            @Override
            public void onItemLongClick(int id) {

            }
        });

        // 加载更多
        getBinding().refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page is advanced before the request; loadRanking steps it back if that page
                // turns out empty or fails.
                page++;
                loadRanking();
            }
        });

    }

    public void updateMeView() {
        // The panel is shown only when the last response carried a me entry; each value is
        // concatenated with an empty string so numbers reach setText as text and not as resource
        // ids.
        if (meInfo != null) {
            getBinding().mineRankLayout.setVisibility(View.VISIBLE);
            getBinding().rankNumberText.setText("" + meInfo.getRanking());

            ImageLoaderUtils.loadImage(getBinding().userHeadView, meInfo.getHead_url(), R.mipmap.nan_normal);
            getBinding().usernameText.setText("" + meInfo.getNick_name());

            getBinding().easeFatAccountText.setText("" + meInfo.getFat());

            getBinding().likeText.setText("" + meInfo.getZan());
        } else {
            getBinding().mineRankLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    public void loadRanking() {
        ApiClientA.getInstance(activity.getApplicationContext()).create(ApiService.class).getActivityRankingByDevice(activityId, DEFAULT_TYPE, "android", page).compose(RxSchedulers.ioMainTransformer()).subscribe(new io.reactivex.functions.Consumer<ActivityRangingInfo>() {
            @Override
            public void accept(ActivityRangingInfo activityRangingInfo) {
                hideLoading();
                // The load-more animation is finished before the code check, so it stops on
                // success and on failure alike.
                getBinding().refreshLayout.finishLoadMore();
                // meInfo is read before the code check, so the panel reflects the latest response
                // whatever its code.
                meInfo = activityRangingInfo.getData().getMe();

                if (activityRangingInfo.getCode() == 0) {
                    // An empty page steps page back: if page 4 is empty, page returns to 3 and the
                    // next load-more asks for page 4 again.
                    if (activityRangingInfo.getData().getList().size() == 0) {
                        page--;
                    }
                    rankList.addAll(activityRangingInfo.getData().getList());
                    rankAdapter.setItems(rankList);
                } else {
                    AppUtils.showToast(AppContext.context, "获取排名数据失败！");
                    page--;
                }
                updateEmptyView();
                updateMeView();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                hideLoading();
                updateEmptyView();
                updateMeView();
                // Errors step page back like a failed response; the views are rebuilt from what
                // earlier pages left in rankList and meInfo.
                page--;
                getBinding().refreshLayout.finishLoadMore();
                handleError(throwable, RankingFragment.this);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void praise(final int id) {
        ApiClientA.getInstance(activity.getApplicationContext()).create(ApiService.class).likeActivity(activityId, id).compose(RxSchedulers.ioMainTransformer()).subscribe(new io.reactivex.functions.Consumer<BooleanResultInfo>() {
            @Override
            public void accept(BooleanResultInfo booleanResultInfo) {
                if (booleanResultInfo.getCode() != 0) {
                    AppUtils.showToast(AppContext.context, "点赞失败！");
                    for (ActivityRangingInfo.DataBean.ListBean item : rankList) {
                        if (item != null && item.getUser_id() == id) {
                            item.setZan(item.getZan() - 1);
                            item.setIs_zan(0);
                            break;
                        }
                    }
                    rankAdapter.notifyDataSetChanged();
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable, RankingFragment.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the destroyed fragment no longer receives like
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void zanNumebrEvent(ZanNumberEvent zanNumberEvent) {
        if (zanNumberEvent != null) {
            // position indexes rankList. The like count and flag change locally before the request
            // is sent, and praise changes them back if the server refuses the like.
            int rankPosition = zanNumberEvent.position;
            // Only a non-null entry is updated; the position must lie within rankList.
            if (rankList.get(rankPosition) != null) {
                rankList.get(rankPosition).setZan((rankList.get(rankPosition).getZan() + 1));
                rankList.get(rankPosition).setIs_zan(1);
                praise(rankList.get(rankPosition).getUser_id());
                // Redraws the list with the raised count before the server has answered.
                rankAdapter.notifyDataSetChanged();
            }
        }

    }
}
