package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FoodBankActivity extends BaseActivity<FoodBankBinding> {
    private final ArrayList<FoodClassInfo.DataBean> foodList = new ArrayList<>();
    private java.util.HashMap viewCache;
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
                        Glide.with(FoodBankActivity.this).load(food.getRemoteImage())
                                .error(R.mipmap.ic_default_food)
                                .into((ImageView) itemView.findViewById(R.id.iv_item_food_class));
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @java.lang.Override()
                            public void onClick(View view) {
                                FoodBankActivity.this.startActivity(new Intent(FoodBankActivity.this,
                                        SecondFoodBankActivity.class).putExtra("title", food.getName())
                                        .putExtra("id", food.getId()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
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
    
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    public FoodBankActivity() {
        super();
    }
}
