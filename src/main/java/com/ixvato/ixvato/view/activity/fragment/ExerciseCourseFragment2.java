/*
 * Shows a paged list of exercise courses in a RecyclerView inside a pull-to-refresh layout.
 * onCreateView wires the views and the adapter, starts the first load through refreshCourses, and
 * registers refresh and load-more listeners that set the shared page field before calling
 * loadCourses. loadCourses asks for the current page, replaces or extends exerciseList, switches
 * between the empty layout and the list, and stores totalPages for the next load-more check. Error
 * codes and request failures go through endFailedLoad, which ends the spinner and gives back a
 * load-more's page.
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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ExerciseCourseFragment2 extends Fragment {
    private RecyclerView recyclerView;
    /**
     * The adapter is built on this list object, so it is only cleared and appended in place and
     * never reassigned; a new list would leave the adapter showing the old one.
     */
    private List<ExerciseCourseBean.DataBeanX.ListBean.DataBean> exerciseList = new ArrayList<>();
    private ExerciseCourseAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout emptyLayout;
    /**
     * One-based page number sent with each request; the response handlers read it again when the
     * response arrives to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Zero until the first successful response, so a pull-up before that makes page 2, which is
     * greater than 0, and stops with the toast.
     */
    private int totalPages;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise, container, false);
        recyclerView = view.findViewById(R.id.rlv_exercise);
        emptyLayout = view.findViewById(R.id.rlt_no_data);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExerciseCourseAdapter(getContext(), R.layout.rv_fragment_exercise_course, exerciseList);
        recyclerView.setAdapter(adapter);
        refreshCourses();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes loadCourses take the replace branch and restarts the
                // load-more count.
                page = 1;
                loadCourses();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the check and is not rolled back. With totalPages 2, a
                // pull-up on page 2 makes it 3 and stops, and the next makes it 4; only a refresh
                // or a new view resets it to 1.
                page++;
                if (page > totalPages) {
                    // Ends the load-more animation after a 1000 ms delay without sending a
                    // request.
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                    return;
                }
                loadCourses();
            }
        });
        return view;
    }

    /**
     * 刷新课程数据
     */
    @SuppressLint("CheckResult")
    private void refreshCourses() {
        page = 1;
        loadCourses();
    }

    @SuppressLint("CheckResult")
    private void loadCourses() {
        // The branch below is chosen by the value of page when the response arrives, not by the
        // value that was sent.
        ApiClientA.getInstance(getContext()).create(ApiService.class).
                getCourseIndex(3, page, 0).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<ExerciseCourseBean>() {
            @Override
            public void accept(ExerciseCourseBean exerciseCourseBean) {
                if (exerciseCourseBean.getCode() == 0) {
                    // The adapter set in onCreateView shows exerciseList itself, so a next page
                    // keeps the list where it was. Page 1 replaces the list contents, later pages
                    // append.
                    if (page == 1) {
                        exerciseList.clear();
                        exerciseList.addAll(exerciseCourseBean.getData().getList().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(500);
                        }
                    } else {
                        exerciseList.addAll(exerciseCourseBean.getData().getList().getData());
                        adapter.notifyDataSetChanged();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(500);
                        }
                    }
                    // Checked after the merge, so it reflects the whole list: while it is empty,
                    // the refresh layout is hidden and only the empty layout shows.
                    if (exerciseList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Set only on success. With all_page 3, pull-ups load pages 2 and 3, and the
                    // next one makes page 4 and stops in onLoadMore.
                    totalPages = exerciseCourseBean.getData().getList().getAll_page();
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

    /**
     * Error codes and failures end the spinner and give a failed next page back; the list and
     * totalPages stay as they were.
     */
    private void endFailedLoad() {
        if (page == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(500);

            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(500);
            }
            // Example: a failed load of page 3 sets page back to 2, so the next pull-up asks for
            // page 3 again.
            page--;
        }
    }
}
