/*
 * Fetches one retail order's details by the "order_info_id" intent extra and fills a fixed detail
 * screen with them. initView binds the views and prepares four non-scrolling lists; initListeners
 * shows a loading indicator, requests the order and, on a success code, passes the response to
 * showOrderDetail. That method sets the status image, status text, creation time and address, then
 * attaches an adapter to each list that has data, hiding sections whose data is null. The back
 * layout finishes the activity through onClick.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RetailOrderExtendAdapter;
import com.ixvato.ixvato.adapter.RetailOrderGoodsAdapter;
import com.ixvato.ixvato.adapter.RetailOrderMoneyAdapter;
import com.ixvato.ixvato.adapter.RetailOrderReasonAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdShopOederDetailsInfo;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.widget.CustomLinearLayoutManager;

import io.reactivex.functions.Consumer;

public class RetailOrderDetailActivity extends BaseActivity {

    private RelativeLayout backLayout, addressLayout;
    private TextView titleText, orderDetailText, orderTimeText, userNameText, phoneText, itemAddressText;
    private ImageView statusImage;
    private RecyclerView goodsRecycler, extendRecycler, moneyRecycler, reasonRecycler;
    private CustomLinearLayoutManager goodsLayoutManager, extendLayoutManager, moneyLayoutManager, reasonLayoutManager;
    private RetailOrderGoodsAdapter goodsAdapter;
    private RetailOrderExtendAdapter extendAdapter;
    private RetailOrderMoneyAdapter moneyAdapter;
    private RetailOrderReasonAdapter reasonAdapter;
    /**
     * Order id read from the "order_info_id" extra and passed unchanged to getOrderDetail; a
     * missing extra is passed as null.
     */
    private String orderInfoId;

    /**
     * A null response is ignored, but getData() itself is not checked, so a non-null response must
     * carry a data object.
     */
    @SuppressLint("SetTextI18n")
    private void showOrderDetail(EdShopOederDetailsInfo edShopOederDetailsInfo) {
        if (edShopOederDetailsInfo == null) {
            return;
        }
        // Status 0 always shows the payment image; other statuses pick an image from the chain
        // below, for example 12 gives send_goods and 41 gives refund. A nonzero status that is not
        // listed, such as 2, leaves whatever background the image view already has.
        if (edShopOederDetailsInfo.getData().getOrder_status() != 0) {
                if (edShopOederDetailsInfo.getData().getOrder_status() == 1 || edShopOederDetailsInfo.getData().getOrder_status() == 10 || edShopOederDetailsInfo.getData().getOrder_status() == 11) {
                    statusImage.setBackgroundResource(R.mipmap.completed);
                } else if (edShopOederDetailsInfo.getData().getOrder_status() == 12) {
                    statusImage.setBackgroundResource(R.mipmap.send_goods);
                } else if (edShopOederDetailsInfo.getData().getOrder_status() == 13) {
                    statusImage.setBackgroundResource(R.mipmap.refund);
                } else if (edShopOederDetailsInfo.getData().getOrder_status() == 21 || edShopOederDetailsInfo.getData().getOrder_status() == 22 || edShopOederDetailsInfo.getData().getOrder_status() == 31) {
                    statusImage.setBackgroundResource(R.mipmap.close);
                } else if (edShopOederDetailsInfo.getData().getOrder_status() == 41) {
                    statusImage.setBackgroundResource(R.mipmap.refund);
                } else if (edShopOederDetailsInfo.getData().getOrder_status() == 42) {
                    statusImage.setBackgroundResource(R.mipmap.close);
                } else if (edShopOederDetailsInfo.getData().getOrder_status() == 43 || edShopOederDetailsInfo.getData().getOrder_status() == 44) {
                    statusImage.setBackgroundResource(R.mipmap.refund);
                }
        } else {
            statusImage.setBackgroundResource(R.mipmap.payment);
        }
        // Prefixing an empty string turns a null status text into "null" instead of throwing; the
        // phone number below is built the same way.
        orderDetailText.setText(""+edShopOederDetailsInfo.getData().getShow_status_text());
        orderTimeText.setText("创建时间: "+edShopOederDetailsInfo.getData().getCreate_time());
        EdShopOederDetailsInfo.DataBean.AddressInfoBean addressInfoBean = edShopOederDetailsInfo.getData().getAddress_info();
        // A missing address hides the whole address block, so its name, phone and address views
        // keep whatever text the layout gives them.
        if (addressInfoBean == null) {
            addressLayout.setVisibility(View.GONE);
        } else {
            userNameText.setText("收货人："+addressInfoBean.getName());
            phoneText.setText(""+addressInfoBean.getMobile());
            itemAddressText.setText("收货地址："+addressInfoBean.getAddress());
        }

        // Each of the four lists follows the same rule: a null list hides its RecyclerView, while
        // a non-null list, even an empty one, gets a new adapter and stays visible.
        if (edShopOederDetailsInfo.getData().getGoods_list() == null) {
            goodsRecycler.setVisibility(View.GONE);
        } else {
            goodsAdapter = new RetailOrderGoodsAdapter(this, R.layout.rlv__ed_retail_order_item_layout, edShopOederDetailsInfo.getData().getGoods_list());
            goodsRecycler.setAdapter(goodsAdapter);
        }

        if (edShopOederDetailsInfo.getData().getExtend() == null) {
            extendRecycler.setVisibility(View.GONE);
        } else {
            extendAdapter = new RetailOrderExtendAdapter(this, R.layout.rlv__ed_retail_order_money_item_layout, edShopOederDetailsInfo.getData().getExtend());
            extendRecycler.setAdapter(extendAdapter);
        }

        if (edShopOederDetailsInfo.getData().getMoney() == null) {
            moneyRecycler.setVisibility(View.GONE);
        } else {
            moneyAdapter = new RetailOrderMoneyAdapter(this, R.layout.rlv__ed_retail_order_extend_item_layout, edShopOederDetailsInfo.getData().getMoney());
            moneyRecycler.setAdapter(moneyAdapter);
        }

        if (edShopOederDetailsInfo.getData().getRefund_reason() == null) {
            reasonRecycler.setVisibility(View.GONE);
        } else {
            reasonAdapter = new RetailOrderReasonAdapter(this,R.layout.rlv__ed_retail_order_money_item_layout,edShopOederDetailsInfo.getData().getRefund_reason());
            reasonRecycler.setAdapter(reasonAdapter);
        }

    }

    private void initViews() {
        backLayout = findViewById(R.id.layout_arrow_back);
        titleText = findViewById(R.id.tv_title);
        orderDetailText = findViewById(R.id.tv_order_detail);
        orderTimeText = findViewById(R.id.tv_order_detail_time);
        addressLayout = findViewById(R.id.layout_address);
        userNameText = findViewById(R.id.tv_user_name);
        phoneText = findViewById(R.id.tv_phone);
        itemAddressText = findViewById(R.id.tv_item_address);
        statusImage = findViewById(R.id.iv_order_statues);

        titleText.setText("订单详情");

        goodsRecycler = findViewById(R.id.rlv_retail_order_detail);
        // Every RecyclerView gets its own layout manager because Android allows a LayoutManager to
        // be attached to only one RecyclerView at a time. Scrolling is switched off through
        // setScrollEnabled(false) and nested scrolling is disabled, so each list does not scroll
        // on its own within the screen.
        goodsLayoutManager = new CustomLinearLayoutManager(this);
        goodsLayoutManager.setScrollEnabled(false);
        goodsRecycler.setLayoutManager(goodsLayoutManager);
        goodsRecycler.setNestedScrollingEnabled(false);

        extendRecycler = findViewById(R.id.rlv_retail_order_extend);
        extendLayoutManager = new CustomLinearLayoutManager(this);
        extendLayoutManager.setScrollEnabled(false);
        extendRecycler.setLayoutManager(extendLayoutManager);
        extendRecycler.setNestedScrollingEnabled(false);

        moneyRecycler = findViewById(R.id.rlv_retail_order_money);
        moneyLayoutManager = new CustomLinearLayoutManager(this);
        moneyLayoutManager.setScrollEnabled(false);
        moneyRecycler.setLayoutManager(moneyLayoutManager);
        moneyRecycler.setNestedScrollingEnabled(false);

        reasonRecycler = findViewById(R.id.rlv_retail_order_reason);
        reasonLayoutManager = new CustomLinearLayoutManager(this);
        reasonLayoutManager.setScrollEnabled(false);
        reasonRecycler.setLayoutManager(reasonLayoutManager);
        reasonRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // initListeners sends this id, so it has to be read before that request runs.
        orderInfoId = getIntent().getStringExtra("order_info_id");
        initViews();
    }

    @Override
    protected  void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Routes back-layout clicks to onClick, where they finish the activity.
        setClickListeners(backLayout);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // The indicator is hidden in both consumers, so it does not stay up after either a
        // response or an error.
        showLoading();
        ApiClientB.getInstance(AppContext.context).create(ApiService.class).getOrderDetail(orderInfoId).compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdShopOederDetailsInfo>() {
                    @Override
                    public void accept(EdShopOederDetailsInfo edShopOederDetailsInfo) {
                        hideLoading();
                        // A nonzero code shows the server message and leaves the screen unfilled;
                        // onData receives the response's string form in both cases.
                        if (edShopOederDetailsInfo.getCode() == 0) {
                            showOrderDetail(edShopOederDetailsInfo);
                        }
                        else {
                            onError2(edShopOederDetailsInfo.getMessage());
                        }
                        onData(edShopOederDetailsInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        // Errors from the request chain are passed to handleError together with
                        // this activity.
                        handleError(throwable,RetailOrderDetailActivity.this);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail_order_detail;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        // Only the back layout is handled here; every other click ends after the base class's
        // onClick.
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
