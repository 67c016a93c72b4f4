/*
 * Lists shop goods in a two-column grid, loaded page by page from the server, with pull to
 * refresh, load more and an empty-state layout. initView reads the category id, shop type, home
 * type and title from the launching Intent, then builds the views. initData installs the refresh
 * and load-more listeners. Every request goes through initListeners, which reads the shared fields
 * pageNo and isRefreshing and passes a successful response to showShopList. Tapping an item opens
 * the goods detail screen with that item's goods id.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GoodsAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ClassificationShopInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ShoubaShopActivity extends BaseActivity {
    private TextView titleView;
    private RelativeLayout backLayout;
    private RelativeLayout noDataLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private List<ClassificationShopInfo.DataBean.ListBean> goodsList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    /**
     * True for pull to refresh, where the response replaces the list, and false for load more,
     * where it is appended. It is set before each request and read again when the response
     * arrives.
     */
    private boolean isRefreshing = true;
    /**
     * Page number sent with the next request, starting at 1. It is raised before a load-more
     * request and lowered again if that request fails.
     */
    private int pageNo;
    private String titleName;
    private int cateId;
    private int shopType;
    private String homeType;

    /**
     * 初始化view
     */
    private void bindViews() {
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.rlv_shouba_shop);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        noDataLayout = (RelativeLayout) findViewById(R.id.tv_no_data);

        // Concatenating with an empty string turns a missing title into the text "null" instead of
        // passing null.
        titleView.setText(titleName + "");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        goodsAdapter = new GoodsAdapter(this, R.layout.rlv_item_shouba_shop, goodsList);
        // Adds 3dp of spacing, converted to pixels, between the cells. Its span count of 2 matches
        // the grid layout manager above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, AppUtils.dpToPx(this, 3.0F), false));
        recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        homeType = intent.getStringExtra("home_type");
        // Both ids default to -1 when the launching Intent has no such extra.
        cateId = intent.getIntExtra("cate_id", -1);
        shopType = intent.getIntExtra("type", -1);
        pageNo = 1;
        showLoading();
        // bindViews reads titleName, so the extras must be read before it is called.
        bindViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, marks the result as a replacement, and sends the
                // same request used for loading.
                pageNo = 1;
                isRefreshing = true;
                initListeners(null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. Both failure paths in initListeners
                // undo this, so the next load more asks for the same page again.
                pageNo++;
                isRefreshing = false;
                initListeners(null);
            }
        });
        setClickListeners(backLayout);
    }


    /**
     * On refresh, a new adapter is built around the returned list and set on the RecyclerView. On
     * load more, the rows are appended to goodsList and the current adapter is notified. The item
     * click listener is set on every call because a refresh replaces the adapter.
     */
    public void showShopList(ClassificationShopInfo shopInfo) {
        if (isRefreshing) {
            goodsList.clear();
            goodsList = shopInfo.getData().getList();
            goodsAdapter = new GoodsAdapter(this, R.layout.rlv_item_shouba_shop, goodsList);
            goodsAdapter.setData(goodsList, shopType);
            recyclerView.setAdapter(goodsAdapter);
        } else {
            goodsList.addAll(shopInfo.getData().getList());
            goodsAdapter.notifyDataSetChanged();
            // Example: all_page is 2 and load more asked for page 3. pageNo drops back to 2 and
            // the toast is shown, so the next load more asks for page 3 again.
            if (pageNo > shopInfo.getData().getAll_page()) {
                pageNo = shopInfo.getData().getAll_page();
                AppUtils.showToastNow(AppContext.context, "没有更多数据!");
            }
        }
        // An empty list swaps the refresh layout for the no-data layout; a list with rows shows
        // the refresh layout instead.
        if (goodsList != null && goodsList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        goodsAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the detail screen, passing the goods_id of the row at the tapped position
                // in goodsList.
                startActivity(new Intent(ShoubaShopActivity.this, GoodsDetailActivity.class)
                        .putExtra("goods_id", goodsList.get(position).getGoods_id()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getExchangeCategory(cateId, shopType, homeType, pageNo)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ClassificationShopInfo>() {
                    @Override
                    public void accept(ClassificationShopInfo shopInfo) {
                        hideLoading();
                        // A code of 0 means success. Any other code shows the server's message
                        // and, for load more, takes back the page increment.
                        if (shopInfo.getCode() == 0) {
                            showShopList(shopInfo);
                        } else {
                            onError2(shopInfo.getMessage());
                            if (!isRefreshing) {
                                pageNo--;
                            }
                        }
                        // Closes whichever animation started the request, refresh or load more,
                        // and marks it as finished without error.
                        if (isRefreshing) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        onData(shopInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed refresh leaves pageNo at 1, while a failed load more rolls the
                        // page back. The animation is closed as failed in both cases.
                        if (isRefreshing) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            pageNo--;
                        }
                        handleError(throwable, ShoubaShopActivity.this);
                        hideLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouba_shop;
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            default:
                break;
        }
    }
}
