/*
 * Shows a paged list of exercise courses in a RecyclerView inside a SmartRefreshLayout.
 * onCreateView binds the views, attaches an adapter over courseList and loads page 1, while
 * pull-to-refresh sets currentPage to 1 and load-more advances it, both going through loadCourses.
 * loadCourses replaces the list on page 1 and appends on later pages, swaps the empty view and the
 * list, and records totalPages. On an error code or a failure, endFailedLoad closes the indicator
 * and rolls back a later page. currentPage, totalPages and courseList are the state these paths
 * share.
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

import java.util.ArrayList;
import java.util.List;

public class ExerciseCourseFragment extends Fragment {

    private RecyclerView recyclerView;
    private ExerciseCourseAdapter courseAdapter;
    private SmartRefreshLayout refreshLayout;
    private List<ExerciseCourseBean.DataBeanX.ListBean.DataBean> courseList = new ArrayList<>();
    private int currentPage = 1;
    /**
     * Zero until a successful response sets it, so a load-more before then finds page 2 beyond it
     * and only shows the no-more toast.
     */
    private int totalPages;
    private RelativeLayout emptyView;

    @SuppressLint("CheckResult")
    private void initData() {
        currentPage = 1;
        loadCourses();
    }

    @SuppressLint("CheckResult")
    private void loadCourses() {
        ApiClientA.getInstance(getContext()).create(ApiService.class).getCourseIndex(2, currentPage, 0).compose(RxSchedulers.ioMainTransformer()).subscribe(exerciseCourseBean -> {
            // Only code 0 counts as success; any other code takes the same path as a thrown error,
            // endFailedLoad.
            if (exerciseCourseBean.getCode() == 0) {
                // The adapter set in onCreateView wraps courseList itself, so the clear and addAll
                // below change what it shows, and a next page keeps the list where it was.
                if (currentPage == 1) {
                    courseList.clear();
                    courseList.addAll(exerciseCourseBean.getData().getList().getData());
                    courseAdapter.notifyDataSetChanged();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(500);
                    }
                } else {
                    courseList.addAll(exerciseCourseBean.getData().getList().getData());
                    courseAdapter.notifyDataSetChanged();
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(500);
                    }
                }
                // Checked after merging, so an empty first page shows emptyView and hides the
                // whole refresh layout, while an empty later page keeps the earlier rows.
                if (courseList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                // Read by the load-more listener as the last valid page; it changes only on a
                // code-0 response.
                totalPages = exerciseCourseBean.getData().getList().getAll_page();
            } else {
                endFailedLoad();
            }
        }, throwable -> endFailedLoad());
    }

    /**
     * An error code or a failure ends the indicator and gives a failed next page back; the list and
     * page count stay as they were.
     */
    private void endFailedLoad() {
        if (currentPage == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(500);
            }
            // Example: load-more moved currentPage from 2 to 3 and page 3 failed; it goes back to
            // 2, so the next pull asks for page 3 again.
            currentPage--;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exercise, container, false);
        recyclerView = rootView.findViewById(R.id.rlv_exercise);
        emptyView = rootView.findViewById(R.id.rlt_no_data);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        courseAdapter = new ExerciseCourseAdapter(getContext(), R.layout.rv_fragment_exercise_course, courseList);
        recyclerView.setAdapter(courseAdapter);
        // Resets currentPage to 1, so a recreated view starts from the first page and replaces
        // whatever courseList held.
        initData();
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Back to page 1 so loadCourses clears courseList instead of appending to it.
                currentPage = 1;
                loadCourses();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Like the feed above, currentPage is advanced before the bound check and only a
                // refresh or a new view resets it.
                currentPage = currentPage + 1;
                if (currentPage > totalPages) {
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToast(AppContext.context, "没有更多数据了");
                } else {
                    loadCourses();
                }
            }
        });
        return rootView;
    }
}
