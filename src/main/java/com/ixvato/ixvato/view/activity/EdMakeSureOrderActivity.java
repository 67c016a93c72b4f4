/*
 * Confirm-order screen for either a course (type 1) or a training ticket (type 2), chosen by
 * intent extras that also carry the course or ticket id and buy_max. initView reads the extras and
 * shows or hides the quantity and contact sections. initListeners loads the order preview for that
 * type, stores it in courseOrderInfo or ticketInfo, and has showCourseOrder or showTicketOrder
 * draw it. For tickets, the quantity field, the plus and minus buttons and the bottom total stay
 * in step through buyCount. The contact name and phone come first from the loaded extend rows and
 * then from EdMakeSureOrderContactEvent posts on EventBus. Sign-up opens payment directly for a
 * course, but submits a training order first for a ticket. All requests go into one
 * CompositeDisposable, which onDestroy disposes while also unregistering from EventBus.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.TicketContactAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.ConfirmExerciseCourseOrderInfo;
import com.ixvato.ixvato.bean.EdSignTrainingDetailOrderInfo;
import com.ixvato.ixvato.bean.EdTicketConfirmListInfo;
import com.ixvato.ixvato.bean.eventbus.EdMakeSureOrderContactEvent;
import com.ixvato.ixvato.databinding.ActivityEdMakeSureOrderBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.widget.CustomLinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 确认订单界面
 */

public class EdMakeSureOrderActivity extends BaseActivity<ActivityEdMakeSureOrderBinding> {

    CustomLinearLayoutManager contactLayoutManager;
    RecyclerView contactRecyclerView;
    TicketContactAdapter contactAdapter;
    private int type;  //1:课程 2:培训
    /**
     * Ticket quantity, kept in step with etBuyCount by the TextWatcher and the plus and minus
     * buttons, and sent with confirmTrainingOrder.
     */
    private int buyCount = 1;
    /**
     * Upper bound on quantity, from the buy_max extra (default 1). It is checked only when sign-up
     * is pressed, not while editing.
     */
    private int buyMax;
    /**
     * This and contactPhone must both be non-empty before submitOrder sends a request.
     */
    private String contactName;
    private String contactPhone;
    /**
     * Holds -1 when the extra is absent, and initListeners then stops before any request. ticketId
     * uses the same marker.
     */
    private int courseId;
    /**
     * Stays null until the ticket preview loads. The quantity watcher skips recomputing the total
     * until then.
     */
    private EdTicketConfirmListInfo ticketInfo;
    /**
     * Key and value rows shown as the contact list. Entries with keys name and phone prefill the
     * contact fields.
     */
    private List<EdTicketConfirmListInfo.DataBean.ExtendBean> extendList;
    private int ticketId;
    private ConfirmExerciseCourseOrderInfo courseOrderInfo;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Course orders always show a quantity of 1, and the bottom price is the fee text exactly as
     * received.
     */
    private void showCourseOrder(ConfirmExerciseCourseOrderInfo info) {
        getBinding().tvMakeTime.setText("创建时间：" + info.getData().getCreate_time());
        getBinding().tvCoursePrice.setText(info.getData().getFee());
        getBinding().tvCourseNumber.setText("x" + 1);
        getBinding().tvCourseTitle.setText(info.getData().getTitle());
        // Shows the default image while loading and on failure, crops to center, rounds every
        // corner by 4 dp, and loads a 30% thumbnail first.
        Glide.with(this).load(info.getData().getImg()).error(R.mipmap.video_bg_default).placeholder(R.mipmap.video_bg_default)
                .bitmapTransform(new CenterCrop(this),
                        new jp.wasabeef.glide.transformations.RoundedCornersTransformation(this, AppUtils.dpToPx(this, 4.0F), 0,
                                jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL))
                .thumbnail(0.3F).dontAnimate().into(getBinding().ivGoods);

        getBinding().tvCoursePriceBottom.setText(info.getData().getFee());
        getBinding().tvGoodsNumber.setText("共1件商品");
    }

    /**
     * Fills the same header as a course order, then binds extendList to the contact list that
     * initView found.
     */
    private void showTicketOrder(EdTicketConfirmListInfo info) {
        getBinding().tvMakeTime.setText("创建时间：" + info.getData().getCreate_time());
        getBinding().tvCourseTitle.setText(info.getData().getTitle());
        getBinding().tvCoursePrice.setText(info.getData().getFee());
        getBinding().tvCourseNumber.setText("x" + 1);

        Glide.with(this).load(info.getData().getImg()).error(R.mipmap.video_bg_default).placeholder(R.mipmap.video_bg_default)
                .bitmapTransform(new CenterCrop(this),
                        new jp.wasabeef.glide.transformations.RoundedCornersTransformation(this, AppUtils.dpToPx(this, 4.0F), 0,
                                jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL))
                .thumbnail(0.3F).dontAnimate().into(getBinding().ivGoods);

        getBinding().tvCoursePriceBottom.setText(info.getData().getFee());
        getBinding().tvGoodsNumber.setText("共1件商品");

        extendList = info.getData().getExtend();
        contactAdapter = new TicketContactAdapter(EdMakeSureOrderActivity.this, R.layout.rlv_item_ed_make_sure_order_contact_layout, extendList);
        contactRecyclerView.setAdapter(contactAdapter);

        // The last row with key name or phone wins if a key repeats. If no row has a key, the
        // contact field keeps its earlier value.
        for (int i = 0; i < extendList.size(); i++) {
            if (TextUtils.equals("name", extendList.get(i).getKey())) {
                contactName = extendList.get(i).getValue();
            } else if (TextUtils.equals("phone", extendList.get(i).getKey())) {
                contactPhone = extendList.get(i).getValue();
            }
        }
    }

    /**
     * Type 1 hides the quantity controls, the divider and the contact list. Type 2 shows them,
     * starts the field at "1" and gives the contact list a layout manager with scrolling turned
     * off. Any other type leaves the layout unchanged.
     */
    private void initView() {
        contactRecyclerView = (RecyclerView) findViewById(R.id.rlv_make_sure_order_contact);
        getBinding().baseTitle.tvTitle.setText("确认订单");
        if (type == 1) { //课程
            getBinding().tvBuyCount.setVisibility(View.GONE);
            getBinding().llBuyCount.setVisibility(View.GONE);
            getBinding().divider.setVisibility(View.GONE);
            contactRecyclerView.setVisibility(View.GONE);
        } else if (type == 2) {  //培训
            getBinding().tvBuyCount.setVisibility(View.VISIBLE);
            getBinding().llBuyCount.setVisibility(View.VISIBLE);
            getBinding().divider.setVisibility(View.VISIBLE);
            contactRecyclerView.setVisibility(View.VISIBLE);
            getBinding().etBuyCount.setText("1");

            //联系人提示信息
            contactLayoutManager = new CustomLinearLayoutManager(this);
            contactLayoutManager.setScrollEnabled(false);
            contactRecyclerView.setLayoutManager(contactLayoutManager);

        }
    }


    /**
     * Stops at the first empty contact field with its own toast. Otherwise it sends ticketId,
     * buyCount and both contact values. On code 0 it opens PayGoodsCostActivity with shopTypeOrder
     * 3, payType 3 and the response. Other codes show the server message.
     */
    @SuppressLint("CheckResult")
    private void submitOrder(){
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showShortToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(contactPhone)) {
            ToastUtils.showShortToast("请输入联系号码");
            return;
        }

        showLoading();
        disposables.add(ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class).confirmTrainingOrder(ticketId, buyCount, contactName, contactPhone)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdSignTrainingDetailOrderInfo>() {
                    @Override
                    public void accept(EdSignTrainingDetailOrderInfo info) {
                        hideLoading();
                        if (info.getCode() == 0) {
                            startActivity(new Intent(EdMakeSureOrderActivity.this, PayGoodsCostActivity.class)
                                    .putExtra("shopTypeOrder", 3)
                                    .putExtra("edSignTrainingDetailOrderInfo", info).putExtra("payType", 3));
                        } else {
                            onError2(info.getMessage());
                        }
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, EdMakeSureOrderActivity.this);
                        hideLoading();
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_make_sure_order_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The back arrow, the minus and plus buttons and sign-up are all handled in onClick.
        setClickListeners(getBinding().baseTitle.layoutArrowBack, getBinding().ivDecrease, getBinding().ivIncrease,
                getBinding().tvSignUp);

        getBinding().etBuyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a count of zero resets to 1 through setText, which triggers this
                // watcher again with "1". Other text is parsed as given. The
                // icon check below treats 0 as the minimum too.
                if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) != 0) {
                    buyCount = Integer.parseInt(s.toString());
                    getBinding().etBuyCount.post(new Runnable() {
                        @Override
                        public void run() {
                            getBinding().etBuyCount.setSelection(getBinding().etBuyCount.getText().length());
                        }
                    });
                } else {
                    buyCount = 1;
                    getBinding().etBuyCount.setText("" + buyCount);
                }

                // The minus icon turns gray at the minimum and light above it. For example, typing
                // 4 gives a light icon and "x4".
                if (buyCount == 0 || buyCount == 1) {
                    getBinding().ivDecrease.setImageResource(R.mipmap.decrease_gray);
                } else {
                    getBinding().ivDecrease.setImageResource(R.mipmap.decrease_light);
                }

                getBinding().tvCourseNumber.setText("x" + buyCount);
                // Skipped until ticketInfo is loaded; its fee must parse as a double. For
                // example, count 3 and fee "20.5" pass 61.5 to formatTwoDecimals, and the decimal
                // part is styled at 0.94.
                if (ticketInfo != null) {
                    getBinding().tvCoursePriceBottom.setText(AppUtils.styleDecimalPart("" + AppUtils.formatTwoDecimals(buyCount * Double.valueOf(ticketInfo.getData().getFee())), 0.94f));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView(ActivityEdMakeSureOrderBinding binding, Bundle savedInstanceState) {
        // The isRegistered guard keeps a second call from registering this activity with EventBus
        // twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        buyMax = getIntent().getIntExtra("buy_max", 1);
        // A missing type defaults to 0, which matches neither branch in initView or initListeners,
        // so no order is loaded.
        type = getIntent().getIntExtra("type", 0);
        courseId = getIntent().getIntExtra("course_id", -1);
        ticketId = getIntent().getIntExtra("ticket_id", -1);
        initView();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // The loading indicator is shown first, then hidden on every path: a missing id, an
        // unknown type, or either result of the request.
        showLoading();
        if (type == 1) {
            if (courseId == -1) {
                AppUtils.showToastNow(AppContext.context, "网络错误，请重试");
                hideLoading();
                return;
            }
            disposables.add(ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).confirmCourseOrder(courseId)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<ConfirmExerciseCourseOrderInfo>() {
                        @Override
                        public void accept(ConfirmExerciseCourseOrderInfo info) {
                            hideLoading();
                            if (info.getCode() == 0) {
                                // On success the title also goes to tvBuy, and the response is
                                // kept for the sign-up button before it is drawn.
                                getBinding().tvBuy.setText("" + info.getData().getTitle());
                                courseOrderInfo = info;
                                showCourseOrder(courseOrderInfo);
                            } else {
                                onError2(info.getMessage());
                            }
                            onData(info.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            handleError(throwable, EdMakeSureOrderActivity.this);
                            hideLoading();
                        }
                    }));
        } else if (type == 2) {
            if (ticketId == -1) {
                AppUtils.showToastNow(AppContext.context, "网络错误，请重试");
                hideLoading();
                return;
            }
            disposables.add(ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                    .getTicketConfirmList(ticketId)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new Consumer<EdTicketConfirmListInfo>() {
                        @Override
                        public void accept(EdTicketConfirmListInfo info) {
                            hideLoading();
                            if (info.getCode() == 0) {
                                // Keeping ticketInfo here lets the quantity watcher compute totals
                                // from this ticket's fee from now on.
                                getBinding().tvBuy.setText("" + info.getData().getTitle());
                                ticketInfo = info;
                                showTicketOrder(ticketInfo);
                            } else {
                                onError2(info.getMessage());
                            }
                            onData(info.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            handleError(throwable, EdMakeSureOrderActivity.this);
                            hideLoading();
                        }
                    }));

        } else {
            hideLoading();
        }
    }

    /**
     * Updates the matching contact value from each EdMakeSureOrderContactEvent. Keys other than
     * name and phone, and null events, are ignored.
     */
    @Subscribe
    public void edMakeSureOrderContactEvent(EdMakeSureOrderContactEvent edMakeSureOrderContactEvent) {
        if (edMakeSureOrderContactEvent != null) {
            if (TextUtils.equals("name", edMakeSureOrderContactEvent.key)) {
                contactName = edMakeSureOrderContactEvent.textStr;
            } else if (TextUtils.equals("phone", edMakeSureOrderContactEvent.key)) {
                contactPhone = edMakeSureOrderContactEvent.textStr;
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            // Reads the current field text. Above 2 it steps down by one, for example 5 becomes 4.
            // At 1 or 2 it sets "1" with the gray icon. When the field is empty, the text is left
            // as it is.
            case R.id.iv_decrease:
                if (TextUtils.isEmpty(getBinding().etBuyCount.getText())) {
                    buyCount = 1;
                } else {
                    buyCount = Integer.parseInt(getBinding().etBuyCount.getText().toString().trim());
                }

                if (buyCount > 2) {
                    buyCount--;
                    // setText runs the TextWatcher again, which updates buyCount, the quantity
                    // label and the total.
                    getBinding().etBuyCount.setText("" + buyCount);
                    getBinding().ivDecrease.setImageResource(R.mipmap.decrease_light);
                } else {
                    if (!TextUtils.isEmpty(getBinding().etBuyCount.getText())) {
                        getBinding().etBuyCount.setText("1");
                        getBinding().ivDecrease.setImageResource(R.mipmap.decrease_gray);
                    }
                }
                break;
            // Adds one to the field value, or to 1 if the field is empty, so an empty field
            // becomes 2. No upper bound applies here.
            case R.id.iv_increase:
                if (TextUtils.isEmpty(getBinding().etBuyCount.getText())) {
                    buyCount = 1;
                } else {
                    buyCount = Integer.parseInt(getBinding().etBuyCount.getText().toString().trim());
                }
                buyCount++;
                if (buyCount > 1) {
                    getBinding().ivDecrease.setImageResource(R.mipmap.decrease_light);
                } else {
                    getBinding().ivDecrease.setImageResource(R.mipmap.decrease_gray);
                }
                getBinding().etBuyCount.setText(String.valueOf(buyCount));
                break;
            case R.id.tv_sign_up:
                // A course goes straight to payment with shopTypeOrder 2 and payType 4.
                if (type == 1) {    //课程
                    // courseOrderInfo is null until confirmCourseOrder succeeds, and until then
                    // there is no order to pay.
                    if (courseOrderInfo != null) startActivity(new Intent(this, PayGoodsCostActivity.class)
                            .putExtra("shopTypeOrder", 2).putExtra("confirmExerciseCourseOrderInfoS", courseOrderInfo).putExtra("payType", 4));
                } else if (type == 2) {  //报名培训
                    // For example, with buy_max 2 a count of 3 only shows the maximum-quantity
                    // toast, and no request is sent.
                    if (buyCount <= buyMax) {
                        submitOrder();
                    } else {
                        AppUtils.showToastNow(AppContext.context, "最大购买数量为" + buyMax);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops delivery of pending responses, so no handler touches the views after the
        // screen is destroyed.
        disposables.dispose();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
