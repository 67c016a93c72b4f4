/*
 * Shows a catalogue of food categories fetched from the server and a paged list of foods for the
 * selected category. loadFoodTypes fills the category list, marks the first entry selected and
 * calls loadFoods for page 1. Choosing another category arrives as a FoodBankTypeInfo event on the
 * EventBus and reloads page 1 for that category. selectedTypeId, currentPage and totalPages are
 * shared by the refresh and load-more listeners and the network callbacks, which use currentPage
 * to decide whether to replace or append foodList and which animation to finish. The fragment
 * registers with the EventBus in initView and unregisters in onDestroy.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.FoodBankDetailListAdapter;
import com.ixvato.ixvato.adapter.FoodBankTypeAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.FoodClassInfo;
import com.ixvato.ixvato.bean.FoodListInfo;
import com.ixvato.ixvato.bean.eventbus.FoodBankTypeInfo;
import com.ixvato.ixvato.databinding.FoodBankBinding2;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.FoodDetailActivity;
import com.ixvato.ixvato.view.activity.SearchFoodActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FoodBankFragment extends BaseFragment<FoodBankBinding2> {
    private FoodBankTypeAdapter typeAdapter;
    /**
     * Replaced by the list object from each successful category response; the event handler
     * indexes this list with the position carried by the event.
     */
    private List<FoodClassInfo.DataBean> typeList = new ArrayList<>();
    /**
     * Page 1 replaces this list with the response's list and later pages append to it; click
     * positions from detailAdapter index into it.
     */
    private List<FoodListInfo.DataBean.ListBean> foodList = new ArrayList<>();
    private FoodBankDetailListAdapter detailAdapter;
    /**
     * selectedTypeId is the category sent with each food request; currentPage starts at 1 for
     * every new load; totalPages comes from the last successful food response and stays 0 until
     * one arrives.
     */
    private int selectedTypeId, currentPage, totalPages;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_food_bank, null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The isRegistered check keeps a repeated initView from registering the same subscriber
        // twice, which EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getBinding().rlvHomeFoodType.setLayoutManager(new LinearLayoutManager(getContext()));
        typeAdapter = new FoodBankTypeAdapter(getContext());
        getBinding().rlvHomeFoodType.setAdapter(typeAdapter);
        getBinding().rlvFoodDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        detailAdapter = new FoodBankDetailListAdapter(getContext());
        getBinding().rlvFoodDetail.setAdapter(detailAdapter);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // Only the categories are loaded here; the food list follows from the category callback
        // once a category is known.
        loadFoodTypes();
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        // One handler serves the search bar, the no-data layout and the refresh button; onClick
        // tells them apart by view id.
        setClickListeners(getBinding().rltSearchFood, getBinding().noDataLayout, getBinding().btnRefresh);
        detailAdapter.setOnFoodClickListener(new FoodBankDetailListAdapter.OnFoodClickListener() {
            @Override
            public void onItemClick(int position) {
                // The id is passed to FoodDetailActivity as a string by concatenating it with an
                // empty string, so id 12 is sent as "12".
                startActivity(new Intent(AppContext.context, FoodDetailActivity.class).putExtra("food", foodList.get(position).getName()).putExtra("id", foodList.get(position).getId() + ""));

            }
        });


        // 刷新加载
        getBinding().smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Resetting to page 1 makes loadFoods replace foodList instead of appending to it.
                currentPage = 1;
                loadFoods();
            }
        });

        getBinding().smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page is advanced before the bound check: with totalPages 3 and currentPage 3
                // it becomes 4, the load-more animation ends after 1000 ms and a toast reports no
                // more data.
                currentPage++;
                if (currentPage > totalPages) {
                    refreshLayout.finishLoadMore(1000);
                    AppUtils.showToast(AppContext.context, "没有更多数据了");
                    return;
                }
                loadFoods();
            }
        });

    }

    @Subscribe
    public void foodBankTypeInfo(FoodBankTypeInfo foodBankTypeInfo) {
        // Clears every selection flag, marks only the chosen category, redraws the category list
        // and loads page 1 of its foods; position must be a valid index into typeList.
        if (foodBankTypeInfo != null) {
            int position = foodBankTypeInfo.getPosition();
            for (int i = 0; i < typeList.size(); i++) {
                typeList.get(i).setSelected(false);
            }
            typeList.get(position).setSelected(true);
            typeAdapter.notifyDataSetChanged();
            selectedTypeId = typeList.get(position).getId();
            currentPage = 1;
            loadFoods();
        }
    }


    // 加载所有食物类型，分类
    @SuppressLint("CheckResult")
    private void loadFoodTypes() {
        ApiClientA.getInstance(AppContext.context)
                .create(ApiService.class)
                .getFoodCategory("").compose(RxSchedulers.ioMainTransformer()).subscribe(new io.reactivex.functions.Consumer<FoodClassInfo>() {
            @Override
            public void accept(FoodClassInfo foodClassInfo) {
                hideLoading();
                // A code of 0 means success; any other code shows the server message and keeps
                // whatever typeList already holds.
                if (foodClassInfo.getCode() == 0) {
                    typeList = foodClassInfo.getData();
                    // Null data becomes an empty list so the check below shows the no-data layout.
                    if (typeList == null) {
                        typeList = new ArrayList<>();
                    }
                    if (typeList == null || typeList.size() == 0) {
                        getBinding().noDataLayout.setVisibility(View.VISIBLE);
                        getBinding().rlvHomeFoodType.setVisibility(View.GONE);
                    } else {
                        getBinding().noDataLayout.setVisibility(View.GONE);
                        getBinding().rlvHomeFoodType.setVisibility(View.VISIBLE);
                        // The first category is selected by default and its foods are loaded
                        // starting from page 1.
                        typeList.get(0).setSelected(true);
                        typeAdapter.setData(typeList);
                        selectedTypeId = typeList.get(0).getId();
                        currentPage = 1;
                        loadFoods();
                    }
                } else {
                    onError2(foodClassInfo.getMessage());
                    // After a failed response the category list stays visible if an earlier load
                    // filled it.
                    if (typeList == null || typeList.size() == 0) {
                        getBinding().noDataLayout.setVisibility(View.VISIBLE);
                        getBinding().rlvHomeFoodType.setVisibility(View.GONE);
                    } else {
                        getBinding().noDataLayout.setVisibility(View.GONE);
                        getBinding().rlvHomeFoodType.setVisibility(View.VISIBLE);
                    }
                }
                onData(foodClassInfo.toString());
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any error from the request is passed to handleError, and the views then follow
                // the same rule as a failed response.
                handleError(throwable, FoodBankFragment.this);
                hideLoading();
                if (typeList == null || typeList.size() == 0) {
                    getBinding().noDataLayout.setVisibility(View.VISIBLE);
                    getBinding().rlvHomeFoodType.setVisibility(View.GONE);
                } else {
                    getBinding().noDataLayout.setVisibility(View.GONE);
                    getBinding().rlvHomeFoodType.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 加载所选分类的食物列表
    @SuppressLint("CheckResult")
    private void loadFoods() {
        ApiClientA.getInstance(AppContext.context).create(ApiService.class).getFoodListByCategory(selectedTypeId + "", currentPage).compose(RxSchedulers.ioMainTransformer()).subscribe(new io.reactivex.functions.Consumer<FoodListInfo>() {
            @Override
            public void accept(FoodListInfo foodListInfo) {
                hideLoading();
                if (foodListInfo.getCode() == 0) {
                    // Page 1 finishes the refresh animation; later pages append to foodList and
                    // finish the load-more animation instead.
                    if (currentPage == 1) {
                        foodList.clear();
                        foodList = foodListInfo.getData().getList();
                        if (foodList == null) {
                            foodList = new ArrayList<>();
                        }
                        if (getBinding().smartRefreshLayout != null) {
                            getBinding().smartRefreshLayout.finishRefresh(true);
                        }
                    } else {
                        foodList.addAll(foodListInfo.getData().getList());
                        if (getBinding().smartRefreshLayout != null) {
                            getBinding().smartRefreshLayout.finishLoadMore(true);
                        }
                    }
                    // A page-1 response that carried no list leaves foodList empty, which shows the
                    // no-data text.
                    if (foodList == null || foodList.size() == 0) {
                        getBinding().tvNoData.setVisibility(View.VISIBLE);
                        getBinding().rlvFoodDetail.setVisibility(View.GONE);
                    } else {
                        getBinding().tvNoData.setVisibility(View.GONE);
                        getBinding().rlvFoodDetail.setVisibility(View.VISIBLE);
                        detailAdapter.setFoods(foodList);
                    }
                    // totalPages is refreshed by every successful response and bounds the next
                    // load-more; an allPage of 3 lets pages 2 and 3 load and stops at 4.
                    totalPages = foodListInfo.getData().getAllPage();
                } else {
                    onError2(foodListInfo.getMessage());
                    if (currentPage == 1) {
                        if (getBinding().smartRefreshLayout != null) {
                            getBinding().smartRefreshLayout.finishRefresh(true);
                        }
                    } else {
                        // A failed later page steps currentPage back so the next load-more asks
                        // for the same page again; a failed page 3 leaves currentPage at 2.
                        currentPage--;
                        if (getBinding().smartRefreshLayout != null) {
                            getBinding().smartRefreshLayout.finishLoadMore(true);
                        }
                    }
                    // On failure the foods already loaded stay visible; the no-data text appears
                    // only if nothing has been loaded.
                    if (foodList == null || foodList.size() == 0) {
                        getBinding().tvNoData.setVisibility(View.VISIBLE);
                        getBinding().rlvFoodDetail.setVisibility(View.GONE);
                    } else {
                        getBinding().tvNoData.setVisibility(View.GONE);
                        getBinding().rlvFoodDetail.setVisibility(View.VISIBLE);
                    }
                }
                onData(foodListInfo.toString());
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable, FoodBankFragment.this);
                hideLoading();
                if (currentPage == 1) {
                    if (getBinding().smartRefreshLayout != null) {
                        getBinding().smartRefreshLayout.finishRefresh(true);
                    }
                } else {
                    // Same rollback as for a failed response, so a retry asks for the page that
                    // failed.
                    currentPage--;
                    if (getBinding().smartRefreshLayout != null) {
                        getBinding().smartRefreshLayout.finishLoadMore(true);
                    }
                }
                if (foodList == null || foodList.size() == 0) {
                    getBinding().tvNoData.setVisibility(View.VISIBLE);
                    getBinding().rlvFoodDetail.setVisibility(View.GONE);
                } else {
                    getBinding().tvNoData.setVisibility(View.GONE);
                    getBinding().rlvFoodDetail.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches the clicks registered in initExtras by view id.
        switch (v.getId()) {
            //搜索食物
            case R.id.rlt_search_food:
                startActivity(new Intent(getContext(), SearchFoodActivity.class));
                break;
            case R.id.btn_refresh:
            case R.id.rlt_no_data:
                // Both the refresh button and the no-data layout reload the categories, which then
                // reload page 1 of the first category; the callbacks call hideLoading to close
                // this message.
                showLoadingMessage("刷新中，请稍候...");
                loadFoodTypes();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
