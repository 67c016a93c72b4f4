/*
 * Shows the user's shopping cart and lets them select items either to check out or, in manage
 * mode, to delete, keeping the totals bar in step with the selection. initView finds the views,
 * then loadCart fetches the list and builds a ShoppingCartAdapter that reports back through
 * updateGoodsNum and updateSummary. cartItems is shared by the adapter, the select-all toggle,
 * checkout and delete, and each of them reads the isSelected flag stored on the items. The bottom
 * button either opens ConfirmOrderActivity with request code 105, whose return reloads the cart
 * and clears the totals, or deletes the selected items after a confirmation dialog.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.ShoppingCartAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.GoodSListBean;
import com.ixvato.ixvato.bean.ShoppingCarListInfo;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EdShopCartActivity extends BaseActivity implements ShoppingCartAdapter.OnCartChangeListener {
    private RelativeLayout backLayout, manageLayout, emptyLayout, dataLayout, bottomLayout;
    private TextView titleView;
    private TextView manageView, checkoutView, priceView;
    private RecyclerView cartList;
    private ShoppingCartAdapter cartAdapter;
    private LinearLayoutManager layoutManager;
    private ImageView selectAllIcon;
    private LinearLayout allSelectLayout, totalLayout;
    /**
     * allSelected mirrors the select-all icon and flips on each tap. checkoutMode is true while
     * the bottom button checks out and false while it deletes in manage mode.
     */
    private boolean allSelected = false, checkoutMode = true;
    /**
     * loadCart replaces this with the list from the response and hands that same list object to
     * the adapter, so flag changes made here appear after notifyDataSetChanged.
     */
    private List<ShoppingCarListInfo.DataBean.ListBean> cartItems = new ArrayList<>();
    /**
     * Written only by the select-all toggle and the reset after checkout; updateSummary keeps its
     * own local sums and does not touch these fields.
     */
    private double totalPrice = 0, totalScore = 0;
    private TextView scoreView, addView, scoreTextView,goAroundView;
    /**
     * Rebuilt on each bottom-button tap; it is also the list whose items deleteGoods removes from
     * cartItems once the server confirms.
     */
    private List<ShoppingCarListInfo.DataBean.ListBean> selectedItems=new ArrayList<>();//已选中的Items
    private List<GoodSListBean.DataBean> selectedGoods=new ArrayList<>();//已经选中的Goods

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_shop_cart_layout;
    }

    public void initViews() {
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.layout_arrow_back);
        manageLayout = findViewById(R.id.layout_manage);
        manageView = findViewById(R.id.tv_manage);
        cartList = findViewById(R.id.rlv_shop_cart);
        selectAllIcon = findViewById(R.id.iv_select);
        allSelectLayout = findViewById(R.id.layout_all_select);
        priceView = findViewById(R.id.tv_price);
        checkoutView = findViewById(R.id.tv_shop_cart);
        emptyLayout = findViewById(R.id.rlt_empty);
        dataLayout = findViewById(R.id.rlt_data);
        totalLayout = findViewById(R.id.layout_heji);
        scoreView = findViewById(R.id.tv_score);
        addView = findViewById(R.id.tv_add);
        scoreTextView = findViewById(R.id.tv_score_text);
        goAroundView=findViewById(R.id.tv_go_around);
        bottomLayout = findViewById(R.id.rlt_bottom_layout);

        titleView.setText("购物车");
        priceView.setText("0.00");
        manageLayout.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this);
        cartList.setLayoutManager(layoutManager);
        // The checkout button starts greyed and disabled because nothing is selected until the
        // user picks items.
        checkoutView.setTextColor(Color.parseColor("#666666"));
        checkoutView.setBackgroundColor(Color.parseColor("#e1e1e1"));
        checkoutView.setClickable(false);
        checkoutView.setEnabled(false);
    }

    @SuppressLint("CheckResult")
    private void deleteGoods(List<ShoppingCarListInfo.DataBean.ListBean> listItems) {
        // Builds a comma-separated id list with no trailing comma; for example, goods ids 12 and 7
        // give "12,7". An empty list gives an empty string, and the request is still sent.
        String ids = "";
        for (int i = 0; i < listItems.size(); i++) {
            ids = ids + (i == listItems.size() - 1 ? (listItems.get(i).getGoods_id() + "") : (listItems.get(i).getGoods_id() + ",") );
        }
        showLoading();
        ApiClientB.getInstance(com.ixvato.ixvato.view.activity.EdShopCartActivity.this).create(ApiService.class)
                .deleteCartItems(ids)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe((BooleanResultInfo booleanResultInfo) -> {
                    hideLoading();
                    if (booleanResultInfo.getCode() == 0) {
                        AppUtils.showToastNow(AppContext.context, "购物车删除商品成功");
                        // Items leave the local list only after the server reports code 0; on any
                        // other code the cart shown is unchanged.
                        cartItems.removeAll(listItems);
                        // When the last item is removed, the empty-state layout replaces the list
                        // and the manage and bottom bars are hidden.
                        if (cartItems.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            dataLayout.setVisibility(View.GONE);
                            manageView.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.GONE);
                        }
                        cartAdapter.notifyDataSetChanged();
                    } else {
                        onError2(booleanResultInfo.getMessage());
                    }
                    onData(booleanResultInfo.toString());
                }, (Throwable throwable) -> {
                    handleError(throwable, com.ixvato.ixvato.view.activity.EdShopCartActivity.this);
                    hideLoading();
                });
    }

    @SuppressLint("CheckResult")
    private void loadCart() {
        showLoading();
        ApiClientB.getInstance(this).create(ApiService.class)
                .getShoppingCart()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe((ShoppingCarListInfo shoppingCarListInfo) -> {
                    hideLoading();
                    if (shoppingCarListInfo.getCode() == 0) {
                        // The old list is cleared before the field is pointed at the new one, and
                        // each load creates a fresh adapter rather than refreshing the existing
                        // one.
                        cartItems.clear();
                        cartItems = shoppingCarListInfo.getData().getList();
                        cartAdapter = new ShoppingCartAdapter(this, R.layout.rlv_ed_shop_cart_item_layout, cartItems, EdShopCartActivity.this);
                        cartList.setAdapter(cartAdapter);
                    } else {
                        onError2(shoppingCarListInfo.getMessage());
                    }
                    // getList may yield null, and on a non-zero code cartItems keeps its earlier
                    // contents. Both cases are normalised here before choosing between the empty
                    // and data layouts.
                    if (cartItems == null) cartItems = new ArrayList<>();
                    if (cartItems.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        dataLayout.setVisibility(View.GONE);
                        manageView.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        dataLayout.setVisibility(View.VISIBLE);
                        manageView.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                    onData(shoppingCarListInfo.toString());
                }, (Throwable throwable) -> {
                    // On a network failure the layouts are chosen from whatever cartItems already
                    // holds, so a failure on the first load shows the empty state.
                    if (cartItems == null) cartItems = new ArrayList<>();
                    if (cartItems.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        dataLayout.setVisibility(View.GONE);
                        manageView.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        dataLayout.setVisibility(View.VISIBLE);
                        manageView.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                    handleError(throwable, this);
                    hideLoading();
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateGoodsNum(int goodsId, long goodsNum) {
        showLoading();
        ApiClientB.getInstance(this).create(ApiService.class)
                .editCart(goodsId, goodsNum)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe((BooleanResultInfo booleanResultInfo) -> {
                    hideLoading();
                    if (booleanResultInfo.getCode() != 0) {
                        onError2(booleanResultInfo.getMessage());
                    }
                    onData(booleanResultInfo.toString());
                }, (Throwable throwable) -> {
                    handleError(throwable, this);
                    hideLoading();
                });
    }

    @Override
    protected void initView(ViewDataBinding dataBinding, Bundle savedInstanceState) {
        initViews();
        // initViews must run first because the loadCart callbacks write to the views it looks up.
        loadCart();
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        setClickListeners(backLayout, manageLayout, allSelectLayout, checkoutView, goAroundView);
    }

    @Override
    public void updateSummary(List<ShoppingCarListInfo.DataBean.ListBean> listItems) {
        double itemPrice = 0;
        double itemScore = 0;
        int itemSelected = 0;
        for (int i = 0; i < listItems.size(); i++) {
            if (listItems.get(i).isSelected()) {
                // Double.parseDouble throws NumberFormatException if a price string is not
                // numeric.
                itemPrice = itemPrice + Double.parseDouble(listItems.get(i).getPrice()) * listItems.get(i).getGoods_num();
                itemScore = itemScore + Double.parseDouble(listItems.get(i).getScore()+"") * listItems.get(i).getGoods_num();
                itemSelected++;
            }
        }
        // The select-all icon and allSelected follow this count. Selecting the last item by hand
        // turns select-all on, and unselecting any item turns it off.
        if (itemSelected == listItems.size()) {
            selectAllIcon.setBackgroundResource(R.mipmap.refund_apply_select);
            allSelected = true;
        } else {
            selectAllIcon.setBackgroundResource(R.mipmap.refund_apply_unselect);
            allSelected = false;
        }
        // Checkout is enabled exactly when at least one item is selected.
        if (itemSelected == 0) {
            checkoutView.setTextColor(Color.parseColor("#666666"));
            checkoutView.setBackgroundColor(Color.parseColor("#e1e1e1"));
            checkoutView.setClickable(false);
            checkoutView.setEnabled(false);
        } else {
            checkoutView.setTextColor(Color.parseColor("#ffffff"));
            checkoutView.setBackgroundColor(Color.parseColor("#7fd6be"));
            checkoutView.setClickable(true);
            checkoutView.setEnabled(true);
        }
        // A zero score hides the plus sign and the score views, so only the price shows.
        if (itemScore == 0) {
            priceView.setText(itemPrice + "");
            addView.setVisibility(View.GONE);
            scoreView.setVisibility(View.GONE);
            scoreTextView.setVisibility(View.GONE);
        } else {
            priceView.setText(itemPrice + "");
            scoreView.setText(itemScore + "");
            addView.setVisibility(View.VISIBLE);
            scoreView.setVisibility(View.VISIBLE);
            scoreTextView.setVisibility(View.VISIBLE);
        }
        // Only the data layout is swapped for the empty one; the manage and bottom bars keep their
        // current visibility.
        if (listItems.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the request code used when opening ConfirmOrderActivity. The cart is reloaded and
        // the selection totals are cleared whatever resultCode comes back.
        switch (requestCode) {
            case 105:
                loadCart();
                selectAllIcon.setBackgroundResource(R.mipmap.refund_apply_unselect);
                allSelected = false;
                totalPrice = 0;
                totalScore = 0;
                priceView.setText("0.00");
                addView.setVisibility(View.GONE);
                scoreView.setVisibility(View.GONE);
                scoreTextView.setVisibility(View.GONE);
                checkoutView.setTextColor(Color.parseColor("#666666"));
                checkoutView.setBackgroundColor(Color.parseColor("#e1e1e1"));
                checkoutView.setClickable(false);
                checkoutView.setEnabled(false);
                break;
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.layout_all_select:
                if (!allSelected) {
                    selectAllIcon.setBackgroundResource(R.mipmap.refund_apply_select);
                    allSelected = true;
                    totalPrice = 0;
                    totalScore = 0;
                    for (int i = 0; i < cartItems.size(); i++) {
                        cartItems.get(i).setSelected(true);
                        // Uses the same sums as updateSummary, but stores them in the totalPrice
                        // and totalScore fields.
                        totalPrice = totalPrice + Double.parseDouble(cartItems.get(i).getPrice()) * cartItems.get(i).getGoods_num();
                        totalScore = totalScore + Double.parseDouble(cartItems.get(i).getScore()+"") * cartItems.get(i).getGoods_num();
                    }
                    if (totalScore == 0) {
                        priceView.setText(totalPrice + "");
                        addView.setVisibility(View.GONE);
                        scoreView.setVisibility(View.GONE);
                        scoreTextView.setVisibility(View.GONE);
                    } else {
                        priceView.setText(totalPrice + "");
                        scoreView.setText(totalScore + "");
                        addView.setVisibility(View.VISIBLE);
                        scoreView.setVisibility(View.VISIBLE);
                        scoreTextView.setVisibility(View.VISIBLE);
                    }
                    checkoutView.setClickable(true);
                    checkoutView.setEnabled(true);
                    checkoutView.setTextColor(Color.parseColor("#ffffff"));
                    checkoutView.setBackgroundColor(Color.parseColor("#7fd6be"));
                } else {
                    selectAllIcon.setBackgroundResource(R.mipmap.refund_apply_unselect);
                    allSelected = false;
                    for (int i = 0; i < cartItems.size(); i++) {
                        cartItems.get(i).setSelected(false);
                    }
                    totalPrice = 0;
                    totalScore = 0;
                    priceView.setText("0.00");
                    addView.setVisibility(View.GONE);
                    scoreView.setVisibility(View.GONE);
                    scoreTextView.setVisibility(View.GONE);
                    checkoutView.setTextColor(Color.parseColor("#666666"));
                    checkoutView.setBackgroundColor(Color.parseColor("#e1e1e1"));
                    checkoutView.setClickable(false);
                    checkoutView.setEnabled(false);
                }
                // The adapter redraws from the flags set above. cartAdapter is only created once
                // loadCart succeeds, so that must have happened before this tap.
                cartAdapter.notifyDataSetChanged();
                break;
            case R.id.layout_manage:
                // Toggles manage mode: the bottom button switches between delete and checkout, and
                // the totals row is hidden while deleting. Item selection is kept across the
                // switch.
                if (checkoutMode) {
                    manageView.setText("完成");
                    checkoutView.setText("删除");
                    checkoutMode = false;
                    totalLayout.setVisibility(View.INVISIBLE);
                } else {
                    manageView.setText("管理");
                    checkoutView.setText("去结算");
                    checkoutMode = true;
                    totalLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_go_around:
                // Opens ShoubaShopActivity with a title and type extra so the user can browse for
                // more goods.
                startActivity(new Intent(this, ShoubaShopActivity.class)
                        .putExtra("titleName","示例商店")
                        .putExtra("type",1)
                );
                break;
            case R.id.tv_shop_cart:
                // Both lists are rebuilt from the current flags; selectedGoods holds only the
                // goods id and quantity for the order screen.
                selectedItems.clear();
                selectedGoods.clear();
                for(int i=0;i<cartItems.size();i++){
                    if(cartItems.get(i).isSelected()){
                        selectedItems.add(cartItems.get(i));
                        selectedGoods.add(new GoodSListBean.DataBean( cartItems.get(i).getGoods_id(), cartItems.get(i).getGoods_num()));
                    }
                }
                if (!checkoutMode) {
                    ConfirmDialog dialog2 = new ConfirmDialog();
                    dialog2.showDialog(this, getSupportFragmentManager());
                    dialog2.setContent(1, "温馨提示", "确认删除此商品？", "取消", "删除");
                    // Dialog result 1 cancels with no action; 2 deletes the items collected above.
                    dialog2.setListener(integer -> {
                        switch (integer) {
                            case 1:
                                break;
                            case 2:
                                deleteGoods(selectedItems);
                                break;
                        }
                    });
                } else {
                    // selectedGoods is passed as a Serializable extra, and the 105 request code
                    // routes the return to onActivityResult.
                    startActivityForResult(
                            new Intent(this, ConfirmOrderActivity.class)
                                    .putExtra("type", 8)//购物车里面 ，type传8，
                                    .putExtra("dataBeanList", (Serializable) selectedGoods)
                                    .putExtra("goodsDetail",2)
                            , 105);
                }
                break;
        }
    }
}
