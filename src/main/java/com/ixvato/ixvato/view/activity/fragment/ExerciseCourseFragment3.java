/*
 * Lists courses page by page with pull-to-refresh and load-more. onCreateView builds the views and
 * the adapter around courses, requests page 1, then registers the refresh and load-more listeners.
 * fetchCourses asks for the current page: page 1 replaces the list, later pages append to it. Each
 * success records the total page count that bounds load-more. endFailedLoad stops the indicator
 * and, on a later page, moves page back so the next pull retries it.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.ExerciseCourseAdapter;
import com.ixvato.ixvato.bean.ExerciseCourseBean;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class ExerciseCourseFragment3 extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Passed to the adapter's constructor and only cleared or appended in place, so
     * notifyDataSetChanged reflects it.
     */
    private List<ExerciseCourseBean.DataBeanX.ListBean.DataBean> courses = new ArrayList<>();
    /**
     * One-based page to request next; load-more increments it before fetching.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set from all_page on each successful response; it stays 0 until the first one.
     */
    private int totalPages;
    private RelativeLayout emptyView;
    private ExerciseCourseAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise, container, false);
        recyclerView = view.findViewById(R.id.rlv_exercise);
        emptyView = view.findViewById(R.id.rlt_no_data);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExerciseCourseAdapter(getContext(), R.layout.rv_fragment_exercise_course, courses);
        recyclerView.setAdapter(adapter);
        // The first page is requested before the listeners are attached.
        refreshCourses();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes fetchCourses replace the list rather than append.
                page = 1;
                fetchCourses();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPages 3 and page 3 shown, a pull makes page 4, which exceeds 3, so the
                // indicator stops after 1000 ms, a toast is shown and no request is sent.
                page++;
                if (page > totalPages) {
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                    return;
                }
                fetchCourses();
            }
        });
        return view;
    }

    @SuppressLint("CheckResult")
    private void refreshCourses() {
        page = 1;
        fetchCourses();
    }

    @SuppressLint("CheckResult")
    private void fetchCourses() {
        ApiService service = ApiClientA.getInstance(getContext()).create(ApiService.class);
        service.getCourseIndex(1, page, 0).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<ExerciseCourseBean>() {
            @Override
            public void accept(ExerciseCourseBean exerciseCourseBean) {
                if (exerciseCourseBean.getCode() == 0) {
                    // Page 1 replaces the list and ends the refresh indicator after 500 ms; later
                    // pages append and end load-more instead.
                    if (page == 1) {
                        courses.clear();
                        courses.addAll(exerciseCourseBean.getData().getList().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(500);
                        }
                    } else {
                        courses.addAll(exerciseCourseBean.getData().getList().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(500);
                        }
                    }
                    // An empty result hides the whole refresh layout and shows the empty view.
                    if (courses.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Taken from every successful page, so the bound follows the server's latest
                    // count.
                    totalPages = exerciseCourseBean.getData().getList().getAll_page();
                } else {
                    // A non-zero code is handled like a network failure.
                    endFailedLoad();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                endFailedLoad();
            }
        });
    }

    /** An error code or a failure ends the indicator and gives a failed next page back. */
    private void endFailedLoad() {
        // A failed page 1 only stops the refresh indicator; page stays at 1.
        if (page == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(500);
            }
            // If loading page 3 fails, page goes back to 2, so the next pull asks for page 3
            // again.
            page--;
        }
    }
}
