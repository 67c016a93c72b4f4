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

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.CoachContentsInfo;
import com.ixvato.ixvato.databinding.FragmentUserEvaluaLayoutBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageLoaderUtils;
import com.ixvato.ixvato.widget.custom.RatingBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserEvaluationFragment extends BaseFragment<FragmentUserEvaluaLayoutBinding> {
    private List<CoachContentsInfo.DataBean.ListBean.CommentBean> evaluatList = new ArrayList<>();
    private List<CoachContentsInfo.DataBean.ListBean.CommentBean.FatArrBean> fatList = new ArrayList<>();
    private int page = 1;
    private HashMap viewCache;
    
    @Override
    @NotNull
    protected View createView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_evalua_layout, container, false);
    }
    
    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        getBinding().refreshLayout.setEnableRefresh(false);
        getBinding().refreshLayout.setEnableOverScrollDrag(false);
        getBinding().refreshLayout.setEnableNestedScroll(false);
        getBinding().refreshLayout.setDisableContentWhenLoading(false);
        getBinding().rlvUserEvaluatContent.setLayoutManager(new LinearLayoutManager(activity));
        getBinding().rlvUserEvaluatContent.setAdapter(new GenericRvAdapter<>(R.layout.rlv_fragment_user_evaluation, evaluatList,
                new Function3<View, CoachContentsInfo.DataBean.ListBean.CommentBean, Integer, Unit>() {
                    @Override
                    public Unit invoke(View itemView, CoachContentsInfo.DataBean.ListBean.CommentBean data, Integer position) {
                        bindComment(itemView, data);
                        return Unit.INSTANCE;
                    }
                }));
    }
    
    /**
     * Fills one evaluation row: student info, rating, comment text and the body data summary.
     */
    private void bindComment(View itemView, CoachContentsInfo.DataBean.ListBean.CommentBean data) {
        ImageLoaderUtils.loadImage((ImageView) itemView.findViewById(R.id.img_stu_head), data.getHeadUrl(), R.mipmap.default_head_bg);
        int sexIcon = "\u5973".equals(data.getGender()) ? R.mipmap.indivi_woman : R.mipmap.indivi_man;
        ((TextView) itemView.findViewById(R.id.tv_stu_name)).setText(data.getName());
        ((ImageView) itemView.findViewById(R.id.iv_sex)).setImageResource(sexIcon);
        ((TextView) itemView.findViewById(R.id.tv_stu_age)).setText(String.valueOf(data.getAge()));
        ((TextView) itemView.findViewById(R.id.tv_stu_date)).setText(data.getContentTime());
        ((RatingBar) itemView.findViewById(R.id.rc_rate)).setVisibility(View.VISIBLE);
        ((TextView) itemView.findViewById(R.id.tv_rc_rate)).setVisibility(View.VISIBLE);
        ((TextView) itemView.findViewById(R.id.tv_stu_evaluation)).setVisibility(View.VISIBLE);
        ((RatingBar) itemView.findViewById(R.id.rc_rate)).setClickable(false);
        ((RatingBar) itemView.findViewById(R.id.rc_rate)).setStar(data.getGrade());
        ((TextView) itemView.findViewById(R.id.tv_rc_rate)).setText(data.getGrade() + "\u5206");
        ((TextView) itemView.findViewById(R.id.tv_stu_evaluation)).setText(data.getContent());
        fatList.clear();
        fatList.addAll(data.getFat_arr());
        // Join title/value pairs, separated by two spaces
        String content = "";
        int size = fatList.size();
        for (int index = 0; index < size; index++) {
            CoachContentsInfo.DataBean.ListBean.CommentBean.FatArrBean item = fatList.get(index);
            if (index == fatList.size() - 1) {
                content = content + (item.getTitle() + item.getValue());
            } else {
                content = content + (item.getTitle() + item.getValue() + "  ");
            }
        }
        ((TextView) itemView.findViewById(R.id.tv_stu_content)).setText(AppUtils.formatText(content));
        ((TextView) itemView.findViewById(R.id.tv_stu_content))
                .setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
    }
    
    @Override
    @SuppressLint("CheckResult")
    protected void initData(@Nullable View view, @Nullable Bundle savedInstanceState) {
        ApiClientA.getService(getContext())
                .getCoachComments(getArguments() != null ? getArguments().getString("coach_id") : null, String.valueOf(page), "10")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<CoachContentsInfo>() {
                    @Override
                    public void accept(CoachContentsInfo info) {
                        if (info.getCode() == 0) {
                            evaluatList.clear();
                            evaluatList.addAll(info.getData().getList().getComment());
                            getBinding().rlvUserEvaluatContent.getAdapter().notifyDataSetChanged();
                        } else {
                            onError2(info.getMessage());
                        }
                        updateEmptyState();
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance,
                                UserEvaluationFragment.this));
                    }
                });
    }
    
    @SuppressLint("CheckResult")
    private final void refreshData() {
        ApiClientA.getService(getContext())
                .getCoachComments(getArguments() != null ? getArguments().getString("coach_id") : null, String.valueOf(page), "10")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<CoachContentsInfo>() {
                    @Override
                    public void accept(CoachContentsInfo info) {
                        if (info.getCode() == 0) {
                            getBinding().refreshLayout.finishRefresh(500);
                            getBinding().refreshLayout.finishLoadMore(500);
                            if (page == 1) {
                                evaluatList.clear();
                            } else if (info.getData().getList().getComment().isEmpty()) {
                                // No more data: stay on the previous page
                                page = page - 1;
                            }
                            evaluatList.addAll(info.getData().getList().getComment());
                            getBinding().rlvUserEvaluatContent.getAdapter().notifyDataSetChanged();
                        } else {
                            getBinding().refreshLayout.finishRefresh(false);
                            getBinding().refreshLayout.finishLoadMore(false);
                            onError2(info.getMessage());
                            page = page - 1;
                        }
                        updateEmptyState();
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        page = page - 1;
                        getBinding().refreshLayout.finishRefresh(false);
                        getBinding().refreshLayout.finishLoadMore(false);
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance,
                                UserEvaluationFragment.this));
                    }
                });
    }
    
    /**
     * Shows the list when there are evaluations, otherwise the "no data" view.
     */
    private void updateEmptyState() {
        if (!evaluatList.isEmpty()) {
            getBinding().scrollviewNoData.setVisibility(View.GONE);
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().scrollviewNoData.setVisibility(View.VISIBLE);
            getBinding().refreshLayout.setVisibility(View.GONE);
        }
    }
    
    public UserEvaluationFragment() {
        super();
    }
    
    @Override
    protected void initListeners(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.initListeners(view, savedInstanceState);
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refreshData();
            }
        });
        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                refreshData();
            }
        });
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
