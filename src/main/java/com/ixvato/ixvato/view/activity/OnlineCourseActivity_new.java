/*
 * Shows a paged list of online courses filtered by one of two top-level categories, each shown as
 * a tab with a drop-down of its sub-categories. loadTitles fetches the category tree once; it
 * fills leftChildren and rightChildren, each headed by an entry for the category itself, and then
 * loads page one of the first category. Tab clicks switch the active side or toggle the shared
 * popup. A MyTeamMemberTypeBean event picks a sub-category for a side and reloads the list.
 * Pull-to-refresh and load-more both reuse the sub-category marked selected on the active side, so
 * pageNum, totalPages and the selection flags are shared state that every load path reads.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.EdAllCourseListAdapter;
import com.ixvato.ixvato.adapter.ExerciseTitleAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.CourseTypeBean;
import com.ixvato.ixvato.bean.ExerciseCourseListBean;
import com.ixvato.ixvato.bean.ExerciseCourseTitleBean;
import com.ixvato.ixvato.bean.eventbus.MyTeamMemberTypeBean;
import com.ixvato.ixvato.databinding.ActivityOnlineCourseBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnlineCourseActivity_new extends BaseActivity<ActivityOnlineCourseBinding> {

    /**
     * One-based page index sent to getCourseList; page 1 means the list is replaced rather than
     * appended.
     */
    private int pageNum = 1;
    /**
     * Page count from the last successful response's all_page; load-more stops once pageNum goes
     * past it.
     */
    private int totalPages = 1;
    private EdAllCourseListAdapter courseAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * List the course adapter is given; replaced on page 1 and appended to on later pages.
     */
    private List<ExerciseCourseListBean.DataBeanX.DataBean> courseList = new ArrayList<>();
    private List<CourseTypeBean> typeList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getBinding().titleBar.layoutArrowBack.setOnClickListener(this);
        setClickListeners(new View[]{getBinding().titleBar.layoutArrowBack, getBinding().rltTypeOne, getBinding().rltTypeTwo});
        // Refresh restarts from page 1 for whichever entry is marked selected on the active tab;
        // if none is marked, nothing is loaded.
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                if (leftSelected) {
                    for (int i = 0; i < leftChildren.size(); i++) {
                        if (leftChildren.get(i).isSelected()) {
                            loadCourses(leftChildren.get(i).getCate_id());
                            return;
                        }
                    }
                } else {
                    for (int i = 0; i < rightChildren.size(); i++) {
                        if (rightChildren.get(i).isSelected()) {
                            loadCourses(rightChildren.get(i).getCate_id());
                            return;
                        }
                    }
                }
            }
        });
        // Load-more asks for the next page of the same selected entry on the active tab.
        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment comes first so the bound check sees the page about to be
                // requested. For example, with totalPages 3 and pageNum 3, it becomes 4, the
                // loader finishes after 1000 ms and a "no more data" toast is shown instead of a
                // request.
                pageNum++;
                if (pageNum > totalPages) {
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToastNow(AppContext.context, "没有更多数据了");
                    return;
                }
                if (leftSelected) {
                    for (int i = 0; i < leftChildren.size(); i++) {
                        if (leftChildren.get(i).isSelected()) {
                            loadCourses(leftChildren.get(i).getCate_id());
                            return;
                        }
                    }
                } else {
                    for (int i = 0; i < rightChildren.size(); i++) {
                        if (rightChildren.get(i).isSelected()) {
                            loadCourses(rightChildren.get(i).getCate_id());
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView(ActivityOnlineCourseBinding binding, Bundle savedInstanceState) {
        // Registration is guarded so a repeated initView does not register twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.titleBar.tvTitle.setText("线上商学院");
        binding.titleBar.layoutShareTop.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        courseAdapter = new EdAllCourseListAdapter(this);
        binding.rlvCourse.setLayoutManager(layoutManager);
        binding.rlvCourse.setAdapter(courseAdapter);
        // The popup and its memberTypeAdapter must exist before loadTitles' response calls
        // setIndent on that adapter.
        initPopup();
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // Starts the whole load chain, since the category response is what triggers the first
        // course request.
        loadTitles();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_online_course_new;
    }

    /**
     * Handles a sub-category pick from the popup. bean.getPosition() must be a valid index into
     * the chosen side's list, or the get call throws.
     */
    @Subscribe
    public void myTeamMemberTypeBean(MyTeamMemberTypeBean bean) {
        if (bean != null) {
            boolean isLeft = bean.isLeft();
            int position = bean.getPosition();
            // Closing the popup means the arrow is rotated back and the side's expanded flag reset
            // to true, which here marks the popup as not shown.
            popupWindow2.dismiss();
            if (isLeft) {
                rotateArrow(getBinding().ivArrowOne, 300, true);
                leftExpanded = true;
                // Only one entry per side is selected at a time. Refresh and load-more look it up
                // by that flag.
                for (int i = 0; i < leftChildren.size(); i++) {
                    leftChildren.get(i).setSelected(false);
                }
                leftChildren.get(position).setSelected(true);
                getBinding().tvTypeOne.setText(leftChildren.get(position).getName());
                pageNum = 1;
                loadCourses(leftChildren.get(position).getCate_id());
            } else {
                rotateArrow(getBinding().ivArrowTwo, 300, true);
                rightExpanded = true;
                for (int i = 0; i < rightChildren.size(); i++) {
                    rightChildren.get(i).setSelected(false);
                }
                rightChildren.get(position).setSelected(true);
                getBinding().tvTypeTwo.setText(rightChildren.get(position).getName());
                pageNum = 1;
                loadCourses(rightChildren.get(position).getCate_id());
            }
        }
    }

    private ExerciseTitleAdapter memberTypeAdapter;
    /**
     * Single popup shared by both tabs; its list is refilled from leftChildren or rightChildren
     * each time it is shown.
     */
    private PopupWindow popupWindow2;
    /**
     * True while the popup is not open for that side, despite the name; a click on the active tab
     * flips it to false and shows the popup.
     */
    private boolean leftExpanded = true;
    private boolean rightExpanded = true;
    /**
     * True when the left tab is the active one; decides which child list refresh, load-more and
     * popup dismissal use.
     */
    private boolean leftSelected = true;
    /**
     * Backing list handed to memberTypeAdapter in initPopup; cleared and refilled with the active
     * side's children before each showing.
     */
    private List<ExerciseCourseTitleBean.DataBean.ChildrenBean> memberTypes = new ArrayList<>();
    /**
     * Index 0 is the top-level category itself, added as selected in loadTitles; its
     * sub-categories follow.
     */
    private List<ExerciseCourseTitleBean.DataBean.ChildrenBean> leftChildren = new ArrayList<>();
    private List<ExerciseCourseTitleBean.DataBean.ChildrenBean> rightChildren = new ArrayList<>();

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rlt_type_one:
                // Closes the other side's popup first, so only one drop-down is ever open.
                if (!rightExpanded) {
                    rotateArrow(getBinding().ivArrowTwo, 300, true);
                    rightExpanded = true;
                    popupWindow2.dismiss();
                }
                // A click on the inactive tab only restyles the tabs and reloads page 1 for that
                // side's current selection; it does not open the popup.
                if (!leftSelected) {
                    getBinding().tvTypeOne.setTextColor(getResources().getColor(R.color.btn_bg3));
                    getBinding().viewLineOne.setVisibility(View.VISIBLE);
                    getBinding().ivArrowOne.setImageResource(R.mipmap.arrow_down_seleted);
                    getBinding().tvTypeTwo.setTextColor(getResources().getColor(R.color.visitor_bg));
                    getBinding().viewLineTwo.setVisibility(View.INVISIBLE);
                    getBinding().ivArrowTwo.setImageResource(R.mipmap.arrow_down_normal);
                    pageNum = 1;


                    for (int i = 0; i < leftChildren.size(); i++) {
                        if (leftChildren.get(i).isSelected()) {
                            loadCourses(leftChildren.get(i).getCate_id());
                            break;
                        }
                    }

                } else {
                    // A second click on the already active tab toggles its popup: an open one
                    // closes, a closed one opens.
                    if (leftExpanded) {
                        leftExpanded = false;
                    } else {
                        leftExpanded = true;
                    }
                    if (leftExpanded) {
                        rotateArrow(getBinding().ivArrowOne, 300, true);
                        popupWindow2.dismiss();
                    } else {

                        // Fills the popup with this side's entries; the true flag passed to
                        // setData marks them as the left side's.
                        memberTypes.clear();
                        memberTypes.addAll(leftChildren);
                        memberTypeAdapter.setData(leftChildren, true);
                        // Rotates the arrow 180° to point up while the drop-down is open.
                        rotateArrow(getBinding().ivArrowOne, 300, false);
                        popupWindow2.showAsDropDown(getBinding().rltTypeOne);
                    }
                }
                leftSelected = true;
                break;
            case R.id.rlt_type_two:
                // Mirror of the left-tab branch with the sides swapped.
                if (!leftExpanded) {
                    rotateArrow(getBinding().ivArrowOne, 300, true);
                    leftExpanded = true;
                    popupWindow2.dismiss();
                }
                if (leftSelected) {
                    getBinding().tvTypeTwo.setTextColor(getResources().getColor(R.color.btn_bg3));
                    getBinding().viewLineTwo.setVisibility(View.VISIBLE);
                    getBinding().ivArrowTwo.setImageResource(R.mipmap.arrow_down_seleted);
                    getBinding().tvTypeOne.setTextColor(getResources().getColor(R.color.visitor_bg));
                    getBinding().viewLineOne.setVisibility(View.INVISIBLE);
                    getBinding().ivArrowOne.setImageResource(R.mipmap.arrow_down_normal);
                    pageNum = 1;
                    for (int i = 0; i < rightChildren.size(); i++) {
                        if (rightChildren.get(i).isSelected()) {
                            loadCourses(rightChildren.get(i).getCate_id());
                            break;
                        }
                    }
                } else {
                    if (rightExpanded) {
                        rightExpanded = false;
                    } else {
                        rightExpanded = true;
                    }
                    if (rightExpanded) {
                        rotateArrow(getBinding().ivArrowTwo, 300, true);
                        popupWindow2.dismiss();
                    } else {
                        memberTypes.clear();
                        memberTypes.addAll(rightChildren);
                        memberTypeAdapter.setData(rightChildren, false);
                        rotateArrow(getBinding().ivArrowTwo, 300, false);
                        popupWindow2.showAsDropDown(getBinding().rltTypeTwo);
                    }
                }
                leftSelected = false;
                break;
            // Back arrow returns RESULT_OK, the same as the hardware back key in onKeyDown.
            case R.id.layout_arrow_back:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Builds the shared drop-down once: a RecyclerView of member types inside a full-width,
     * wrap-height PopupWindow.
     */
    private void initPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_layout_my_team, null, false);
        View dismiss = contentView.findViewById(R.id.view);
        RecyclerView rlv_member_type = contentView.findViewById(R.id.rlv_member_type);
        rlv_member_type.setLayoutManager(new LinearLayoutManager(this));
        memberTypeAdapter = new ExerciseTitleAdapter(this, R.layout.rlv_my_team_member_type, memberTypes);
        rlv_member_type.setAdapter(memberTypeAdapter);
        popupWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
        // Outside touches are not meant to close the popup; the view with id view in its layout
        // does that through the listener below.
        popupWindow2.setOutsideTouchable(false);
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Closing via the popup's own area must also restore the arrow and flag of whichever side
        // is active, or the next tab click would toggle the wrong way.
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
                if (leftSelected) {
                    rotateArrow(getBinding().ivArrowOne, 300, true);
                    leftExpanded = true;
                } else {
                    rotateArrow(getBinding().ivArrowTwo, 300, true);
                    rightExpanded = true;
                }
            }
        });
    }

    /**
     * 箭头动画，以角度为维度。
     */
    private void rotateArrow(View arrow, long duration, boolean clockwise) {
        // Rotates the arrow about its centre. true animates from -180° back to 0°, the rest
        // position; false animates from 0° to 180°, pointing up.
        if (arrow == null)
            return;
        RotateAnimation animation = null;
        if (clockwise) {
            animation = new RotateAnimation(0f - 180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//当前位置在origin的基础上顺时针旋转180°
        } else {
            animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//当前位置在origin的基础上指定旋转180°
        }
        animation.setDuration(duration); //控制动画时间
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(0);
        // 设置保持动画最后的状态
        animation.setFillAfter(true);
        // Starts 10 ms after the call, runs once at a linear rate, and fillAfter keeps the final
        // angle after the animation ends.
        animation.setStartOffset(10);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

        });

        arrow.startAnimation(animation);
    }

    /**
     * Fetches the category tree on the IO thread and handles the result on the main thread through
     * RxSchedulers.
     */
    @SuppressLint("CheckResult")
    private void loadTitles() {
        showLoading();
        ApiClientA
                .getInstance(getApplicationContext())
                .create(ApiService.class)
                .getCourseCategories()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ExerciseCourseTitleBean>() {
                    @Override
                    public void accept(ExerciseCourseTitleBean exerciseCourseBean) {
                        hideLoading();
                        // Code 0 is success; any other code shows the server message through
                        // onError2.
                        if (exerciseCourseBean.getCode() == 0) {
                            List<ExerciseCourseTitleBean.DataBean> childrenBeans = exerciseCourseBean.getData();
                            // Only the first two top-level categories are used, the first for the
                            // left tab and the second for the right, so the response is expected
                            // to hold at least two.
                            getBinding().tvTypeOne.setText(childrenBeans.get(0).getName());
                            getBinding().tvTypeTwo.setText(childrenBeans.get(1).getName());
                            // MeasureSpec 0 is UNSPECIFIED, so this gives the label's natural
                            // width before layout.
                            getBinding().tvTypeOne.measure(0, 0);
                            int width = getBinding().tvTypeOne.getMeasuredWidth();
                            float width1 = AppUtils.getScreenWidth2(AppContext.context);
                            // Indent is half the space left beside the label in half the screen
                            // width. For example, a 1080 px screen and a 200 px label give (540 −
                            // 200) / 2 = 170.
                            float indent = (width1 / 2 - width) / 2;
                            LogHelper.logErrorFormat("exerciseCourseBean:", "" + indent);
                            memberTypeAdapter.setIndent(indent);
                            leftChildren.clear();
                            rightChildren.clear();
                            // Each side's list begins with a selected entry for the top-level
                            // category itself, so its whole course list is the default before any
                            // sub-category is picked.
                            leftChildren.add(new ExerciseCourseTitleBean.DataBean.ChildrenBean(childrenBeans.get(0).getId(), childrenBeans.get(0).getCate_id(), childrenBeans.get(0).getName(), childrenBeans.get(0).getPid(), true));
                            rightChildren.add(new ExerciseCourseTitleBean.DataBean.ChildrenBean(childrenBeans.get(1).getId(), childrenBeans.get(1).getCate_id(), childrenBeans.get(1).getName(), childrenBeans.get(1).getPid(), true));
                            leftChildren.addAll(childrenBeans.get(0).getChildren());
                            rightChildren.addAll(childrenBeans.get(1).getChildren());
                            if (childrenBeans == null || childrenBeans.size() == 0) {

                            } else {
                                // The first load after the categories arrive is page 1 of the left
                                // category, which matches leftSelected starting as true.
                                loadCourses(childrenBeans.get(0).getCate_id());
                            }
                        } else {
                            onError2(exerciseCourseBean.getMessage());
                        }
                        onData(exerciseCourseBean.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, OnlineCourseActivity_new.this);
                    }
                });
    }

    /**
     * Requests one page of courses for cateId using the current pageNum. Success and failure both
     * end the refresh or load-more animation that matches the page.
     */
    @SuppressLint("CheckResult")
    private void loadCourses(int cateId) {
        ApiClientA
                .getInstance(getApplicationContext())
                .create(ApiService.class)
                .getCourseList(cateId, pageNum)
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<ExerciseCourseListBean>() {
            @Override
            public void accept(ExerciseCourseListBean courseBean) {
                hideLoading();
                if (courseBean.getCode() == 0) {
                    // Page 1 replaces the list with the response's data; later pages append to it.
                    if (pageNum == 1) {
                        courseList.clear();
                        courseList = courseBean.getData().getData();
                        if (getBinding().refreshLayout != null)
                            getBinding().refreshLayout.finishRefresh(true);
                    } else {
                        courseList.addAll(courseBean.getData().getData());
                        if (getBinding().refreshLayout != null)
                            getBinding().refreshLayout.finishLoadMore(true);
                    }

                    // Switches between the empty-state layout and the list, based on the combined
                    // list after this page.
                    if (courseList == null || courseList.size() == 0) {
                        getBinding().layoutEmpty.setVisibility(View.VISIBLE);
                        getBinding().refreshLayout.setVisibility(View.GONE);
                    } else {
                        getBinding().layoutEmpty.setVisibility(View.GONE);
                        getBinding().refreshLayout.setVisibility(View.VISIBLE);
                    }
                    courseAdapter.setCourses(courseList, true);
                    // Updated on each successful page, so a changed page count takes effect on the
                    // next load-more.
                    totalPages = courseBean.getData().getAll_page();
                } else {
                    onError2(courseBean.getMessage());
                    // On a non-zero code, a failed later page rolls pageNum back so the next
                    // load-more asks for the same page again.
                    if (pageNum == 1) {
                        if (getBinding().refreshLayout != null)
                            getBinding().refreshLayout.finishRefresh(true);
                    } else {
                        if (getBinding().refreshLayout != null)
                            getBinding().refreshLayout.finishLoadMore(true);
                        pageNum--;
                    }

                }
                onData(courseBean.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable, OnlineCourseActivity_new.this);
                hideLoading();
                // Same rollback on a network or parse failure: page 1 just ends the refresh, while
                // later pages undo the increment made in onLoadMore.
                if (pageNum == 1) {
                    if (getBinding().refreshLayout != null)
                        getBinding().refreshLayout.finishRefresh(true);
                } else {
                    if (getBinding().refreshLayout != null)
                        getBinding().refreshLayout.finishLoadMore(true);
                    pageNum--;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so events are no longer delivered to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses finish with RESULT_OK like the title-bar arrow; returning false leaves
        // the event unconsumed after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
