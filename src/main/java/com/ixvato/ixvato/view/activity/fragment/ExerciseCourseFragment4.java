/*
 * Shows a paged list of exercise courses from getCourseIndex(4, page, 0) in a RecyclerView inside
 * a pull-to-refresh layout. onCreateView builds the adapter over the shared `courses` list, starts
 * the first load, then installs refresh and load-more listeners that set `page` and call
 * requestCourses. A successful response replaces or extends `courses`, switches between the list
 * and the empty layout, and stores `totalPages`, which later load-more pulls are checked against.
 * Error codes and failures go through endFailedLoad, which ends the indicator and steps `page`
 * back.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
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

public class ExerciseCourseFragment4 extends Fragment {

    private RecyclerView recyclerView;
    private RelativeLayout noDataLayout;
    private ExerciseCourseAdapter adapter;
    /**
     * The adapter is built over this same list instance, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    private List<ExerciseCourseBean.DataBeanX.ListBean.DataBean> courses = new ArrayList<>();
    /**
     * Number of the page last requested, starting at 1; onLoadMore increments it before the
     * request is sent.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Stays 0 until the first successful response, so a pull-up before then moves `page` to 2,
     * which is greater than 0, and shows the no-more-data toast without a request.
     */
    private int totalPages;

    @SuppressLint("CheckResult")
    private void reload() {
        // Unlike a load-more, a reload always asks for page 1, so the response takes the
        // clear-and-refill branch.
        page = 1;
        requestCourses();
    }

    @SuppressLint("CheckResult")
    private void requestCourses() {
        ApiClientA.getInstance(getContext())
                .create(ApiService.class)
                .getCourseIndex(4, page, 0)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ExerciseCourseBean>() {
                    @Override
                    public void accept(ExerciseCourseBean bean) {
                        // When the code is non-zero, neither the list nor `totalPages` changes; the
                        // indicator is finished and a next page given back, as on a failure.
                        if (bean.getCode() == 0) {
                            // Page 1 clears and refills the list, while later pages append to it;
                            // the adapter set in onCreateView shows `courses` itself, so a next
                            // page keeps the list where it was.
                            if (page == 1) {
                                courses.clear();
                                courses.addAll(bean.getData().getList().getData());
                                adapter.notifyDataSetChanged();
                                if (refreshLayout != null) {
                                    // The int argument is a delay in milliseconds, so the refresh
                                    // indicator closes 500 ms after the data is shown.
                                    refreshLayout.finishRefresh(500);
                                }
                            } else {
                                courses.addAll(bean.getData().getList().getData());
                                adapter.notifyDataSetChanged();
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore(500);
                                }
                            }
                            if (courses.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                // While the list is empty the refresh layout is hidden, and its
                                // pull gestures go with it.
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                            // Refreshed on every successful page, so the load-more limit follows
                            // the latest all_page the server reports.
                            totalPages = bean.getData().getList().getAll_page();
                        } else {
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
        if (page == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(500);
            }
            // Takes back the increment made in onLoadMore so the next pull asks for the same page
            // again: a failure on page 3 leaves `page` at 2, and the next pull requests 3.
            page--;
        }
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(@android.support.annotation.NonNull LayoutInflater inflater,
            @android.support.annotation.Nullable ViewGroup container,
            @android.support.annotation.Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exercise, container, false);
        recyclerView = rootView.findViewById(R.id.rlv_exercise);
        noDataLayout = rootView.findViewById(R.id.rlt_no_data);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExerciseCourseAdapter(getContext(), R.layout.rv_fragment_exercise_course, courses);
        recyclerView.setAdapter(adapter);
        // The first request is sent before the listeners are attached; both listeners only change
        // `page` and call requestCourses.
        reload();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestCourses();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                // `page` has already been incremented and is not reset here. With `totalPages` 2,
                // repeated pull-ups move it to 3, then 4, and the check stays true, so no request
                // is sent until a refresh or a new view resets `page` to 1.
                if (page > totalPages) {
                    // Ends the load-more indicator after 1000 ms even though no request was sent.
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                } else {
                    requestCourses();
                }
            }
        });
        return rootView;
    }
}
