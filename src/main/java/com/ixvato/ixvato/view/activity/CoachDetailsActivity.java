/*
 * Shows one coach's profile, identified by the coach_id intent extra, with two switchable lists
 * below it: helped students and user evaluations. initView sets userRole from UserPrefs and
 * decides which action buttons appear; initData wires the clicks, the load-more and the collapsing
 * title; initListeners sends the first detail request. The detail response fills the header and
 * seeds both list caches with their first page and page counts. Later pages come from
 * loadPageData, which fetches for whichever tab is selected. Both tabs render through one adapter
 * bound to displayList, which is refilled from stuList or comList whenever the data or the tab
 * changes.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.CoachContentsInfo;
import com.ixvato.ixvato.bean.CoachInfo;
import com.ixvato.ixvato.bean.CoachStudentsInfo;
import com.ixvato.ixvato.databinding.ActivityCoachDetailsLayout2Binding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.widget.custom.RatingBar;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 体脂师详情界面
 */

public final class CoachDetailsActivity extends BaseActivity<ActivityCoachDetailsLayout2Binding> {
    /**
     * Both come from intent extras; coachName may be filled in later from the detail response and
     * is used as the chat title.
     */
    private String coachId, coachName;
    /*1：本人的详情页  2：已有体脂师的用户或查看他人详情的体脂师  3：没有体脂师的用户*/
    private int userRole;

    /**
     * Cached rows of the helped-students tab; the detail response seeds it and each student page
     * appends to it.
     */
    private List<CoachContentsInfo.DataBean.ListBean.CommentBean> stuList = new ArrayList<>();
    /**
     * Cached rows of the evaluations tab, filled the same way from comment pages.
     */
    private List<CoachContentsInfo.DataBean.ListBean.CommentBean> comList = new ArrayList<>();
    /**
     * The one list instance handed to the adapter; it is cleared and refilled, never replaced, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<CoachContentsInfo.DataBean.ListBean.CommentBean> displayList = new ArrayList<>();
    /**
     * Page counter of the visible tab; load-more increments it before fetching, and a failed fetch
     * decrements it again.
     */
    private int currentPage = 1;
    private int stuPage = 1;
    private int comPage = 1;
    /**
     * Page counts reported by the server; a load-more whose page exceeds them gets a toast and no
     * request. Until a response sets the real count, a value of 1 refuses page 2.
     */
    private int stuMaxPage = 1;
    private int comMaxPage = 1;
    /*辅助脂肪数据集合*/
    private List<CoachContentsInfo.DataBean.ListBean.CommentBean.FatArrBean> fatList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_details_layout2;
    }

    @Override
    protected void initView(@NonNull ActivityCoachDetailsLayout2Binding binding, @Nullable Bundle savedInstanceState) {
        // Only coach_id is used for requests; if name is absent, updateView fills it from the
        // response.
        coachId = getIntent().getStringExtra("coach_id");
        coachName = getIntent().getStringExtra("name");
        // User types 3 and 5 never see the apply button; they are role 1 on their own page and
        // role 2 on anyone else's.
        if (TextUtils.equals("3", UserPrefs.getType())
                || TextUtils.equals("5", UserPrefs.getType())) {
            binding.tvApplyGuideReduceFat.setVisibility(View.GONE);
            if (TextUtils.equals(UserPrefs.getAccountId(), coachId)) {//当前用户为其本人的体脂师详情页面
                userRole = 1;
                binding.tvCommentNow.setVisibility(View.GONE);
                binding.tvFreeConsultation.setVisibility(View.GONE);
            } else {
                userRole = 2;
                binding.tvCommentNow.setVisibility(View.VISIBLE);
                binding.tvFreeConsultation.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvApplyGuideReduceFat.setVisibility(View.VISIBLE);
            // Other users count as having a coach when the stored coach id is neither empty nor
            // "0"; they get role 2 and lose the apply button, otherwise they get role 3, which
            // keeps the button and sets its label.
            if (!TextUtils.isEmpty(UserPrefs.getCoachId()) && !TextUtils.equals("0", UserPrefs.getCoachId())) {
                userRole = 2;
                binding.tvApplyGuideReduceFat.setVisibility(View.GONE);
            } else {
                userRole = 3;
                binding.tvApplyGuideReduceFat.setText("申请瘦身指导");
            }
            // In this branch only the comment button is toggled, hidden for role 3; the
            // consultation button keeps the visibility set by the layout.
            if (userRole != 3) {
                binding.tvCommentNow.setVisibility(View.VISIBLE);
            } else {
                binding.tvCommentNow.setVisibility(View.GONE);
            }
        }
        binding.rvCoachDetail.setLayoutManager(new LinearLayoutManager(activity));
        // The binder reads the selected tab at bind time, so every row must be rebound after a tab
        // switch, which notifyDataSetChanged does.
        binding.rvCoachDetail.setAdapter(new GenericRvAdapter<>(R.layout.rlv_fragment_user_evaluation, displayList, (itemView, data, position) -> {
            int sexIcon = "女".equals(data.getGender()) ? R.mipmap.sex_woman : R.mipmap.sex_man;
            ImageUtil.loadCircleImage((ImageView) itemView.findViewById(R.id.img_stu_head), data.getHeadUrl(), R.mipmap.default_head_bg);
            ((TextView) itemView.findViewById(R.id.tv_stu_name)).setText(data.getName());
            ((ImageView) itemView.findViewById(R.id.iv_sex)).setImageResource(sexIcon);
            ((TextView) itemView.findViewById(R.id.tv_stu_age)).setText(String.valueOf(data.getAge()));
            ((TextView) itemView.findViewById(R.id.tv_stu_date)).setText(data.getContentTime());

            // Only evaluation rows show the rating, score and text; the else branch hides them
            // because a recycled view may still show them from the other tab.
            if (binding.layoutUserEvaluation.isSelected()) {//用户评价列表
                ((RatingBar) itemView.findViewById(R.id.rc_rate)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.tv_rc_rate)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.tv_stu_evaluation)).setVisibility(View.VISIBLE);
                ((RatingBar) itemView.findViewById(R.id.rc_rate)).setStar(data.getGrade());
                ((TextView) itemView.findViewById(R.id.tv_rc_rate)).setText(data.getGrade() + "分");
                ((TextView) itemView.findViewById(R.id.tv_stu_evaluation)).setText(data.getContent());
            } else {
                ((RatingBar) itemView.findViewById(R.id.rc_rate)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(R.id.tv_rc_rate)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(R.id.tv_stu_evaluation)).setVisibility(View.GONE);
            }
            // fatList is a scratch list shared by all rows and cleared on each bind, so no row
            // shows another row's entries.
            fatList.clear();
            fatList.addAll(data.getFat_arr());
            String fatStr = "";
            // Joins each entry's title and value, with two spaces between entries and none after
            // the last: entries (A,1) and (B,2) give "A1  B2"; no entries give an empty string.
            for (int i = 0, size = fatList.size(); i < size; i++) {
                fatStr = fatStr + (i == fatList.size() - 1 ? fatList.get(i).getTitle() + fatList.get(i).getValue() : fatList.get(i).getTitle() + fatList.get(i).getValue() + "  ");
            }
            ((TextView) itemView.findViewById(R.id.tv_stu_content)).setText(AppUtils.styleAccentText(fatStr));
            // The typeface is loaded from assets again on every bind.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf");
            ((TextView) itemView.findViewById(R.id.tv_stu_content)).setTypeface(typeface);
            // The binder is a Kotlin lambda returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }));

        // The refresh layout is used only for load-more; pull-to-refresh and overscroll are
        // switched off.
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableNestedScroll(false);
        binding.srl.setEnableOverScrollDrag(false);
        binding.srl.setDisableContentWhenLoading(false);
        // The helped-students tab starts selected; the binder and loadPageData decide by these
        // selected flags.
        binding.layoutHelpStu.setSelected(true);
        binding.tvHelpStu.setSelected(true);
        binding.tvHelpStuLine.setSelected(true);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setClickListeners(getBinding().layoutArrowBack,
                getBinding().layoutTitleArrowBack,
                getBinding().tvApplyGuideReduceFat,
                getBinding().tvFreeConsultation,
                getBinding().layoutHelpStu,
                getBinding().layoutUserEvaluation,
                getBinding().tvCommentNow);

        // The increment happens before the request; loadPageData undoes it when the request fails
        // or the server returns a non-zero code.
        getBinding().srl.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            loadPageData();
        });

        // 标题栏在折叠过半后随滑动逐渐显示
        getBinding().appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Below half the scroll range the title stays transparent; past it, alpha rises
            // linearly to 1. With range 400 the half is 200, so offset -300 gives (300-200)/200 =
            // 0.5. At exactly the half neither branch runs and alpha stays as it was; the half
            // uses integer division, so range 401 also gives 200.
            if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() / 2) {
                getBinding().layoutTitle.setAlpha(0);
            } else if (Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 2) {
                float percent = (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() / 2) * 1.0f / (appBarLayout.getTotalScrollRange() / 2);
                getBinding().layoutTitle.setAlpha(percent);
            }
        });
    }

    @Override
    protected void initListeners(@Nullable Bundle savedInstanceState) {
        // Loads the coach detail, which fills the header and both lists.
        requestCoachDetail();
    }

    /**
     * 获取体脂师的详细信息
     */
    @SuppressLint("CheckResult")
    private void requestCoachDetail() {
        // The loading message is dismissed in both the success and the error callback.
        showLoadingMessage("获取体脂师详情中");
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getCoachDetail(coachId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(coachDetailsBean -> {
                    // Code 0 means success; any other code shows the server message and leaves the
                    // view as it was.
                    if (coachDetailsBean.getCode() == 0) {
                        updateView(coachDetailsBean.getData());
                    } else {
                        onError2(coachDetailsBean.getMessage());
                    }
                    // onData receives the whole response as text, whatever its code.
                    onData(coachDetailsBean.toString());
                    hideLoading();
                }, throwable -> {
                    handleError(throwable, this);
                    hideLoading();
                });
    }

    @SuppressLint({"SetTextI18n"})
    private void updateView(CoachInfo.DataBean dataBean) {
        // A name supplied by the intent is kept; only a missing one is replaced.
        if (TextUtils.isEmpty(coachName)) {
            coachName = dataBean.getUserInfo().getName();
        }
        ImageUtil.loadCircleImage(getBinding().ivCoachHead, dataBean.getUserInfo().getHeadUrl(), R.mipmap.default_head_bg);
        getBinding().tvCoachName.setText(dataBean.getUserInfo().getName());
        // The people count and fat total are highlighted with HTML font tags.
        getBinding().tvHelpPeoNum.setText(Html.fromHtml("帮助<font color='#7fd6be'>" + dataBean.getUserInfo().getPeople()
                + "</font>人  " + "减脂<font color='#7fd6be'>" + dataBean.getUserInfo().getFat() + "</font>kg"));
        getBinding().tvCoachIntroduction.setText(dataBean.getUserInfo().getDesc());

        // The header rating bar only displays the grade and does not react to taps.
        getBinding().rcRate.setClickable(false);
        getBinding().rcRate.setStar(dataBean.getUserInfo().getGrade());
        getBinding().tvRcRate.setText(dataBean.getUserInfo().getGrade() + "分");
        getBinding().tvCoachIds.setText("ID:" + coachId);

        // A reload discards both caches and resets all three counters to 1, so after a comment
        // both tabs start again from the first page.
        stuList.clear();
        comList.clear();
        currentPage = stuPage = comPage = 1;
        stuList.addAll(dataBean.getCoachStudent().getList());
        comList.addAll(dataBean.getCoachComment().getList().getComment());
        stuMaxPage = dataBean.getCoachStudent().getAllPage();
        comMaxPage = dataBean.getCoachComment().getList().getAllPage();

        displayList.clear();
        // The visible tab decides which cache goes to the adapter.
        displayList.addAll(getBinding().layoutHelpStu.isSelected() ? stuList : comList);
        getBinding().rvCoachDetail.getAdapter().notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateSelect(RelativeLayout layout) {
        // Tapping the tab that is already selected does nothing. Otherwise the three views of each
        // tab get opposite selected states, which the binder and loadPageData read later.
        if (!layout.isSelected()) {
            boolean isHelpStu = layout == getBinding().layoutHelpStu;
            getBinding().layoutHelpStu.setSelected(isHelpStu);
            getBinding().tvHelpStu.setSelected(isHelpStu);
            getBinding().tvHelpStuLine.setSelected(isHelpStu);

            getBinding().layoutUserEvaluation.setSelected(!isHelpStu);
            getBinding().tvUserEvaluation.setSelected(!isHelpStu);
            getBinding().tvUserEvaluationLine.setSelected(!isHelpStu);

            displayList.clear();
            if (isHelpStu) {//助你减脂列表
                stuPage = currentPage;
                currentPage = comPage;
                displayList.addAll(stuList);
            } else {
                comPage = currentPage;
                currentPage = stuPage;
                displayList.addAll(comList);
            }

            // Both the empty check and the adapter refresh act on the displayList that was just
            // refilled.
            updateEmptyView();
            getBinding().rvCoachDetail.getAdapter().notifyDataSetChanged();
        }
    }

    @SuppressLint("CheckResult")
    private void loadPageData() {
        // Wildcard types let both branches share one subscribe call; each branch casts its
        // Consumer to the response type its own Flowable emits.
        Flowable<?> observable;
        Consumer<?> onSuccess;
        Consumer<Throwable> onError;
        if (getBinding().layoutUserEvaluation.isSelected()) {//用户评价列表
            // When the page is past the last known page no request is sent, and the load-more
            // spinner is closed as successful.
            if (currentPage > comMaxPage) {
                ToastUtils.showShortToast("没有更多数据了");
                getBinding().srl.finishLoadMore();
                return;
            }
            // Requests 10 items per page.
            observable = ApiClientA.getService(getApplicationContext())
                    .getCoachComments(coachId, String.valueOf(currentPage), "10")
                    .compose(RxSchedulers.ioMainTransformer());
            onSuccess = (Consumer<CoachContentsInfo>) coachContentsInfo -> {
                if (coachContentsInfo.getCode() == 0) {
                    getBinding().srl.finishLoadMore();
                    comMaxPage = coachContentsInfo.getData().getList().getAllPage();
                    // Page 1 replaces the cache; later pages append to it.
                    if (currentPage == 1) {
                        comList.clear();
                    }
                    comList.addAll(coachContentsInfo.getData().getList().getComment());
                    // displayList is rebuilt from the cache rather than appended to, so it always
                    // mirrors the cache.
                    displayList.clear();
                    displayList.addAll(comList);
                    getBinding().rvCoachDetail.getAdapter().notifyDataSetChanged();
                } else {
                    onError2(coachContentsInfo.getMessage());
                    getBinding().srl.finishLoadMore(false);
                    // Undoing the increment lets the next load-more retry the same page.
                    currentPage--;
                }
                updateEmptyView();
                onData(coachContentsInfo.toString());
            };
            // Network or parsing failures are handled like a non-zero code: the counter is rolled
            // back, the spinner is closed as failed and a message is shown.
            onError = throwable -> {
                currentPage--;
                updateEmptyView();
                getBinding().srl.finishLoadMore(false);
                onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, this));
            };
        } else {//助你减脂列表
            // Same paging rules as the evaluation branch, but the page count is read from data
            // itself rather than from data.list.
            if (currentPage > stuMaxPage) {
                ToastUtils.showShortToast("没有更多数据了");
                getBinding().srl.finishLoadMore();
                return;
            }
            observable = ApiClientA.getInstance(getApplicationContext())
                    .create(ApiService.class)
                    .getCoachStudents(coachId, String.valueOf(currentPage), "10")
                    .compose(RxSchedulers.ioMainTransformer());
            onSuccess = (Consumer<CoachStudentsInfo>) coachStudentsInfo -> {
                if (coachStudentsInfo.getCode() == 0) {
                    getBinding().srl.finishLoadMore();
                    stuMaxPage = coachStudentsInfo.getData().getAllPage();
                    if (currentPage == 1) {
                        stuList.clear();
                    }
                    stuList.addAll(coachStudentsInfo.getData().getList());
                    displayList.clear();
                    displayList.addAll(stuList);
                    getBinding().rvCoachDetail.getAdapter().notifyDataSetChanged();
                } else {
                    onError2(coachStudentsInfo.getMessage());
                    getBinding().srl.finishLoadMore(false);
                    currentPage--;
                }
                updateEmptyView();
                onData(coachStudentsInfo.toString());
            };
            onError = throwable -> {
                currentPage--;
                updateEmptyView();
                getBinding().srl.finishLoadMore(false);
                onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, this));
            };
        }

        // The cast is needed because onSuccess is typed Consumer<?>; it is unchecked and relies on
        // each branch pairing its Flowable with the matching Consumer.
        observable.subscribe((Consumer<? super Object>) onSuccess, onError);
    }

    private void updateEmptyView() {
        // An empty list hides the refresh layout and shows the no-data scroll view in its place.
        getBinding().srl.setVisibility(displayList.isEmpty() ? View.GONE : View.VISIBLE);
        getBinding().scroolviewNoData.setVisibility(displayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the comment screen is started with; a RESULT_OK from it
        // reloads the whole detail.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            requestCoachDetail();
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
            case R.id.layout_title_arrow_back:
                finish();
                break;
            case R.id.tv_free_consultation://免费咨询
                // Opens a RongIM private chat with the coach id as target and coachName as title.
                RongIM.getInstance().startPrivateChat(activity, coachId, coachName);
                break;
            case R.id.layout_help_stu://助你减脂列表
            case R.id.layout_user_evaluation://用户评价列表
                updateSelect((RelativeLayout) v);
                break;
            case R.id.tv_apply_guide_reduce_fat://申请瘦身指导
                // initView shows the apply button only for users who have no coach, and this check
                // applies the same rule again.
                if (userRole == 3) {//该子账号没有体脂师
                    startActivity(new Intent(this, ApplyGuideActivity.class).putExtra("coach_id", coachId));
                }
                break;
            case R.id.tv_comment_now://立即点评
                // Only role 2 may comment; the comment screen's result returns to onActivityResult
                // with request code 1.
                if (userRole == 2) {//已有体脂师的用户或查看他人详情的体脂师
                    startActivityForResult(new Intent(activity, ConsultingCoachActivity.class)
                            .putExtra("coach_id", coachId).putExtra("tag", true), 1);
                }
                break;
        }
    }
}
