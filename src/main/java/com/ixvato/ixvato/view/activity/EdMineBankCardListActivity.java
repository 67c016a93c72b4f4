/*
 * Shows the user's bank cards and lets them edit or delete a card, or go bind a new one.
 * initListeners loads the cards from the server and hands them to showBankCards.
 * EdDeleteBankCardEvent, received over EventBus, either opens the edit screen or asks for
 * confirmation and then calls deleteBankCard. A successful return from the bind screen (request
 * 101) or the edit screen (request 102) reloads the list. Only a bind sets isDataChanged, so that
 * leaving the screen reports RESULT_OK to the caller. The activity registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.EdMineBankCardListAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdMineBankCardListInfo;
import com.ixvato.ixvato.bean.EdRefundApplyInfo;
import com.ixvato.ixvato.bean.eventbus.EdDeleteBankCardEvent;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EdMineBankCardListActivity extends BaseActivity {

    private LinearLayoutManager layoutManager;
    private RecyclerView rlvBankCardList;
    private RelativeLayout layoutBack,tvNoData,layoutManage;
    /**
     * Backing list for the adapter; the position carried by EdDeleteBankCardEvent indexes straight
     * into it, so its order has to match the rows shown.
     */
    private List<EdMineBankCardListInfo.DataBean> bankCards = new ArrayList<>();
    private TextView tvTitle,tvManage,tvBindBankCard;
    private EdMineBankCardListAdapter adapter;
    /**
     * Starts false, is flipped by the manage button in onClick, and is pushed to the adapter after
     * every flip.
     */
    private boolean isEditMode;    //标识是否进入编辑模式
    /**
     * Set only when a bind returns RESULT_OK; the back arrow and the back key read it to decide
     * whether the caller gets RESULT_OK.
     */
    private boolean isDataChanged;  //数据是否改变


    /**
     * Looks up the views and attaches a vertical list with an empty adapter; the cards arrive
     * later through showBankCards.
     */
    private void initView() {

        layoutBack = findViewById(R.id.layout_arrow_back);
        layoutManage = findViewById(R.id.layout_manage);
        tvManage = findViewById(R.id.tv_manage);
        tvTitle = findViewById(R.id.tv_title);
        rlvBankCardList = findViewById(R.id.rlv_mine_bank_card_list);
        tvNoData = findViewById(R.id.tv_no_data);
        tvBindBankCard = findViewById(R.id.tv_bind_bank_card);

        tvTitle.setText("我的银行卡");
        layoutManager = new LinearLayoutManager(this);
        rlvBankCardList.setLayoutManager(layoutManager);
        adapter = new EdMineBankCardListAdapter(this);
        rlvBankCardList.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    public void deleteBankCard(int id, final int position){
        showLoading();
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .deleteBankCard(id)
                .compose(RxSchedulers.<EdRefundApplyInfo>ioMainTransformer())
                .subscribe(new Consumer<EdRefundApplyInfo>() {
                    @Override
                    public void accept(EdRefundApplyInfo info) throws Exception {
                        hideLoading();
                        if (info.getCode() == 0) {
                            bankCards.remove(position);
                            if (adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                            // Removing the last card switches to the empty state: the list and
                            // manage button are hidden, and the empty text and bind button are
                            // shown.
                            if (bankCards.size()==0){
                                tvNoData.setVisibility(View.VISIBLE);
                                rlvBankCardList.setVisibility(View.GONE);
                                tvBindBankCard.setVisibility(View.VISIBLE);
                                layoutManage.setVisibility(View.GONE);
                            }
                        } else {
                            onError2(info.getMessage());
                        }
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        handleError(throwable,EdMineBankCardListActivity.this);
                    }
                });
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // call from failing; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isDataChanged = false;
        initView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // All three clicks are handled in onClick below.
        setClickListeners(layoutBack,tvBindBankCard,layoutManage);
    }

    /**
     * The response carries at most one card. When data is null, the empty state is shown;
     * otherwise that single card becomes the only item. The manage button is made invisible in
     * both branches.
     */
    public void showBankCards(EdMineBankCardListInfo info) {
        bankCards.clear();
        if (info.getData()==null){
            tvNoData.setVisibility(View.VISIBLE);
            tvBindBankCard.setVisibility(View.VISIBLE);
            rlvBankCardList.setVisibility(View.GONE);
        }else{
            tvNoData.setVisibility(View.GONE);
            tvBindBankCard.setVisibility(View.GONE);
            rlvBankCardList.setVisibility(View.VISIBLE);
            bankCards.add(info.getData());
            // The adapter gets the same list object that deleteBankCard later removes rows from.
            adapter.setItems(bankCards);
        }
        layoutManage.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        showLoading();
        ApiClientA.getInstance(getApplicationContext())
                .create(ApiService.class)
                .getMyBankCards()
                .compose(RxSchedulers.<EdMineBankCardListInfo>ioMainTransformer())
                .subscribe(new Consumer<EdMineBankCardListInfo>() {
                    @Override
                    public void accept(EdMineBankCardListInfo info) throws Exception {
                        hideLoading();
                        if (info.getCode()==0){
                            showBankCards(info);
                        }else{
                            onError2(info.getMessage());
                        }
                        onData(info.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        handleError(throwable,EdMineBankCardListActivity.this);
                    }
                });
    }




    @Subscribe
    public void deleteBankCardEvent(final EdDeleteBankCardEvent event) {
        if (event!=null){
            if (event.edit){
                startActivityForResult(new Intent(this, EditBankActivity.class)
                        .putExtra("id",String.valueOf(bankCards.get(event.position).getId()))
                        .putExtra("name",bankCards.get(event.position).getName()),102);
            }else{
                if (bankCards!=null){
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.showDialog(activity, getSupportFragmentManager());
                    confirmDialog.setContent(1,"温馨提示","确定要删除银行卡吗?","取消","删除");
                    confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onButtonClick(int index) {
                           if (1==index){
                               ToastUtils.showShortToast("取消");
                           }else if (2==index){
                               // The index is read when the button is pressed, from the final
                               // event captured by the listener.
                               deleteBankCard(bankCards.get(event.position).getId(),event.position);
                           }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_mine_bank_card_list_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes fall through to the reload; any other code, or a result that is not
        // OK, returns without reloading. For example, a bind that returns OK marks the data as
        // changed and reloads, while an edit that returns OK only reloads.
        if (requestCode==101&&resultCode==RESULT_OK){
            isDataChanged = true;
        }else if (requestCode==102&&resultCode==RESULT_OK){

        }else{
            return;
        }
        initListeners(null);
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        int id = view.getId();
        // Returning RESULT_OK only after a bind tells the caller that the card set has changed.
        if (id == R.id.layout_arrow_back) {
            if (isDataChanged) {
                setResult(RESULT_OK);
            }
            finish();
        } else if (id == R.id.tv_bind_bank_card) {
            //绑定银行卡
            startActivityForResult(new Intent(this, BindBankCardActivity.class), 101);

        } else if (id == R.id.layout_manage) {    //管理按钮
            // The label shows the action the next tap will take, and the colour changes with it;
            // the adapter receives the new mode after either branch.
            if (!isEditMode) {
                isEditMode = true;
                tvManage.setText("完成");
                tvManage.setTextColor(getResources().getColor(R.color.btn_bg3));
            } else {
                isEditMode = false;
                tvManage.setText("编辑");
                tvManage.setTextColor(getResources().getColor(R.color.visitor_bg));
            }
            adapter.setEditMode(isEditMode);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back arrow, so the hardware back key also reports RESULT_OK after a bind.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isDataChanged) {
                setResult(RESULT_OK);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
