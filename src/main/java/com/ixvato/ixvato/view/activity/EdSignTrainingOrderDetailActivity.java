/*
 * Shows one ticket order by reading an order number from the launching Intent, requesting that
 * order's detail from the API, and filling a header, a product row, a grid of QR codes and a list
 * of extra order fields from the reply. initView finds the views, sets up their layout managers
 * and shows the loading state. initListeners sends the request and hides the loading state in both
 * callbacks. bindOrderDetail runs only when the reply code is 0. Its adapters are built again for
 * each successful reply, so each reply replaces what both lists show.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.EdSignTrainingOrderDetailAdapter;
import com.ixvato.ixvato.adapter.QrCodeAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdSignTainingOrderDetailInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.widget.window.CustomGridLayoutManager;

import io.reactivex.functions.Consumer;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class EdSignTrainingOrderDetailActivity extends BaseActivity {

    private RelativeLayout backLayout;
    private TextView titleView;
    private TextView payStatusView;
    private TextView totalPriceView;

    /**
     * 内容
     */
    private ImageView goodsImageView;
    private TextView goodsNameView;
    private TextView goodsPriceView;
    private TextView goodsNumberView;
    private ImageView statusImageView;
    private RecyclerView qrCodeView;
    private RecyclerView detailRecycler;
    private CustomGridLayoutManager gridLayoutManager;

    /**
     * Taken from the "order_no" Intent extra and sent unchanged to getTicketOrderDetail; it is
     * null if the extra was not supplied.
     */
    private String orderNo;
    private QrCodeAdapter qrCodeAdapter;
    private EdSignTrainingOrderDetailAdapter extendAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced by the server's QR code list in bindOrderDetail; the initial empty list only holds
     * until the first successful reply.
     */
    private List<EdSignTainingOrderDetailInfo.DataBean.QrCodeListBean> qrCodes = new ArrayList<>();

    @Override
    protected void initView(ViewDataBinding dataBinding, Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("order_no");
        initViews();
        // The loading state stays on screen until one of the two subscriber callbacks in
        // initListeners calls hideLoading.
        showLoading();
    }

    private void initViews() {
        backLayout = findViewById(R.id.layout_arrow_back);
        titleView = findViewById(R.id.tv_title);
        payStatusView = findViewById(R.id.tv_order_detail);
        totalPriceView = findViewById(R.id.tv_order_detail_total_prices);
        goodsImageView = findViewById(R.id.iv_sign_order);
        goodsNameView = findViewById(R.id.tv_sign_order_title);
        goodsPriceView = findViewById(R.id.tv_sign_order_price);
        goodsNumberView = findViewById(R.id.tv_sign_order_number);
        statusImageView = findViewById(R.id.iv_order_statues);
        qrCodeView = findViewById(R.id.rlv_qr_code);
        detailRecycler = findViewById(R.id.rlv_order_detail);
        // The QR code grid's manager is built with a count of 5 and has its own scrolling switched
        // off, so the codes are laid out rather than scrolled inside this view.
        gridLayoutManager = new CustomGridLayoutManager(this, 5);
        gridLayoutManager.setScrollEnabled(false);
        qrCodeView.setLayoutManager(gridLayoutManager);
        linearLayoutManager = new LinearLayoutManager(this);
        detailRecycler.setLayoutManager(linearLayoutManager);
        titleView.setText("订单详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setClickListeners(backLayout);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // The ioMainTransformer from RxSchedulers delivers the result to the callbacks below, and
        // those callbacks update views directly.
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).getTicketOrderDetail(orderNo).compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdSignTainingOrderDetailInfo>() {
                    @Override
                    public void accept(EdSignTainingOrderDetailInfo info) throws Exception {
                        hideLoading();
                        // Code 0 is the only success case. Any other code shows the server's
                        // message and leaves every view unchanged. onData receives the reply's
                        // text in both cases.
                        if (info.getCode() == 0) {
                            bindOrderDetail(info);
                        } else {
                            onError2(info.getMessage());
                        }
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Network or parsing failures go to the shared error handler, and no view
                        // is updated.
                        handleError(throwable, EdSignTrainingOrderDetailActivity.this);
                    }
                });
    }

    private void bindOrderDetail(EdSignTainingOrderDetailInfo info) {
        if (info != null) {
            // The status picks the badge: 1 shows the success image, 0 or 22 the payment image,
            // and every other value the closed image. For example, status 5 falls through to the
            // last branch.
            if (info.getData().getStatus() == 1) {
                statusImageView.setBackgroundResource(R.mipmap.order_detail_success);
            } else if (info.getData().getStatus() == 0 || info.getData().getStatus() == 22) {
                statusImageView.setBackgroundResource(R.mipmap.payment);
            } else {
                statusImageView.setBackgroundResource(R.mipmap.close);
            }
            qrCodes = info.getData().getQr_code_list();
            // A null or empty QR list hides the grid. Otherwise a new adapter gets the list
            // together with the reply's QR colour and goods name.
            if (qrCodes == null || qrCodes.size() == 0) {
                qrCodeView.setVisibility(View.GONE);
            } else {
                qrCodeAdapter = new QrCodeAdapter(EdSignTrainingOrderDetailActivity.this, R.layout.rlc_item_ed_sign_order_deatai_layout, qrCodes, info.getData().getQr_color(),info.getData().getGoods_name());
                qrCodeView.setAdapter(qrCodeAdapter);
            }

            // The product picture is centre-cropped and then given 4 dp rounded corners on every
            // side, converted to pixels for this screen. The default picture shows while loading
            // and on failure, and animation is turned off.
            Glide.with(EdSignTrainingOrderDetailActivity.this)
                    .load(info.getData().getImg())
                    .bitmapTransform(new Transformation[]{new CenterCrop(EdSignTrainingOrderDetailActivity.this), new RoundedCornersTransformation(EdSignTrainingOrderDetailActivity.this,
                            AppUtils.dpToPx(EdSignTrainingOrderDetailActivity.this, 4.0F), 0, RoundedCornersTransformation.CornerType.ALL)})
                    .placeholder(R.mipmap.video_bg_default)
                    .error(R.mipmap.video_bg_default)
                    .dontAnimate()
                    .into(goodsImageView);
            // String concatenation turns the goods name, and below it the pay status, into text
            // whatever their declared type.
            goodsNameView.setText("" + info.getData().getGoods_name());
            goodsPriceView.setText(info.getData().getGoods_fee());
            goodsNumberView.setText("x" + info.getData().getGoods_num());
            payStatusView.setText("" + info.getData().getPay_status());
            totalPriceView.setText("订单金额：¥ " + info.getData().getPay_fee());
            // The extra order fields go to a vertical list. A new adapter is created for each
            // reply and replaces the earlier one.
            extendAdapter = new EdSignTrainingOrderDetailAdapter(EdSignTrainingOrderDetailActivity.this, R.layout.rlv_ed_item_sign_up_order_detail_list_layout, info.getData().getExtend());
            detailRecycler.setAdapter(extendAdapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_sign_trainingretail_order_detail;
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
        }
    }
}
