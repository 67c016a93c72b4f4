/*
 * Searches coaches by nickname one page at a time and lists each with avatar, name and grade,
 * opening that coach's details on tap. initData runs the first search with the intent's key. A
 * search tap stores a new key in currentKey and resets page to 0, and each load-more bumps page
 * and queries currentKey again. search is the only place that fills searchList, which the adapter
 * reads directly: it clears the list for page 0 and appends for later pages. After a failed page
 * it steps page back, so the next load-more asks for that same page again.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.CoachSearchInfo;
import com.ixvato.ixvato.databinding.ActivitySearchCoachBinding;
import com.ixvato.ixvato.databinding.BaseTitleBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.ToastUtils2;
import com.ixvato.ixvato.widget.custom.RatingBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/**
 * 教練搜索
 */
public final class SearchCoachActivity extends BaseActivity<ActivitySearchCoachBinding> {

    /**
     * Key reused by load-more, so every later page queries the same key as the first page. It is
     * set from the intent in getData and from the field on each search tap that is not empty.
     */
    private String currentKey = "";
    /**
     * Shared with the adapter built in initView, which renders this same list object, so search
     * must change it in place with clear and addAll and then notify, never reassign it.
     */
    private List<CoachSearchInfo.DataBean.InfoBean> searchList = new ArrayList<>();
    /**
     * Zero-based index of the page requested last; 0 marks a fresh search whose results replace
     * the list.
     */
    private int page;
    /**
     * Total page count from the last successful response; it stays 0 until one arrives.
     */
    private int allPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_coach;
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        BaseTitleBinding titleBinding = getBinding().baseTitleInclude;
        // The title include may be absent, in which case null is passed in place of the back arrow
        // view.
        setClickListeners(getBinding().searchText, titleBinding != null ? titleBinding.layoutArrowBack : null);
        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages are zero-based, so a next page exists only while page < allPage: with
                // allPage 3, pages 0, 1 and 2 load, and the third load-more makes page 3 and ends
                // paging.
                page++;
                if (page < allPage) {
                    search(currentKey);
                } else {
                    ToastUtils2.toast("没有更多数据了");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initView(ActivitySearchCoachBinding binding, Bundle savedInstanceState) {
        BaseTitleBinding titleBinding = binding.baseTitleInclude;
        if (titleBinding != null) {
            TextView titleView = titleBinding.tvTitle;
            if (titleView != null) {
                titleView.setText("体脂师广场");
            }
        }
        // Pre-fills the field with the same key initData searches for, so the shown text matches
        // the first results.
        binding.searchView.setText(getIntent().getStringExtra("key"));
        binding.coachRecyclerView.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_pop, searchList, new Function3<View, CoachSearchInfo.DataBean.InfoBean, Integer, Unit>() {
            @Override
            public Unit invoke(View itemView, CoachSearchInfo.DataBean.InfoBean data, Integer index) {
                // Grade arrives as a string: it is parsed for the star bar and shown as is in the
                // label, with 0 stars and "0分" used when it is null.
                ImageUtil.loadCircleImage(itemView.findViewById(R.id.iv_head), data.getHeadUrl(), R.mipmap.nan_normal);
                ((TextView) itemView.findViewById(R.id.tv_name)).setText(data.getNickName());
                ((RatingBar) itemView.findViewById(R.id.rc_item_rate)).setStar(data.getGrade() != null ? Float.parseFloat(data.getGrade()) : 0);
                ((TextView) itemView.findViewById(R.id.tv_rate)).setText(data.getGrade() != null ? data.getGrade() : "0分");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the id as a string plus the nickname.
                        startActivity(new Intent(SearchCoachActivity.this, CoachDetailsActivity.class)
                                .putExtra("coach_id", String.valueOf(data.getId()))
                                .putExtra("name", data.getNickName()));
                    }
                });
                return Unit.INSTANCE;
            }
        }));
        // Only load-more is offered; a new first page comes from a search tap, not from
        // pull-to-refresh.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @SuppressLint("CheckResult")
    private void search(String key) {
        ApiClientA.getService(getApplicationContext()).searchCoach(key, String.valueOf(page))
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<CoachSearchInfo>() {
                    @Override
                    public void accept(CoachSearchInfo info) {
                        hideLoading();
                        if (info.getCode() == 0) {
                            allPage = info.getData().getAllPage();
                            // Page 0 means a new search and replaces the old results; later pages
                            // append to them.
                            if (page == 0)
                                searchList.clear();
                            searchList.addAll(info.getData().getData());
                            // The empty check runs on the whole accumulated list, so the no-data
                            // text shows only when nothing has been found at all.
                            if (searchList.isEmpty()) {
                                getBinding().coachRecyclerView.setVisibility(View.INVISIBLE);
                                getBinding().noDataText.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().coachRecyclerView.setVisibility(View.VISIBLE);
                                getBinding().noDataText.setVisibility(View.INVISIBLE);
                            }
                            getBinding().coachRecyclerView.getAdapter().notifyDataSetChanged();
                            // Ends the load-more footer after a 500 ms delay.
                            getBinding().refreshLayout.finishLoadMore(500);
                        } else {
                            // Undoes the page++ from onLoadMore so the next load-more retries the
                            // page that failed; page 0 stays at 0.
                            if (page > 0)
                                page--;
                            getBinding().refreshLayout.finishLoadMore(false);
                            onError2(info.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (page > 0)
                            page--;
                        getBinding().refreshLayout.finishLoadMore(false);
                        handleError(e, SearchCoachActivity.this);
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoading();
        currentKey = getIntent().getStringExtra("key");
        search(currentKey);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_search:
                // Stops any fling before the list is swapped for the new results.
                getBinding().coachRecyclerView.stopScroll();
                String key = getBinding().searchView.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils2.toast("昵称不能为空");
                } else {
                    currentKey = key;
                    showLoading();
                    // Restarting at page 0 makes the response clear the old results instead of
                    // appending.
                    page = 0;
                    search(key);
                }
                break;
        }
    }
}
