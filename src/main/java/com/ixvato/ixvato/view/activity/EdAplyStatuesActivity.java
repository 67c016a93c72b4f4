/*
 * Shows the outcome of a payment, or of a confirmed receipt, and routes the user onward based on
 * the int extra "type". initViews reads the type. Type 9 shows a success view that asks for an
 * evaluation. Types 1 to 8 call loadOrderInfo, which reads the success flag and order id from the
 * intent, and then show the success or failure layout. On success, the back arrow and the hardware
 * back key open a screen chosen by type; otherwise they return RESULT_OK and close. The view-order
 * button opens a detail or evaluation screen with request code 101, and onActivityResult closes
 * this screen when that screen returns OK.
 */
package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;

/**
 * 支付结果
 */


public class EdAplyStatuesActivity extends BaseActivity {

    private RelativeLayout layoutArrowBack;
    private TextView tvTitle;
    private TextView tvOrderNumber;//订单号
    private TextView tvAply;//重新支付
    private TextView tvAplyResult;
    private ImageView aplyResultImage;
    private TextView tvBackHome;//返回首页
    private TextView tvViewOrder;//查看订单
    private TextView tvGetIntegral;
    private LinearLayout layoutAplySuccess;
    private LinearLayout layoutAplyFailed;
    /**
     * Read from the intent with default 0. Values 1 to 9 pick the layout and the navigation
     * targets; any other value leaves the inflated layout with only the title changed.
     */
    private int type;
    /**
     * Set only in loadOrderInfo, so it stays false for type 9. Back navigation for type 9
     * therefore takes the setResult/finish path.
     */
    private boolean isPayStatus;//true 支付成功，false，失败
    private String orderId;
    private String orderInfoId;
    /**
     * Starts empty and is appended to character by character, so it relies on loadOrderInfo
     * running once per screen.
     */
    private String formattedOrderId = "";
    private int spareCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_ed_aply_statues_layout;
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        initViews();
    }

    //初始化Views
    public void initViews() {

        layoutArrowBack = findViewById(R.id.layout_arrow_back);
        tvTitle = findViewById(R.id.tv_title);
        tvOrderNumber = findViewById(R.id.tv_the_order_number);
        tvAply = findViewById(R.id.tv_aply);
        tvAplyResult = findViewById(R.id.tv_aply_result);
        aplyResultImage = findViewById(R.id.img_aply_result);
        tvBackHome = findViewById(R.id.tv_back_home);
        tvViewOrder = findViewById(R.id.tv_View_Order);
        tvGetIntegral = findViewById(R.id.tv_get_integral);
        layoutAplySuccess = findViewById(R.id.layout_aply_success);
        layoutAplyFailed = findViewById(R.id.layout_aply_failed);

        // Default title; the type 9 branch replaces it.
        tvTitle.setText("付款");

        type = getIntent().getIntExtra("type", 0);
        // Type 9 does not call loadOrderInfo: it reads only order_info_id, which is later passed
        // to the evaluation screen.
        if (type == 9) {
            orderInfoId = getIntent().getStringExtra("order_info_id");
            tvAply.setVisibility(View.GONE);
            layoutAplyFailed.setVisibility(View.GONE);
            layoutAplySuccess.setVisibility(View.VISIBLE);
            tvTitle.setText("确认收货");
            aplyResultImage.setImageResource(R.mipmap.aply_success);
            tvAplyResult.setText("交易成功");
            tvOrderNumber.setText("去评价一下本次购物体验吧");
            tvViewOrder.setText("立即评价");
        } else {
            // These types share one layout, and on success the view-order button stays visible.
            if ((type == 1) || (type == 2) || (type == 3) || (type == 5) || (type == 6) || (type == 7) || (type == 8)) {
                loadOrderInfo();
                // loadOrderInfo has to run first, because it is the only place isPayStatus is read
                // from the intent.
                if (isPayStatus) {//支付成功
                    tvAply.setVisibility(View.GONE);
                    layoutAplyFailed.setVisibility(View.GONE);
                    layoutAplySuccess.setVisibility(View.VISIBLE);
                    aplyResultImage.setImageResource(R.mipmap.aply_success);
                    tvAplyResult.setText("支付成功");
                } else {//支付失败
                    tvAply.setVisibility(View.VISIBLE);
                    layoutAplyFailed.setVisibility(View.VISIBLE);
                    layoutAplySuccess.setVisibility(View.GONE);
                    aplyResultImage.setImageResource(R.mipmap.aply_failure);
                    tvAplyResult.setText("支付失败");
                }
            } else if (type == 4) {
                loadOrderInfo();
                if (isPayStatus) {
                    tvAply.setVisibility(View.GONE);
                    layoutAplyFailed.setVisibility(View.GONE);
                    tvViewOrder.setVisibility(View.GONE);
                    layoutAplySuccess.setVisibility(View.VISIBLE);
                    aplyResultImage.setImageResource(R.mipmap.aply_success);
                    tvAplyResult.setText("支付成功");
                } else {
                    tvAply.setVisibility(View.VISIBLE);
                    layoutAplyFailed.setVisibility(View.VISIBLE);
                    layoutAplySuccess.setVisibility(View.GONE);
                    aplyResultImage.setImageResource(R.mipmap.aply_failure);
                    tvAplyResult.setText("支付失败");
                }
            }
        }
    }

    //加载数据
    public void loadOrderInfo() {
        // A missing extra defaults to false, so the failure layout is shown.
        isPayStatus = getIntent().getBooleanExtra("isPayStatues", false);
        orderId = getIntent().getStringExtra("order_id");
        // With a null or empty id, the order-number text keeps its layout value.
        if (!TextUtils.isEmpty(orderId)) {
            // Inserts a space after every fourth character: "1234567890" becomes "1234 5678 90",
            // and "12345678" becomes "1234 5678 " with a trailing space.
            for (int i = 0; i < orderId.length(); i++) {
                formattedOrderId += orderId.charAt(i);
                if (i % 4 == 3) {
                    formattedOrderId += " ";
                }
            }
            tvOrderNumber.setText("订单号：" + formattedOrderId);
        }

    }

    //绑定监听器
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each of these views is routed to onClick, which switches on the view id.
        setClickListeners(tvAply, layoutArrowBack, tvBackHome, tvViewOrder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a detail or evaluation screen opened with request code 101 returns OK, this screen
        // passes RESULT_OK to its own caller and closes.
        if (resultCode == RESULT_OK && requestCode == 101) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back://返回
                // On success, the screen for the type is opened and this screen stays on the
                // stack. Types other than 1 to 8 open nothing here.
                if (isPayStatus) {
                    if (type == 1) {
                        startActivity(new Intent(this, ShoubaShopActivity.class).putExtra("type", type));
                    } else if (type == 2) {
                        startActivity(new Intent(this, EdExchangeMallActivity.class));
                    } else if (type == 3) {
                        startActivity(new Intent(this, EdSignUpTrainingListActivity.class));
                    } else if (type == 4) {
                        startActivity(new Intent(this, EdAllCourseActivity.class));
                    } else if (type == 5) {
                        startActivity(new Intent(this, EdSignUpTrainingOrderListActivity.class));
                    } else if (type == 6) {
                        startActivity(new Intent(this, RetailOrderActivity.class).putExtra("type", 1));
                    } else if (type == 7) {
                        startActivity(new Intent(this, RetailOrderActivity.class).putExtra("type", 2));
                    } else if (type == 8) {
                        startActivity(new Intent(this, EdShopCartActivity.class));
                    }
                } else {
                    // On failure, RESULT_OK tells the caller to carry on.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.tv_back_home://返回首页
                startActivity(new Intent(this, MainActivity2.class));
                break;
            case R.id.tv_View_Order:
                // Retail-style orders pass the order_id extra under the key "order_info_id".
                // Request code 101 ties the reply to onActivityResult.
                if ((type == 1) || (type == 2) || (type == 6) || (type == 7) || (type == 8)) {
                    startActivityForResult(new Intent(this, RetailOrderDetailActivity.class).putExtra("order_info_id", orderId), 101);
                }

                if ((type == 3) || (type == 5)) {
                    // Training orders pass the same id under "order_no".
                    startActivityForResult(new Intent(this, EdSignTrainingOrderDetailActivity.class).putExtra("order_no", orderId), 101);
                }

                if (type == 4) {
                    finish();
                }

                if (type == 9) {//用户确认收货，评价
                    // Uses the orderInfoId read in the type 9 branch of initViews.
                    startActivityForResult(new Intent(this, EvaluateOrderActivity.class).putExtra("order_info_no", orderInfoId), 101);
                }
                break;
            case R.id.tv_aply://重新支付
                // Retry closes without calling setResult, so the caller gets RESULT_CANCELED
                // instead of the RESULT_OK that the back paths send.
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // This mirrors the back-arrow handling, but type 1 also passes a title to the shop
            // screen here.
            if (isPayStatus) {
                if (type == 1) {
                    startActivity(new Intent(this, ShoubaShopActivity.class).putExtra("type", type).putExtra("titleName", "示例商城"));
                } else if (type == 2) {
                    startActivity(new Intent(this, EdExchangeMallActivity.class));
                } else if (type == 3) {
                    startActivity(new Intent(this, EdSignUpTrainingListActivity.class));
                } else if (type == 4) {
                    startActivity(new Intent(this, EdAllCourseActivity.class));
                } else if (type == 5) {
                    startActivity(new Intent(this, EdSignUpTrainingOrderListActivity.class));
                } else if (type == 6) {
                    startActivity(new Intent(this, RetailOrderActivity.class).putExtra("type", 1));
                } else if (type == 7) {
                    startActivity(new Intent(this, RetailOrderActivity.class).putExtra("type", 2));
                } else if (type == 8) {
                    startActivity(new Intent(this, EdShopCartActivity.class));
                }
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
        // The back key event is still passed to the superclass after this handling.
        return super.onKeyDown(keyCode, event);
    }
}
