/*
 * Shows the students a coach helps, in a paged pull-up list, for the coach id passed in the
 * fragment arguments. initData makes the first request and fills helpStuList, which the adapter
 * built in initView renders row by row. The load-more and refresh listeners move the shared page
 * counter and call refreshData. The response handlers then append to or replace that same list and
 * roll the counter back when a page fails or comes back empty. Each handler swaps between the list
 * and the no-data view depending on whether the list holds anything. onDestroyView disposes the
 * pending request and clears the view cache.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.CoachContentsInfo;
import com.ixvato.ixvato.bean.CoachStudentsInfo;
import com.ixvato.ixvato.databinding.FragmentHelpStuBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageLoaderUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 教练协助的学生
 */
public final class HelpStudentsFragment extends BaseFragment<FragmentHelpStuBinding> {
    /**
     * Lazily created map from view id to view, filled by findCachedViewById and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Backing list handed to the adapter in initView. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned or the adapter would keep rendering the
     * old list.
     */
    private List<CoachContentsInfo.DataBean.ListBean.CommentBean> helpStuList = new ArrayList<>();

    /**
     * Scratch list shared by every row bind. It is cleared and refilled per row, so it only ever
     * holds the entries of the row being bound.
     */
    private List<CoachContentsInfo.DataBean.ListBean.CommentBean.FatArrBean> fatList = new ArrayList<>();

    /**
     * Page number sent with each request, starting at 1. The listeners change it before calling
     * refreshData, and the handlers step it back when the page they asked for yields nothing
     * usable.
     */
    private int page = 1;

    /**
     * Latest first-load, refresh or load-more request, disposed in onDestroyView.
     */
    private Disposable refreshDisposable;

    /**
     * Requests the current page for the coach_id argument with a page size of "10". On success,
     * both refresh and load-more indicators finish after 500 ms; on any failure they finish as
     * failed at once.
     */
    @SuppressLint("CheckResult")
    private final void refreshData() {
        Bundle arguments = getArguments();
        refreshDisposable = ApiClientA.getInstance(getContext()).create(ApiService.class).getCoachStudents(arguments != null ? arguments.getString("coach_id") : null, String.valueOf(page), "10").compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<CoachStudentsInfo>() {
            @Override
            public final void accept(CoachStudentsInfo info) {
                if (info.getCode() == 0) {
                    getBinding().refreshLayout.finishRefresh(500);
                    getBinding().refreshLayout.finishLoadMore(500);
                    // Page 1 replaces the list, while later pages append. An empty later page
                    // rolls page back so the next load-more asks for the same page again: after
                    // page 3 comes back empty, page returns to 2 and the next pull requests 3
                    // again.
                    if (page == 1) {
                        helpStuList.clear();
                    } else if (info.getData().getList().isEmpty()) {
                        page--;
                    }
                    helpStuList.addAll(info.getData().getList());
                    getBinding().helpStuRecycler.getAdapter().notifyDataSetChanged();
                } else {
                    // A non-zero server code counts as a failure. The message is shown and page is
                    // rolled back, which undoes the step the listener made before calling.
                    getBinding().refreshLayout.finishRefresh(false);
                    getBinding().refreshLayout.finishLoadMore(false);
                    HelpStudentsFragment.this.onError2(info.getMessage());
                    page--;
                }
                // Runs after success and after a non-zero code alike, so the no-data view shows
                // whenever the list ends up empty.
                if (!helpStuList.isEmpty()) {
                    getBinding().noDataScrollView.setVisibility(View.GONE);
                    getBinding().refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().noDataScrollView.setVisibility(View.VISIBLE);
                    getBinding().refreshLayout.setVisibility(View.GONE);
                }
                HelpStudentsFragment.this.onData(info.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // A transport or parse error also rolls page back, so a retry requests the same
                // page.
                page--;
                getBinding().refreshLayout.finishRefresh(false);
                getBinding().refreshLayout.finishLoadMore(false);
                HelpStudentsFragment.this.onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, HelpStudentsFragment.this));
            }
        });
    }

    /**
     * Returns null before the fragment has a view, and that miss is not cached. A found view stays
     * cached until clearViewCache runs.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    @NotNull
    protected View createView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_stu_layout, container, false);
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // The pull-down gesture is disabled, so the user only drives loading by pulling up. The
        // refresh listener below is still registered.
        getBinding().refreshLayout.setEnableRefresh(false);
        getBinding().refreshLayout.setEnableOverScrollDrag(false);
        getBinding().refreshLayout.setEnableNestedScroll(false);
        getBinding().refreshLayout.setDisableContentWhenLoading(false);
        getBinding().helpStuRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // Binds each CommentBean row: avatar with a default placeholder, name, gender icon, age
        // and the formatted entry line.
        getBinding().helpStuRecycler.setAdapter(new GenericRvAdapter<>(R.layout.rlv_fragment_help_students, helpStuList, new Function3<View, CoachContentsInfo.DataBean.ListBean.CommentBean, Integer, Unit>() {
            @Override
            public Unit invoke(@NotNull View itemView, @NotNull CoachContentsInfo.DataBean.ListBean.CommentBean data, Integer position) {
                // Only an exact match on the gender string selects the woman icon. Any other
                // value, including null, shows the man icon.
                int sexIcon = "女".equals(data.getGender()) ? R.mipmap.indivi_woman : R.mipmap.indivi_man;
                ImageLoaderUtils.loadImage((ImageView) itemView.findViewById(R.id.img_stu_heads), data.getHeadUrl(), R.mipmap.default_head_bg);
                ((TextView) itemView.findViewById(R.id.tv_stu_names)).setText(data.getName());
                ((ImageView) itemView.findViewById(R.id.iv_sexs)).setImageResource(sexIcon);
                ((TextView) itemView.findViewById(R.id.tv_stu_ages)).setText(String.valueOf(data.getAge()));
                // Copies this row's entries into the shared scratch list and joins each title and
                // value pair with two spaces between pairs and none after the last. For example,
                // pairs (A, 1) and (B, 2) produce "A1  B2", and an empty list produces an empty
                // string.
                fatList.clear();
                fatList.addAll(data.getFat_arr());
                String fats = "";
                int size = fatList.size();
                for (int i = 0; i < size; i++) {
                    fats = fats + (i == fatList.size() - 1 ? fatList.get(i).getTitle() + fatList.get(i).getValue() : fatList.get(i).getTitle() + fatList.get(i).getValue() + "  ");
                }
                ((TextView) itemView.findViewById(R.id.tv_stu_contents)).setText(AppUtils.formatText(fats));
                ((TextView) itemView.findViewById(R.id.tv_stu_contents)).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData(@Nullable View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // First load for the current page. On success it replaces the list, but unlike refreshData
        // it neither changes page nor finishes the refresh indicators, and on failure it only
        // reports the message.
        refreshDisposable = ApiClientA.getInstance(getContext()).create(ApiService.class).getCoachStudents(arguments != null ? arguments.getString("coach_id") : null, String.valueOf(page), "10").compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<CoachStudentsInfo>() {
            @Override
            public final void accept(CoachStudentsInfo info) {
                if (info.getCode() == 0) {
                    helpStuList.clear();
                    helpStuList.addAll(info.getData().getList());
                    getBinding().helpStuRecycler.getAdapter().notifyDataSetChanged();
                } else {
                    HelpStudentsFragment.this.onError2(info.getMessage());
                }
                if (!helpStuList.isEmpty()) {
                    getBinding().noDataScrollView.setVisibility(View.GONE);
                    getBinding().refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().noDataScrollView.setVisibility(View.VISIBLE);
                    getBinding().refreshLayout.setVisibility(View.GONE);
                }
                HelpStudentsFragment.this.onData(info.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                HelpStudentsFragment.this.onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, HelpStudentsFragment.this));
            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null)
            viewCache.clear();
    }

    @Override
    protected void initListeners(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.initListeners(view, savedInstanceState);
        getBinding().refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout it) {
                // Resetting to page 1 makes refreshData clear the list instead of appending to it.
                page = 1;
                HelpStudentsFragment.this.refreshData();
            }
        });
        getBinding().refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout it) {
                // The page is incremented before the request, and the response handlers undo this
                // on an empty page or a failure.
                page = page + 1;
                HelpStudentsFragment.this.refreshData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops a late response from reaching callbacks that touch the
        // binding after the view is gone.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        super.onDestroyView();
        this.clearViewCache();
    }
}
