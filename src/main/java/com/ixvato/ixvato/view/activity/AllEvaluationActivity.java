/*
 * Shows the comments left for a coach, or for the signed-in account, in a pull-to-refresh list
 * with a summary of rater count and grade. initData fetches page 1 once behind a loading
 * indicator. The refresh and load-more listeners move page and call refreshData, which merges each
 * result into mList. Both request paths share mList, page and isSelf, and both update the adapter,
 * the summary views and the choice between the list and the empty view. The tv_evaluation button
 * opens ConsultingCoachActivity for a result, and a successful return reloads page 1.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.CoachContentsInfo;
import com.ixvato.ixvato.databinding.AllEvaluationBinding;
import com.ixvato.ixvato.databinding.BaseTitleBinding;
import com.ixvato.ixvato.databinding.FragmentUserEvaluaLayoutBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class AllEvaluationActivity extends BaseActivity<AllEvaluationBinding>
{
    /**
     * True when the listed comments belong to the account rather than the stored coach. It is
     * assigned in initView and read by both request methods to pick the id, so those methods
     * depend on initView having run first.
     */
    private boolean isSelf;
    /**
     * Rows behind the list: this same list object is handed to the adapter in initView, and the
     * loaders clear or extend it in place, then call notifyDataSetChanged.
     */
    private final List<CoachContentsInfo.DataBean.ListBean.CommentBean> mList = new ArrayList<>();
    /**
     * One-based page index sent with each request of size 10; the listeners move it before calling
     * refreshData, and the callbacks step it back when a page fails.
     */
    private int page = 1;

    /**
     * Loads the current page for pull-to-refresh and load-more.
     */
    @SuppressLint("CheckResult")
    public final void refreshData() {
        ApiService apiService = ApiClientA.getInstance(this.getApplicationContext()).create(ApiService.class);
        final String id = isSelf ? UserPrefs.getAccountId() : UserPrefs.getCoachId();
        final String pageIndex = String.valueOf(this.page);
        // The disposable returned by subscribe is dropped, which is why the CheckResult lint
        // warning is suppressed on this method.
        apiService.getCoachComments(id, pageIndex, "10").compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<CoachContentsInfo>() {
            @Override
            public final void accept(final CoachContentsInfo coachContentsInfo) {
                // Code 0 marks a successful response; any other code goes to the else branch,
                // which reports the server message through onError2.
                if (coachContentsInfo.getCode() == 0) {
                    // Page 1 is a refresh: the old rows are dropped, so the list ends up holding
                    // only the new first page.
                    if (page == 1) {
                        getBinding().userEvaluaLayout.refreshLayout.finishRefresh();
                        mList.clear();
                    }
                    else {
                        getBinding().userEvaluaLayout.refreshLayout.finishLoadMore();
                    }
                    // An empty page does not count, so the next load-more asks for it again
                    if (coachContentsInfo.getData().getList().getComment().isEmpty()) {
                        // For example, if load-more raises page from 3 to 4 and page 4 comes back
                        // empty, page returns to 3, and the next load-more requests 4 again.
                        --page;
                    }
                    mList.addAll(coachContentsInfo.getData().getList().getComment());
                    final FragmentUserEvaluaLayoutBinding userEvaluaLayout3 = getBinding().userEvaluaLayout;
                    if (userEvaluaLayout3 != null) {
                        final RecyclerView rlvUserEvaluatContent = userEvaluaLayout3.rlvUserEvaluatContent;
                        if (rlvUserEvaluatContent != null) {
                            final RecyclerView.Adapter adapter = rlvUserEvaluatContent.getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // The summary is rebuilt from every successful response: people count and
                    // grade, each followed by a fixed unit suffix, with the grade also cast to
                    // float for the star bar.
                    getBinding().tvRateCount.setText(coachContentsInfo.getData().getPeople() + "人");
                    getBinding().tvRcRate.setText(coachContentsInfo.getData().getGrade() + "分");
                    getBinding().rcRate.setStar((float)coachContentsInfo.getData().getGrade());
                }
                else {
                    // On a non-zero code the current rows stay. Only a failed load-more steps page
                    // back, so a load-more from 3 to 4 that fails leaves page at 3 and the retry
                    // asks for 4 again.
                    if (page == 1) {
                        getBinding().userEvaluaLayout.refreshLayout.finishRefresh(false);
                    }
                    else {
                        getBinding().userEvaluaLayout.refreshLayout.finishLoadMore(false);
                        --page;
                    }
                    onError2(coachContentsInfo.getMessage());
                }
                // The empty-state view and the list are exclusive. This check follows the merge, so
                // it reflects all loaded rows, not just this page.
                if (!mList.isEmpty()) {
                    final FragmentUserEvaluaLayoutBinding userEvaluaLayout6 = getBinding().userEvaluaLayout;
                    if (userEvaluaLayout6 != null) {
                        final NestedScrollView scrollviewNoData = userEvaluaLayout6.scrollviewNoData;
                        if (scrollviewNoData != null) {
                            scrollviewNoData.setVisibility(View.GONE);
                        }
                    }
                    final FragmentUserEvaluaLayoutBinding userEvaluaLayout7 = getBinding().userEvaluaLayout;
                    if (userEvaluaLayout7 != null) {
                        final SmartRefreshLayout refreshLayout = userEvaluaLayout7.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else {
                    final FragmentUserEvaluaLayoutBinding userEvaluaLayout8 = getBinding().userEvaluaLayout;
                    if (userEvaluaLayout8 != null) {
                        final NestedScrollView scrollviewNoData2 = userEvaluaLayout8.scrollviewNoData;
                        if (scrollviewNoData2 != null) {
                            scrollviewNoData2.setVisibility(View.VISIBLE);
                        }
                    }
                    final FragmentUserEvaluaLayoutBinding userEvaluaLayout9 = getBinding().userEvaluaLayout;
                    if (userEvaluaLayout9 != null) {
                        final SmartRefreshLayout refreshLayout2 = userEvaluaLayout9.refreshLayout;
                        if (refreshLayout2 != null) {
                            refreshLayout2.setVisibility(View.GONE);
                        }
                    }
                }
                // onData receives the response's toString for every response that reaches this
                // consumer, successful or not.
                onData(coachContentsInfo.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable t) {
                // Thrown errors end the matching animation as failed and keep the rows already
                // loaded; the list and empty-view visibility is left as it was.
                if (page == 1) {
                    getBinding().userEvaluaLayout.refreshLayout.finishRefresh(false);
                }
                else {
                    getBinding().userEvaluaLayout.refreshLayout.finishLoadMore(false);
                    --page;
                }
                // ErrorHandler turns the throwable into a message using the application instance
                // and this activity.
                onError2(ErrorHandler.INSTANCE.getErrorMessage(t, MyApplication.instance, AllEvaluationActivity.this));
            }
        });
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_evaluation;
    }
    
    @Override
    protected void initListeners(final Bundle bundle) {
        this.getBinding().userEvaluaLayout.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(final RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so refreshData clears the rows when the
                // response succeeds.
                page = 1;
                refreshData();
            }
        });
        this.getBinding().userEvaluaLayout.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(final RefreshLayout refreshLayout) {
                // Page is raised before the request; refreshData lowers it again if the page fails
                // or comes back empty.
                page++;
                refreshData();
            }
        });
        final BaseTitleBinding baseTitle = this.getBinding().baseTitle;
        // Both views route taps to onClick; when the title binding is null, a null entry stands in
        // for the back arrow.
        this.setClickListeners(new View[] { baseTitle != null ? baseTitle.layoutArrowBack : null, this.getBinding().tvEvaluation });
    }
    
    @Override
    protected void initView(final AllEvaluationBinding allEvaluationBinding, final Bundle bundle) {
        if (allEvaluationBinding != null) {
            final BaseTitleBinding baseTitle = allEvaluationBinding.baseTitle;
            if (baseTitle != null) {
                final TextView tvTitle = baseTitle.tvTitle;
                if (tvTitle != null) {
                    tvTitle.setText("全部评价");
                }
            }
        }
        // Without a coach id, or with evaluating switched off, the account's own comments are listed
        this.isSelf = (TextUtils.isEmpty(UserPrefs.getCoachId()) || !this.getIntent().getBooleanExtra("showEvaluate", true));
        // The evaluate button is shown only when another coach's comments are listed, not the
        // account's own.
        if (this.isSelf) {
            if (allEvaluationBinding != null) {
                final TextView tvEvaluation = allEvaluationBinding.tvEvaluation;
                if (tvEvaluation != null) {
                    tvEvaluation.setVisibility(View.GONE);
                }
            }
        }
        else if (allEvaluationBinding != null) {
            final TextView tvEvaluation2 = allEvaluationBinding.tvEvaluation;
            if (tvEvaluation2 != null) {
                tvEvaluation2.setVisibility(View.VISIBLE);
            }
        }
        if (allEvaluationBinding != null) {
            final FragmentUserEvaluaLayoutBinding userEvaluaLayout = allEvaluationBinding.userEvaluaLayout;
            if (userEvaluaLayout != null) {
                final RecyclerView rlvUserEvaluatContent = userEvaluaLayout.rlvUserEvaluatContent;
                if (rlvUserEvaluatContent != null) {
                    // Vertical list on a gray background, with 8 dp of top padding converted to
                    // pixels.
                    rlvUserEvaluatContent.setLayoutManager(new LinearLayoutManager(this));
                    rlvUserEvaluatContent.setBackgroundResource(R.color.bg_gray);
                    rlvUserEvaluatContent.setPadding(0, AppUtils.dp2px(this, 8.0f), 0, 0);
                    // Each row inflates rlv_fragment_user_all_evaluation and is filled by
                    // CommentBinder, which holds this RecyclerView to get a context for image
                    // loading.
                    rlvUserEvaluatContent.setAdapter(new GenericRvAdapter<>(R.layout.rlv_fragment_user_all_evaluation, this.mList, new CommentBinder(rlvUserEvaluatContent)));
                }
            }
        }
    }
    
    @SuppressLint({ "CheckResult" })
    @Override
    protected void initData(final Bundle bundle) {
        // The loading indicator covers only this first fetch; both consumers below hide it.
        this.showLoading();
        // Same request as refreshData, but on success it always replaces the rows. It never moves
        // page or ends the refresh animations.
        ApiClientA.getInstance(this.getApplicationContext()).create(ApiService.class).getCoachComments(this.isSelf ? UserPrefs.getAccountId() : UserPrefs.getCoachId(), String.valueOf(this.page), "10").compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<CoachContentsInfo>() {
            @Override
            public final void accept(final CoachContentsInfo coachContentsInfo) {
                hideLoading();
                if (coachContentsInfo.getCode() == 0) {
                    mList.clear();
                    mList.addAll(coachContentsInfo.getData().getList().getComment());
                    final FragmentUserEvaluaLayoutBinding userEvaluaLayout = getBinding().userEvaluaLayout;
                    if (userEvaluaLayout != null) {
                        final RecyclerView rlvUserEvaluatContent = userEvaluaLayout.rlvUserEvaluatContent;
                        if (rlvUserEvaluatContent != null) {
                            final RecyclerView.Adapter adapter = rlvUserEvaluatContent.getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    getBinding().tvRateCount.setText(coachContentsInfo.getData().getPeople() + "人");
                    getBinding().tvRcRate.setText(coachContentsInfo.getData().getGrade() + "分");
                    getBinding().rcRate.setStar((float)coachContentsInfo.getData().getGrade());
                }
                else {
                    // On a non-zero code the previous rows stay, and the check below picks the
                    // visible view from them.
                    onError2(coachContentsInfo.getMessage());
                }
                if (!mList.isEmpty()) {
                    final FragmentUserEvaluaLayoutBinding userEvaluaLayout2 = getBinding().userEvaluaLayout;
                    if (userEvaluaLayout2 != null) {
                        final SmartRefreshLayout refreshLayout = userEvaluaLayout2.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    final FragmentUserEvaluaLayoutBinding userEvaluaLayout3 = getBinding().userEvaluaLayout;
                    if (userEvaluaLayout3 != null) {
                        final NestedScrollView scrollviewNoData = userEvaluaLayout3.scrollviewNoData;
                        if (scrollviewNoData != null) {
                            scrollviewNoData.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    final FragmentUserEvaluaLayoutBinding userEvaluaLayout4 = getBinding().userEvaluaLayout;
                    if (userEvaluaLayout4 != null) {
                        final SmartRefreshLayout refreshLayout2 = userEvaluaLayout4.refreshLayout;
                        if (refreshLayout2 != null) {
                            refreshLayout2.setVisibility(View.GONE);
                        }
                    }
                    final FragmentUserEvaluaLayoutBinding userEvaluaLayout5 = getBinding().userEvaluaLayout;
                    if (userEvaluaLayout5 != null) {
                        final NestedScrollView scrollviewNoData2 = userEvaluaLayout5.scrollviewNoData;
                        if (scrollviewNoData2 != null) {
                            scrollviewNoData2.setVisibility(View.VISIBLE);
                        }
                    }
                }
                onData(coachContentsInfo.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable t) {
                hideLoading();
                // Unlike refreshData, a thrown error here always shows the empty view and hides
                // the list, whatever mList holds.
                final FragmentUserEvaluaLayoutBinding userEvaluaLayout = getBinding().userEvaluaLayout;
                if (userEvaluaLayout != null) {
                    final NestedScrollView scrollviewNoData = userEvaluaLayout.scrollviewNoData;
                    if (scrollviewNoData != null) {
                        scrollviewNoData.setVisibility(View.VISIBLE);
                    }
                }
                final FragmentUserEvaluaLayoutBinding userEvaluaLayout2 = getBinding().userEvaluaLayout;
                if (userEvaluaLayout2 != null) {
                    final SmartRefreshLayout refreshLayout = userEvaluaLayout2.refreshLayout;
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                }
                onError2(ErrorHandler.INSTANCE.getErrorMessage(t, MyApplication.instance, AllEvaluationActivity.this));
            }
        });
    }
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 matches the launch in onClick. Page goes back to 1 so later load-more
        // continues from page 2.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.page = 1;
            initData(null);
        }
    }
    
    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        // Taps on views other than the back arrow and the evaluate button are ignored.
        if (id != R.id.layout_arrow_back) {
            if (id != R.id.tv_evaluation) {
                return;
            }
            // Opens the consulting screen for the stored coach id with the tag extra set to true,
            // under request code 1, which onActivityResult checks.
            startActivityForResult(new Intent(activity, ConsultingCoachActivity.class).putExtra("coach_id", UserPrefs.getCoachId()).putExtra("tag", true), 1);
            return;
        }
        finish();
    }
}
