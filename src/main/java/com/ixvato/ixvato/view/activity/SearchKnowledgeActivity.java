/*
 * Searches knowledge articles by keyword, one page at a time starting at 1, and opens an article's
 * detail screen on tap. A search tap, pull-to-refresh and load-more each set keyword and page and
 * then call requestData. requestData replaces the list for page 1 or appends for later pages,
 * records lastPage and hands the whole list to the adapter. initView must run before
 * initListeners, because the item click listener is set on the adapter created there. After an
 * error code or a thrown error, a load-more page is stepped back so it can be requested again.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.KnowledgeBaseSearchAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.RecommendFindInfo;
import com.ixvato.ixvato.databinding.SearchKnowledgeBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SearchKnowledgeActivity extends BaseActivity<SearchKnowledgeBinding> {

    private KnowledgeBaseSearchAdapter adapter;//列表adpter
    /**
     * Replaced by the response list for page 1 and appended to for later pages; the item click
     * reads positions from it, matching the list last passed to setItems.
     */
    private List<RecommendFindInfo.DataBeanX.ListBean.DataBean> articles = new ArrayList<>();
    /**
     * Keyword of the list on screen; set by a search tap or a refresh and kept by load-more.
     */
    private String keyword;
    /**
     * One-based page of the last request.
     */
    private int page;
    /**
     * Category from the intent extra "id", passed only to the detail screen; the search request
     * itself always sends "3".
     */
    private String categoryId;
    /**
     * Last page number from the most recent successful response; it is 0 before any arrives.
     */
    private int lastPage;

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        setClickListeners(getBinding().layoutArrowBack,getBinding().tvSearch, getBinding().llSearch);
        /**
         * 文章列表点击事件
         */
        adapter.setItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                startActivity(new Intent(AppContext.context, FindDetailActivity.class).putExtra("article_id",articles.get(position).getId()).
                        putExtra("category_id",categoryId).putExtra("cover",articles.get(position).getThumbnail())
                        .putExtra("isSearch",true));
            }
        });

        getBinding().smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout RefreshLayout) {
                // Refresh reloads page 1, rereading the field and falling back to "知识" when it is
                // blank.
                page = 1;
                keyword = getBinding().etSearch.getText().toString().trim();

                if(TextUtils.isEmpty(keyword)) keyword = "知识";


                requestData();
            }
        });
        getBinding().smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout RefreshLayout) {
                page++;
                // Keeps the keyword of the current list, so the field is read only when no
                // keyword has been set yet.
                if(TextUtils.isEmpty(keyword)) keyword = getBinding().etSearch.getText().toString().trim();
                if(TextUtils.isEmpty(keyword)) keyword = "知识";
                // Pages are one-based: with lastPage 3, load-more fetches pages 2 and 3, and the
                // next one makes page 4, which stops with a toast and no request.
                if(page > lastPage){
                    RefreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context,"没有更多数据了");
                }else{
                    requestData();
                }
            }
        });
    }

    @Override
    protected void initView(SearchKnowledgeBinding binding, Bundle savedInstanceState) {
        getBinding().rlvKnowledgeBaseList.setLayoutManager(new LinearLayoutManager(ContextUtil.getContext()));
        adapter = new KnowledgeBaseSearchAdapter(ContextUtil.getContext());
        getBinding().rlvKnowledgeBaseList.setAdapter(adapter);

        // Stored as a string for the detail intent; a missing extra gives "3".
        categoryId = getIntent().getIntExtra("id", 3)+"";
        page = 1;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_search_knowledge;
    }



    @SuppressLint("CheckResult")
    public void requestData() {

        // The category is sent as the fixed "3" and the page as an int.
        ApiClientA.getService(getApplicationContext())
                .searchFindPosts(keyword,"3",page)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<RecommendFindInfo>() {
                    @Override
                    public void accept(RecommendFindInfo info) {
                        hideLoading();
                        if (info.getCode()==0) {
                            if(page == 1){
                                articles.clear();
                                // The old list is emptied and the field then points at the
                                // response's list, which later pages append to.
                                articles = info.getData().getList().getData();
                                if(getBinding().smartRefreshLayout != null) getBinding().smartRefreshLayout.finishRefresh(true);//刷新
                            }else{
                                articles.addAll(info.getData().getList().getData());
                                if(getBinding().smartRefreshLayout != null) getBinding().smartRefreshLayout.finishLoadMore(true);//加载
                            }

                            // The null check covers a response with no list; the no-data text and
                            // the list view are shown one at a time.
                            if (articles != null&&articles.size()!=0){
                              getBinding().tvNoData.setVisibility(View.GONE);
                                getBinding().rlvKnowledgeBaseList.setVisibility(View.VISIBLE);
                            }else {
                                getBinding().tvNoData.setVisibility(View.VISIBLE);
                                getBinding().rlvKnowledgeBaseList.setVisibility(View.GONE);
                            }
                            // Runs on every successful page; setItems gets the whole accumulated
                            // list, not only the new page.
                            lastPage = info.getData().getList().getLast_page();
                            adapter.setItems(articles);
                        } else {
                            onError2(info.getMessage());
                            // On an error code, page 1 just ends the refresh; a later page is
                            // stepped back so the next load-more retries it.
                            if(page == 1){
                                if(getBinding().smartRefreshLayout != null) getBinding().smartRefreshLayout.finishRefresh(true);//刷新
                            }else{
                                page--;
                                if(getBinding().smartRefreshLayout != null) getBinding().smartRefreshLayout.finishLoadMore(true);//加载
                            }
                        }
                        // onData gets the response text after both the success branch and the
                        // error-code branch.
                        onData(info.toString());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        // ErrorHandler turns a thrown error into a message, which is shown the
                        // same way as an error code's message.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, SearchKnowledgeActivity.this));
                        if(page == 1){
                            if(getBinding().smartRefreshLayout != null) getBinding().smartRefreshLayout.finishRefresh(true);//刷新
                        }else{
                            page--;
                            if(getBinding().smartRefreshLayout != null) getBinding().smartRefreshLayout.finishLoadMore(true);//加载
                        }
                    }
                });

    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_search:
                // Tapping the search bar opens the keyboard on the field.
                AppUtils.showSoftKeyboard(getBinding().etSearch);
                break;
            case R.id.layout_arrow_back:
                AppUtils.hideSoftKeyboard(getBinding().etSearch);
                finish();
                break;
            case R.id.tv_search:
                String key = getBinding().etSearch.getText().toString().trim();
                if(TextUtils.isEmpty(key)){
                    AppUtils.showToastNow(AppContext.context,"请输入您要搜索的关键词！");
                }else{
                    // A search tap needs a non-empty trimmed keyword, unlike refresh, which falls
                    // back to "知识"; it restarts at page 1 and hides the keyboard.
                    keyword = key;
                    showLoading();
                    page = 1;
                    requestData();
                    AppUtils.hideSoftKeyboard(getBinding().etSearch);
                }
                break;
        }
    }
}
