/*
 * Shows a paged list of articles for one category, with pull-to-refresh, load-more, inline video,
 * and like and share actions driven by EventBus events. The category id comes from the fragment
 * arguments, goes with every list request, and is compared with the category in each event, so
 * only events for this category touch this list. loadList shares page and lastPage with the
 * refresh and load-more listeners and replaces items for page 1 or appends to it otherwise. The
 * fields clickedPosition, praisePosition and sharePosition record which row an event or server
 * reply applies to; that row's counters are changed locally and only that row is redrawn.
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

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RecommendFindAdapter2;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.GetArticlePraise;
import com.ixvato.ixvato.bean.RecommendFindInfo;
import com.ixvato.ixvato.bean.eventbus.IsShowShareCount;
import com.ixvato.ixvato.bean.eventbus.RecommendFindPraiseInfo;
import com.ixvato.ixvato.bean.eventbus.RecommendFindShareInfo;
import com.ixvato.ixvato.bean.eventbus.ShareCountChangeInfo;
import com.ixvato.ixvato.bean.eventbus.UpdatePraiseInfo;
import com.ixvato.ixvato.databinding.KnowledgeBaseFragmentBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.FindDetailActivity;
import com.ixvato.ixvato.view.activity.SearchKnowledgeActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import io.reactivex.functions.Consumer;

public class KnowledgeBaseFragment extends BaseFragment<KnowledgeBaseFragmentBinding> {
    private int page;
    private RecommendFindAdapter2 adapter;
    /**
     * Set only by a successful, non-empty reply; while it is 0 every load-more stops at the "no
     * more data" branch.
     */
    private int lastPage;
    private String categoryId;
    private int articleId, praisePosition, sharePosition;
    /**
     * A successful page-1 reply may replace this with the reply's own list, so other code must not
     * keep a reference to the old list.
     */
    private List<RecommendFindInfo.DataBeanX.ListBean.DataBean> items = new ArrayList<>();
    /**
     * -1 until an item is opened; the detail-screen handlers below do nothing while it is -1.
     */
    private int clickedPosition = -1;
    /**
     * null when the user has no head image URL; the share handler then uses the app logo.
     */
    private Vector<Bitmap> shareBitmaps;
    private List<String> imagePaths = new ArrayList<>();
    //监听返回键
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the back key's ACTION_DOWN reaches the player manager, whose result decides
            // whether the press is consumed.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                return NiceVideoPlayerManager.instance().onBackPressd();
            } else return false;
        }
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_knowledge_base, null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The guard keeps a second initView from registering again, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        page = 1;
        // The int argument is turned into a String, e.g. 5 gives "5"; without an "id" entry 3 is
        // used. getArguments() must not be null here.
        categoryId = getArguments().getInt("id", 3) + "";

        // The root view must be focusable and focused for keyListener to receive the back key.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(keyListener);

        ((KnowledgeBaseFragmentBinding) getBinding()).knowledgeBaseList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((KnowledgeBaseFragmentBinding) getBinding()).knowledgeBaseList.setHasFixedSize(true);

        adapter = new RecommendFindAdapter2(getContext(), categoryId);
        ((SimpleItemAnimator) ((KnowledgeBaseFragmentBinding) getBinding()).knowledgeBaseList.getItemAnimator()).setSupportsChangeAnimations(false);
        ((KnowledgeBaseFragmentBinding) getBinding()).knowledgeBaseList.setAdapter(adapter);

        // 预先加载分享时使用的图片
        if (TextUtils.isEmpty(UserPrefs.getHeadUrl())) {
            // With no head URL there is nothing to download, and the share handler falls back to
            // the logo.
            shareBitmaps = null;
        } else {
            imagePaths.add(UserPrefs.getHeadUrl());
            // The first bitmap in the result becomes the share image.
            shareBitmaps = AppUtils.downloadBitmaps(imagePaths);
        }
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // page was already set to 1 in initView, so the first reply takes the replace path.
        loadList();
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        // These clicks come back through onClick, which acts on them by view id.
        setClickListeners(((KnowledgeBaseFragmentBinding) getBinding()).searchLayout,
                ((KnowledgeBaseFragmentBinding) getBinding()).noDataLayout,
                ((KnowledgeBaseFragmentBinding) getBinding()).refreshButton);

        adapter.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Remembered so that ShareCountChangeInfo and UpdatePraiseInfo events sent after
                // the detail screen can update this row.
                clickedPosition = position;
                startActivity(new Intent(AppContext.context, FindDetailActivity.class)
                        .putExtra("article_id", items.get(position).getId())
                        .putExtra("category_id", categoryId)
                        .putExtra("cover", items.get(position).getThumbnail()));
            }
        });

        ((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadList();
            }
        });
        ((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                // page goes up before the check: with lastPage 2 and page 2, page becomes 3, no
                // request is sent, and the footer closes after 1000 ms; page stays past lastPage
                // until a refresh.
                if (page > lastPage) {
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                } else loadList();
            }
        });

        ((KnowledgeBaseFragmentBinding) getBinding()).knowledgeBaseList.setRecyclerListener(new RecyclerView.RecyclerListener() {

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // The cast assumes every holder in this list is a RecommendFindViewHolder; only
                // the player that is currently active is released, so others leaving the screen
                // are ignored.
                NiceVideoPlayer niceVideoPlayer = ((RecommendFindAdapter2.RecommendFindViewHolder) holder).videoPlayer;
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void loadList() {
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).getFindPosts(categoryId, page)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<RecommendFindInfo>() {
                    @Override
                    public void accept(RecommendFindInfo info) {
                        hideLoading();
                        if (info.getCode() == 0) {
                            // On page 1, items is cleared first and then pointed at the reply's
                            // list when the reply has one.
                            if (page == 1) {
                                items.clear();
                                // items now refers to the response's list, or stays the cleared
                                // list when the response has none.
                                if (info.getData().getList().getData() != null)
                                    items = info.getData().getList().getData();
                                if (((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout != null)
                                    ((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout.finishRefresh(true);
                            } else {
                                // Later pages are appended to items, which after page 1 may be the
                                // reply's own list.
                                items.addAll(info.getData().getList().getData());
                                if (((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout != null)
                                    ((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout.finishLoadMore(true);
                            }
                            if (items == null || items.size() == 0) {
                                ((KnowledgeBaseFragmentBinding) getBinding()).noDataLayout.setVisibility(View.VISIBLE);
                                ((KnowledgeBaseFragmentBinding) getBinding()).knowledgeBaseList.setVisibility(View.GONE);
                            } else {
                                ((KnowledgeBaseFragmentBinding) getBinding()).noDataLayout.setVisibility(View.GONE);
                                ((KnowledgeBaseFragmentBinding) getBinding()).knowledgeBaseList.setVisibility(View.VISIBLE);
                                // lastPage only moves forward with a non-empty reply, so an empty
                                // page 1 keeps the old limit.
                                lastPage = info.getData().getList().getLast_page();
                                // The adapter is given the items reference each time, since items
                                // may have been replaced on page 1.
                                adapter.setData(items);
                            }
                        } else {
                            onError2(info.getMessage());
                            if (page == 1) {
                                if (((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout != null)
                                    ((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout.finishRefresh(true);
                            } else {
                                // A failed later page is rolled back so the next load-more
                                // requests the same page again.
                                page--;
                                if (((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout != null)
                                    ((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout.finishLoadMore(true);
                            }
                            if (items == null || items.size() == 0) {
                                ((KnowledgeBaseFragmentBinding) getBinding()).noDataLayout.setVisibility(View.VISIBLE);
                                ((KnowledgeBaseFragmentBinding) getBinding()).knowledgeBaseList.setVisibility(View.GONE);
                            } else {
                                ((KnowledgeBaseFragmentBinding) getBinding()).noDataLayout.setVisibility(View.GONE);
                                ((KnowledgeBaseFragmentBinding) getBinding()).knowledgeBaseList.setVisibility(View.VISIBLE);
                            }
                        }
                        // Called with the reply text for both success and error codes.
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A network failure leaves items unchanged; the steps below only close the
                        // refresh footer and fix visibility.
                        handleError(throwable, KnowledgeBaseFragment.this);
                        hideLoading();
                        if (page == 1) {
                            if (((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout != null)
                                ((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout.finishRefresh(true);
                        } else {
                            page--;
                            if (((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout != null)
                                ((KnowledgeBaseFragmentBinding) getBinding()).smartRefreshLayout.finishLoadMore(true);
                        }
                        if (items == null || items.size() == 0) {
                            ((KnowledgeBaseFragmentBinding) getBinding()).noDataLayout.setVisibility(View.VISIBLE);
                            ((KnowledgeBaseFragmentBinding) getBinding()).knowledgeBaseList.setVisibility(View.GONE);
                        } else {
                            ((KnowledgeBaseFragmentBinding) getBinding()).noDataLayout.setVisibility(View.GONE);
                            ((KnowledgeBaseFragmentBinding) getBinding()).knowledgeBaseList.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The no-data area and the refresh button both reload with the current page value, which
        // is not reset here, so it is page 1 only if no later page has loaded.
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(AppContext.context, SearchKnowledgeActivity.class).putExtra("id", categoryId));
                break;
            case R.id.rlt_no_data:
            case R.id.btn_refresh:
                showLoadingMessage("刷新中，请稍候...");
                loadList();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Releasing on hide keeps a video from playing after the user switches away from this
        // page.
        if (!getUserVisibleHint()) {
            // 不可见时释放播放器
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void isShowShareCount(IsShowShareCount isShowShareCount) {
        // Events with isDetail true are ignored here; only list-level shares for this category
        // count.
        if (isShowShareCount != null && !isShowShareCount.isDetail()) {
            if (TextUtils.equals(categoryId, isShowShareCount.getCartId())) {
                // Uses sharePosition from the most recent RecommendFindShareInfo of this category.
                requestShareCount();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is stopped whenever the fragment is no longer visible on screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @SuppressLint("CheckResult")
    private void requestShareCount() {
        // Reports the share of the article at sharePosition, with its id sent as a String.
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).sharePost(items.get(sharePosition).getId() + "")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo info) {
                        hideLoading();
                        if (info.getCode() == 0) {
                            // On success the count is raised locally rather than reloaded, e.g. 7
                            // shares become 8, and only that row is redrawn.
                            items.get(sharePosition).setShares(items.get(sharePosition).getShares() + 1);
                            adapter.notifyItemChanged(sharePosition);
                        } else {
                            onError2(info.getMessage());
                        }
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, KnowledgeBaseFragment.this);
                        hideLoading();
                    }
                });
    }

    @Subscribe
    public void shareCountChangeInfo(ShareCountChangeInfo shareCountChangeInfo) {
        // Needs a tapped item and a matching category; the counter of the item opened last goes up
        // by one.
        if (shareCountChangeInfo != null && clickedPosition != -1 && TextUtils.equals(categoryId, shareCountChangeInfo.getCategory_id())) {
            items.get(clickedPosition).setShares(items.get(clickedPosition).getShares() + 1);
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Subscribe
    public void updatePraiseInfo(UpdatePraiseInfo updatePraiseInfo) {
        if (updatePraiseInfo != null && clickedPosition != -1 && TextUtils.equals(categoryId, updatePraiseInfo.getCategory_id())) {
            // Each matching event marks the row as liked and adds one like, so two events add two
            // likes.
            items.get(clickedPosition).setIsLikes(1);
            items.get(clickedPosition).setLikes(items.get(clickedPosition).getLikes() + 1);
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Subscribe
    public void recommendFindPraiseInfo(RecommendFindPraiseInfo recommendFindPraiseInfo) {
        if (recommendFindPraiseInfo != null && recommendFindPraiseInfo.getCart_id() != null) {
            if (TextUtils.equals(categoryId, recommendFindPraiseInfo.getCart_id())) {
                // praisePosition and articleId are set before praise() reads them; a second event
                // before the reply overwrites both, and the reply then updates the newer row.
                praisePosition = recommendFindPraiseInfo.getPosition();
                articleId = items.get(praisePosition).getId();
                praise();
            }
        }
    }

    @Subscribe
    public void recommendFindShareInfo(RecommendFindShareInfo shareInfo) {
        if (shareInfo != null && shareInfo.getCart_id() != null) {
            if (TextUtils.equals(categoryId, shareInfo.getCart_id())) {
                sharePosition = shareInfo.getPosition();
                // sharePosition is saved first so requestShareCount can later find the same row.
                String shareUrl = items.get(sharePosition).getShare_url();
                String title = items.get(sharePosition).getTitle();
                articleId = items.get(sharePosition).getId();
                // An empty link stops here with a toast and no dialog, but sharePosition and
                // articleId are already updated.
                if (TextUtils.isEmpty(shareUrl)) {
                    ToastUtils.showShortToast("分享链接为空！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pic", shareUrl);
                bundle.putString("title", title);
                bundle.putString("content", "享瘦有捷径，健康更重要！");
                // Uses the downloaded head image if one exists, otherwise the app logo decoded
                // from resources.
                bundle.putParcelable("view", shareBitmaps == null || shareBitmaps.size() == 0
                        ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new)
                        : shareBitmaps.get(0));
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.setShouldPostCount(true);
                shareDialog.setShowCount(false);
                shareDialog.setShareId(categoryId);
                shareDialog.showDialog(getContext(), fragmentManager);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void praise() {
        // Sends the user's sub id and the article id as a String; articleId was set by
        // recommendFindPraiseInfo.
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).likeArticle(UserPrefs.getSubId(), articleId + "")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<GetArticlePraise>() {
                    @Override
                    public void accept(GetArticlePraise getArticlePraise) {
                        hideLoading();
                        if (getArticlePraise.getCode() == 0) {
                            AppUtils.showToastNow(AppContext.context, getArticlePraise.getData().getMessage());
                            // On success the row is marked liked and its count goes up by one
                            // locally, then only that row is redrawn.
                            items.get(praisePosition).setIsLikes(1);
                            items.get(praisePosition).setLikes(items.get(praisePosition).getLikes() + 1);
                            adapter.notifyItemChanged(praisePosition);
                        } else {
                            onError2(getArticlePraise.getMessage());
                        }
                        onData(getArticlePraise.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, KnowledgeBaseFragment.this);
                        hideLoading();
                    }
                });
    }
}
