package com.ixvato.ixvato.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
                TextView scoreText = FoodAnalysisActivity.this.getBinding().tvFen;
                Intrinsics.checkExpressionValueIsNotNull(scoreText, "binding.tvFen");
                alpha.element = scrollY * 255 / scoreText.getBottom();
                scoreText = FoodAnalysisActivity.this.getBinding().tvFen;
                Intrinsics.checkExpressionValueIsNotNull(scoreText, "binding.tvFen");
                if (scrollY > scoreText.getBottom()) {
                    alpha.element = 255;
                }
                FoodAnalysisActivity.this.getBinding().titleBar.setBackgroundColor(Color.argb(alpha.element, 24, 215, 171));
                TextView svTitle = FoodAnalysisActivity.this.getBinding().tvSvTitle;
                Intrinsics.checkExpressionValueIsNotNull(svTitle, "binding.tvSvTitle");
                svTitle.setVisibility(scrollY < 2 ? View.VISIBLE : View.INVISIBLE);
                ImageView svBack = FoodAnalysisActivity.this.getBinding().ivSvBack;
                Intrinsics.checkExpressionValueIsNotNull(svBack, "binding.ivSvBack");
                svBack.setVisibility(scrollY < 2 ? View.VISIBLE : View.INVISIBLE);
                ImageView svShare = FoodAnalysisActivity.this.getBinding().ivSvShare;
                Intrinsics.checkExpressionValueIsNotNull(svShare, "binding.ivSvShare");
                svShare.setVisibility(scrollY < 2 ? View.VISIBLE : View.INVISIBLE);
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
        TextView calorieSum = binding.tvCalorieSum;
        Intrinsics.checkExpressionValueIsNotNull(calorieSum, "binding.tvCalorieSum");
        calorieSum.setText("\u603b\u6444\u5165\u91cf: " + this.all + "\u5343\u5361");
        RecyclerView mealsView = binding.rvFood;
        Intrinsics.checkExpressionValueIsNotNull(mealsView, "binding.rvFood");
        mealsView.setLayoutManager(new LinearLayoutManager(this));
        mealsView = binding.rvFood;
        Intrinsics.checkExpressionValueIsNotNull(mealsView, "binding.rvFood");

        // Binds one meal row, with a nested list of that meal's foods
        final class MealBinder extends Lambda implements Function3 {
            MealBinder() {
                super(3);
            }

            @Override
            public Object invoke(Object itemView, Object data, Object index) {
                invoke((View) itemView, (FoodHistoryInfo.DataBean.ArrBean) data, ((Number) index).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull View itemView, @NotNull FoodHistoryInfo.DataBean.ArrBean arr, int index) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                Intrinsics.checkParameterIsNotNull(arr, "arr");
                TextView mealName = (TextView) itemView.findViewById(R.id.tv_meal);
                Intrinsics.checkExpressionValueIsNotNull(mealName, "itemView.tv_meal");
                mealName.setText(arr.getFoodClassName());
                TextView mealCalorie = (TextView) itemView.findViewById(R.id.tv_meal_calorie);
                Intrinsics.checkExpressionValueIsNotNull(mealCalorie, "itemView.tv_meal_calorie");
                mealCalorie.setText(arr.getCalorie() + "\u5343\u5361");
                RecyclerView foodsView = (RecyclerView) itemView.findViewById(R.id.rv_meal_food);
                Intrinsics.checkExpressionValueIsNotNull(foodsView, "itemView.rv_meal_food");
                foodsView.setLayoutManager(new LinearLayoutManager(FoodAnalysisActivity.this));
                foodsView = (RecyclerView) itemView.findViewById(R.id.rv_meal_food);
                Intrinsics.checkExpressionValueIsNotNull(foodsView, "itemView.rv_meal_food");
                foodsView.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_food_analysis_detail, arr.getList(), MealFoodBinder.INSTANCE));
            }
        }
        mealsView.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_food_analysis, this.mDatas, new MealBinder()));
        for (FoodHistoryInfo.DataBean.ArrBean meal : this.mDatas) {
            FoodHistoryInfo.DataBean.ArrBean.ListBean mealShare = new FoodHistoryInfo.DataBean.ArrBean.ListBean();
            mealShare.setFoodName(meal.getFoodClassName());
            mealShare.setUnitPerIntake((this.all == 0.0f ? 0.0f : Float.parseFloat(meal.getCalorie()) * 100.0f / this.all) + "%");
            mealShare.setUnitPerCalorie("\u504f\u4f4e");
            mealShare.setId(R.color.yellow);
            this.mHotList.add(mealShare);
        }
        FoodHistoryInfo.DataBean.ArrBean.ListBean carbohydrate = new FoodHistoryInfo.DataBean.ArrBean.ListBean();
        carbohydrate.setFoodName("\u78b3\u6c34\u5316\u5408\u7269");
        carbohydrate.setUnitPerIntake("33%");
        carbohydrate.setUnitPerCalorie("\u504f\u4f4e");
        this.mNurList.add(carbohydrate);
        FoodHistoryInfo.DataBean.ArrBean.ListBean fat = new FoodHistoryInfo.DataBean.ArrBean.ListBean();
        fat.setFoodName("\u8102\u80aa");
        fat.setUnitPerIntake("33%");
        fat.setUnitPerCalorie("\u504f\u4f4e");
        this.mNurList.add(fat);
        FoodHistoryInfo.DataBean.ArrBean.ListBean protein = new FoodHistoryInfo.DataBean.ArrBean.ListBean();
        protein.setFoodName("\u86cb\u767d\u8d28");
        protein.setUnitPerIntake("34%");
        protein.setUnitPerCalorie("\u504f\u4f4e");
        this.mNurList.add(protein);
        RecyclerView hotFoodsView = binding.rvFoodHot;
        Intrinsics.checkExpressionValueIsNotNull(hotFoodsView, "binding.rvFoodHot");
        hotFoodsView.setLayoutManager(new LinearLayoutManager(this));
        hotFoodsView = binding.rvFoodHot;
        Intrinsics.checkExpressionValueIsNotNull(hotFoodsView, "binding.rvFoodHot");

        // Binds one calorie share row, with a colored tag and a divider hidden on the last row
        final class HotFoodBinder extends Lambda implements Function3 {
            HotFoodBinder() {
                super(3);
            }

            @Override
            public Object invoke(Object itemView, Object data, Object index) {
                invoke((View) itemView, (FoodHistoryInfo.DataBean.ArrBean.ListBean) data, ((Number) index).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull View itemView, @NotNull FoodHistoryInfo.DataBean.ArrBean.ListBean hot, int index) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                Intrinsics.checkParameterIsNotNull(hot, "hot");
                TextView nameText = (TextView) itemView.findViewById(R.id.tv_name);
                Intrinsics.checkExpressionValueIsNotNull(nameText, "itemView.tv_name");
                nameText.setText(hot.getFoodName());
                TextView percentText = (TextView) itemView.findViewById(R.id.tv_percent);
                Intrinsics.checkExpressionValueIsNotNull(percentText, "itemView.tv_percent");
                percentText.setText(hot.getUnitPerIntake());
                TextView classText = (TextView) itemView.findViewById(R.id.tv_class);
                Intrinsics.checkExpressionValueIsNotNull(classText, "itemView.tv_class");
                classText.setText(hot.getUnitPerCalorie());
                itemView.findViewById(R.id.v_tag).setBackgroundColor(FoodAnalysisActivity.this.getResources().getColor(hot.getId()));
                View line = itemView.findViewById(R.id.v_line);
                Intrinsics.checkExpressionValueIsNotNull(line, "itemView.v_line");
                line.setVisibility(index == CollectionsKt.getLastIndex(FoodAnalysisActivity.this.mHotList) ? View.INVISIBLE : View.VISIBLE);
            }
        }
        hotFoodsView.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_food_analysis_detail1, this.mHotList, new HotFoodBinder()));
        RecyclerView nutrientsView = binding.rvFoodNutrition;
        Intrinsics.checkExpressionValueIsNotNull(nutrientsView, "binding.rvFoodNutrition");
        nutrientsView.setLayoutManager(new LinearLayoutManager(this));
        nutrientsView = binding.rvFoodNutrition;
        Intrinsics.checkExpressionValueIsNotNull(nutrientsView, "binding.rvFoodNutrition");

        // Binds one nutrient row, with a divider hidden on the last row
        final class NutrientBinder extends Lambda implements Function3 {
            NutrientBinder() {
                super(3);
            }

            @Override
            public Object invoke(Object itemView, Object data, Object index) {
                invoke((View) itemView, (FoodHistoryInfo.DataBean.ArrBean.ListBean) data, ((Number) index).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull View itemView, @NotNull FoodHistoryInfo.DataBean.ArrBean.ListBean nutrient, int index) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                Intrinsics.checkParameterIsNotNull(nutrient, "hot");
                TextView nameText = (TextView) itemView.findViewById(R.id.tv_name);
                Intrinsics.checkExpressionValueIsNotNull(nameText, "itemView.tv_name");
                nameText.setText(nutrient.getFoodName());
                TextView percentText = (TextView) itemView.findViewById(R.id.tv_percent);
                Intrinsics.checkExpressionValueIsNotNull(percentText, "itemView.tv_percent");
                percentText.setText(nutrient.getUnitPerIntake());
                TextView classText = (TextView) itemView.findViewById(R.id.tv_class);
                Intrinsics.checkExpressionValueIsNotNull(classText, "itemView.tv_class");
                classText.setText(nutrient.getUnitPerCalorie());
                View line = itemView.findViewById(R.id.v_line);
                Intrinsics.checkExpressionValueIsNotNull(line, "itemView.v_line");
                line.setVisibility(index == CollectionsKt.getLastIndex(FoodAnalysisActivity.this.mNurList) ? View.INVISIBLE : View.VISIBLE);
            }
        }
        nutrientsView.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_food_analysis_detail1, this.mNurList, new NutrientBinder()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_analysis;
    }

    public void clearViewCache() {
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
            if (grantResults[i] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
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
        public Object invoke(Object itemView, Object data, Object index) {
            invoke((View) itemView, (FoodHistoryInfo.DataBean.ArrBean.ListBean) data, ((Number) index).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull View iView, @NotNull FoodHistoryInfo.DataBean.ArrBean.ListBean listBean, int i) {
            Intrinsics.checkParameterIsNotNull(iView, "iView");
            Intrinsics.checkParameterIsNotNull(listBean, "listBean");
            TextView foodName = (TextView) iView.findViewById(R.id.tv_food_name);
            Intrinsics.checkExpressionValueIsNotNull(foodName, "iView.tv_food_name");
            foodName.setText(listBean.getFoodName());
            TextView foodUnit = (TextView) iView.findViewById(R.id.tv_food_unit);
            Intrinsics.checkExpressionValueIsNotNull(foodUnit, "iView.tv_food_unit");
            foodUnit.setText(listBean.getUnitPerIntake());
            TextView foodCalorie = (TextView) iView.findViewById(R.id.tv_food_calorie);
            Intrinsics.checkExpressionValueIsNotNull(foodCalorie, "iView.tv_food_calorie");
            foodCalorie.setText(listBean.getUnitPerCalorie());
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
