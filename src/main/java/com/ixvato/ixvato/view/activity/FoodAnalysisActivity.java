package com.ixvato.ixvato.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.FoodHistoryInfo;
import com.ixvato.ixvato.databinding.FoodAnalysisBinding;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.utils.AppUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FoodAnalysisActivity extends BaseActivity<FoodAnalysisBinding> {
    private final List<FoodHistoryInfo.DataBean.ArrBean> mDatas = new ArrayList<>();
    private final List<FoodHistoryInfo.DataBean.ArrBean.ListBean> mHotList = new ArrayList<>();
    private final List<FoodHistoryInfo.DataBean.ArrBean.ListBean> mNurList = new ArrayList<>();
    private float all;
    private HashMap viewCache;

    @Override
    protected void initListeners(@Nullable Bundle savedInstanceState) {
        final Ref.IntRef alpha = new Ref.IntRef();
        getBinding().nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(@Nullable NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade the title bar in while the score text scrolls out of sight
                TextView textView = FoodAnalysisActivity.this.getBinding().tvFen;
                Intrinsics.checkExpressionValueIsNotNull(textView, "binding.tvFen");
                alpha.element = scrollY * 255 / textView.getBottom();
                TextView textView2 = FoodAnalysisActivity.this.getBinding().tvFen;
                Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.tvFen");
                if (scrollY > textView2.getBottom()) {
                    alpha.element = 255;
                }
                FoodAnalysisActivity.this.getBinding().titleBar.setBackgroundColor(Color.argb(alpha.element, 24, 215, 171));
                TextView textView3 = FoodAnalysisActivity.this.getBinding().tvSvTitle;
                Intrinsics.checkExpressionValueIsNotNull(textView3, "binding.tvSvTitle");
                textView3.setVisibility(scrollY < 2 ? View.VISIBLE : View.INVISIBLE);
                ImageView imageView = FoodAnalysisActivity.this.getBinding().ivSvBack;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.ivSvBack");
                imageView.setVisibility(scrollY < 2 ? View.VISIBLE : View.INVISIBLE);
                ImageView imageView2 = FoodAnalysisActivity.this.getBinding().ivSvShare;
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "binding.ivSvShare");
                imageView2.setVisibility(scrollY < 2 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        setClickListeners(getBinding().ivBack, getBinding().ivShare);
    }

    @Override
    protected void initView(@NotNull FoodAnalysisBinding binding, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        List<FoodHistoryInfo.DataBean.ArrBean> list = this.mDatas;
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("arr");
        Intrinsics.checkExpressionValueIsNotNull(parcelableArrayListExtra, "intent.getParcelableArrayListExtra(\"arr\")");
        list.addAll(parcelableArrayListExtra);
        String stringExtra = getIntent().getStringExtra("all");
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(\"all\")");
        this.all = Float.parseFloat(stringExtra);
        TextView textView = binding.tvCalorieSum;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.tvCalorieSum");
        textView.setText("\u603b\u6444\u5165\u91cf: " + this.all + "\u5343\u5361");
        RecyclerView recyclerView = binding.rvFood;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.rvFood");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = binding.rvFood;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "binding.rvFood");

        // Binds one meal row, with a nested list of that meal's foods
        final class MealBinder extends Lambda implements Function3 {
            MealBinder() {
                super(3);
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                invoke((View) p1, (FoodHistoryInfo.DataBean.ArrBean) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull View itemView, @NotNull FoodHistoryInfo.DataBean.ArrBean arr, int index) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                Intrinsics.checkParameterIsNotNull(arr, "arr");
                TextView textView = (TextView) itemView.findViewById(R.id.tv_meal);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_meal");
                textView.setText(arr.getFoodClassName());
                TextView textView2 = (TextView) itemView.findViewById(R.id.tv_meal_calorie);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tv_meal_calorie");
                textView2.setText(arr.getCalorie() + "\u5343\u5361");
                RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_meal_food);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.rv_meal_food");
                recyclerView.setLayoutManager(new LinearLayoutManager(FoodAnalysisActivity.this));
                RecyclerView recyclerView2 = (RecyclerView) itemView.findViewById(R.id.rv_meal_food);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "itemView.rv_meal_food");
                recyclerView2.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_food_analysis_detail, arr.getList(), MealFoodBinder.INSTANCE));
            }
        }
        recyclerView2.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_food_analysis, this.mDatas, new MealBinder()));
        for (FoodHistoryInfo.DataBean.ArrBean meal : this.mDatas) {
            FoodHistoryInfo.DataBean.ArrBean.ListBean listBean = new FoodHistoryInfo.DataBean.ArrBean.ListBean();
            listBean.setFoodName(meal.getFoodClassName());
            listBean.setUnitPerIntake((this.all == 0.0f ? 0.0f : Float.parseFloat(meal.getCalorie()) * 100.0f / this.all) + "%");
            listBean.setUnitPerCalorie("\u504f\u4f4e");
            listBean.setId(R.color.yellow);
            this.mHotList.add(listBean);
        }
        FoodHistoryInfo.DataBean.ArrBean.ListBean listBean2 = new FoodHistoryInfo.DataBean.ArrBean.ListBean();
        listBean2.setFoodName("\u78b3\u6c34\u5316\u5408\u7269");
        listBean2.setUnitPerIntake("33%");
        listBean2.setUnitPerCalorie("\u504f\u4f4e");
        this.mNurList.add(listBean2);
        FoodHistoryInfo.DataBean.ArrBean.ListBean listBean3 = new FoodHistoryInfo.DataBean.ArrBean.ListBean();
        listBean3.setFoodName("\u8102\u80aa");
        listBean3.setUnitPerIntake("33%");
        listBean3.setUnitPerCalorie("\u504f\u4f4e");
        this.mNurList.add(listBean3);
        FoodHistoryInfo.DataBean.ArrBean.ListBean listBean4 = new FoodHistoryInfo.DataBean.ArrBean.ListBean();
        listBean4.setFoodName("\u86cb\u767d\u8d28");
        listBean4.setUnitPerIntake("34%");
        listBean4.setUnitPerCalorie("\u504f\u4f4e");
        this.mNurList.add(listBean4);
        RecyclerView recyclerView3 = binding.rvFoodHot;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "binding.rvFoodHot");
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView4 = binding.rvFoodHot;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView4, "binding.rvFoodHot");

        // Binds one calorie share row, with a colored tag and a divider hidden on the last row
        final class HotFoodBinder extends Lambda implements Function3 {
            HotFoodBinder() {
                super(3);
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                invoke((View) p1, (FoodHistoryInfo.DataBean.ArrBean.ListBean) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull View itemView, @NotNull FoodHistoryInfo.DataBean.ArrBean.ListBean hot, int index) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                Intrinsics.checkParameterIsNotNull(hot, "hot");
                TextView textView = (TextView) itemView.findViewById(R.id.tv_name);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_name");
                textView.setText(hot.getFoodName());
                TextView textView2 = (TextView) itemView.findViewById(R.id.tv_percent);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tv_percent");
                textView2.setText(hot.getUnitPerIntake());
                TextView textView3 = (TextView) itemView.findViewById(R.id.tv_class);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.tv_class");
                textView3.setText(hot.getUnitPerCalorie());
                itemView.findViewById(R.id.v_tag).setBackgroundColor(FoodAnalysisActivity.this.getResources().getColor(hot.getId()));
                View line = itemView.findViewById(R.id.v_line);
                Intrinsics.checkExpressionValueIsNotNull(line, "itemView.v_line");
                line.setVisibility(index == CollectionsKt.getLastIndex(FoodAnalysisActivity.this.mHotList) ? View.INVISIBLE : View.VISIBLE);
            }
        }
        recyclerView4.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_food_analysis_detail1, this.mHotList, new HotFoodBinder()));
        RecyclerView recyclerView5 = binding.rvFoodNutrition;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView5, "binding.rvFoodNutrition");
        recyclerView5.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView6 = binding.rvFoodNutrition;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView6, "binding.rvFoodNutrition");

        // Binds one nutrient row, with a divider hidden on the last row
        final class NutrientBinder extends Lambda implements Function3 {
            NutrientBinder() {
                super(3);
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                invoke((View) p1, (FoodHistoryInfo.DataBean.ArrBean.ListBean) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull View itemView, @NotNull FoodHistoryInfo.DataBean.ArrBean.ListBean hot, int index) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                Intrinsics.checkParameterIsNotNull(hot, "hot");
                TextView textView = (TextView) itemView.findViewById(R.id.tv_name);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_name");
                textView.setText(hot.getFoodName());
                TextView textView2 = (TextView) itemView.findViewById(R.id.tv_percent);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tv_percent");
                textView2.setText(hot.getUnitPerIntake());
                TextView textView3 = (TextView) itemView.findViewById(R.id.tv_class);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.tv_class");
                textView3.setText(hot.getUnitPerCalorie());
                View line = itemView.findViewById(R.id.v_line);
                Intrinsics.checkExpressionValueIsNotNull(line, "itemView.v_line");
                line.setVisibility(index == CollectionsKt.getLastIndex(FoodAnalysisActivity.this.mNurList) ? View.INVISIBLE : View.VISIBLE);
            }
        }
        recyclerView6.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_food_analysis_detail1, this.mNurList, new NutrientBinder()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_analysis;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.iv_share:
                Bundle bundle = new Bundle();
                bundle.putString("pic", "\u996e\u98df\u5206\u6790\u62a5\u544a");
                bundle.putParcelable("view", AppUtils.captureLayout(getBinding().nsv));
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(this, getSupportFragmentManager());
                return;
            default:
                return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            return;
        }
        int length = grantResults.length;
        for (int i = 0; i < length; i++) {
            // Denied with "don't ask again": send the user to the app's settings page
            if (grantResults[i] == -1 && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("\u793a\u4f8b\u5e94\u7528\u9700\u8981\u5b58\u50a8\u6743\u9650\uff0c\u60a8\u9700\u8981\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u6743\u9650").setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", FoodAnalysisActivity.this.getPackageName(), null));
                        FoodAnalysisActivity.this.startActivityForResult(intent, 2);
                    }
                }).setNegativeButton("\u53d6\u6d88", new DialogDismisser(builder));
                builder.create().show();
            }
        }
    }

    static final class MealFoodBinder extends Lambda implements Function3 {
        public static final MealFoodBinder INSTANCE = new MealFoodBinder();

        MealFoodBinder() {
            super(3);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            invoke((View) p1, (FoodHistoryInfo.DataBean.ArrBean.ListBean) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull View iView, @NotNull FoodHistoryInfo.DataBean.ArrBean.ListBean listBean, int i) {
            Intrinsics.checkParameterIsNotNull(iView, "iView");
            Intrinsics.checkParameterIsNotNull(listBean, "listBean");
            TextView textView = (TextView) iView.findViewById(R.id.tv_food_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "iView.tv_food_name");
            textView.setText(listBean.getFoodName());
            TextView textView2 = (TextView) iView.findViewById(R.id.tv_food_unit);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "iView.tv_food_unit");
            textView2.setText(listBean.getUnitPerIntake());
            TextView textView3 = (TextView) iView.findViewById(R.id.tv_food_calorie);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "iView.tv_food_calorie");
            textView3.setText(listBean.getUnitPerCalorie());
        }
    }

    /**
     * 存储权限被拒且不再询问时, 提示框的"取消": 关掉提示框
     */
    static final class DialogDismisser implements DialogInterface.OnClickListener {
        private final AlertDialog.Builder builder;

        DialogDismisser(AlertDialog.Builder builder) {
            this.builder = builder;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
