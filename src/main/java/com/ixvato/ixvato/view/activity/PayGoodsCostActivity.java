/*
 * Shows the amount owed for one order and lets the user pay it through WeChat, Alipay or YeePay.
 * initViews reads the order from the launching intent according to the shopTypeOrder extra, or for
 * type 5 fetches it by order number, then fills the order-number and amount views and sets
 * priceMode and apiMode. initListeners asks the server which pay channels to reveal. Tapping a
 * channel row sets payChannel, and the start button calls payWeChat, payAlipay or payYibao only
 * when priceMode is 2. Each of these gets signed pay data from the server and hands it to the
 * WeChat SDK, to the Alipay SDK on a worker thread whose result comes back through payHandler, or
 * to YibaoPayActivity. WeChat completion arrives later as a WechatPayEvent on EventBus, which is
 * registered in onCreate and removed in onDestroy.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ConfirmExerciseCourseOrderInfo;
import com.ixvato.ixvato.bean.ConfirmGoodsOrderInfo;
import com.ixvato.ixvato.bean.EdConfirmGoodsGetOrderInfo;
import com.ixvato.ixvato.bean.EdPayWayListInfo;
import com.ixvato.ixvato.bean.EdSignTrainingDetailOrderInfo;
import com.ixvato.ixvato.bean.EdSignUpTrainingOrderListInfo;
import com.ixvato.ixvato.bean.GetPayStyleInfo;
import com.ixvato.ixvato.bean.WechatPayInfo;
import com.ixvato.ixvato.bean.eventbus.WechatPayEvent;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.pay.AlipayAuthResult;
import com.ixvato.ixvato.pay.AlipayResult;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The BaseActivity hooks initView, initData and initListeners drive setup, and the activity itself
 * is the click listener for the back, channel and start-pay views.
 */
public class PayGoodsCostActivity extends BaseActivity {
    /**
     * Holds 0 until something assigns it: 1 for points only, 2 for cash only, 3 for cash plus
     * points. Only 2 lets the start button reach a payment request.
     */
    private int priceMode; // 用于控制启动支付按钮提交时支付的积分还是现金还是混合支付
    private static final int MODE_PRIMARY = 1;
    private static final int MODE_SECONDARY = 2;
    /**
     * Picks the client and endpoint for the WeChat and Alipay requests: 1 for shopType 2, 3 or 4,
     * 2 for the no-shopType path that has pay-style data, and 0 otherwise (shopType 1 or 5), which
     * routes through ApiClientB.
     */
    private int apiMode;
    /**
     * Assigned only by the channel-row taps in onClick and read only when the start button is
     * pressed.
     */
    private int payChannel = 1; // 1微信，2支付宝，3易宝
    /**
     * Amount as text, shown with a ¥ prefix. updateIntegralView formats this field rather than its
     * own price argument, so it must be assigned before that call, as initViews and loadOrderInfo
     * both do.
     */
    private String price;
    /**
     * Sent to every pay endpoint and forwarded to EdAplyStatuesActivity. loadOrderInfo uses it as
     * the lookup key and then overwrites it with the order_no the server returns.
     */
    private String orderId;
    private GetPayStyleInfo payStyleInfo;// 订单支付
    private ConfirmGoodsOrderInfo goodsOrderInfo; // 预定商品
    private ConfirmExerciseCourseOrderInfo courseOrderInfo; // 兑换练功课订单信息
    private EdSignTrainingDetailOrderInfo trainingOrderInfo; // 报名培训班详情
    /**
     * Order row passed in for shopType 4; only its total money and order number are read.
     */
    private EdSignUpTrainingOrderListInfo.DataBean.ListBean listBean;

    private TextView titleView;
    private TextView integralView;
    private TextView totalPriceView;
    private RelativeLayout backLayout;
    private RelativeLayout wxPayLayout;
    private RelativeLayout aliPayLayout;
    private RelativeLayout yibaoPayLayout;
    private RelativeLayout orderCodeLayout;
    private RelativeLayout playMoneyLayout;
    private RelativeLayout integralLayout;
    private RelativeLayout totalPriceLayout;
    private LinearLayout payStyleLayout;
    private ImageView wxCheckImage;
    private ImageView aliCheckImage;
    private ImageView yibaoCheckImage;
    private TextView startPayView;
    private TextView payMoneyView;
    private TextView orderIdView;

    /**
     * Read from the shopTypeOrder extra, with -1 when the extra is absent. It selects which extra
     * holds the order and which rows are shown.
     */
    private int shopType;

    /**
     * Created and registered in onCreate, then used by payWeChat to send the PayReq.
     */
    private IWXAPI wxApi;

    /**
     * Reveals the row for each pay code the server lists, matching wx_pay, ali_pay and yee_pay.
     * Rows are only made visible here and never hidden, so unknown codes are ignored and a
     * repeated code does no harm.
     */
    @SuppressLint("CheckResult")
    private void showPayChannels(EdPayWayListInfo wayListInfo) {
        List<EdPayWayListInfo.DataBean> payWays = wayListInfo.getData();
        for (int i = 0; i < payWays.size(); i++) {
            // 微信支付
            if ("wx_pay".equals(payWays.get(i).getPay_code())){
                wxPayLayout.setVisibility(View.VISIBLE);
            }
            // 支付宝支付
            if ("ali_pay".equals(payWays.get(i).getPay_code())){
                aliPayLayout.setVisibility(View.VISIBLE);
            }
            // 易宝支付
            if ("yee_pay".equals(payWays.get(i).getPay_code())){
                yibaoPayLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新UI
     * @param price 实际支付钱数(积分不够)
     * @param integral 积分总消耗
     * @param myIntegral 我的总积分
     */
    private void updateIntegralView(String price, int integral, int myIntegral) {
        // The cases are tried in order. With myIntegral 80: an empty price and integral 50 shows
        // points only and sets mode 1; price 30 with integral 0 shows ¥ 30 and sets mode 2; price
        // 30 with integral 50 shows ¥ 30+50积分 and sets mode 3. If integral is non-zero and exceeds
        // myIntegral, no branch runs and priceMode keeps its earlier value, which on a fresh
        // screen is 0, so the start button does nothing.
        if (TextUtils.isEmpty(price) && integral <= myIntegral) {
            // 仅显示积分
            integralLayout.setVisibility(View.VISIBLE);
            totalPriceLayout.setVisibility(View.VISIBLE);
            // Hides the channel rows, since with priceMode 1 the start button sends no payment
            // request anyway.
            payStyleLayout.setVisibility(View.GONE);
            integralView.setText(myIntegral + "积分");
            totalPriceView.setText(integral + "积分");
            priceMode = 1;
        } else if (!TextUtils.isEmpty(price) && integral == 0) {
            // 仅显示价格
            integralLayout.setVisibility(View.GONE);
            totalPriceLayout.setVisibility(View.VISIBLE);
            // Formats the price field, not the parameter, so the field must already hold the same
            // amount.
            totalPriceView.setText("¥ " + this.price);
            priceMode = 2;
        } else if (!TextUtils.isEmpty(price) && integral <= myIntegral) {
            // 混合支付
            integralLayout.setVisibility(View.VISIBLE);
            totalPriceLayout.setVisibility(View.VISIBLE);
            integralView.setText(myIntegral + "积分");
            // 支付钱数+积分
            totalPriceView.setText("¥ " + this.price + "+" + integral + "积分");
            priceMode = 3;
        }
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // All view lookups and intent parsing happen here, so the later hooks can rely on these
        // fields being assigned.
        initViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // These calls depend on initViews having assigned the views; if it had not run yet, they
        // would throw NullPointerException.
        backLayout.setOnClickListener(this);
        wxPayLayout.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        yibaoPayLayout.setOnClickListener(this);
        startPayView.setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // Each of the two consumers hides the loading indicator, so it does not stay up after the
        // request ends, whether the request succeeds or fails.
        showLoading();
        // 获取支付方式
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).getPayWays().compose(RxSchedulers.<EdPayWayListInfo>ioMainTransformer())
                .subscribe(new Consumer<EdPayWayListInfo>() {
                    @Override
                    public void accept(EdPayWayListInfo s) {
                        hideLoading();
                        // Code 0 is the server's success value. Any other code shows the server
                        // message and reveals no channel rows.
                        if (s.getCode() == 0) {
                            showPayChannels(s);
                        } else {
                            onError2(s.getMessage());
                        }
                        // Passes the response text to the base class whatever the code was.
                        onData(s.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, PayGoodsCostActivity.this);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view id looked up in initViews.
        return R.layout.activity_pay_goods_cose_layout;
    }

    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.layout_arrow_back);

        titleView.setText("付款");

        wxPayLayout = (RelativeLayout) findViewById(R.id.layout_wx_pay);
        aliPayLayout = (RelativeLayout) findViewById(R.id.layout_ts_pay);
        yibaoPayLayout = (RelativeLayout) findViewById(R.id.layout_yibao_pay);
        wxCheckImage = (ImageView) findViewById(R.id.chx_wx_pay);
        aliCheckImage = (ImageView) findViewById(R.id.chx_ts_pay);
        yibaoCheckImage = (ImageView) findViewById(R.id.chx_yibao_pay);
        startPayView = (TextView) findViewById(R.id.tv_start_pay);
        payMoneyView = (TextView) findViewById(R.id.tv_pay_money);
        orderIdView = (TextView) findViewById(R.id.tv_order_id);
        orderCodeLayout = (RelativeLayout) findViewById(R.id.layout_order_code);
        playMoneyLayout = (RelativeLayout) findViewById(R.id.layout_play_money);
        integralLayout = (RelativeLayout) findViewById(R.id.layout_play_integral);
        integralView = (TextView) findViewById(R.id.tv_integral);
        totalPriceLayout = (RelativeLayout) findViewById(R.id.layout_play_total_price);
        totalPriceView = (TextView) findViewById(R.id.tv_pay_money_total_price);
        payStyleLayout = (LinearLayout) findViewById(R.id.layout_play_style);

        // 1 reads a ConfirmGoodsOrderInfo from datas; 5 loads the order by number; 2 to 4 read
        // their own extras for a cash amount; -1 reads GetPayStyleInfo from datas plus a separate
        // price extra. Any other value shows the cash layout with no order data.
        shopType = getIntent().getIntExtra("shopTypeOrder", -1);
        // Kept in a shared static so payHandler can choose the result screen after Alipay returns.
        // A missing extra gives 0, which on success goes to MainActivity2.
        AppConstants.payType = getIntent().getIntExtra("payType", 0);
        if (shopType == 1) {
            // 预定商品
            orderCodeLayout.setVisibility(View.VISIBLE);
            playMoneyLayout.setVisibility(View.GONE);
            goodsOrderInfo = (ConfirmGoodsOrderInfo) getIntent().getSerializableExtra("datas");
            if (goodsOrderInfo != null) {//正确数据 预定商品详情返回
                // Assigned before updateIntegralView because that method displays this field.
                price = String.valueOf(goodsOrderInfo.getData().getAll_money());
                orderId = goodsOrderInfo.getData().getOrder_no();
                orderIdView.setText(goodsOrderInfo.getData().getOrder_no() + "");
                updateIntegralView(goodsOrderInfo.getData().getAll_money(), goodsOrderInfo.getData().getAll_score(),
                        goodsOrderInfo.getData().getMy_score());
            }
        } else if (shopType == 5) {
            // 按订单号查询订单详情
            orderCodeLayout.setVisibility(View.VISIBLE);
            playMoneyLayout.setVisibility(View.GONE);
            // Has to be set before loadOrderInfo, which sends it as the lookup key.
            orderId = getIntent().getStringExtra("order_info_no");
            // Until this request returns, priceMode stays 0 and the start button does nothing.
            loadOrderInfo();

        } else {
            // Every remaining type pays cash only, so the plain amount row replaces the points and
            // total rows.
            priceMode = 2;
            orderCodeLayout.setVisibility(View.VISIBLE);
            playMoneyLayout.setVisibility(View.VISIBLE);
            integralLayout.setVisibility(View.GONE);
            totalPriceLayout.setVisibility(View.GONE);
            // -1 means the shopTypeOrder extra was absent.
            if (shopType != -1) {
                switch (shopType) {
                    case 2:
                        // 兑换练功课
                        courseOrderInfo = (ConfirmExerciseCourseOrderInfo) getIntent().getSerializableExtra("confirmExerciseCourseOrderInfoS");
                        if (courseOrderInfo != null) {
                            price = courseOrderInfo.getData().getFee();
                            orderId = courseOrderInfo.getData().getOrder_no();
                            payMoneyView.setText("¥ " + price);
                            orderIdView.setText(orderId);
                        }
                        // Types 2, 3 and 4 all use mode 1, meaning ApiClientA with the legacy or
                        // root pay endpoints.
                        apiMode = 1;
                        break;
                    case 3:
                        // 报名培训班
                        trainingOrderInfo = (EdSignTrainingDetailOrderInfo) getIntent().getSerializableExtra("edSignTrainingDetailOrderInfo");
                        if (trainingOrderInfo != null) {
                            price = trainingOrderInfo.getData().getTotal_money();
                            orderId = trainingOrderInfo.getData().getOrder_no();
                            payMoneyView.setText("¥ " + price);
                            orderIdView.setText(orderId);
                        }
                        apiMode = 1;
                        break;
                    case 4:
                        listBean = (EdSignUpTrainingOrderListInfo.DataBean.ListBean) getIntent()
                                .getSerializableExtra("listBean");
                        if (listBean != null) {
                            price = listBean.getTotal_money();
                            orderId = listBean.getOrder_no();
                            payMoneyView.setText("¥ " + price);
                            orderIdView.setText(orderId);
                        }
                        apiMode = 1;
                        break;

                    // Any other value leaves price and orderId null and apiMode at 0.
                    default:
                        break;

                }
            } else {
                // On this path the amount comes from the separate price extra rather than from the
                // order object, and the order key is order_id rather than order_no.
                payStyleInfo = (GetPayStyleInfo) getIntent().getSerializableExtra("datas");
                if (payStyleInfo != null) {//正确数据 练功课详情返回
                    price = getIntent().getStringExtra("price");
                    orderId = payStyleInfo.getData().getOrder_id();
                    payMoneyView.setText("¥ " + price);
                    orderIdView.setText(orderId);
                    // Set only when the pay-style data is present; otherwise apiMode stays 0 and
                    // requests go through ApiClientB.
                    apiMode = 2;
                }
            }
        }
        // Copied into a shared static after every branch. For shopType 5 it holds the requested
        // number, because the fetched one is assigned later in loadOrderInfo.
        AppConstants.orderId = orderId;// 保存订单信息
    }

    @SuppressLint("CheckResult")
    public void loadOrderInfo() {
        // 预定商品订单详情
        showLoading();
        // Looks the order up through ApiClientB. On code 0 it refills price, orderId and the
        // order-number view, then lets updateIntegralView choose the rows and priceMode.
        ApiClientB.getInstance(activity).create(ApiService.class).getConfirmOrder(orderId)
                .compose(RxSchedulers.<EdConfirmGoodsGetOrderInfo>ioMainTransformer())
                .subscribe(new Consumer<EdConfirmGoodsGetOrderInfo>() {
                    @Override
                    public void accept(EdConfirmGoodsGetOrderInfo s) {
                        hideLoading();
                        if (s.getCode() == 0) {
                            if (s != null) {// 正确数据
                                // Assigned before updateIntegralView, which formats this field.
                                price = String.valueOf(s.getData().getAll_money());
                                orderId = s.getData().getOrder_no();
                                orderIdView.setText(s.getData().getOrder_no() + "");
                                updateIntegralView(s.getData().getAll_money(), s.getData().getAll_score(),
                                        s.getData().getMy_score());
                            }
                        } else {
                            // A non-zero code leaves priceMode at 0, so the start button stays
                            // inert.
                            onError2(s.getMessage());
                        }
                        onData(s.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Here handleError runs before the loading indicator is hidden.
                        handleError(throwable, PayGoodsCostActivity.this);
                        hideLoading();
                    }
                });
    }

    @Override
    public void onClick(@NonNull View v) {
        // The base class handles the click first, then this switch handles the ids it knows.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.layout_wx_pay:
                // 微信支付
                payChannel = 1;
                // After each tap exactly one of the three check images shows selected.
                wxCheckImage.setImageResource(R.mipmap.pay_selected);
                aliCheckImage.setImageResource(R.mipmap.pay_unselected);
                yibaoCheckImage.setImageResource(R.mipmap.pay_unselected);
                break;
            case R.id.layout_ts_pay:
                // 支付宝支付
                payChannel = 2;
                aliCheckImage.setImageResource(R.mipmap.pay_selected);
                wxCheckImage.setImageResource(R.mipmap.pay_unselected);
                yibaoCheckImage.setImageResource(R.mipmap.pay_unselected);
                break;
            case R.id.layout_yibao_pay:
                // 易宝支付
                payChannel = 3;
                aliCheckImage.setImageResource(R.mipmap.pay_unselected);
                wxCheckImage.setImageResource(R.mipmap.pay_unselected);
                yibaoCheckImage.setImageResource(R.mipmap.pay_selected);
                break;
            case R.id.tv_start_pay:
                // Only cash mode 2 sends a request. Modes 1 and 3, and a priceMode still at 0,
                // fall through without any message to the user.
                if (priceMode == 1) {
                    // 积分支付暂不开放
                } else if (priceMode == 3) {
                    // 混合支付暂不开放
                } else if (priceMode == 2) {
                    if (payChannel == 1) {
                        payWeChat();
                    } else if (payChannel == 2) {
                        payAlipay();
                    } else if (payChannel == 3) {
                        payYibao();
                    }
                }
                break;
        }
    }

    /**
     * Requests signed WeChat parameters for orderId using the user token. apiMode 2 uses
     * ApiClientA's payOrder, apiMode 1 uses ApiClientA's payOrderLegacy, and any other value uses
     * ApiClientB's payOrderLegacy; each returns a WechatPayInfo. The payment outcome does not come
     * back here; it arrives later as a WechatPayEvent.
     */
    @SuppressLint("CheckResult")
    private void payWeChat() {
        showLoading();
        (apiMode == 2
                ? ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                        .payOrder("wx_pay", orderId, UserPrefs.getToken())
                : (apiMode == 1
                        ? ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                        : ApiClientB.getInstance(getApplicationContext()).create(ApiService.class))
                        .payOrderLegacy("wx_pay", orderId, UserPrefs.getToken()))
                .compose(RxSchedulers.<WechatPayInfo>ioMainTransformer())
                .subscribe(new Consumer<WechatPayInfo>() {
                    @Override
                    public void accept(WechatPayInfo s) {
                        hideLoading();
                        if (s.getCode() == 0) {
                            // 请求微信支付
                            PayReq payReq = new PayReq();
                            // Each field is copied unchanged from the server response, because
                            // sign was computed by the server over these values.
                            payReq.appId = s.getData().getAppid();
                            payReq.partnerId = s.getData().getPartnerid();
                            payReq.prepayId = s.getData().getPrepayid();
                            payReq.packageValue = s.getData().getPackageX();
                            payReq.nonceStr = s.getData().getNoncestr();
                            payReq.timeStamp = s.getData().getTimestamp();
                            payReq.sign = s.getData().getSign();
                            // Hands control to the WeChat app; this method does nothing after
                            // this.
                            wxApi.sendReq(payReq);
                        } else {
                            // A non-zero code shows the server message and sends no request to
                            // WeChat.
                            AppUtils.showToastNow(PayGoodsCostActivity.this, s.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, PayGoodsCostActivity.this);
                    }
                });
    }

    /**
     * Routes like payWeChat, but uses payOrderAlt for apiMode 2 and payOrderRoot otherwise. The
     * response is still parsed as WechatPayInfo, and its sign field carries the order string
     * passed to payV2.
     */
    @SuppressLint("CheckResult")
    private void payAlipay() {
        showLoading();
        (apiMode == 2
                ? ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                        .payOrderAlt("ali_pay", orderId, UserPrefs.getToken())
                : (apiMode == 1
                        ? ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                        : ApiClientB.getInstance(getApplicationContext()).create(ApiService.class))
                        .payOrderRoot("ali_pay", orderId, UserPrefs.getToken()))
                .compose(RxSchedulers.<WechatPayInfo>ioMainTransformer())
                .subscribe(new Consumer<WechatPayInfo>() {
                    @Override
                    public void accept(WechatPayInfo s) {
                        hideLoading();
                        if (s.getCode() == 0) {
                            // 支付宝支付
                            final String orderInfo = s.getData().getSign();
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                            // thread. Its result map is posted to payHandler so the messages and
                            // navigation run on the main thread.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    final Map<String, String> result = new PayTask(PayGoodsCostActivity.this).payV2(orderInfo, true);
                                    Log.i("msp", result.toString());

                                    Message msg = new Message();
                                    // What value 1 selects the payment branch in payHandler; value
                                    // 2 is the authorization branch.
                                    msg.what = 1;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };
                            new Thread(payRunnable).start();
                        } else {
                            AppUtils.showToastNow(PayGoodsCostActivity.this, s.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, PayGoodsCostActivity.this);
                    }
                });
    }

    /**
     * Unlike the other two channels, it always uses ApiClientA's payOrder whatever apiMode is. On
     * code 0 the returned sign is opened in YibaoPayActivity as the yibao_url extra.
     */
    @SuppressLint("CheckResult")
    private void payYibao() {
        showLoading();
        // 易宝支付
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .payOrder("yee_pay", orderId, UserPrefs.getToken())
                .compose(RxSchedulers.<WechatPayInfo>ioMainTransformer())
                .subscribe(new Consumer<WechatPayInfo>() {
                    @Override
                    public void accept(WechatPayInfo s) {
                        hideLoading();
                        if (s.getCode() == 0) {
                            String orderInfo = s.getData().getSign();
                            startActivity(new Intent(PayGoodsCostActivity.this, YibaoPayActivity.class)
                                    .putExtra("yibao_url", orderInfo));
                        } else {
                            AppUtils.showToastNow(PayGoodsCostActivity.this, s.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, PayGoodsCostActivity.this);
                    }
                });
    }

    //支付宝处理回调
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        // The Handler is built with the no-argument constructor while the activity is being
        // constructed, so it runs on the main thread's looper. Message 1 carries a payV2 result
        // map and message 2 an authorization result map.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    payResult.getResultInfo();
                    // A status of 9000 is handled as success: a toast, then for payType 1 to 8
                    // EdAplyStatuesActivity with isPayStatues true and the order id, and for any
                    // other payType MainActivity2 with pay_style true. This activity is not
                    // finished on either path.
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayGoodsCostActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // 支付成功回调
                        if (AppConstants.payType == 1 || AppConstants.payType == 2 || AppConstants.payType == 3
                                || AppConstants.payType == 4 || AppConstants.payType == 5 || AppConstants.payType == 6
                                || AppConstants.payType == 7 || AppConstants.payType == 8) {
                            startActivity(new Intent(PayGoodsCostActivity.this, EdAplyStatuesActivity.class)
                                    .putExtra("type", AppConstants.payType).putExtra("isPayStatues", true)
                                    .putExtra("order_id", orderId));
                        } else {
                            startActivity(new Intent(PayGoodsCostActivity.this, MainActivity2.class)
                                    .putExtra("pay_style", true));
                        }
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayGoodsCostActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // Any other status shows a failure toast. Only payType 1 to 8 opens
                            // the status screen, with isPayStatues false; other types stay on this
                            // screen.
                            Toast.makeText(PayGoodsCostActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            if (AppConstants.payType == 1 || AppConstants.payType == 2 || AppConstants.payType == 3
                                    || AppConstants.payType == 4 || AppConstants.payType == 5 || AppConstants.payType == 6
                                    || AppConstants.payType == 7 || AppConstants.payType == 8) {
                                startActivity(new Intent(PayGoodsCostActivity.this, EdAplyStatuesActivity.class)
                                        .putExtra("type", AppConstants.payType).putExtra("isPayStatues", false)
                                        .putExtra("order_id", orderId));
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);
                    // Authorization counts as successful only when the status is 9000 and the
                    // result code is 200. The toast shows the auth code in both cases.
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        Toast.makeText(PayGoodsCostActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PayGoodsCostActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // 消息注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // Without this registration wxPaySuccessEvent never receives WeChat results. The
            // isRegistered check keeps the activity from being registered twice.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregisters only when registered, matching the guarded call in onCreate. clearCaches
            // then discards EventBus's cached lookups of event types.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().clearCaches();
        }
    }

    /**
     * EventBus calls this for each posted WechatPayEvent on the posting thread, its default mode.
     * Only the wx_pay_success value closes the screen; a null event or any other value is ignored.
     */
    @Subscribe
    public void wxPaySuccessEvent(WechatPayEvent event) {
        if (event != null && "wx_pay_success".equals(event.getWx())) {
            // 信息处理
            finish();
        }
    }
}
