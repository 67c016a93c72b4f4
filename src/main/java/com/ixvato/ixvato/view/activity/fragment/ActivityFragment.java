/*
 * Shows one category's articles as a paged, pull-to-refresh list in a RecyclerView with a header
 * row, and keeps praise and share counts in step with EventBus events for that category. initView
 * builds the list and prepares the share image, initData loads the first page, and initExtras
 * wires the clicks, refresh, load-more and recycling. loadArticles fills the shared articles list,
 * and the event handlers index into that list by position. Events from other categories are
 * dropped by comparing their category id with categoryId. The video player is released on stop,
 * when the page is hidden, and when the row holding the current player is recycled.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RecommendFindAdapter2;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.GetArticlePraise;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.bean.RecommendFindInfo;
import com.ixvato.ixvato.bean.eventbus.IsShowShareCount;
import com.ixvato.ixvato.bean.eventbus.RecommendFindPraiseInfo;
import com.ixvato.ixvato.bean.eventbus.RecommendFindShareInfo;
import com.ixvato.ixvato.bean.eventbus.ShareCountChangeInfo;
import com.ixvato.ixvato.bean.eventbus.UpdatePraiseInfo;
import com.ixvato.ixvato.databinding.FragmentActivityBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.view.activity.FindDetailActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ActivityFragment extends BaseFragment<FragmentActivityBinding> {
    private View headerView;
    private RelativeLayout tipLayout;
    /**
     * Page 1 replaces this reference with the list from the response, and later pages append to
     * it; it is the same list object handed to adapter.setData.
     */
    private List<RecommendFindInfo.DataBeanX.ListBean.DataBean> articles = new ArrayList<>();
    /**
     * One-based number of the page to request next; load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int page;
    /**
     * Stays 0 until a successful response with a non-empty list sets it from getLast_page.
     */
    private int lastPage;
    /**
     * String form of the "id" argument, which defaults to 2; it is the API category parameter and
     * the filter for every event handler.
     */
    private String categoryId;
    private RecommendFindAdapter2 adapter;
    /**
     * While this is -1, updatePraiseInfo and shareCountChangeInfo ignore their events.
     */
    private int clickedPosition = -1; // 被点击了的 item 的索引
    /**
     * Computed once in initView, so a later login or logout is not seen until the view is built
     * again.
     */
    private boolean loggedIn = false;

    /**
     * Holds the user's head image URL for AppUtils.downloadBitmaps.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Null when there is no head URL; the share handler then falls back to the app logo.
     */
    private Vector<Bitmap> shareBitmaps;
    private int sharePosition;
    /**
     * Shared by the praise and share flows, so the most recent event decides which article the
     * next likeArticle or incrementShareCount request targets.
     */
    private int articleId;
    private int praisePosition;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflated with no parent container.
        return View.inflate(getContext(), R.layout.fragment_activity,null);
    }


    @Override
    protected void initView(View view,Bundle savedInstanceState) {
        // The guard prevents a second register if initView runs again, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        page = 1;
        // Needs non-null arguments; an id of 5, for example, becomes the string "5".
        categoryId = getArguments().getInt("id", 2) + "";
        // A coach id of "0" counts as not logged in, the same as an empty one.
        loggedIn = !UserPrefs.getCoachId().isEmpty() && !TextUtils.equals("0", UserPrefs.getCoachId());
        // The root view takes focus so that keyListener receives the back key.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(keyListener);
        getBinding().rlvFragmentActivity.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rlvFragmentActivity.setHasFixedSize(true);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_header, getBinding().rlvFragmentActivity, false);
        tipLayout = (RelativeLayout) headerView.findViewById(R.id.rlt_activity_tip);
        adapter = new RecommendFindAdapter2(getContext(), categoryId);
        ((SimpleItemAnimator)getBinding().rlvFragmentActivity.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setHeaderView(headerView);
        getBinding().rlvFragmentActivity.setAdapter(adapter);

        // The head image becomes the share thumbnail, and its download starts here, before any
        // share event arrives.
        if (!TextUtils.isEmpty(UserPrefs.getHeadUrl())) {
            picUrls.add(UserPrefs.getHeadUrl());
            shareBitmaps = AppUtils.downloadBitmaps(picUrls);
        } else {
            shareBitmaps = null;
        }
    }

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the back key-down is handled; the key is consumed only when the player manager
            // reports that it handled it.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                return NiceVideoPlayerManager.instance().onBackPressd();
            }
            return false;
        }
    };

    @Override
    protected void initData(View view,Bundle savedInstanceState) {
        super.initData(view,savedInstanceState);
        loadArticles();
    }

    @Override
    protected void initExtras(View view,Bundle savedInstanceState) {
        super.initExtras(view,savedInstanceState);
        // Both the no-data view and the refresh button reload the list through onClick.
        setClickListeners(getBinding().ivConsultCoach, getBinding().rltNoData, getBinding().btnRefresh);
        adapter.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Remembered so that later UpdatePraiseInfo and ShareCountChangeInfo events can
                // update this row.
                clickedPosition = position;
                startActivity(new Intent(AppContext.context, FindDetailActivity.class)
                        .putExtra("article_id", articles.get(position).getId())
                        .putExtra("isShowConsult", true)
                        .putExtra("category_id", categoryId)
                        .putExtra("cover",articles.get(position).getThumbnail()));
            }
        });
        getBinding().smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Resetting to page 1 makes loadArticles replace the list instead of appending to
                // it.
                page = 1;
                loadArticles();
            }
        });
        getBinding().smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Example: with lastPage 3 and page 3, page becomes 4, which is past the last
                // page, so no request is sent and the footer closes after 1000 ms.
                page++;
                if (page > lastPage) {
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                    return;
                }
                loadArticles();
            }
        });
        getBinding().rlvFragmentActivity.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Every recycled holder is cast to RecommendFindViewHolder. The player call runs
                // only when the recycled row's player is the one NiceVideoPlayerManager returns.
                RecommendFindAdapter2.RecommendFindViewHolder viewHolder = (RecommendFindAdapter2.RecommendFindViewHolder) holder;
                // Releasing only the current player keeps videos in other rows playing while the
                // list scrolls.
                if (viewHolder.videoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // rlt_no_data falls through to btn_refresh; the reload uses the current page value and
        // does not reset it.
        switch (v.getId()) {
            case R.id.iv_consult_coach:
                if (loggedIn) {
                    openPrivateChat(UserPrefs.getCoachId());
                } else {
                    // Users who are not logged in are sent to MainActivity2 with "positions" set
                    // to 1 instead of a chat.
                    startActivity(new Intent(AppContext.context, MainActivity2.class).putExtra("positions", 1));
                }
                break;
            case R.id.rlt_no_data:
                // 刷新
            case R.id.btn_refresh:
                showLoadingMessage("刷新中，请稍候...");
                loadArticles();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void isShowShareCount(IsShowShareCount isShowShareCount) {
        if (isShowShareCount != null) {
            // Only list-side shares for this category are counted; incrementShareCount relies on
            // the articleId and sharePosition saved by recommendFindShareInfo.
            if (!isShowShareCount.isDetail() &&
                    TextUtils.equals(categoryId, isShowShareCount.getCartId())) {
                incrementShareCount();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void loadArticles() {
        // Fetches the current page on an IO thread and handles the result on the main thread; the
        // refresh footer is closed and the empty view toggled on every outcome.
        ApiClientA.getInstance(AppContext.context).create(ApiService.class)
                .getFindPosts(categoryId, page)
                .compose(RxSchedulers.<RecommendFindInfo>ioMainTransformer())
                .subscribe(new Consumer<RecommendFindInfo>() {
                    @Override
                    public void accept(RecommendFindInfo info) {
                        hideLoading();
                        if (info.getCode() == 0) {
                            if (page == 1) {
                                // Clearing empties the old list object before the response's list
                                // takes its place.
                                articles.clear();
                                articles = info.getData().getList().getData();
                                if (getBinding().smartRefreshLayout!=null) {
                                    getBinding().smartRefreshLayout.finishRefresh(true);
                                }
                            } else {
                                articles.addAll(info.getData().getList().getData());
                                if (getBinding().smartRefreshLayout!=null) {
                                    getBinding().smartRefreshLayout.finishLoadMore(true);
                                }
                            }
                            // An empty first page shows the no-data view; lastPage and the adapter
                            // are updated only when there are articles.
                            if (articles == null || articles.size() == 0) {
                                getBinding().rltNoData.setVisibility(View.VISIBLE);
                                getBinding().rlvFragmentActivity.setVisibility(View.GONE);
                            } else {
                                getBinding().rltNoData.setVisibility(View.GONE);
                                getBinding().rlvFragmentActivity.setVisibility(View.VISIBLE);
                                lastPage = info.getData().getList().getLast_page();
                                adapter.setData(articles);
                            }
                        } else {
                            // A non-zero code is treated like a failure: on later pages page is
                            // decremented, so a retry asks for the same page. For example, a
                            // failed page 3 sets page back to 2, and the next load-more requests 3
                            // again.
                            onError2(info.getMessage());
                            if (page == 1) {
                                if (getBinding().smartRefreshLayout!=null) {
                                    getBinding().smartRefreshLayout.finishRefresh(true);
                                }
                            } else {
                                page--;
                                if (getBinding().smartRefreshLayout!=null) {
                                    getBinding().smartRefreshLayout.finishLoadMore(true);
                                }
                            }
                            if (articles == null || articles.size() == 0) {
                                getBinding().rltNoData.setVisibility(View.VISIBLE);
                                getBinding().rlvFragmentActivity.setVisibility(View.GONE);
                            } else {
                                getBinding().rltNoData.setVisibility(View.GONE);
                                getBinding().rlvFragmentActivity.setVisibility(View.VISIBLE);
                            }
                        }

                        // Runs for both success and error codes.
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network errors follow the same rollback and view toggling as a non-zero
                        // code, but the article list is left as it was.
                        handleError(throwable, ActivityFragment.this);
                        hideLoading();
                        if (page == 1) {
                            if (getBinding().smartRefreshLayout!=null) {
                                getBinding().smartRefreshLayout.finishRefresh(true);
                            }
                        } else {
                            page--;
                            if (getBinding().smartRefreshLayout!=null) {
                                getBinding().smartRefreshLayout.finishLoadMore(true);
                            }
                        }
                        if (articles == null || articles.size() == 0) {
                            getBinding().rltNoData.setVisibility(View.VISIBLE);
                            getBinding().rlvFragmentActivity.setVisibility(View.GONE);
                        } else {
                            getBinding().rltNoData.setVisibility(View.GONE);
                            getBinding().rlvFragmentActivity.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void openPrivateChat(String id) {
        // Looks up the coach's user record and opens a RongIM private chat using the returned id
        // and nickname, not the id that was passed in.
        ApiClientA.getService(AppContext.context)
                .getUserInfo(id)
                .compose(RxSchedulers.<LoginInfo2>ioMainTransformer())
                .subscribe(new Consumer<LoginInfo2>() {
                    @Override
                    public void accept(LoginInfo2 info) {
                        if (info.getCode() == 0) {
                            RongIM.getInstance().startPrivateChat(activity, info.getData().getId() + "", info.getData().getNick_name());
                        } else {
                            onError2(info.getMessage());
                        }

                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed lookup only shows an error message; no chat is opened.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, ActivityFragment.this));
                    }
                });
    }

    @Override
    public void onStop() {
        // The player release below keeps a video from playing on after the fragment stops.
        super.onStop();
        // 回收播放器
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void recommendFindPraiseInfo(RecommendFindPraiseInfo recommendFindPraiseInfo) {
        if (recommendFindPraiseInfo != null && recommendFindPraiseInfo.getCart_id() != null) {
            if (TextUtils.equals(categoryId, recommendFindPraiseInfo.getCart_id())) {
                // 点赞
                praisePosition = recommendFindPraiseInfo.getPosition();

                articleId = articles.get(praisePosition).getId();
                // Local counts change only after likeArticle succeeds.
                likeArticle();
            }
        }
    }

    @Subscribe
    public void recommendFindShareInfo(RecommendFindShareInfo recommendFindShareInfo) {
        if (recommendFindShareInfo != null && recommendFindShareInfo.getCart_id() != null) {
            if (TextUtils.equals(categoryId, recommendFindShareInfo.getCart_id())) {
                sharePosition = recommendFindShareInfo.getPosition();
                // The share URL goes into the bundle under the "pic" key; when it is empty, a
                // toast is shown and no dialog opens.
                String pic_url = articles.get(sharePosition).getShare_url();
                String title = articles.get(sharePosition).getTitle();
                String content = "享瘦有捷径，健康更重要！";
                // Saved for incrementShareCount, which runs when the matching IsShowShareCount
                // event arrives.
                articleId = articles.get(sharePosition).getId();
                if (TextUtils.isEmpty(pic_url)) {
                    ToastUtils.showShortToast("分享链接为空！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pic", pic_url);
                bundle.putString("title", title);
                bundle.putString("content", content);
                // The first downloaded head image is used if one exists; otherwise the app logo is
                // decoded.
                if (shareBitmaps != null && shareBitmaps.size() != 0) {
                    bundle.putParcelable("view", shareBitmaps.get(0));
                } else {
                    bundle.putParcelable("view", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new));
                }
                ShareDialog sd = new ShareDialog();
                sd.setArguments(bundle);
                sd.setShouldPostCount(true);
                sd.setShowCount(false);
                sd.setShareId(categoryId);
                sd.showDialog(getContext(), fragmentManager);
            }
        }
    }

    @Subscribe
    public void updatePraiseInfo(UpdatePraiseInfo updatePraiseInfo) {
        // Applied to the last row the user opened: it is marked liked and its count goes up by
        // one, with no request sent.
        if (updatePraiseInfo != null && clickedPosition != -1 &&
                TextUtils.equals(categoryId, updatePraiseInfo.getCategory_id())) {
            articles.get(clickedPosition).setIsLikes(1); //--修改值
            articles.get(clickedPosition).setLikes(articles.get(clickedPosition).getLikes() + 1);
            // Adapter positions are one higher than articles indexes because of the header row, so
            // index 0 redraws adapter item 1.
            adapter.notifyItemChanged(clickedPosition + 1);
        }
    }

    @Subscribe
    public void shareCountChangeInfo(ShareCountChangeInfo shareCountChangeInfo) {
        if (shareCountChangeInfo != null && clickedPosition != -1 &&
                TextUtils.equals(categoryId, shareCountChangeInfo.getCategory_id())) {
            // The share count of the last opened row is raised locally only; no request is sent.
            articles.get(clickedPosition).setShares(articles.get(clickedPosition).getShares() + 1);
            adapter.notifyItemChanged(clickedPosition + 1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing happens while the page is visible; the player is released only when the page is
        // hidden.
        if (getUserVisibleHint()) {
            return;
        }
        // 回收播放器
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @SuppressLint("CheckResult")
    private void incrementShareCount() {
        // Reports a share of articleId to the server; on success, the count at sharePosition goes
        // up locally.
        ApiClientA.getInstance(AppContext.context).create(ApiService.class)
                .sharePost(articleId + "")
                .compose(RxSchedulers.<BooleanResultInfo>ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo info) {
                        hideLoading();
                        if (info.getCode() == 0) {
                            // Example: 7 shares become 8, and the row at adapter position
                            // sharePosition + 1 is redrawn.
                            int shares = articles.get(sharePosition).getShares();
                            articles.get(sharePosition).setShares(++shares);
                            adapter.notifyItemChanged(sharePosition + 1);
                        } else {
                            onError2(info.getMessage());
                        }

                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, ActivityFragment.this);
                        hideLoading();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void likeArticle() {
        // Sends the sub id and article id; on success, shows the server's message and marks the
        // row at praisePosition liked with one more like.
        ApiClientA.getInstance(AppContext.context).create(ApiService.class)
                .likeArticle(UserPrefs.getSubId(), articleId + "")
                .compose(RxSchedulers.<GetArticlePraise>ioMainTransformer())
                .subscribe(new Consumer<GetArticlePraise>() {
                    @Override
                    public void accept(GetArticlePraise info) {
                        hideLoading();
                        if (info.getCode() == 0) {
                            AppUtils.showToastNow(AppContext.context, info.getData().getMessage());
                            // 更新本地数据
                            articles.get(praisePosition).setIsLikes(1); //--修改值
                            articles.get(praisePosition).setLikes(articles.get(praisePosition).getLikes() + 1);
                            adapter.notifyItemChanged(praisePosition + 1);

                        } else {
                            onError2(info.getMessage());
                        }

                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the local like state is left unchanged.
                        handleError(throwable, ActivityFragment.this);
                        hideLoading();
                    }
                });
    }


}
