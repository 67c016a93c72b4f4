/*
 * Shows the user's bank cards as a single-choice list and hands the chosen card's name back to the
 * calling screen. initView attaches a GenericRvAdapter over bankCards. initData fills that same
 * list from the server and refreshes the adapter. A tap on a row moves selectedIndex and redraws
 * every row. The response handler reaches the adapter through getBinding().rvBank.getAdapter(), so
 * it relies on initView having set it. Confirming puts the name under the key bank_name in the
 * result Intent and closes the screen.
 */
package com.ixvato.ixvato.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.EdBankCardListInfo;
import com.ixvato.ixvato.bean.EdBankCardListInfo.BankCardBean;
import com.ixvato.ixvato.databinding.ActivityChoseBankCardBinding;
import com.ixvato.ixvato.databinding.BaseTitleBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择银行卡
 */
public final class ChoseBankCardActivity extends BaseActivity<ActivityChoseBankCardBinding> {

    /**
     * 银行卡列表
     */
    private List<BankCardBean> bankCards = new ArrayList<>();

    /**
     * 已选择的银行卡位置
     */
    private int selectedIndex;

    /**
     * Lazily created cache of views by id, filled by findCachedViewById.
     */
    private HashMap viewCache;

    /**
     * The back arrow and the confirm button are looked up null-safely, so a missing binding or
     * title bar puts a null entry in the array rather than throwing; the clicks themselves are
     * handled in onClick.
     */
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        ActivityChoseBankCardBinding binding = getBinding();
        BaseTitleBinding baseTitle;
        View backView;
        if (binding != null && (baseTitle = binding.baseTitle) != null) {
            backView = baseTitle.layoutArrowBack;
        } else {
            backView = null;
        }
        ActivityChoseBankCardBinding sureBinding = getBinding();
        setClickListeners(new View[]{backView, sureBinding != null ? sureBinding.btnSure : null});
    }

    /**
     * Sets the title and attaches the adapter; the adapter calls the local renderer once per row
     * with the row view, its BankCardBean and its position.
     */
    @Override
    protected void initView(ActivityChoseBankCardBinding binding, Bundle savedInstanceState) {
        if (binding != null) {
            BaseTitleBinding baseTitle = binding.baseTitle;
            if (baseTitle != null) {
                TextView textView = baseTitle.tvTitle;
                if (textView != null) {
                    textView.setText("选择银行卡");
                }
            }
        }
        /**
         * 绑定适配器
         */
        if (binding != null) {
            /**
             * 绑定列表项并处理选中
             */
            final class BankCardItemRenderer implements Function3<View, BankCardBean, Integer, Unit> {

                /**
                 * Function3 must return a value, so this delegates the drawing to bindItem and
                 * returns Unit.INSTANCE.
                 */
                @Override
                public Unit invoke(View itemView, BankCardBean data, Integer index) {
                    bindItem(itemView, data, index);
                    return Unit.INSTANCE;
                }

                public final void bindItem(View itemView, BankCardBean data, final int index) {
                    // The default bank image shows both while the icon loads and when the load
                    // fails; dontAnimate disables Glide's transition when a row is drawn again.
                    Glide.with(ChoseBankCardActivity.this).load(data.getIcon()).placeholder(R.mipmap.bank_default).error(R.mipmap.bank_default).dontAnimate().into((ImageView) itemView.findViewById(R.id.iv_bank));
                    TextView bankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
                    bankName.setText(data.getBank_name());
                    ((ImageView) itemView.findViewById(R.id.iv_check)).setImageResource(selectedIndex == index ? R.mipmap.refund_apply_select : R.mipmap.refund_apply_unselect);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the already-selected row does nothing. With row 0 selected,
                            // tapping row 2 sets selectedIndex to 2, and the full refresh redraws
                            // every row so row 0 shows unselected and row 2 selected.
                            if (selectedIndex != index) {
                                selectedIndex = index;
                                if (binding != null) {
                                    RecyclerView recyclerView = binding.rvBank;
                                    if (recyclerView != null) {
                                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

            RecyclerView recyclerView = binding.rvBank;
            if (recyclerView != null) {
                recyclerView.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_chose_bank, bankCards, new BankCardItemRenderer()));
            }
        }
    }

    /**
     * Shows the loader, then fetches the card list through ioMainTransformer so the handlers below
     * run with their results on the main thread; both handlers hide the loader first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoading();
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class).getBankCardList()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdBankCardListInfo>() {
                    @Override
                    public void accept(EdBankCardListInfo edBankCardListInfo) {
                        hideLoading();
                        // Code 0 is success; any other code only shows the server message.
                        // onData runs in both cases.
                        if (edBankCardListInfo.getCode() == 0) {
                            // addAll appends to whatever bankCards already holds rather than
                            // replacing it.
                            bankCards.addAll(edBankCardListInfo.getData());
                            // An empty list shows the no-data view and hides the list; a non-empty
                            // one does the reverse.
                            if (bankCards.size() == 0) {
                                getBinding().rlvNoData.setVisibility(View.VISIBLE);
                                getBinding().rvBank.setVisibility(View.GONE);
                            } else {
                                getBinding().rlvNoData.setVisibility(View.GONE);
                                getBinding().rvBank.setVisibility(View.VISIBLE);
                            }
                            // Refreshes the adapter attached in initView so the rows appear.
                            getBinding().rvBank.getAdapter().notifyDataSetChanged();
                        } else {
                            onError2(edBankCardListInfo.getMessage());
                        }
                        onData(edBankCardListInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        handleError(throwable, ChoseBankCardActivity.this);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitiy_chose_bank_card;
    }

    /**
     * Creates viewCache on first use, returns a cached view if present, and otherwise calls
     * findViewById and stores the result. A null result is stored too, but because get then
     * returns null again, the next call repeats the search.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }

    /**
     * Later lookups go back to findViewById; if the cache was never created, nothing happens.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // A result is set only when selectedIndex lies inside the list. With an empty
                // list, 0 < 0 fails and no result is set.
                if (this.selectedIndex < this.bankCards.size()) {
                Intent data = new Intent();
                data.putExtra("bank_name", this.bankCards.get(this.selectedIndex).getBank_name());
                setResult(RESULT_OK, data);
                }
            // The confirm case has no break, so execution continues here: confirming always ends
            // in finish(), with or without a result, just as the back arrow does.
            case R.id.layout_arrow_back:
                finish();
            default:
        }
    }}
