/*
 * Lists comments for a goods, ticket or course id in pages. initView reads the three ids from the
 * arguments, starts at page 1 and attaches an adapter over items. initData requests the current
 * page and either replaces items on refresh or appends to them on load more, then hands them to
 * the adapter and toggles the empty view. The pull-to-refresh and load-more listeners set
 * pageIndex and isRefresh before calling initData again, and the answer handlers read both, so
 * they must be set before each request.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.EdEvaluationAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.EdEvaluationListInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluationFragment extends BaseFragment {

    private RecyclerView listView;
    private LinearLayoutManager layoutManager;
    private EdEvaluationAdapter adapter;
    /**
     * Comments shown so far; replaced on refresh, appended to on load more.
     */
    private List<EdEvaluationListInfo.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Ids from the arguments, each 0 when absent; all three are sent with every request.
     */
    private int goodsId,ticketId,courseId;
    /**
     * Page to request, starting at 1; raised before a load more and lowered again if that page
     * fails.
     */
    private int pageIndex;
    private RelativeLayout emptyView;
    /**
     * True for the first load and pull-to-refresh, false for load more; it chooses replace versus
     * append and which refresh-layout animation is finished.
     */
    private boolean isRefresh = true;
    private SmartRefreshLayout refreshLayout;
    /**
     * Most recent comment request, cancelled in onDestroyView.
     */
    private io.reactivex.disposables.Disposable disposable;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ed_evaluation_layout, container, false);
        listView = (RecyclerView) view.findViewById(R.id.rlv_evaluation_content);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        emptyView = (RelativeLayout) view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null){
            goodsId = getArguments().getInt("goods_id",0);
            ticketId = getArguments().getInt("ticket_id",0);
            courseId = getArguments().getInt("course_id",0);
        }
        // Page 1 together with isRefresh's initial true makes the first answer replace the list.
        pageIndex = 1;
        loadList();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // Each call starts a new request and overwrites disposable with it.
        disposable = ApiClientA.getInstance(getContext()).create(ApiService.class)
                .getCommentList(goodsId,ticketId,courseId,pageIndex)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new io.reactivex.functions.Consumer<EdEvaluationListInfo>() {
                    @Override
                    public void accept(EdEvaluationListInfo info) {
                        if (info.getCode() == 0){
                            if (isRefresh){
                                // Empties the list object the adapter was last given before items
                                // is pointed at the new one.
                                items.clear();
                                // On refresh, items becomes the list object from the response,
                                // or an empty list when the response carries none.
                                items = info.getData().getList() != null
                                        ? info.getData().getList()
                                        : new ArrayList<EdEvaluationListInfo.DataBean.ListBean>();
                            }else {
                                items.addAll(info.getData().getList());
                                // When the page number passes all_page it is pulled back to
                                // all_page and a no-more-data toast is shown; e.g. all_page 3 and
                                // pageIndex 4 set pageIndex to 3, so the next load more asks for
                                // page 4 again.
                                if (pageIndex > info.getData().getAll_page()){
                                    pageIndex = info.getData().getAll_page();
                                    AppUtils.showToastNow(AppContext.context,"没有更多数据!");
                                }
                            }
                            // An empty list shows the empty view and hides the refresh layout; any
                            // items show the list instead.
                            if (items != null && items.size() == 0){
                                emptyView.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }else {
                                emptyView.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                            adapter.setEvaluations(items);
                        }else {
                            // A failed load more rolls pageIndex back so the same page is asked
                            // for next time.
                            if (!isRefresh){
                                pageIndex--;
                            }
                            onError2(info.getMessage());
                        }
                        // The refresh or load-more animation is finished as successful even when
                        // the code was not 0.
                        if (isRefresh){
                            refreshLayout.finishRefresh(true);
                        }else {
                            refreshLayout.finishLoadMore(true);
                        }
                        onData(info.toString());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a thrown error the animation finishes as failed, and a load more also
                        // rolls its page back.
                        if (isRefresh){
                            refreshLayout.finishRefresh(false);
                        }else {
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                        handleError(throwable,EvaluationFragment.this);
                    }
                });
    }

    /**
     * Builds a fresh layout manager and adapter and shows the current items; it makes no request.
     */
    public void loadList(){
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        adapter = new EdEvaluationAdapter(activity);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        adapter.setEvaluations(items);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; initData is called with null arguments, and its own
                // body reads only fields.
                pageIndex = 1;
                isRefresh = true;
                initData(null,null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load more asks for the next page and marks the answer to be appended.
                pageIndex++;
                isRefresh =false;
                initData(null,null);
            }
        });
    }
}
