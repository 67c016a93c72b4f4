/*
 * Confirms a goods order before payment. The goods list arrives in the intent and is serialized to
 * JSON. initListeners posts that JSON with the current address id, and showOrderInfo renders the
 * returned items, address, total and item count. Quantity edits arrive as EdConfirmOrderEvent over
 * EventBus, change goodsList in place and refetch the order. Submitting first checks the quantity
 * state and the address, then either submits directly or, when the order has a score part, checks
 * for a pay password first; a successful submit opens PayGoodsCostActivity with the returned
 * order.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.ConfirmOrderAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AddressInfo;
import com.ixvato.ixvato.bean.ConfirmGoodsOrderInfo;
import com.ixvato.ixvato.bean.ConfirmOrderInfo;
import com.ixvato.ixvato.bean.GoodSListBean;
import com.ixvato.ixvato.bean.IsSetPwdInfo;
import com.ixvato.ixvato.bean.eventbus.EdConfirmOrderEvent;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.SoftKeyboardDetector;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmOrderActivity extends BaseActivity {

    private RelativeLayout orderScrollLayout, backArrowLayout, consigneeLayout, submitLayout,
            addLocationLayout, nameAndPhoneLayout, locationLayout;
    private LinearLayout bottomLayout;
    private TextView titleView, consigneeName, consigneePhone, addressDetail, payPrice,
            goodsNumber, integralTip;
    private RecyclerView goodsRecycler;
    //地址管理请求码
    private static final int ORDER_ADDRESS_REQUEST = 998;
    //选择好的地址
    private AddressInfo.DataBean addressBean;
    /**
     * Address id sent with the order; it stays 0 until the server returns an address or the user
     * picks one, and submitting is refused while it is 0.
     */
    private int addressId;
    private LinearLayoutManager layoutManager;
    private ConfirmOrderAdapter adapter;
    /**
     * Replaced by the server's list in showOrderInfo whenever that list is non-null.
     */
    private List<ConfirmOrderInfo.DataBean.ListBean> orderItems = new ArrayList<>();
    private ConfirmOrderInfo orderInfo;
    /**
     * Filled from the intent's dataBeanList in initView; quantity events change its num fields in
     * place, and it is the source of goodsJson.
     */
    private List<GoodSListBean.DataBean> goodsList = new
            ArrayList<>();
    /**
     * Maps each site to the buyer's message; rebuilt on every submit.
     */
    private HashMap<String, String> siteMessages = new HashMap<>();
    private String goodsJson = "";
    private String siteMessageJson = "";
    private int goodsDetailId;
    private Gson jsonHelper;
    /**
     * True when the order's all_score is 0; decides between submitting at once and the
     * pay-password check.
     */
    private boolean payWithPriceOnly = true;
    /**
     * Copies isExitNumber from the last event; false blocks submitting with a prompt to enter a
     * quantity.
     */
    private boolean numberEditable = true;
    /**
     * Number from the last handled quantity event, compared with new events so repeats are
     * skipped.
     */
    private long lastNumber;
    /**
     * The event that last set lastNumber, so a change on a different goods item is not skipped.
     */
    private EdConfirmOrderEvent lastEvent;
    /**
     * Measured height of the bottom bar, added to the keyboard height while the keyboard is open.
     */
    private int bottomHeight;

    /**
     * Pay type from the intent, -1 if absent, passed on to the payment screen.
     */
    private int payType;

    @SuppressLint("SetTextI18n")
    private void showOrderInfo(ConfirmOrderInfo orderInfo) {
        // A null list keeps the items already held, so the adapter still gets a list.
        if (orderInfo.getData().getList() != null) {
            orderItems = orderInfo.getData().getList();
        }
        // A new adapter is made on each response and given the goods detail id and the outer
        // layout.
        adapter = new ConfirmOrderAdapter(this, R.layout.rlv_item_confirm_order_list_layout,
                orderItems, goodsDetailId, orderScrollLayout);
        goodsRecycler.setAdapter(adapter);
        ConfirmOrderInfo.DataBean.AddressInfoBean addressInfoBean = orderInfo.getData().getAddress_info();
        // With no address from the server, the add-address prompt shows and addressId keeps its
        // current value.
        if (addressInfoBean == null) {
            addLocationLayout.setVisibility(View.VISIBLE);
            nameAndPhoneLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.GONE);
        } else {
            addressId = addressInfoBean.getAddress_id();
            addLocationLayout.setVisibility(View.GONE);
            nameAndPhoneLayout.setVisibility(View.VISIBLE);
            locationLayout.setVisibility(View.VISIBLE);
            addressDetail.setText(addressInfoBean.getProvince() + addressInfoBean.getCity() + addressInfoBean.getCounty() + addressInfoBean.getAddress());
            consigneeName.setText("收货人：" + addressInfoBean.getName());
            consigneePhone.setText(addressInfoBean.getMobile() + "");
        }
        // With no score part, the total is shown as a two-decimal price with a styled decimal
        // part. Otherwise price and score are joined raw with "+", so 99.00 and 200 give
        // "99.00+200".
        if (orderInfo.getData().getAll_score() == 0) {
            integralTip.setVisibility(View.GONE);
            payPrice.setText(AppUtils.styleDecimalPart("" +
                    AppUtils.formatTwoDecimals(Double.valueOf(orderInfo.getData().getAll_price())), 0.94f));
            payWithPriceOnly = true;
        } else {
            integralTip.setVisibility(View.VISIBLE);
            payPrice.setText(orderInfo.getData().getAll_price() + "+" + orderInfo.getData().getAll_score());
            payWithPriceOnly = false;
        }
        goodsNumber.setText("共" + orderInfo.getData().getAll_num() + "件商品");
    }

    private void initViews() {
        orderScrollLayout = (RelativeLayout) findViewById(R.id.layout_confirm_order_s);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_confirm_order_bottom);
        backArrowLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        goodsRecycler = (RecyclerView) findViewById(R.id.rlv_goods_list);
        consigneeLayout = (RelativeLayout) findViewById(R.id.rlt_consignee_info);
        submitLayout = (RelativeLayout) findViewById(R.id.rlt_submit_order);
        addLocationLayout = (RelativeLayout) findViewById(R.id.rlt_add_location);
        nameAndPhoneLayout = (RelativeLayout) findViewById(R.id.rlt_consignee_name_phone);
        locationLayout = (RelativeLayout) findViewById(R.id.rlt_location);
        consigneeName = (TextView) findViewById(R.id.tv_consignee);
        consigneePhone = (TextView) findViewById(R.id.tv_consignee_phone);
        addressDetail = (TextView) findViewById(R.id.tv_address_detail);
        payPrice = (TextView) findViewById(R.id.tv_pay_price);
        goodsNumber = (TextView) findViewById(R.id.tv_goods_number);
        integralTip = (TextView) findViewById(R.id.tv_integral_ts);

        titleView.setText("确认订单");
        jsonHelper = new Gson();
        // goodsList must already hold the intent data here, which is why initView reads the extras
        // before calling initViews.
        goodsJson = jsonHelper.toJson(goodsList);
        // Vertical scrolling of the goods list itself is turned off.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        goodsRecycler.setLayoutManager(layoutManager);
        //获取底部购买栏的高度
        bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                             ViewTreeObserver.OnGlobalLayoutListener() {

                                                                                 @Override
                                                                                 public void onGlobalLayout() {
                                                                                     // The listener removes itself on the first layout
                                                                                     // pass, so bottomHeight is measured only once.
                                                                                     bottomLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                                                     bottomHeight = bottomLayout.getMeasuredHeight();
                                                                                 }
                                                                             });
    }

    @SuppressLint("CheckResult")
    private void checkPasswordSet() {
        showLoading();
        // Asks whether a pay password exists: data 0 opens PayPasswordActivity instead of
        // submitting, and any other value submits the order.
        ApiClientA.getInstance(activity).create(ApiService.class)
                .isPayPasswordSet()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<IsSetPwdInfo>() {
                    @Override
                    public void accept(IsSetPwdInfo isSetPasswordInfo) {

                        hideLoading();
                        if (isSetPasswordInfo.getCode() == 0) {
                            if (isSetPasswordInfo.getData() == 0) {
                                startActivity(new Intent(ConfirmOrderActivity.this, PayPasswordActivity.class));
                            } else {
                                submitOrder();
                            }
                        } else {
                            onError2(isSetPasswordInfo.getMessage());
                        }
                        // The response is passed to onData whatever its code.
                        onData(isSetPasswordInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, ConfirmOrderActivity.this);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // The check avoids registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Missing extras give -1 for both values.
        goodsDetailId = getIntent().getIntExtra("goodsDetail", -1);
        payType = getIntent().getIntExtra("type", -1);
        // Read before initViews, which serializes this list.
        goodsList = (ArrayList<GoodSListBean.DataBean>)
                getIntent().getSerializableExtra("dataBeanList");
        initViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(backArrowLayout, consigneeLayout, submitLayout);
        // The keyboard detector resizes the scrollable area through setBottomHeight as the
        // keyboard opens and closes.
        SoftKeyboardDetector.attach(orderScrollLayout, new SoftKeyboardDetector.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int kbHeight) {
                setBottomHeight(true,kbHeight);
            }

            @Override
            public void onKeyboardHidden(int kbHeight) {
                setBottomHeight(false,kbHeight);
            }
        });
    }

    /**
     * While the keyboard is shown, the scroll layout gets a fixed height of keyboard height plus
     * bottomHeight, for example 700 + 120 = 820. When it hides, the layout goes back to
     * wrap_content.
     */
    public void setBottomHeight(boolean show, int kbHeight) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) orderScrollLayout.getLayoutParams();
        if (show) {
            params.height = kbHeight + bottomHeight;
        } else {
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        orderScrollLayout.setLayoutParams(params);
    }


    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        showLoading();
        // Fetches the order preview for the current goodsJson and addressId; quantity events call
        // this method again with a null bundle.
        ApiClientA.getInstance(activity).create(ApiService.class)
                .getConfirmOrderList(goodsJson, addressId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ConfirmOrderInfo>() {
                    @Override
                    public void accept(ConfirmOrderInfo orderInfo) {
                        hideLoading();
                        if (orderInfo.getCode() == 0) {
                            // Kept so quantity events and submitOrder work with the latest order.
                            ConfirmOrderActivity.this.orderInfo = orderInfo;
                            showOrderInfo(orderInfo);
                        } else {
                            onError2(orderInfo.getMessage());
                        }
                        onData(orderInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, ConfirmOrderActivity.this);
                        hideLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    //修改购买数量
    @Subscribe
    public void getEdConfirmOrderEvent(EdConfirmOrderEvent event) {
        // A null event is ignored.
        if (event != null) {
            numberEditable = event.isExitNumber;
            // An event is handled only if the number changed or the goods id differs from the last
            // one. For example, number 2 for goods 5 right after number 2 for goods 5 is skipped,
            // but number 2 for goods 7 is handled.
            if (lastNumber != event.number || lastEvent == null
                    || lastEvent.goodsListBean.getGoods_id() != event.goodsListBean.getGoods_id()) {
                lastNumber = event.number;
                lastEvent = event;
                // Goods are only updated and the order refetched when the number is editable and
                // the first order response has arrived.
                if (numberEditable && null != orderInfo) {
                    // Every goods entry with the event's goods id gets the new number.
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).getGoods_id() == event.goodsListBean.getGoods_id()) {
                            goodsList.get(i).setNum(event.number);
                        }
                    }
                    if (null != jsonHelper) {
                        goodsJson = jsonHelper.toJson(goodsList);
                    }
                    // Refetches the order with the new goodsJson.
                    initListeners(null);
                }
            }
        }
    }


    /**
     * 确认订单：提交订单
     */
    @SuppressLint("CheckResult")
    public void submitOrder() {
        Gson gson = new Gson();
        ConfirmOrderInfo.DataBean.ListBean bean;
        //获取当前goods购买数量
        goodsJson = gson.toJson(goodsList);
        //获取买家留言
        if (orderInfo != null) {
            siteMessages.clear();
            // The loop also ends at once when the list is null.
            for (int i = 0; orderInfo.getData().getList() != null && i < orderInfo.getData().getList().size(); i++) {
                bean = orderInfo.getData().getList().get(i);
                // An empty or null message is sent as an empty string; two items from the same
                // site keep only the later item's message.
                if (TextUtils.isEmpty(bean.getMessage())) {
                    siteMessages.put(bean.getSite(), "");
                } else {
                    siteMessages.put(bean.getSite(), bean.getMessage());
                }
            }
        }
        siteMessageJson = gson.toJson(siteMessages);
        showLoading();
        ApiClientA.getInstance(activity).create(ApiService.class)
                .confirmGoodsOrder(goodsJson, addressId + "", siteMessageJson)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<ConfirmGoodsOrderInfo>() {
                    @Override
                    public void accept(ConfirmGoodsOrderInfo confirmGoodsOrderInfo) {
                        hideLoading();
                        // On success the returned order goes to the payment screen together with
                        // shopTypeOrder 1 and the pay type.
                        if (confirmGoodsOrderInfo.getCode() == 0) {
                            startActivity(new Intent(ConfirmOrderActivity.this,
                                    PayGoodsCostActivity.class)
                                    .putExtra("shopTypeOrder", 1)
                                    .putExtra("payType", payType)
                                    .putExtra("datas", confirmGoodsOrderInfo));
                        } else {
                            onError2(confirmGoodsOrderInfo.getMessage());
                        }
                        onData(confirmGoodsOrderInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, ConfirmOrderActivity.this);
                        hideLoading();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data applies the chosen address; the order is not
        // refetched, only the shown address and addressId change.
        if (requestCode == ORDER_ADDRESS_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            addressBean = data.getParcelableExtra("address");
            addLocationLayout.setVisibility(View.GONE);
            nameAndPhoneLayout.setVisibility(View.VISIBLE);
            locationLayout.setVisibility(View.VISIBLE);
            consigneeName.setText(addressBean.getName());
            consigneePhone.setText(addressBean.getMobile());
            addressDetail.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getCounty() + addressBean.getAddress());
            addressId = addressBean.getAddressId();
        }
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        int id =view.getId();
        if (id == R.id.layout_arrow_back) {
            // The back arrow and the back key both report RESULT_OK to the caller.
            setResult(Activity.RESULT_OK);
            finish();
        } else if (id == R.id.rlt_consignee_info) {
            startActivityForResult(new Intent(ConfirmOrderActivity.this,
                    AddressManageActivity.class).putExtra("chose", true),
                    ORDER_ADDRESS_REQUEST);
        } else if (id == R.id.rlt_submit_order) {
            // The checks run in order: quantity state, then address, then the payment path.
            if (!numberEditable) {
                AppUtils.showToastNow(AppContext.application, "请输入商品数量!");
            } else if (addressId == 0) {
                AppUtils.showToastNow(AppContext.application, "请选择收货地址!");
            } else {
                // A price-only order submits directly; an order with a score part goes through
                // checkPasswordSet first.
                if (payWithPriceOnly) {
                    submitOrder();
                } else {
                    checkPasswordSet();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with RESULT_OK and still passes the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
