/*
 * Shows the recommend feed for one category, whose id comes from the arguments, as a paged list
 * with a header of two image links. loadRecommendList fetches a page with getFindPosts and
 * replaces or appends dataList, while pull-to-refresh, load-more, the refresh button and the
 * no-data area choose the page. Likes and shares arrive as EventBus events filtered by categoryId.
 * Each handler stores the item's position and article id in fields that likeArticle and
 * addShareCount then read, and counts are updated in place. Video playback is released when the
 * fragment stops, loses its visible hint, or the playing row is recycled.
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
import android.widget.ImageView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RecommendFindAdapter2;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.RecommendFindInfo;
import com.ixvato.ixvato.bean.eventbus.FindIsVisibleInfo;
import com.ixvato.ixvato.bean.eventbus.IsShowShareCount;
import com.ixvato.ixvato.bean.eventbus.RecommendFindPraiseInfo;
import com.ixvato.ixvato.bean.eventbus.RecommendFindShareInfo;
import com.ixvato.ixvato.bean.eventbus.ShareCountChangeInfo;
import com.ixvato.ixvato.bean.eventbus.UpdatePraiseInfo;
import com.ixvato.ixvato.databinding.FragmentRecommendBinding;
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
import com.ixvato.ixvato.view.activity.OnlineCourseActivity_new;
import com.ixvato.ixvato.view.activity.ReducedFatOfficialActivity_new;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class RecommendFindFragment extends BaseFragment<FragmentRecommendBinding> {

    private RecommendFindAdapter2 recommendAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * 1-based page of the last request; load-more moves it forward before the request and failures
     * move it back.
     */
    private int page;
    /**
     * Last page reported by the server, taken only from a successful response with rows; load-more
     * stops past it.
     */
    private int lastPage;
    /**
     * Set just before likeArticle or addShareCount runs, and read by likeArticle when it builds the
     * request, so it always holds the article of the latest like or share event.
     */
    private int articleId;// 点赞and分享
    private String categoryId;
    private ImageView reduceFatImage;
    private ImageView onlineCourseImage;

    private List<RecommendFindInfo.DataBeanX.ListBean.DataBean> dataList = new ArrayList<>();// 推荐列表数据
    /**
     * -1 means no row has been opened, and shareCountChangeInfo and updatePraiseInfo ignore their
     * events until a tap sets it.
     */
    private int selectedPosition = -1;// 点击获取到当前 item 的位置
    private View headerView;
    private int praisePosition;// 点赞的position
    /**
     * addShareCount reads this rather than articleId, so it targets the row of the last share
     * event even after a like event changed articleId.
     */
    private int sharePosition;// 分享的position
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Bitmaps loaded from the user's head image URL, or null when there is none; the share dialog
     * uses the first one and otherwise the app logo.
     */
    private Vector<Bitmap> shareBitmaps;

    /**
     * Consumes only a back key-down, and only when NiceVideoPlayerManager.onBackPressd() returns
     * true; every other key event passes on.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_BACK) {
                return NiceVideoPlayerManager.instance().onBackPressd();
            } else {
                return false;
            }
        }
    };

    /**
     * 获取推荐列表
     */
    @SuppressLint("CheckResult")
    private void loadRecommendList() {
        ApiService apiService = ApiClientA.getInstance(AppContext.context).create(ApiService.class);
        // Each result path calls hideLoading, closes the refresh or load-more indicator that
        // started the request, and sets the no-data area from whether dataList is empty.
        apiService.getFindPosts(categoryId, page).compose(RxSchedulers.ioMainTransformer()).subscribe(recommendFindInfo -> {
            hideLoading();
            if (recommendFindInfo.getCode() == 0) {
                // Page 1 replaces dataList; a missing data array then leaves the list empty.
                if (page == 1) {
                    dataList.clear();
                    if (recommendFindInfo.getData().getList().getData() != null) {
                        dataList.addAll(recommendFindInfo.getData().getList().getData());
                    }
                    if (getBinding().smartRefreshLayout != null) {
                        getBinding().smartRefreshLayout.finishRefresh(true);
                    }
                } else {
                    dataList.addAll(recommendFindInfo.getData().getList().getData());
                    if (getBinding().smartRefreshLayout != null) {
                        getBinding().smartRefreshLayout.finishLoadMore(true);
                    }
                }
                // An empty list is also handed to the adapter, so no stale rows stay shown.
                if (dataList == null || dataList.size() == 0) {
                    getBinding().rltNoData.setVisibility(View.VISIBLE);
                    getBinding().rlvFragmentRecommend.setVisibility(View.VISIBLE);
                    recommendAdapter.setData(dataList);
                } else {
                    getBinding().rltNoData.setVisibility(View.GONE);
                    getBinding().rlvFragmentRecommend.setVisibility(View.VISIBLE);
                    // Only reached with rows, so an empty result keeps the previous lastPage.
                    lastPage = recommendFindInfo.getData().getList().getLast_page();
                    recommendAdapter.setData(dataList);
                }
            } else {
                onError2(recommendFindInfo.getMessage());
                // A non-zero code on a later page moves page back by one so the next load-more
                // asks for the same page again; dataList is left unchanged.
                if (page == 1) {
                    if (getBinding().smartRefreshLayout != null) {
                        getBinding().smartRefreshLayout.finishRefresh(true);
                    }
                } else {
                    page = page - 1;
                    if (getBinding().smartRefreshLayout != null) {
                        getBinding().smartRefreshLayout.finishLoadMore(true);
                    }
                }
                if (dataList == null || dataList.size() == 0) {
                    getBinding().rltNoData.setVisibility(View.VISIBLE);
                } else {
                    getBinding().rltNoData.setVisibility(View.GONE);
                }
                getBinding().rlvFragmentRecommend.setVisibility(View.VISIBLE);
            }
            onData(recommendFindInfo.toString());
        }, throwable -> {
            // A thrown error is handled like a non-zero code: page is rolled back for a later page
            // and the current rows stay.
            handleError(throwable,this);
            hideLoading();
            if (page == 1) {
                if (getBinding().smartRefreshLayout != null) {
                    getBinding().smartRefreshLayout.finishRefresh(true);
                }
            } else {
                page = page - 1;
                if (getBinding().smartRefreshLayout != null) {
                    getBinding().smartRefreshLayout.finishLoadMore(true);
                }
            }
            if (dataList == null || dataList.size() == 0) {
                getBinding().rltNoData.setVisibility(View.VISIBLE);
            } else {
                getBinding().rltNoData.setVisibility(View.GONE);
            }
            getBinding().rlvFragmentRecommend.setVisibility(View.VISIBLE);
        });
    }

    /**
     * 点赞文章接口
     */
    @SuppressLint("CheckResult")
    private void likeArticle() {
        ApiService apiService = ApiClientA.getInstance(AppContext.context).create(ApiService.class);
        // Reads articleId and praisePosition as set by recommendFindPraiseInfo; on success the
        // server's message is shown as a toast.
        apiService.likeArticle(UserPrefs.getUid(), articleId + "").compose(RxSchedulers.ioMainTransformer()).subscribe(getArticlePraise -> {
            hideLoading();
            if (getArticlePraise.getCode() == 0) {
                AppUtils.showToast(AppContext.context, getArticlePraise.getData().getMessage());
                // The count is raised locally instead of reloading the page, e.g. likes 7 becomes
                // 8 and the row is marked liked.
                dataList.get(praisePosition).setIsLikes(1);
                dataList.get(praisePosition).setLikes(dataList.get(praisePosition).getLikes() + 1);
                // dataList index praisePosition is notified as adapter position praisePosition +
                // 1, one past the header row set in initView.
                recommendAdapter.notifyItemChanged(praisePosition + 1);
            } else {
                onError2(getArticlePraise.getMessage());
            }
            onData(getArticlePraise.toString());
        }, throwable -> {
            handleError(throwable,this);
            hideLoading();
        });
    }

    /**
     * 分享成功之后调用 + 1 接口
     */
    @SuppressLint("CheckResult")
    private void addShareCount() {
        ApiService apiService = ApiClientA.getInstance(AppContext.context).create(ApiService.class);
        // The id sent is the one at sharePosition in dataList at the time of the call.
        apiService.sharePost(dataList.get(sharePosition).getId() + "").compose(RxSchedulers.ioMainTransformer()).subscribe(booleanResultInfo -> {
            hideLoading();
            if (booleanResultInfo.getCode() == 0) {
                // As with likes, the share count is bumped locally, e.g. 4 to 5, and only that row
                // is rebound.
                dataList.get(sharePosition).setShares(dataList.get(sharePosition).getShares() + 1);
                recommendAdapter.notifyItemChanged(sharePosition + 1);
            } else {
                onError2(booleanResultInfo.getMessage());
            }
            onData(booleanResultInfo.toString());
        }, throwable -> {
            handleError(throwable,this);
            hideLoading();
        });
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return View.inflate(getContext(), R.layout.fragment_recommend, null);
    }

    // 暂停播放视频
    public void pauseVideoIfPlaying(View view) {
        // Does nothing for a null view or a view without a nice_video_player child; any player
        // state besides the two listed keeps playing.
        if (view == null) return;
        if (view.findViewById(R.id.nice_video_player) == null) {
            return;
        }
        NiceVideoPlayer videoPlayer = view.findViewById(R.id.nice_video_player);
        if (videoPlayer != null) {
            int state = videoPlayer.getState();
            if (state == 3
                    || state == -1) {
                NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
            }
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again on this instance; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        page = 1;// 列表当前页数
        // Kept as a String because every event handler compares it with string category ids via
        // TextUtils.equals; e.g. id 5 becomes "5", and a missing id gives "1".
        categoryId = getArguments().getInt("id", 1) + "";// 栏目 id

        // 设置焦点并监听返回
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The root view needs focus for keyListener to receive the back key.
        view.requestFocus();
        view.setOnKeyListener(keyListener);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().rlvFragmentRecommend.setLayoutManager(layoutManager);

        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_find_header, getBinding().rlvFragmentRecommend, false);
        reduceFatImage = headerView.findViewById(R.id.iv_reduce_fat_contest);
        onlineCourseImage = headerView.findViewById(R.id.iv_online_course);

        // Change animations are turned off next so that notifyItemChanged for likes and shares
        // rebinds a row in place without a cross-fade; the cast relies on the item animator being
        // a SimpleItemAnimator.
        getBinding().rlvFragmentRecommend.setHasFixedSize(true);
        recommendAdapter = new RecommendFindAdapter2(getContext(), categoryId);
        ((SimpleItemAnimator) getBinding().rlvFragmentRecommend.getItemAnimator()).setSupportsChangeAnimations(false);
        // The header holds the two image links handled in onClick.
        recommendAdapter.setHeaderView(headerView);
        getBinding().rlvFragmentRecommend.setAdapter(recommendAdapter);

        // 分享时使用的图片
        if (TextUtils.isEmpty(UserPrefs.getHeadUrl())) {
            // With no head URL shareBitmaps stays null and shares use the app logo.
            shareBitmaps = null;
        } else {
            imageUrls.add(UserPrefs.getHeadUrl());
            shareBitmaps = AppUtils.loadBitmaps(imageUrls);
        }
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // The dialog is closed by hideLoading in every callback of loadRecommendList.
        showLoadingMessage("数据加载中，请稍候...");
        loadRecommendList();
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        // The no-data area and the refresh button reload from the first page.
        setClickListeners(reduceFatImage, onlineCourseImage, getBinding().rltNoData, getBinding().btnRefresh);
        // Stores the tapped index so events coming back from FindDetailActivity update this row;
        // the article id, categoryId and thumbnail go along as extras.
        recommendAdapter.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                selectedPosition = position;
                startActivity(new Intent(AppContext.context, FindDetailActivity.class)
                        .putExtra("article_id", dataList.get(position).getId())
                        .putExtra("category_id", categoryId)
                        .putExtra("cover", dataList.get(position).getThumbnail()));
            }
        });
        getBinding().smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Page 1 makes loadRecommendList replace dataList.
                page = 1;
                loadRecommendList();
            }
        });
        getBinding().smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Example: lastPage 3 and page 3 gives page 4, which is past the end, so only the
                // toast shows and no request is sent.
                page = page + 1;
                if (page > lastPage) {
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToast(AppContext.context, "没有更多数据了");
                } else {
                    loadRecommendList();
                }
            }
        });
        getBinding().rlvFragmentRecommend.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
                RecommendFindAdapter2.RecommendFindViewHolder holder = (RecommendFindAdapter2.RecommendFindViewHolder) viewHolder;
                // Acts only when the recycled row's player is the same instance getCurrentNiceVideoPlayer()
                // returns.
                if (holder.videoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
    }

    @Subscribe
    public void findIsVisibleInfo(FindIsVisibleInfo event) {
        // Only a hide event acts, releasing the shared video player; a show event does nothing.
        if (event != null) {
            if (event.isVisible()) {
                // 显示
            } else {
                // 隐藏
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            }
        }
    }

    // 是否显示分享 + 1
    @Subscribe
    public void isShowShareCount(IsShowShareCount count) {
        // Shares made on the detail page (isDetail) are ignored. addShareCount uses sharePosition
        // from the last recommendFindShareInfo.
        if (count != null && !count.isDetail()) {
            // Each category's fragment receives the same events, so only the one whose categoryId
            // matches counts the share.
            if (TextUtils.equals(categoryId, count.getCartId())) {
                addShareCount();
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_online_course:
                intent = new Intent(getActivity(), OnlineCourseActivity_new.class);
                startActivity(intent);
                break;
            case R.id.iv_reduce_fat_contest:
                intent = new Intent(getActivity(), ReducedFatOfficialActivity_new.class);
                startActivity(intent);
                break;
            case R.id.btn_refresh:
            case R.id.rlt_no_data:
                // Shows the dialog that loadRecommendList later hides, then reloads from page 1.
                showLoadingMessage("刷新中，请稍候...");
                page = 1;
                loadRecommendList();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing on stop ends playback when the fragment leaves the screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Subscribe
    public void recommendFindPraiseInfo(RecommendFindPraiseInfo event) {
        // Events without a category id are ignored; the position is a dataList index and must be
        // stored before likeArticle reads it.
        if (event != null && event.getCart_id() != null) {
            if (TextUtils.equals(categoryId, event.getCart_id())) {
                praisePosition = event.getPosition();
                articleId = dataList.get(praisePosition).getId();
                likeArticle();
            }
        }
    }

    @Subscribe
    public void recommendFindShareInfo(RecommendFindShareInfo event) {
        if (event != null && event.getCart_id() != null) {
            if (TextUtils.equals(categoryId, event.getCart_id())) {
                sharePosition = event.getPosition();
                // sharePosition and articleId are updated before the empty-link check, so they
                // change even when no dialog opens.
                String link = dataList.get(sharePosition).getShare_url();
                String title = dataList.get(sharePosition).getTitle();
                articleId = dataList.get(sharePosition).getId();
                if (TextUtils.isEmpty(link)) {
                    ToastUtils.showShortToast("分享链接为空！");
                    return;
                }
                Bundle bundle = new Bundle();
                // The share link goes under the "pic" key, the item title under "title" and a
                // fixed slogan under "content".
                bundle.putString("pic", link);
                bundle.putString("title", title);
                bundle.putString("content", "享瘦有捷径，健康更重要！");
                // Falls back to the app logo when no head bitmap was loaded.
                bundle.putParcelable("view", shareBitmaps == null || shareBitmaps.size() == 0 ?
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new) : shareBitmaps.get(0));
                ShareDialog fragment = new ShareDialog();
                fragment.setArguments(bundle);
                fragment.setShouldPostCount(true);
                fragment.setShowCount(false);
                fragment.setShareId(categoryId);
                fragment.showDialog(getContext(), fragmentManager);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint does nothing; losing it releases the player, as onStop does.
        if (getUserVisibleHint()) {
        } else {
            // 暂停播放
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    // 分享 + 1
    @Subscribe
    public void shareCountChangeInfo(ShareCountChangeInfo event) {
        // Ignored until an item has been opened; the share is added to the opened row, e.g. shares
        // 4 becomes 5 at selectedPosition, notified one past it.
        if (event != null && selectedPosition != -1) {
            if (TextUtils.equals(categoryId, event.getCategory_id())) {
                dataList.get(selectedPosition).setShares(dataList.get(selectedPosition).getShares() + 1);
                recommendAdapter.notifyItemChanged(selectedPosition + 1);
            }
        }
    }

    // 从文章详情页面点赞
    @Subscribe
    public void updatePraiseInfo(UpdatePraiseInfo event) {
        // Same rule as shareCountChangeInfo: a like made on the detail page marks the opened row
        // liked and adds one to its count.
        if (event != null && selectedPosition != -1) {
            if (TextUtils.equals(categoryId, event.getCategory_id())) {
                dataList.get(selectedPosition).setIsLikes(1);
                dataList.get(selectedPosition).setLikes(dataList.get(selectedPosition).getLikes() + 1);
                recommendAdapter.notifyItemChanged(selectedPosition + 1);
            }
        }
    }
}
