/*
 * Lists training camps of one category in pages with pull-to-refresh and load more. createView
 * builds the list and adapter, initView shows a loading dialog and sets page 1, and initData
 * requests the current page; bindList replaces or appends items and hides the dialog.
 * isLoadingMore and pageIndex together decide replace versus append and whether a failed page is
 * rolled back. setUserVisibleHint reloads page 1 each time the page becomes visible after initView
 * has run, and on hiding it dismisses the dialog and ends any refresh animation.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.EdAllCourseListAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.EdSignTrainingInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.widget.CustomLinearLayoutManager;
import com.ixvato.ixvato.widget.custom.LoadingAnimationDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SignUpTrainingListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private int pageIndex;
    private SmartRefreshLayout refreshLayout;
    private EdAllCourseListAdapter adapter;
    private CustomLinearLayoutManager layoutManager;
    /**
     * Trainings shown; replaced by the answer's list on a first-page load, appended to otherwise.
     */
    List<EdSignTrainingInfo.DataBean.ListBean> items = new ArrayList<>();
    private View rootView;
    private RelativeLayout emptyView;
    /**
     * isLoadingMore is true from a load-more request until its answer or failure. isLoaded is true
     * from initView until onDestroy, and gates reloads in setUserVisibleHint.
     */
    private boolean isLoadingMore,isLoaded;
    /**
     * Category id read from the arguments in initView, which needs getArguments() to be non-null
     * there.
     */
    private String cateId;
    /**
     * Created in initView; setUserVisibleHint relies on isLoaded to know it exists before showing
     * it.
     */
    private LoadingAnimationDialog loadingDialog;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ed_sign_up_training_list_layout, container, false);
        initViews();
        return rootView;
    }

    /**
     * Binds the views and attaches the adapter at once, so it is in place before any answer
     * arrives.
     */
    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rlv_retail_order);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.tv_no_data);
        layoutManager = new CustomLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EdAllCourseListAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingAnimationDialog(activity);
        // This dialog is dismissed when a request completes or fails, or when the page
        // becomes invisible.
        loadingDialog.show();
        isLoaded = true;
        pageIndex = 1;
        cateId = getArguments().getString("cate_id");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // Each call requests cateId at the current pageIndex; the handlers read pageIndex and
        // isLoadingMore again when the answer arrives.
        ApiClientA.getInstance(getContext()).create(ApiService.class)
                .getTrainingList(cateId,pageIndex)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new io.reactivex.functions.Consumer<EdSignTrainingInfo>() {
                    @Override
                    public void accept(EdSignTrainingInfo info) {
                        hideLoading();
                        if (info.getCode() == 0){
                            bindList(info);
                        }else {
                            // On a non-zero code both refresh and load-more animations are ended
                            // and the load-more flag is cleared.
                            loadingDialog.dismiss();
                            isLoadingMore = false;
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                            onError2(info.getMessage());
                        }
                        onData(info.toString());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        loadingDialog.dismiss();
                        // pageIndex 1 means a refresh or first load; any higher page means load
                        // more.
                        if (pageIndex == 1){
                            refreshLayout.finishRefresh(true);
                        }else {
                            refreshLayout.finishLoadMore(true);
                        }
                        // Only a load more moves back one page, so a retry asks for the same page.
                        if (isLoadingMore){
                            isLoadingMore = false;
                            pageIndex--;
                        }
                        handleError(throwable,SignUpTrainingListFragment.this);
                    }
                });
    }

    /**
     * Replaces items only for page 1 with no load more pending; e.g. a load more of page 2 appends
     * page 2's list and, if all_page is 1, sets pageIndex back to 1 with a no-more-data toast.
     */
    private void bindList(EdSignTrainingInfo info) {
        if (pageIndex == 1 && !isLoadingMore){
            refreshLayout.finishRefresh(true);
            items = info.getData().getList();
        }else {
            isLoadingMore = false;
            refreshLayout.finishLoadMore(true);
            items.addAll(info.getData().getList());
            if (pageIndex > info.getData().getAll_page()){
                pageIndex = info.getData().getAll_page();
                AppUtils.showToastNow(AppContext.context,"没有更多数据了!");
            }
        }
        // A null list from a first-page answer counts as empty and shows the empty view.
        if (items == null || items.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        adapter.setTrainings(items,false);
        loadingDialog.dismiss();
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and shows the dialog again before requesting.
                pageIndex = 1;
                loadingDialog.show();
                initData(null,null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load more asks for the next page and sets isLoadingMore so the answer is
                // appended and a failure rolls the page back.
                pageIndex++;
                isLoadingMore = true;
                initData(null,null);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isLoaded stops setUserVisibleHint from reloading after destruction.
        isLoaded = false;
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 可见时重新加载第一页，不可见时结束加载状态
        if (isVisibleToUser){
            // isLoaded is only true once initView has created loadingDialog, so a hint arriving
            // earlier starts nothing; a load more still in flight also skips the reload.
            if (isLoaded && !isLoadingMore) {
                loadingDialog.show();
                pageIndex = 1;
                initData(null, null);
            }
        }else {
            // The null checks cover hints that arrive before the dialog and views exist.
            if (loadingDialog != null){
                loadingDialog.dismiss();
            }
            if (refreshLayout != null){
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        }
    }
}
