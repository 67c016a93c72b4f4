package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.FoodClassInfo;
import com.ixvato.ixvato.databinding.FoodBankBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@Metadata(mv = {1, 1, 11}, bv = {1, 0, 2}, d1 = {"\u0000:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0015J\u001a\u0010\f\u001a\u00020\t2\u0006\u0010\r\u001a\u00020\u00022\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0014J\u0010\u0010\u000e\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\u0012H\u0014J\u0012\u0010\u0013\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0014R\u001e\u0010\u0004\u001a\u0012\u0012\u0004\u0012\u00020\u00060\u0005j\b\u0012\u0004\u0012\u00020\u0006`\u0007X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0014"}, d2 = {"Lcom/ixvato/ixvato/view/activity/FoodBankActivity;", "Lcom/ixvato/ixvato/base/BaseActivity;", "Lcom/ixvato/ixvato/databinding/ActivityFoodBankBinding;", "()V", "foodList", "Ljava/util/ArrayList;", "Lcom/ixvato/ixvato/bean/FoodClassInfo$DataBean;", "Lkotlin/collections/ArrayList;", "getData", "", "savedInstanceState", "Landroid/os/Bundle;", "init", "binding", "onClick", "v", "Landroid/view/View;", "setLayout", "", "setListener", "app_release"})
public final class FoodBankActivity extends BaseActivity<FoodBankBinding> {
    private final ArrayList<FoodClassInfo.DataBean> foodList = new ArrayList<>();
    private java.util.HashMap _$_findViewCache;
    private Disposable categoryDisposable;
    
    @java.lang.Override()
    public void onClick(@org.jetbrains.annotations.NotNull()
    android.view.View v) {
        int id = v.getId();
        Intent intent;
        if (id != R.id.fl_food_analysis) {
            if (id != R.id.fl_search_food) {
                if (id != R.id.iv_back) {
                    return;
                }
                finish();
                return;
            }
            intent = new Intent(this, SearchFoodActivity.class);
        } else {
            intent = new Intent(this, FoodHistoryActivity.class);
        }
        startActivity(intent);
    }
    
    @java.lang.Override()
    protected int getLayoutId() {
        return R.layout.activity_food_bank;
    }
    
    @java.lang.Override()
    protected void initView(@org.jetbrains.annotations.NotNull()
    com.ixvato.ixvato.databinding.FoodBankBinding binding, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // Item height derived from the list's measured height
        final RecyclerView foodClassifyView = binding.rvFoodClassify;
        binding.rvFoodClassify.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvFoodClassify.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_food_class, foodList,
                new Function3<View, FoodClassInfo.DataBean, Integer, Unit>() {
                    @java.lang.Override()
                    public Unit invoke(View itemView, final FoodClassInfo.DataBean food, Integer position) {
                        itemView.getLayoutParams().height = (int) (foodClassifyView.getMeasuredHeight() * 9.5 / 50 + 20);
                        TextView nameView = (TextView) itemView.findViewById(R.id.tv_item_food_class);
                        nameView.setText(food.getName());
                        Glide.with((FragmentActivity) FoodBankActivity.this).load(food.getRemoteImage())
                                .error(R.mipmap.ic_default_food)
                                .into((ImageView) itemView.findViewById(R.id.iv_item_food_class));
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @java.lang.Override()
                            public void onClick(View view) {
                                FoodBankActivity.this.startActivity(new Intent(FoodBankActivity.this,
                                        SecondFoodBankActivity.class).putExtra("title", food.getName())
                                        .putExtra("id", food.getId()).setFlags(536870912));
                            }
                        });
                        return Unit.INSTANCE;
                    }
                }));
    }
    
    @java.lang.Override()
    @SuppressLint("CheckResult")
    protected void initData(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        showLoadingMessage("\u52a0\u8f7d\u4e2d");
        categoryDisposable = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).getFoodCategory("")
                .compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<FoodClassInfo>() {
            @java.lang.Override()
            public void accept(FoodClassInfo info) {
                if (info.getCode() == 0) {
                    foodList.clear();
                    foodList.addAll(info.getData());
                    getBinding().rvFoodClassify.getAdapter().notifyDataSetChanged();
                } else {
                    onError2(info.getMessage());
                }
                onData(info.toString());
                hideLoading();
            }
        }, new Consumer<Throwable>() {
            @java.lang.Override()
            public void accept(Throwable error) {
                handleError(error, FoodBankActivity.this);
                hideLoading();
            }
        });
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        if (categoryDisposable != null) {
            categoryDisposable.dispose();
        }
        super.onDestroy();
    }
    
    @java.lang.Override()
    protected void initListeners(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        setClickListeners(getBinding().ivBack, getBinding().flSearchFood, getBinding().flFoodAnalysis);
    }
    
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    public FoodBankActivity() {
        super();
    }
}
