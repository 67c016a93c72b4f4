/*
 * Shows an activity's ranking in two tabs, rb_get and rb_unGet, that share one adapter-backed
 * list, rankList. Each tab keeps its own cached rows, its own "me" entry and its own page counter.
 * page always belongs to the checked tab, and the hidden tab's counter is parked in getPage or
 * unGetPage until onCheckedChanged swaps them. loadRank is started by the first load,
 * pull-to-refresh, load-more and switching to an empty tab. Its handlers fill the requesting tab's
 * cache and copy it into rankList only if that tab is still checked, so a late response cannot
 * overwrite the other tab. ZanNumberEvent posts from EventBus update a row's zan count and send
 * the like request.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RankingAdapter2;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ActivityRangingInfo;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.eventbus.ZanNumberEvent;
import com.ixvato.ixvato.databinding.EaseWorldRankBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EaseWorldRankActivity extends BaseActivity<EaseWorldRankBinding> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Request type sent to getActivityRanking when rb_get is checked; TYPE_UN_GET is sent for the
     * other tab.
     */
    private static final String TYPE_GET = "1";
    private static final String TYPE_UN_GET = "2";
    /**
     * Page of the tab that is checked now; refresh sets it to 1, load-more increments it before
     * loadRank reads it.
     */
    private int page = 1; //上次拉取数据的第几页
    /**
     * Saved page of the rb_get tab while rb_unGet is checked; written and read only in
     * onCheckedChanged and rollBackPage.
     */
    private int getPage = 1;
    private int unGetPage = 1;
    /**
     * Ranking and zan count from the last "me" entry shown; the like handler uses them to update
     * the user's own row. myRanking stays 0 until an entry is shown.
     */
    private int myRanking;
    private int myZan;
    private String activityId;
    private String activityName;
    private RankingAdapter2 rankAdapter;
    /**
     * The list instance handed to the adapter, so it is only cleared and refilled in place, never
     * reassigned. It holds the same row objects as the checked tab's cache, because addAll copies
     * references.
     */
    private List<ActivityRangingInfo.DataBean.ListBean> rankList = new ArrayList<>();
    private List<ActivityRangingInfo.DataBean.ListBean> getRankList = new ArrayList<>();
    private List<ActivityRangingInfo.DataBean.ListBean> unGetRankList = new ArrayList<>();
    /**
     * Cached "me" entries per tab, so switching tabs can redisplay the user's row without a
     * request.
     */
    private ActivityRangingInfo.DataBean.MeBean myGetRank = null;
    private ActivityRangingInfo.DataBean.MeBean myUnGetRank = null;

    @SuppressLint("CheckResult")
    private void loadRank(boolean isFirst) {
        // Every load asks for the checked tab's data; the handlers route the result to that tab.
        final boolean isGet = getBinding2().rbGet.isChecked();
        // Captured so the handlers finish the matching refresh or load-more and know whether to
        // clear, even if page changes before the response arrives.
        final int reqPage = page;
        ApiClientA.getService(getApplicationContext())
                .getActivityRanking(activityId, isGet ? TYPE_GET : TYPE_UN_GET, "android", AppUtils.getVersionName(AppContext.context), page).compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ActivityRangingInfo>() {
                    @Override
                    public void accept(ActivityRangingInfo rankingInfo) {
                        if (reqPage == 1) {
                            getBinding2().srlRefresh.finishRefresh();
                        } else {
                            getBinding2().srlRefresh.finishLoadMore();
                        }
                        hideLoading();
                        if (rankingInfo.getCode() == 0) {
                            if (!TextUtils.isEmpty(rankingInfo.getData().getUnit())) {
                                getBinding2().rankingTop.tvUnit.setText("(" + rankingInfo.getData().getUnit() + ")");
                            } else {
                                getBinding2().rankingTop.tvUnit.setText("(斤)");
                            }
                            // Cache of the tab that was checked when the request was made, not
                            // necessarily the tab checked now.
                            List<ActivityRangingInfo.DataBean.ListBean> tabList = isGet ? getRankList : unGetRankList;
                            if (isGet) {
                                myGetRank = rankingInfo.getData().getMe();
                            } else {
                                myUnGetRank = rankingInfo.getData().getMe();
                            }
                            // The user's row is redrawn only if the requesting tab is still
                            // checked. Otherwise the entry stays cached for the next switch.
                            if (isGet == getBinding2().rbGet.isChecked()) {
                                showMyRank(rankingInfo.getData().getMe());
                            }
                            // Page 1 replaces the tab's cache; later pages append to it.
                            if (reqPage == 1) {
                                tabList.clear();
                            }
                            // Results go into the requesting tab's list, and rankList only follows
                            // when that tab is still checked.
                            tabList.addAll(rankingInfo.getData().getList());
                            if (isGet == getBinding2().rbGet.isChecked()) {
                                rankList.clear();
                                rankList.addAll(tabList);
                                rankAdapter.notifyDataSetChanged();
                            }
                            // An empty page rolls the counter back, so the next load-more asks for
                            // the same page again. For example, page 3 returns nothing, the
                            // counter becomes 2, and the next load-more requests 3 again.
                            if (rankingInfo.getData().getList().size() == 0) {
                                rollBackPage(isGet);
                            }
                        } else {
                            getBinding2().rankingTop.tvUnit.setText("(斤)");
                            ToastUtils.showShortToast("获取排名数据失败");
                            rollBackPage(isGet);
                        }
                        // Runs after both success and error codes, so the no-data layout matches
                        // rankList after every response.
                        updateEmptyView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getBinding2().rankingTop.tvUnit.setText("(斤)");
                        if (reqPage == 1) {
                            getBinding2().srlRefresh.finishRefresh();
                        } else {
                            getBinding2().srlRefresh.finishLoadMore();
                        }
                        // On a network error the page is also rolled back, so a retry re-requests
                        // the page that failed.
                        rollBackPage(isGet);
                        updateEmptyView();
                        hideLoading();
                        handleError(throwable, EaseWorldRankActivity.this);
                    }
                });
    }

    /**
     * Decrements the counter that belongs to the requesting tab. That is page if the tab is still
     * checked, otherwise the parked getPage or unGetPage.
     */
    private void rollBackPage(boolean isGet) {
        if (isGet == getBinding2().rbGet.isChecked()) {
            page--;
        } else if (isGet) {
            getPage--;
        } else {
            unGetPage--;
        }
    }

    /**
     * Only sends the like request and reports the result. Local counts were already raised by
     * zanNumebrEvent and are not reverted on failure.
     */
    @SuppressLint("CheckResult")
    private void praise(int userId) {
        ApiClientA.getInstance(activity.getApplicationContext()).create(ApiService.class)
                .likeActivity(activityId, userId)
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo>() {
            @Override
            public void accept(BooleanResultInfo booleanResultInfo) {
                if (booleanResultInfo.getCode() == 0) {
                    AppUtils.showToastNow(EaseWorldRankActivity.this, "点赞成功！");
                } else {
                    onError2(booleanResultInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable, EaseWorldRankActivity.this);
            }
        });
    }

    /**
     * Shows either the refresh list or the no-data layout, based only on rankList.
     */
    private void updateEmptyView() {
        if (rankList.size() == 0) {
            getBinding2().srlRefresh.setVisibility(View.GONE);
            getBinding2().layoutRankNoData.setVisibility(View.VISIBLE);
        } else {
            getBinding2().srlRefresh.setVisibility(View.VISIBLE);
            getBinding2().layoutRankNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Refresh resets page to 1, and load-more increments page before loading. loadRank reads
        // page for the request and for the clear-or-append choice.
        getBinding2().srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadRank(false);
            }
        });

        getBinding2().srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadRank(false);
            }
        });

        setClickListeners(getBinding2().baseTitle.layoutArrowBack);

    }

    /**
     * 显示我的排名
     *
     * @param me
     */
    public void showMyRank(ActivityRangingInfo.DataBean.MeBean me) {
        // A null entry hides the user's row entirely.
        if (me != null) {
            getBinding2().layoutMinePaiming.setVisibility(View.VISIBLE);
            getBinding2().tvRankNumberUngetMy.setText(String.valueOf(me.getRanking()));
            ImageUtil.loadCircleImage(getBinding2().ivUserHeadviewUngetMy, me.getHead_url(), R.mipmap.nan_normal);
            getBinding2().tvUsernameUngetMy.setText(me.getNick_name());
            getBinding2().tvEaseFatAccountUngetMy.setText(String.valueOf(me.getWeight()));
            myZan = me.getZan();
            getBinding2().tvLikeUngetMy.setText(String.valueOf(myZan));
            myRanking = me.getRanking();
        } else {
            getBinding2().layoutMinePaiming.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(EaseWorldRankBinding binding, Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        activityId = getIntent().getStringExtra("activity_id");
        activityName = getIntent().getStringExtra("activtyName");
        binding.baseTitle.tvTitle.setText("" + activityName);
        // The adapter keeps this rankList reference, which is why every update mutates the list
        // instead of replacing it.
        rankAdapter = new RankingAdapter2(this, rankList);
        binding.rvRank.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRank.setAdapter(rankAdapter);
        binding.radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {
        // First load for whichever tab the layout checks initially. The loading view is hidden by
        // either handler.
        showLoading();
        loadRank(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ease_world_rank;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        rankList.clear();
        switch (checkedId) {
            case R.id.rb_get:
                unGetPage = page;
                page = getPage;
                rankList.addAll(getRankList);
                showMyRank(myGetRank);
                break;
            case R.id.rb_unGet:
                getPage = page;
                page = unGetPage;
                rankList.addAll(unGetRankList);
                showMyRank(myUnGetRank);
                break;
        }
        rankAdapter.notifyDataSetChanged();
        updateEmptyView();
        // A tab with no cached rows starts from page 1 and is fetched. The refilled rankList is
        // drawn first, so the empty view shows until the response arrives.
        if (rankList.isEmpty()) {
            page = 1;
            loadRank(false);
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 点赞之后依据position  来更新点赞数据
     *
     * @param zanNumberEvent
     */
    @Subscribe
    public void zanNumebrEvent(ZanNumberEvent zanNumberEvent) {
        if (zanNumberEvent != null) {
            // position indexes rankList, the list the adapter shows. The row is marked liked, its
            // count is raised by 1, the request is sent, and only that row is rebound.
            int position = zanNumberEvent.position;
            if (rankList.get(position) != null) {
                rankList.get(position).setIs_zan(1);
                rankList.get(position).setZan(rankList.get(position).getZan() + 1);
                praise(rankList.get(position).getUser_id());
                rankAdapter.notifyItemChanged(position);
            }
            // If the liked row has the same ranking as the user's own entry, the user's row count
            // is raised by 1 as well.
            if (rankList.get(position).getRanking()==myRanking){
                myZan +=1;
                getBinding2().tvLikeUngetMy.setText(""+myZan);
            }
        }
    }
}
