/*
 * Shows the courses for one course id in a paged pull-to-refresh list, with a no-data text when
 * that list is empty. initView reads the id from the arguments, defaulting to -1, and sets page 1;
 * initData fires the first load; initExtras wires refresh back to page 1 and load-more to the next
 * page. loadCourses checks the network and the id, requests the page, replaces or extends the
 * courses list, toggles the no-data text, stores totalPages, and then either builds a new adapter
 * or notifies the existing one. A failed later page steps page back.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.ExerciseCourseAdapter2;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.ExerciseCourseListBean;
import com.ixvato.ixvato.databinding.FragmentOnlineCourseBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 在线课程
 */

public class OnlineCourseFragment extends BaseFragment<FragmentOnlineCourseBinding> {
    /**
     * For page 1 this field is pointed at the response's own list rather than filled in place, and
     * later pages append into whichever list it currently holds.
     */
    private List<ExerciseCourseListBean.DataBeanX.DataBean> courses = new ArrayList<>();
    /**
     * courseId is -1 when no "id" argument was given. page is 1-based. totalPages comes from the
     * last successful response and is 0 before that.
     */
    private int courseId,page,totalPages;
    /**
     * This is null until a page 1 response succeeds. Load-more only sends a request while page is
     * at most totalPages, and totalPages stays 0 until that success, so the append branch never
     * finds the adapter unset.
     */
    private ExerciseCourseAdapter2 adapter;

    /**
     * Sends no request when the network is unavailable or courseId is -1, and only ends any pull in
     * progress. Only the network case shows a toast.
     */
    @SuppressLint("CheckResult")
    private void loadCourses() {
        if (!NetworkUtils.isNetworkAvailable(AppContext.context)){
            AppUtils.showToastNow(AppContext.context,"请检查你的网络");
            getBinding().refreshLayout.finishRefresh(false);
            getBinding().refreshLayout.finishLoadMore(false);
            // Undoing the increment made by load-more means the next pull requests the same page;
            // on page 1 the counter stays at 1.
            if (page > 1) page--;
            return;
        }
        //加载在线课程
        if (courseId == -1) {
            getBinding().refreshLayout.finishRefresh(false);
            getBinding().refreshLayout.finishLoadMore(false);
            return;
        }
        ApiClientA.getInstance(getContext())
                .create(ApiService.class)
                .getCourseList(courseId, page)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ExerciseCourseListBean>() {
                    @Override
                    public void accept(ExerciseCourseListBean exerciseCourseListBean) {
                        hideLoading();
                        if (exerciseCourseListBean.getCode() == 0) {
                            if (page == 1) {
                                //首页数据,清空集合
                                courses.clear();

                                courses = exerciseCourseListBean.getData().getData();
                                // A null data list becomes an empty one, so the size check below
                                // and a later addAll both have a list to work on.
                                if (courses == null) courses = new ArrayList<>();

                                if (null != getBinding().refreshLayout) {
                                    getBinding().refreshLayout.finishRefresh(true);
                                }
                            } else {
                                // This appends into the list the current adapter was built over,
                                // which is why notifyDataSetChanged below is enough to show the
                                // new rows.
                                courses.addAll(exerciseCourseListBean.getData().getData());

                                if (null != getBinding().refreshLayout) {
                                    getBinding().refreshLayout.finishLoadMore(true);
                                }
                            }

                            if (courses == null || courses.size()==0){
                                getBinding().tvNoData.setVisibility(View.VISIBLE);
                                getBinding().rlvOnlineCourse.setVisibility(View.GONE);
                            }else {
                                getBinding().tvNoData.setVisibility(View.GONE);
                                getBinding().rlvOnlineCourse.setVisibility(View.VISIBLE);
                            }

                            // The next load-more compares page against this value, for example
                            // stopping after page 2 when the value is 2.
                            totalPages = exerciseCourseListBean.getData().getAll_page();

                            // A new adapter is built over the current list after a first page;
                            // appended pages only notify the existing adapter.
                            if (page == 1) {
                                adapter = new ExerciseCourseAdapter2(getContext(),R.layout.rlv_online_course,courses);
                                getBinding().rlvOnlineCourse.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            onError2(exerciseCourseListBean.getMessage());
                            if (page == 1) {
                                if (null != getBinding().refreshLayout) {
                                    getBinding().refreshLayout.finishRefresh(true);
                                }
                            } else {
                                if (null != getBinding().refreshLayout) {
                                    getBinding().refreshLayout.finishLoadMore(true);
                                }
                                // Stepping back after a server error on a later page lets the next
                                // pull retry that page instead of skipping it.
                                page--;
                            }
                        }
                        // Every parsed response reaches onData as text, whether or not its code
                        // was 0.
                        onData(exerciseCourseListBean.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable,OnlineCourseFragment.this);
                        hideLoading();
                        if (page == 1) {
                            if (null != getBinding().refreshLayout) {
                                getBinding().refreshLayout.finishRefresh(true);
                            }
                        } else {
                            if (null != getBinding().refreshLayout) {
                                getBinding().refreshLayout.finishLoadMore(true);
                            }
                            // A network or parse error on a later page also undoes the increment,
                            // leaving the list and adapter as they were.
                            page--;
                        }
                    }
                });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_course, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A missing "id" argument yields -1, which loadCourses treats as nothing to load and only
        // closes the refresh controls.
        courseId = getArguments().getInt("id", -1);//默认-1
        page = 1;
        getBinding().rlvOnlineCourse.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        loadCourses();
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);

        //刷新
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadCourses();
            }
        });

        //加载更多
        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the check. With totalPages 2 and page 2, the pull
                // makes page 3, so no request is sent and the footer closes after 1000 ms.
                page++;
                if (page > totalPages) {
                    getBinding().refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                } else {
                    loadCourses();
                }
            }
        });
    }
}
