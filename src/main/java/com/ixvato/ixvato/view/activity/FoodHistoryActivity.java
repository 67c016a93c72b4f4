package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.FoodHistoryInfo;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.FoodHistoryBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.DateUtils;
import com.ixvato.ixvato.widget.calender.CalendarCell;
import com.ixvato.ixvato.widget.calender.MyCalendar;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FoodHistoryActivity extends BaseActivity<FoodHistoryBinding> {
    private HashMap viewCache;
    private PopupWindow popWindow;
    private String currentDate;
    @NotNull
    private final List<FoodHistoryInfo.DataBean.ArrBean> mDatas;
    private String all;

    private final void show(View v) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) { // Android 7.0 适配
            // 被view遮住的矩形
            Rect rect = new Rect();
            // 获得view的可视区域
            v.getGlobalVisibleRect(rect);
            // 获得屏幕高度
            int screenHeight = v.getResources().getDisplayMetrics().heightPixels;
            // 算出 view 在屏幕的相对位置
            int top  = rect.bottom;
            int h   = screenHeight - top;
            popWindow.setHeight(h);
        }
        // 显示弹窗
        popWindow.showAsDropDown(v);
    }

    private final void initPop() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_layout_time, null, false);

        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        ((MyCalendar)
                contentView.findViewById(R.id.my_calender)).setOnCellClickListener(
                        new MyCalendar.OnCellClickListener() {
                            @Override
                            public final void onCellClick(int row, CalendarCell cell) {
                                String time =
                                        cell.getYear()
                                                + "-"
                                                + (cell.getMonth() > 9
                                                        ? String.valueOf(cell.getMonth())
                                                        : "0" + cell.getMonth())
                                                + '-'
                                                + (cell.getDay() > 9
                                                        ? String.valueOf(cell.getDay())
                                                        : "0" + cell.getDay());
                                if (!Intrinsics.areEqual(time, currentDate)) {
                                    TextView tvTime =
                                            getBinding().tvTime;
                                    Intrinsics.checkExpressionValueIsNotNull(
                                            tvTime, "binding.tvTime");
                                    tvTime.setText(time);
                                    initData(null);
                                }
                                currentDate = time;
                                popWindow.dismiss();
                            }
                        });
        ((TextView) contentView.findViewById(R.id.tv_now))
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                String time = DateUtils.getCurrentDate();
                                if (!Intrinsics.areEqual(time, currentDate)) {
                                    ((MyCalendar)
                                                    contentView.findViewById(
                                                            R.id.my_calender))
                                            .resetToToday();
                                    TextView tvTime =
                                            getBinding().tvTime;
                                    Intrinsics.checkExpressionValueIsNotNull(
                                            tvTime, "binding.tvTime");
                                    tvTime.setText(time);
                                    initData(null);
                                }
                                currentDate = time;
                                popWindow.dismiss();
                            }
                        });
        ((MyCalendar)
                contentView.findViewById(R.id.my_calender))
                .setOnPageChangeListener(PageChangeListener.INSTANCE);
    }

    private final void exit() {
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        } else {
            finish();
        }
    }

    @Override
    protected void initListeners(@Nullable Bundle savedInstanceState) {
        setClickListeners(
                getBinding().tvTime,
                getBinding().ivBack,
                getBinding().btnAnalysis
        );

    }

    @Override
    protected void initView(
            @Nullable FoodHistoryBinding binding,
            @Nullable Bundle savedInstanceState) {
        AppConstants.paramMap.put("date_type", "FoodHistory");
        if (binding != null) {
            TextView tv_time =
                    binding.tvTime;
            if (tv_time != null) {
                tv_time.setText(DateUtils.getCurrentDate());
            }
        }
        currentDate = DateUtils.getCurrentDate();

        if (binding != null) {
            RecyclerView rvFoodHistory =
                    binding.rvFoodHistory;
            if (rvFoodHistory != null) {
                rvFoodHistory.setLayoutManager(new LinearLayoutManager(this));
            }
        }

        if (binding != null) {
            RecyclerView rvFoodHistory =
                    binding.rvFoodHistory;
            if (rvFoodHistory != null) {
                rvFoodHistory.setAdapter(
                        new GenericRvAdapter(
                                R.layout.item_recycleview_food_class_history,
                                mDatas,
                                new CategoryItemBinder()
                        )
                );
            }
        }
        initPop();
    }

    private final class CategoryItemBinder extends Lambda implements Function3 {
        CategoryItemBinder() {
            super(3);
        }

        @Override
        public Object invoke(Object itemView, Object data, Object index) {
            bindCategoryItem((View) itemView, (FoodHistoryInfo.DataBean.ArrBean) data, ((Number) index).intValue());
            return Unit.INSTANCE;
        }

        public final void bindCategoryItem(@NotNull View itemView, @NotNull FoodHistoryInfo.DataBean.ArrBean data, int index) {


            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(data, "data");


            TextView tv_food_class = (TextView) itemView.findViewById(
                    R.id.tv_food_class);
            Intrinsics.checkExpressionValueIsNotNull(tv_food_class, "itemView.tv_food_class");
            tv_food_class.setText(data.getFoodClassName());

            TextView tv_food_class_calories = (TextView) itemView.findViewById(
                    R.id.tv_food_class_calories);
            Intrinsics.checkExpressionValueIsNotNull(tv_food_class_calories, "itemView.tv_food_class_calories");
            tv_food_class_calories.setText(data.getCalorie() + "千卡");
            RecyclerView rv_food = (RecyclerView) itemView.findViewById(
                    R.id.rv_food);
            Intrinsics.checkExpressionValueIsNotNull(rv_food, "itemView.rv_food");
            rv_food.setLayoutManager(new LinearLayoutManager(FoodHistoryActivity.this));

            rv_food = (RecyclerView) itemView.findViewById(
                    R.id.rv_food);
            Intrinsics.checkExpressionValueIsNotNull(rv_food, "itemView.rv_food");
            rv_food.setAdapter(
                    new GenericRvAdapter(
                            R.layout.item_recycleview_food_history_list,
                            data.getList(),
                            FoodItemBinder.INSTANCE));
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        showLoading();
        ApiClientA.getService(this.getApplicationContext()).getMealList(
                getBinding().
                        tvTime.
                        getText().toString()).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<FoodHistoryInfo>() {
            @Override
            public final void accept(FoodHistoryInfo info) {
                // 请求成功
                if (info.getCode() == 0) {
                    TextView tvAllFoodCalories =
                            getBinding().tvAllFoodCalories;
                    Intrinsics.checkExpressionValueIsNotNull(
                            tvAllFoodCalories, "binding.tvAllFoodCalories");
                    tvAllFoodCalories.setText(Html.fromHtml(
                                    "总摄入:<font color='#7fd6be'>"
                                            + info.getData().getAllCalorie()
                                            + "</font>千卡"));
                    all = info.getData().getAllCalorie() + "";
                    mDatas.clear();
                    mDatas.addAll(info.getData().getArr());
                    if (mDatas.size() > 0) {
                        RecyclerView rvFoodHistory =
                                getBinding().rvFoodHistory;
                        Intrinsics.checkExpressionValueIsNotNull(
                                rvFoodHistory, "binding.rvFoodHistory");
                        rvFoodHistory.getAdapter().notifyDataSetChanged();
                        RelativeLayout tvNoData =
                                getBinding().tvNoData;
                        Intrinsics.checkExpressionValueIsNotNull(
                                tvNoData, "binding.tvNoData");
                        tvNoData.setVisibility(View.GONE);
                        rvFoodHistory =
                                getBinding().rvFoodHistory;
                        Intrinsics.checkExpressionValueIsNotNull(
                                rvFoodHistory, "binding.rvFoodHistory");
                        rvFoodHistory.setVisibility(View.VISIBLE);
                    } else {
                        RelativeLayout tvNoData =
                                getBinding().tvNoData;
                        Intrinsics.checkExpressionValueIsNotNull(
                                tvNoData, "binding.tvNoData");
                        tvNoData.setVisibility(View.VISIBLE);
                        RecyclerView rvFoodHistory =
                                getBinding().rvFoodHistory;
                        Intrinsics.checkExpressionValueIsNotNull(
                                rvFoodHistory, "binding.rvFoodHistory");
                        rvFoodHistory.setVisibility(View.GONE);
                    }
                } else {
                    // 发生错误
                    onError2(info.getMessage());
                }
                hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                handleError(e, FoodHistoryActivity.this);
            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_history;
    }

    public FoodHistoryActivity() {
        this.mDatas = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        this.exit();
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        switch (v.getId()) {
            case R.id.iv_back:
                this.exit();
                break;
            case R.id.tv_time:
                this.show(v);
                break;
            case R.id.btn_analysis:
                startActivity(new Intent(this, FoodAnalysisActivity.class)
                        .putParcelableArrayListExtra("arr", new ArrayList<>(mDatas)).putExtra("all", all));
                break;
        }
    }
}
