/*
 * Shows one goods item's detail page: initView reads the goods id from the arguments and puts a
 * floating cart button on screen, and initData fetches the exchange detail for that id and passes
 * it to showDetail, so initView must run before initData. showDetail stores the image URL and a
 * price string that the buy dialog reuses later. The buy dialog keeps its quantity in the shared
 * buyCount field, which the minus/plus buttons, the text watcher, addToCart and the dismiss
 * listener all read or reset. Buy-now goes straight to order confirmation, and onDestroy removes
 * the floating cart window.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.EdExchangeDetailInfo;
import com.ixvato.ixvato.bean.GoodSListBean;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.ConfirmOrderActivity;
import com.ixvato.ixvato.view.activity.EdShopCartActivity;
import com.ixvato.ixvato.widget.window.ShopCartFloatWindow;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment extends BaseFragment {


    private RelativeLayout consultLayout;
    private RelativeLayout addCartLayout;
    private RelativeLayout buyNowLayout;

    private ImageView coverImage;
    private TextView nameText;
    private TextView priceText;
    private TextView marketPriceText;
    private TextView saleCountText;
    private TextView serviceText;
    private int goodsId;
    private int goodsType;
    private ShopCartFloatWindow popupWindow;
    private WindowManager windowManager;
    /**
     * Filled by showDetail; until the detail arrives, the buy dialog loads this empty URL and
     * falls back to its placeholder image.
     */
    private String imageUrl="";
    /**
     * Price text reused by the buy dialog, so it shows "0.00" if the dialog opens before the
     * detail has loaded.
     */
    private String priceDisplay = "0.00";
    /**
     * Quantity shared by every handler in the buy dialog; it is reset to 1 on dismiss, so each new
     * dialog starts from 1.
     */
    int buyCount=1;

    @SuppressLint("CheckResult")
    private void addToCart(int count, Dialog dialog) {
        // Posts the chosen quantity for goodsId and closes the passed dialog in both the success
        // and the error path, so the dialog never stays open after a request finishes.
        showLoading();
        ApiClientB.getInstance(getContext()).create(ApiService.class).addToCart(goodsId, count)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo booleanResultInfo) {
                        hideLoading();
                        dialog.dismiss();
                        // A code of 0 means success; any other code shows the server's message,
                        // and onData is still called with the full response in both cases.
                        if (booleanResultInfo.getCode() == 0) {
                            AppUtils.showToastNow(AppContext.context,"成功加入购物车");
                        }else{
                            onError2(booleanResultInfo.getMessage());
                        }
                        onData(booleanResultInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable, GoodsDetailFragment.this);
                        hideLoading();
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        consultLayout = (RelativeLayout) view.findViewById(R.id.rlt_consult_coach);
        addCartLayout = (RelativeLayout) view.findViewById(R.id.rlt_add_shopping_car);
        buyNowLayout = (RelativeLayout) view.findViewById(R.id.rlt_buy_now);

        coverImage = (ImageView) view.findViewById(R.id.tv_good_cover);
        nameText = (TextView) view.findViewById(R.id.tv_good_name);
        priceText = (TextView) view.findViewById(R.id.tv_good_price);
        marketPriceText = (TextView) view.findViewById(R.id.tv_good_market_price);

        saleCountText = (TextView) view.findViewById(R.id.tv_sale_month_count);
        serviceText = (TextView) view.findViewById(R.id.tv_goods_service_text);

        return view;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Falls back to -1 when no "goods_id" argument was given; initData later sends this value
        // to the detail request as is.
        goodsId = getArguments().getInt("goods_id", -1);

        // The floating cart window is created here, once per view setup, and later paused, resumed
        // or dismissed through popupWindow.
        showShoppingWindow();
    }

    public void showDetail(EdExchangeDetailInfo dataInfo) {


        // A null response leaves every view untouched.
        if (dataInfo == null) {
            return;
        }

        // An is_consult value of 0 hides the consult button; any other value shows it.
        if (dataInfo.getData().getIs_consult() == 0) {
            consultLayout.setVisibility(View.GONE);
        } else {
            consultLayout.setVisibility(View.VISIBLE);
        }


        imageUrl=dataInfo.getData().getImg();
        Glide.with(activity).load(imageUrl).centerCrop().dontAnimate().into(coverImage);
        // Concatenating with "" turns a null field into the text "null" instead of passing null to
        // setText.
        nameText.setText(""+dataInfo.getData().getGoods_name());
        // Type 2 items show cash plus points; for example price "9.90" and score 100 give
        // "9.90+100积分". Every other type shows the plain price.
        if (dataInfo.getData().getType()==2){
            priceDisplay=dataInfo.getData().getPrice()+"+"+dataInfo.getData().getScore()+"积分";
        }
        goodsType = dataInfo.getData().getType();
        if (goodsType == 2) {
            priceText.setText(dataInfo.getData().getPrice() + "+" + dataInfo.getData().getScore() + "积分");
        }
        else{
            priceDisplay=dataInfo.getData().getPrice();
        }


       // Whatever branch ran, the label ends up with priceDisplay, the same string the buy dialog
       // shows.
       priceText.setText(priceDisplay);
        marketPriceText.setText(""+dataInfo.getData().getMarket_price());


        saleCountText.setText(""+dataInfo.getData().getSale());
        serviceText.setText(""+dataInfo.getData().getService_text());

    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);

        // The request uses goodsId, so it depends on initView having already read it from the
        // arguments.
        showLoading();
        ApiClientB.getInstance(activity).create(ApiService.class)
                .getExchangeDetail(goodsId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdExchangeDetailInfo>() {
                    @Override
                    public void accept(EdExchangeDetailInfo edExchangeDetailInfo) {
                        hideLoading();
                        // A successful code fills the page; any other code shows the message, and
                        // the response is passed to onData either way.
                        if (edExchangeDetailInfo.getCode() == 0) {
                            showDetail(edExchangeDetailInfo);
                        } else {
                            onError2(edExchangeDetailInfo.getMessage());
                        }
                        onData(edExchangeDetailInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable,  GoodsDetailFragment.this);
                        hideLoading();
                    }
                });
    }


    public void showShoppingWindow() {
        // The cart button is placed at 81% of the screen width and 73% of its height, so on a
        // 1080x1920 screen it sits at x=874, y=1401.
        int width = AppUtils.getScreenWidthPixels(activity);
        int height =  AppUtils.getScreenHeight(activity);
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        popupWindow = new ShopCartFloatWindow(windowManager);
        popupWindow.show(activity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, (int) (width * 0.81), (int) (height * 0.73));
        popupWindow.setListener(new ShopCartFloatWindow.OnCartClickListener() {
            @Override
            public void onCartClicked() {
                Intent intent = new Intent(activity, EdShopCartActivity.class);
                startActivity(intent);
            }
        });
    }








    @Override
    protected void initExtras(View rootView, Bundle savedInstanceState) {
        super.initExtras(rootView, savedInstanceState);

        // The click listeners are attached here, after createView has found the three layouts, and
        // are routed to onClick below.
        setClickListeners(consultLayout, addCartLayout, buyNowLayout);
    }


    public void showBuyDialog() {
        // Builds a bottom sheet style quantity dialog from the image and price that showDetail
        // stored, starting at the current buyCount.
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getContext(), R.style.MyDialogStyle).create();
        View inflate = View.inflate(getContext(), R.layout.dialog_shopping_style, null);
        ImageView imgGoods = (ImageView) inflate.findViewById(R.id.iv_goods);
        TextView tv_price = (TextView) inflate.findViewById(R.id.tv_price);
        EditText etBuyCount = (EditText) inflate.findViewById(R.id.et_buy_count);
        ImageView ivDecrease = (ImageView) inflate.findViewById(R.id.iv_decrease);
        ImageView ivIncrease = (ImageView) inflate.findViewById(R.id.iv_increase);
        TextView btnAddShoppingCar = (TextView) inflate.findViewById(R.id.btn_add_shopping_car);
        ImageView ivDelete = (ImageView) inflate.findViewById(R.id.iv_delete);
        Glide.with(getContext()).load(imageUrl).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.video_bg_default)
                .error(R.mipmap.video_bg_default)
                .crossFade()
                .into(imgGoods);
        etBuyCount.setText("" + buyCount);
        tv_price.setText(priceDisplay);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);

        dialog.show();
        WindowManager windowManager = (WindowManager) this.getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The width and height are set after show() so they apply to the window as it is
        // displayed; the width is the full display width.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth() * 1;
        dialog.getWindow().setAttributes(lp);

        ivDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current text first, so typed values are respected; empty text counts
                // as 1.
                if (TextUtils.isEmpty(etBuyCount.getText())) {
                    buyCount = 1;
                } else {
                    buyCount = Integer.parseInt(etBuyCount.getText().toString().trim());
                }
                // Counts above 2 go down by one, e.g. 3 becomes 2. A count of 2 or less becomes
                // "1" and the minus icon is greyed, so the quantity never drops below 1. With
                // empty text, nothing changes.
                if (buyCount > 2) {
                    buyCount = buyCount - 1;
                    // setText also fires the text watcher below, which parses the text again into
                    // buyCount and sets the minus icon.
                    etBuyCount.setText(buyCount + "");
                    ivDecrease.setImageResource(R.mipmap.decrease_light);
                } else if (!TextUtils.isEmpty(etBuyCount.getText())) {
                    etBuyCount.setText("1");
                    ivDecrease.setImageResource(R.mipmap.decrease_gray);
                }

            }
        });

        ivIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etBuyCount.getText())) {
                    buyCount = 1;
                } else {
                    buyCount = Integer.parseInt(etBuyCount.getText().toString().trim());
                }
                // After the increment, any starting count of 1 or more gives at least 2, so the
                // minus icon turns active. A typed 0 becomes 1 and keeps it grey.
                buyCount = buyCount + 1;
                if (buyCount > 1) {
                    ivDecrease.setImageResource(R.mipmap.decrease_light);
                } else {
                    ivDecrease.setImageResource(R.mipmap.decrease_gray);
                }
                etBuyCount.setText(buyCount + "");
            }
        });

        btnAddShoppingCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever buyCount holds at the moment of the tap, which the text watcher
                // keeps in step with the field.
                addToCart(buyCount,dialog);
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        etBuyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    // Clearing the field counts as a quantity of 1 without writing "1" back, so
                    // the user can keep typing.
                    buyCount = 1;
                } else {
                    buyCount = Integer.parseInt(s.toString());
                    // 将光标移到输入框末尾
                    etBuyCount.post(new Runnable() {
                        @Override
                        public void run() {
                            etBuyCount.setSelection(etBuyCount.getText().length());
                        }
                    });
                }

                // The minus icon is greyed only at exactly 1, which matches the lower limit the
                // minus button keeps.
                if (buyCount == 1) {
                    ivDecrease.setImageResource(R.mipmap.decrease_gray);
                } else {
                    ivDecrease.setImageResource(R.mipmap.decrease_light);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resetting here, whether the dialog closed after adding, on the delete icon or on
                // an outside tap, keeps a stale quantity from carrying into the next dialog.
                buyCount = 1;
            }
        });
    }


    /**
     * Calls showRoot on the float window; does nothing if showShoppingWindow has not created it
     * yet.
     */
    public void pausePopup() {
        if (popupWindow != null) {
            popupWindow.showRoot();
        }
    }

    /**
     * Calls hideRoot on the float window, with the same null guard as pausePopup.
     */
    public void resumePopup() {
        if(popupWindow != null) {
            popupWindow.hideRoot();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()) {
            case R.id.rlt_add_shopping_car:
                showBuyDialog();
                break;
            case R.id.rlt_buy_now:
                // Buy-now skips the cart and the quantity dialog: it passes a one-entry list built
                // from goodsId and 1L, along with the goods type, to order confirmation.
                List<GoodSListBean.DataBean> dataBeanList = new ArrayList<>();
                dataBeanList.add(new GoodSListBean.DataBean(goodsId, 1L));
                startActivity(new Intent(getContext(), ConfirmOrderActivity.class)
                        .putExtra("goodsDetail", 1)
                        .putExtra("type", goodsType)
                        .putExtra("dataBeanList", (Serializable) dataBeanList));
                break;
            case R.id.rlt_consult_coach:
                // The consult button only shows a toast here.
                AppUtils.showToastNow(AppContext.context, "咨询体脂师");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The floating window was shown through the WindowManager rather than inside the
        // fragment's own layout, so it is dismissed here to keep it from outliving the fragment.
        if(popupWindow != null) {
             popupWindow.dismiss();
        }
    }
}
