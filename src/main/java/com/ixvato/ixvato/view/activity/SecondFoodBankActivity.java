/*
 * Shows a paged list of foods for the category passed in the launching Intent, fetched with
 * getFoodListByCategory and displayed in a RecyclerView inside a pull-to-refresh layout. The page
 * counter and foodList are shared by the refresh listeners, initData and the row adapter. A
 * refresh resets page to 1 and a load-more increments it, and initData then either replaces or
 * appends rows depending on page. After each response updateRv stops the refresh animations and
 * swaps between the list and the empty-state text. Tapping a row opens FoodDetailActivity for that
 * food.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.FoodListInfo;
import com.ixvato.ixvato.databinding.SecondFoodBankBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 二级食物库界面
 */
public final class SecondFoodBankActivity extends BaseActivity<SecondFoodBankBinding> {
    /**
     * The adapter is given this same list instance, and initData changes it in place before
     * notifying the adapter, so it must never be reassigned.
     */
    private final List<FoodListInfo.DataBean.ListBean> foodList = new ArrayList<>();
    /**
     * One-based page number sent with each request. After a failed load-more it is decremented, so
     * the next pull asks for the same page again.
     */
    private int page = 1;

    /**
     * Runs after every response, whether it succeeds or fails, so both indicators stop after 500
     * ms. The empty-state text shows only while foodList holds no rows.
     */
    private void updateRv() {
        getBinding().srl.finishRefresh(500);
        getBinding().srl.finishLoadMore(500);
        getBinding().srl.setVisibility(foodList.size() == 0 ? View.INVISIBLE : View.VISIBLE);
        getBinding().tvNoData.setVisibility(foodList.size() != 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void initListeners(@Nullable Bundle savedInstanceState) {
        // The title bar may be absent from the binding, in which case null is passed instead of
        // the back-arrow view.
        setClickListeners(getBinding().baseTitle == null ? null : getBinding().baseTitle.layoutArrowBack);
        getBinding().srl.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so initData asks for the next page.
            page++;
            initData(null);
        });
        getBinding().srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData(null);
        });
    }

    @Override
    protected void initView(@NotNull SecondFoodBankBinding binding, @Nullable Bundle savedInstanceState) {
        if (binding.baseTitle != null) {
            if (binding.baseTitle.tvTitle != null) {
                // The screen title comes from the Intent's "title" string extra.
                binding.baseTitle.tvTitle.setText(getIntent().getStringExtra("title"));
            }
        }
        binding.rvFood.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.shape_divide_line));
        binding.rvFood.addItemDecoration(divider);
        binding.rvFood.setAdapter(new GenericRvAdapter<>(
                R.layout.item_recycleview_food_search,
                foodList,
                (view, listBean, index) -> {
                    ((TextView) view.findViewById(R.id.tv_food_name)).setText(listBean.getName());

                    ((TextView) view.findViewById(R.id.tv_food_power)).setText(Html.fromHtml("<font color='#ff3531'>" + listBean.getPerCalorie() + "</font>千卡/" + listBean.getPerIntake() + "克"));

                    Glide.with(SecondFoodBankActivity.this)
                            .load(listBean.getLocalImage())
                            .error(R.mipmap.ic_default_food)
                            .dontAnimate()
                            .into((ImageView) view.findViewById(R.id.iv_food_pic));

                    ImageLoaderUtils.loadImage((ImageView) view.findViewById(R.id.iv_food_pic), listBean.getLocalImage(), R.mipmap.ic_default_food);

                    ((ImageView) view.findViewById(R.id.iv_point)).setBackgroundResource(
                            listBean.getHealthType() == 0 ?
                                    R.drawable.shape_circle_green : listBean.getHealthType() == 1 ?
                                    R.drawable.shape_circle_yellow : R.drawable.shape_circle_red
                    );

                    // The listener captures this row's item, so the detail screen receives that
                    // food's name and its id as a String extra.
                    view.setOnClickListener(v -> {
                        startActivity(new Intent(SecondFoodBankActivity.this, FoodDetailActivity.class)
                                .putExtra("food", listBean.getName())
                                .putExtra("id", String.valueOf(listBean.getId())));
                    });
                    return Unit.INSTANCE;
                }));

        binding.srl.setEnableOverScrollDrag(false);
        // With auto load-more off, the next page is fetched only when the user pulls up.
        binding.srl.setEnableAutoLoadMore(false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        showLoading();
        // The category id is read as the Intent's int extra "id", defaulting to 0 when absent, and
        // is sent as a string together with the current page.
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .getFoodListByCategory(String.valueOf(getIntent().getIntExtra("id", 0)), page)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(foodListInfo -> {
                    // 数据获取成功
                    if (foodListInfo.getCode() == 0) {
                        // On page 1 the old rows are cleared even if the new page is empty. In
                        // that case the list stays empty and tvNoData becomes visible.
                        if (page == 1) {
                            foodList.clear();
                            getBinding().rvFood.getAdapter().notifyDataSetChanged();
                        }
                        if (!foodListInfo.getData().getList().isEmpty()) {
                            // Example: with 20 rows held and 10 returned, foodList grows to 30 and
                            // rows are inserted starting at position 20, with a count of 10.
                            foodList.addAll(foodListInfo.getData().getList());
                            if (page == 1) {
                                getBinding().rvFood.getAdapter().notifyDataSetChanged();
                            } else {
                                // The start and count of the rows just appended are passed here,
                                // not the whole list size.
                                getBinding().rvFood.getAdapter().notifyItemRangeInserted(foodList.size() - foodListInfo.getData().getList().size(), foodListInfo.getData().getList().size());
                            }
                        }
                    } else {
                        // For a non-zero code the server message is shown and any load-more
                        // advance of page is undone.
                        onError2(foodListInfo.getMessage());
                        if (page > 1) {
                            page--;
                        }
                    }
                    updateRv();
                    hideLoading();
                }, throwable -> {
                    handleError(throwable, SecondFoodBankActivity.this);
                    // Page 1 is never decremented, so page stays at least 1 after an error.
                    if (page > 1) {
                        page--;
                    }
                    updateRv();
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_food_bank;
    }

    @Override
    public void onClick(@NotNull View v) {
        // Only the back arrow is handled; it closes this screen.
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
