/*
 * Lists bookable training tickets page by page, with pull-to-refresh and load-more. The fields
 * pageIndex and isRefresh are shared state. The refresh and load-more listeners set them and then
 * call initListeners(null), which requests that page. The reply handler reads isRefresh to choose
 * between replacing and appending the list, and between finishing the refresh and the load-more
 * animation. A failed load-more steps pageIndex back, so the next load-more asks for the same page
 * again.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.EdAllCourseListAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdSignTrainingInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EdSignUpTrainingActivity extends BaseActivity {

    private TextView titleView;
    private TextView emptyView;
    private RelativeLayout backLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView listView;
    private LinearLayoutManager layoutManager;
    private EdAllCourseListAdapter courseAdapter;

    /**
     * The page to request, starting at 1. Load-more raises it; a failed load-more or a request
     * past the last page lowers it again.
     */
    private int pageIndex;
    /**
     * True when the current request replaces the whole list (first load or pull-to-refresh); false
     * when it appends one page.
     */
    private boolean isRefresh;
    private List<EdSignTrainingInfo.DataBean.ListBean> courses = new ArrayList<>();

    @Override
    protected void initView(ViewDataBinding dataBinding, Bundle savedInstanceState) {
        // The first request is for page 1 in replace mode.
        showLoading();
        pageIndex = 1;
        isRefresh = true;
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.layout_arrow_back);
        listView = findViewById(R.id.rlv_sign_up_training);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyView = findViewById(R.id.tv_no_data);
        titleView.setText("预订门票");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        courseAdapter = new EdAllCourseListAdapter(this);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(courseAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        backLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                // Reuses the first-load request path, so refresh and load-more share one reply
                // handler.
                initListeners(null);
            }
        });
        // Load the next page
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex += 1;
                isRefresh = false;
                initListeners(null);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).getTrainingPage(pageIndex)
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<EdSignTrainingInfo>() {
            @Override
            public void accept(EdSignTrainingInfo info) throws Exception {
                hideLoading();
                if (info.getCode() == 0) {
                    bindCourses(info);
                } else {
                    onError2(info.getMessage());
                    // Only a failed load-more undoes its increment; a failed refresh stays at page
                    // 1. Example: with page 2 loaded, load-more asks for page 3, and a server
                    // error sets pageIndex back to 2.
                    if (!isRefresh) {
                        pageIndex -= 1;
                    }
                }
                onData(info.toString());

                // Both branches end the spinner with true, so the layout leaves its loading state
                // even after an error code.
                if (isRefresh) {
                    refreshLayout.finishRefresh(true);
                } else {
                    refreshLayout.finishLoadMore(true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                if (isRefresh) {
                    refreshLayout.finishRefresh(true);
                } else {
                    refreshLayout.finishLoadMore(true);
                }
                if (!isRefresh) {
                    // Same rollback as for an error code: a failed load-more lets the same page be
                    // asked for again.
                    pageIndex -= 1;
                }
                handleError(throwable, EdSignUpTrainingActivity.this);
            }
        });
    }

    private void bindCourses(EdSignTrainingInfo info) {
        if (isRefresh) {
            courses.clear();
            // After this line courses is the server's list object, and later load-more pages are
            // appended into it. A null list is replaced by an empty one.
            courses = info.getData().getList();
            if (courses == null) {
                courses = new ArrayList<>();
            }
        } else {
            courses.addAll(info.getData().getList());
            // Clamps when the requested page exceeds the server's page count. With all_page 3, a
            // load-more asking for page 4 sets pageIndex back to 3 and shows a toast saying there
            // is no more data, so the next load-more asks for page 4 again.
            if (pageIndex > info.getData().getAll_page()) {
                pageIndex = info.getData().getAll_page();
                AppUtils.showToastNow(AppContext.context, "没有更多数据了!");
            }
        }

        // The empty label follows the whole accumulated list, not just the latest page.
        if (courses == null || courses.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The adapter always receives the full accumulated list, not only the new page.
        courseAdapter.setTrainings(courses, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_sign_up_training_layout;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
