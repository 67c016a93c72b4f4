/*
 * Compares the nutrition of two foods side by side. The first food's id and image come from the
 * launching intent; either side can be filled by picking a food in SearchFoodActivity and cleared
 * with its delete icon. Each loadCompareData call requests the comparison for both ids and
 * rebuilds the parallel lists valuesOne, valuesTwo, names and the row list nutritionList.
 * refreshViews then switches each side between an empty, tappable slot and a shown image with a
 * delete icon. Requests are held in a CompositeDisposable that is cleared in onDestroy.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.FoodNutritionAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.FoodContrastInfo;
import com.ixvato.ixvato.bean.FoodNutritionBean;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面描述：健康助手页面，对比食物
 **/
public class CompareFoodActivity extends BaseActivity {
    /**
     * Request codes for picking the second and the first food; onActivityResult uses them to
     * decide which side's id and image to replace.
     */
    private static final int REQUEST_FOOD_TWO = 900;
    private static final int REQUEST_FOOD_ONE = 901;
    private TextView titleView;
    private RelativeLayout backArrowLayout, compareOneLayout, compareTwoLayout;
    private ImageView deleteOneView, deleteTwoView, foodOneImage, foodTwoImage;
    private RecyclerView fruitOneList;
    private FoodNutritionAdapter adapter;
    private List<FoodNutritionBean> nutritionList = new ArrayList<>();
    private List<String> valuesOne = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private List<String> valuesTwo = new ArrayList<>();
    /**
     * 0 means no food on that side; the delete handlers reset the id to 0, and both ids are sent
     * to compareFood as they are.
     */
    private int foodIdOne = 0;
    private int foodIdTwo = 0;
    private int compareSide = 1;
    private String foodImageOne = "";
    private String foodImageTwo = "";
    /**
     * Holds the comparison requests so onDestroy can drop any that are still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        backArrowLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        compareOneLayout = (RelativeLayout) findViewById(R.id.rlt_compare_one);
        compareTwoLayout = (RelativeLayout) findViewById(R.id.rlt_compare_two);
        deleteOneView = (ImageView) findViewById(R.id.iv_delete_one);
        deleteTwoView = (ImageView) findViewById(R.id.iv_delete_two);
        foodOneImage = (ImageView) findViewById(R.id.iv_food_one);
        foodTwoImage = (ImageView) findViewById(R.id.iv_food_two);
        fruitOneList = (RecyclerView) findViewById(R.id.rlv_fruit_one);

        titleView.setText("对比详情");
    }

    /**
     * Both images are reloaded on every refresh; a path that fails to load shows the default food
     * picture instead.
     */
    private void loadFoodImages() {
        Glide.with(this).load(foodImageOne).placeholder(R.mipmap.ic_default_food)
                .error(R.mipmap.ic_default_food).centerCrop().into(foodOneImage);
        Glide.with(this).load(foodImageTwo).placeholder(R.mipmap.ic_default_food)
                .error(R.mipmap.ic_default_food).centerCrop().into(foodTwoImage);
    }

    @SuppressLint("CheckResult")
    private void loadCompareData() {
        disposables.add(ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .compareFood(foodIdOne, foodIdTwo)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<FoodContrastInfo>() {
                    @Override
                    public void accept(FoodContrastInfo foodContrastInfo) {
                        // On code 0 the four lists are cleared and rebuilt from the response; on
                        // any other code they keep their previous contents and only the message is
                        // shown.
                        if (foodContrastInfo.getCode() == 0) {
                            List<FoodContrastInfo.DataBean> data =
                                    foodContrastInfo.getData();
                            valuesOne.clear();
                            valuesTwo.clear();
                            names.clear();
                            nutritionList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                // The branch is chosen by the first entry's two values, with "—"
                                // marking an empty side. Two dashes leave every list empty. A dash
                                // on one side fills only the other side's values, with "" in the
                                // missing column. No dash fills both. For data [{fat, 3, —}] the
                                // row becomes ("3", "fat", "") and valuesTwo stays empty, so
                                // refreshViews shows the second slot as empty.
                                if (TextUtils.equals("—", data.get(0).getValue_1())) {
                                    if (TextUtils.equals("—", data.get(0).getValue_2())) {
                                        valuesOne.clear();
                                        valuesTwo.clear();
                                        names.clear();
                                        nutritionList.clear();
                                    } else {
                                        valuesOne.clear();
                                        valuesTwo.add(data.get(i).getValue_2());
                                        names.add(data.get(i).getName());
                                        nutritionList.add(new FoodNutritionBean("",
                                                data.get(i).getName(),
                                                data.get(i).getValue_2()));
                                    }
                                } else {
                                    if (TextUtils.equals("—", data.get(0).getValue_2())) {
                                        valuesOne.add(data.get(i).getValue_1());
                                        valuesTwo.clear();
                                        names.add(data.get(i).getName());
                                        nutritionList.add(new FoodNutritionBean(data.get(i).getValue_1(),
                                                data.get(i).getName(), ""));
                                    } else {
                                        valuesOne.add(data.get(i).getValue_1());
                                        valuesTwo.add(data.get(i).getValue_2());
                                        names.add(data.get(i).getName());
                                        nutritionList.add(new FoodNutritionBean(data.get(i).getValue_1(),
                                                data.get(i).getName(), data.get(i).getValue_2()));
                                    }
                                }
                            }
                            // A new adapter is built on each successful response over the same
                            // nutritionList; it has to exist before refreshViews, which calls
                            // notifyDataSetChanged on it.
                            fruitOneList.setLayoutManager(new LinearLayoutManager(CompareFoodActivity.this));
                            adapter = new FoodNutritionAdapter(CompareFoodActivity.this,
                                    R.layout.rlv_compare_food_one, nutritionList);
                            fruitOneList.setAdapter(adapter);
                            refreshViews();
                        } else {
                            onError2(foodContrastInfo.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, CompareFoodActivity.this);
                    }
                }));
    }

    /**
     * An empty values list means that side has no food: its image and delete icon hide and the
     * slot becomes tappable to pick one. A filled side disables its slot so it cannot be picked
     * again until deleted.
     */
    private void refreshViews() {
        if (valuesOne.size() == 0) {
            foodOneImage.setVisibility(View.GONE);
            deleteOneView.setVisibility(View.GONE);
            compareOneLayout.setClickable(true);
            compareOneLayout.setEnabled(true);
        } else {
            foodOneImage.setVisibility(View.VISIBLE);
            deleteOneView.setVisibility(View.VISIBLE);
            compareOneLayout.setClickable(false);
            compareOneLayout.setEnabled(false);
        }
        if (valuesTwo.size() == 0) {
            foodTwoImage.setVisibility(View.GONE);
            deleteTwoView.setVisibility(View.GONE);
            compareTwoLayout.setClickable(true);
            compareTwoLayout.setEnabled(true);
        } else {
            foodTwoImage.setVisibility(View.VISIBLE);
            deleteTwoView.setVisibility(View.VISIBLE);
            compareTwoLayout.setClickable(false);
            compareTwoLayout.setEnabled(false);
        }
        // With both sides empty, no rows are left to show.
        if (valuesOne.size() == 0 && valuesTwo.size() == 0) {
            nutritionList.clear();
        }
        // adapter is assigned only in loadCompareData's success path, so refreshViews relies on
        // that having run first.
        loadFoodImages();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        initViews();
        // The food the screen was opened with fills the first side; a missing id gives 0.
        foodIdOne = getIntent().getIntExtra("id", 0);
        foodImageOne = getIntent().getStringExtra("foodImage");
        loadCompareData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(backArrowLayout, compareOneLayout, compareTwoLayout, deleteOneView, deleteTwoView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_compare_food;
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 updates a side, and the request code tells which side the picked food
        // goes to.
        if (requestCode == REQUEST_FOOD_ONE && resultCode == 1) {
            foodIdOne = data.getIntExtra("id", 0);
            foodImageOne = data.getStringExtra("foodImage");
        } else if (requestCode == REQUEST_FOOD_TWO && resultCode == 1) {
            foodIdTwo = data.getIntExtra("id", 0);
            foodImageTwo = data.getStringExtra("foodImage");
        }
        // The comparison is requested again after every result, using whatever ids are now held.
        loadCompareData();
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.layout_arrow_back) {
            finish();
        } else if (id == R.id.rlt_compare_one) {
            // Both slots open the same search screen in compare mode; only the request code
            // differs.
            compareSide = 1;
            startActivityForResult(new Intent(this, SearchFoodActivity.class)
                    .putExtra("is_compare", true), REQUEST_FOOD_ONE);
        } else if (id == R.id.rlt_compare_two) {
            compareSide = 2;
            startActivityForResult(new Intent(this, SearchFoodActivity.class)
                    .putExtra("is_compare", true), REQUEST_FOOD_TWO);
        } else if (id == R.id.iv_delete_one) {
            // Deleting the first food clears its values, image and id locally, without a new
            // request.
            valuesOne.clear();
            foodImageOne = "";
            foodIdOne = 0;
            refreshViews();
            // If the other side is empty too, all rows and names are dropped; otherwise each row
            // keeps its name and second value and loses its first value.
            if (valuesTwo.size() == 0) {
                names.clear();
                for (int i = 0; i < nutritionList.size(); i++) {
                    nutritionList.clear();
                }
            } else {
                for (int i = 0; i < nutritionList.size(); i++) {
                    nutritionList.get(i).setFoodOne("");
                }
            }
            adapter.notifyDataSetChanged();

        } else if (id == R.id.iv_delete_two) {
            // Mirrors the first-side delete with the two sides swapped: rows keep their first
            // value and lose the second, or all go if the first side is empty too.
            valuesTwo.clear();
            foodImageTwo = "";
            foodIdTwo = 0;
            refreshViews();
            if (valuesOne.size() == 0) {
                names.clear();
                for (int i = 0; i < nutritionList.size(); i++) {
                    nutritionList.clear();
                }
            } else {
                for (int i = 0; i < nutritionList.size(); i++) {
                    nutritionList.get(i).setFoodTwo("");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
