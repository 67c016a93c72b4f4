/*
 * Lists exercise courses, filtered by a horizontal bar of course categories. loadCourseTypes
 * fetches the categories once, measures each name's width for the bar, marks the first one as
 * selected and loads its courses. Category selection, pull-to-refresh and load-more all find the
 * entry whose isSelect is true and call loadCourses with its id, using the shared page counter.
 * loadCourses disposes any earlier request, so only one course response at a time can update
 * courseList, and totalPages from each success caps load-more.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.CourseTypeAdapter;
import com.ixvato.ixvato.adapter.EdAllCourseListAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.CourseTypeBean;
import com.ixvato.ixvato.bean.ExerciseCourseListBean;
import com.ixvato.ixvato.bean.ExerciseCourseTitleBean;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EdAllCourseActivity extends BaseActivity {

    private RelativeLayout backLayout;
    private RelativeLayout emptyLayout;
    private TextView titleView;
    private View titleLine;
    private RecyclerView typeRecycler;
    private RecyclerView courseRecycler;
    private SmartRefreshLayout refreshLayout;
    private CourseTypeAdapter typeAdapter;
    private EdAllCourseListAdapter courseAdapter;
    private LinearLayoutManager typeLayoutManager;
    private LinearLayoutManager courseLayoutManager;
    /**
     * Passed to CourseTypeAdapter; it must be computed before initViews creates the adapter.
     */
    private int screenWidth; //屏幕宽
    private Paint paint;  //画笔，用来计算文字宽度的
    private List<CourseTypeBean> typeList = new ArrayList<>();
    private List<ExerciseCourseListBean.DataBeanX.DataBean> courseList = new ArrayList<>();
    /**
     * One width per entry of typeList, at the same index, so both lists are handed to the adapter
     * together.
     */
    private List<Float> widthList = new ArrayList<>();
    private int page = 1;
    /**
     * Total page count from the last successful course response; load-more stops once page exceeds
     * it.
     */
    private int totalPages = 1;
    private Disposable courseDisposable;


    /**
     * 根据typeId 来获取 课程列表数据
     *
     * @param typeId 课程类型id
     */
    @SuppressLint("CheckResult")
    private void loadCourses(final int typeId) {
        // Disposing the previous subscription stops a slower response, for example one for the
        // previous category, from reaching these handlers after a newer request has started.
        if (courseDisposable != null) {
            courseDisposable.dispose();
        }
        courseDisposable = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getCourseList(typeId, page)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ExerciseCourseListBean>() {
                    @Override
                    public void accept(ExerciseCourseListBean courseList) {
                        hideLoading();
                        if (courseList.getCode() == 0) {
                            if (page == 1) {
                                //如果当前页数 为 第一页 就要清空显示的数据
                                EdAllCourseActivity.this.courseList.clear();
                                // On page 1 the field is replaced by the response's own list, so
                                // later pages append into that list. When it is null an empty
                                // list is used instead.
                                List<ExerciseCourseListBean.DataBeanX.DataBean> data = courseList.getData().getData();
                                EdAllCourseActivity.this.courseList = data != null ? data : new ArrayList<ExerciseCourseListBean.DataBeanX.DataBean>();
                                //刷新数据完毕之后 取消刷新状态
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh(true);
                                }
                            } else {
                                // Later pages append to the list that page 1 installed.
                                EdAllCourseActivity.this.courseList.addAll(courseList.getData().getData());
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore(true);
                                }
                            }

                            // After each successful response, either the empty layout or the list
                            // is shown.
                            if (EdAllCourseActivity.this.courseList == null || EdAllCourseActivity.this.courseList.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                            // The adapter gets the current list object, which can change on each
                            // page-1 response, so it is passed in again every time.
                            courseAdapter.setCourses(EdAllCourseActivity.this.courseList, true);
                            // Refreshed on every success, so the load-more limit follows the
                            // category that is loaded now.
                            totalPages = courseList.getData().getAll_page();

                        } else {
                            onError2(courseList.getMessage());
                            // With an error code, page 1 only ends the refresh. A later page also
                            // rolls page back by 1, so the next load-more asks for the same page
                            // again.
                            if (page == 1) {
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh(true);
                                }
                            } else {
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore(true);
                                }
                                page--;
                            }
                        }
                        onData(courseList.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, EdAllCourseActivity.this);
                        hideLoading();
                        // Same rollback on a network error: a failed page 4 leaves page at 3.
                        if (page == 1) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore(true);
                            }
                            page--;
                        }
                    }
                });
    }


    /**
     * Sets the view and adapter fields that initData's listeners and the network handlers use, so
     * it must run before them.
     */
    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.layout_arrow_back);
        titleLine = findViewById(R.id.view_base_title_line);
        typeRecycler = findViewById(R.id.rlv_course_type);
        courseRecycler = findViewById(R.id.rlv_course_list);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout= findViewById(R.id.tv_no_data);
        titleView.setText("课程");
        titleLine.setVisibility(View.GONE);

        typeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        typeAdapter = new CourseTypeAdapter(this, screenWidth);
        typeRecycler.setLayoutManager(typeLayoutManager);
        typeRecycler.setAdapter(typeAdapter);

        courseLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        courseAdapter = new EdAllCourseListAdapter(this);
        courseRecycler.setLayoutManager(courseLayoutManager);
        courseRecycler.setAdapter(courseAdapter);
    }


    /**
     * 获取课程类型数据
     */
    @SuppressLint("CheckResult")
    private void loadCourseTypes() {
        // Appends to typeList and widthList without clearing them, and its only call in the code
        // shown is from initView.
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getCourseCategories()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ExerciseCourseTitleBean>() {
                    @Override
                    public void accept(ExerciseCourseTitleBean exerciseCourseTitleBean) {
                        hideLoading();
                        if (exerciseCourseTitleBean.getCode() == 0) {
                            List<ExerciseCourseTitleBean.DataBean> dataBeans = exerciseCourseTitleBean.getData();
                            for (int i = 0; i < dataBeans.size(); i++) {
                                // The first category starts selected, which is how refresh and
                                // load-more find a category before any tap.
                                if (i == 0) {
                                    // The name's width is measured with paint and passed through
                                    // AppUtils.dpToPx before it is stored.
                                    widthList.add((float) AppUtils.dpToPx(EdAllCourseActivity.this, paint.measureText(dataBeans.get(i).getName())));
                                    typeList.add(new CourseTypeBean(dataBeans.get(i).getName(), true, dataBeans.get(i).getCate_id()));
                                } else {
                                    widthList.add((float) AppUtils.dpToPx(EdAllCourseActivity.this, paint.measureText(dataBeans.get(i).getName())));
                                    typeList.add(new CourseTypeBean(dataBeans.get(i).getName(), false, dataBeans.get(i).getCate_id()));
                                }
                            }
                            typeAdapter.setData(typeList, widthList);
                            // Loads the first category's courses at the current page, which is 1
                            // on first load.
                            if (dataBeans != null && dataBeans.size() != 0) {
                                loadCourses(dataBeans.get(0).getCate_id());
                            }
                        } else {
                            onError2(exerciseCourseTitleBean.getMessage());
                        }
                        onData(exerciseCourseTitleBean.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, EdAllCourseActivity.this);
                    }
                });
    }


    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // screenWidth and paint are set before initViews and loadCourseTypes, because the adapter
        // constructor and width measuring read them.
        screenWidth = AppUtils.getScreenWidth2(this);
        paint = new Paint();
        initViews();

        showLoading();
        loadCourseTypes();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        backLayout.setOnClickListener(this);

        // Makes the tapped category the only selected one, restarts at page 1, and redraws the bar
        // so the highlight moves.
        typeAdapter.setOnSelectListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).isSelect = false;
                }
                typeList.get(position).isSelect = true;
                page = 1;
                showLoading();
                loadCourses(typeList.get(position).getCate_id());
                typeAdapter.notifyDataSetChanged();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                page = 1;
                // Reloads page 1 of the selected category; if no entry is selected, no request is
                // made.
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).isSelect) {
                        loadCourses(typeList.get(i).getCate_id());
                        break;
                    }
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout1) {

                //当page 大于 总页数时，直接弹吐司 跳出
                page++;
                // For example, with totalPages 3 and page 3, the increment gives 4, which is
                // greater than 3, so no request is made and the toast is shown. page stays above
                // the limit until a refresh or a category tap resets it.
                if (page > totalPages) {
                    // Ends the load-more state after a delay of 1000 ms.
                    refreshLayout1.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                    return;
                }

                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).isSelect) {
                        loadCourses(typeList.get(i).getCate_id());
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing here keeps a pending course response from touching views after the activity is
        // destroyed.
        if (courseDisposable != null) {
            courseDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_all_course_layout;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The back arrow is the only view given this listener here.
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
