/*
 * Shows one tab of paged orders, filtered by the status code and type read from the fragment
 * arguments. initData requests a page, and showOrderList either replaces the list on page 1 or
 * appends to it. The adapter reports order actions through OrderActionListener, which leads to a
 * confirm dialog, a RefundStatusRequester call or another activity. Requester results come back as
 * EdOrderStatuesEvent on EventBus, and orderType patches or removes the matching entry. The page,
 * refreshing and loadingMore fields are shared between the refresh and load-more listeners, the
 * response handlers and setUserVisibleHint, and orders is the same list the adapter displays.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.RetailOrderAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.EdOrderListInfo;
import com.ixvato.ixvato.bean.eventbus.EdOrderStatuesEvent;
import com.ixvato.ixvato.bean.eventbus.EdUpdataOrderListTitleEvent;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.EdAplyStatuesActivity;
import com.ixvato.ixvato.view.activity.EdRefundApplyActivity;
import com.ixvato.ixvato.view.activity.EvaluateOrderActivity;
import com.ixvato.ixvato.view.activity.PayGoodsCostActivity;
import com.ixvato.ixvato.view.activity.RetailOrderDetailActivity;
import com.ixvato.ixvato.widget.CustomLinearLayoutManager;
import com.ixvato.ixvato.widget.RefundStatusRequester;
import com.ixvato.ixvato.widget.custom.LoadingAnimationDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class OrderListFragment extends BaseFragment implements RetailOrderAdapter.OrderActionListener {
    private RecyclerView recyclerView;
    private RetailOrderAdapter adapter;
    private List<EdOrderListInfo.DataBean.ArrBean> orders = new ArrayList<>();
    /**
     * Set true in initView and false in onDestroy. It lets setUserVisibleHint skip reloading
     * before the views and the dialog exist.
     */
    private boolean initialized;
    private String statusCode;
    /**
     * True from a load-more request until its response. The error handler uses it to roll back
     * page, and setUserVisibleHint uses it to avoid starting a second request.
     */
    private boolean loadingMore;
    /**
     * Starts true and is set false only by load-more. On error it chooses whether to finish the
     * refresh or the load-more indicator.
     */
    private boolean refreshing = true;
    /**
     * 1-based page number sent to getOrderList.
     */
    private int page;
    private RelativeLayout noDataLayout;
    private SmartRefreshLayout refreshLayout;
    private LoadingAnimationDialog loadingDialog6;
    /**
     * Read from the "type" argument. onPay maps 1 to payType 6 and 2 to payType 7.
     */
    private int type;
    private CustomLinearLayoutManager layoutManager;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_retail_order, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_retail_order);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        noDataLayout = view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The dialog is shown here and dismissed by either callback in initData.
        loadingDialog6 = new LoadingAnimationDialog(activity);
        loadingDialog6.show();
        initialized = true;
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        page = 1;
        // A missing "type" argument reads as 0, and onPay then adds no payType extra.
        statusCode = getArguments().getString("status_code");
        type = getArguments().getInt("type");
        //配置线性布局管理器
        layoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }
    @Override
    public void onCancel(int quantity) {
        // The int argument is used as an index into orders, not as a count.
        showConfirmDialog("取消订单", "您好,您确定要取消商品订单？", quantity);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 105 comes from the evaluate, refund-apply and apply-status screens, and only
        // RESULT_OK reloads page 1. Request 115 comes from payment and reloads whatever the
        // result.
        if (requestCode == 105
                && resultCode == Activity.RESULT_OK) {
            page = 1;
            loadingDialog6.show();
            initData(null, null);
        }
        if (requestCode == 115) {
            page = 1;
            loadingDialog6.show();
            initData(null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        initialized = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Button 1 ("取消") closes without action. Button 2 shows loading and picks the requester call
     * by comparing the title text, so the titles passed by onCancel and onDelete must stay in sync
     * with these comparisons. The result arrives later through orderType.
     */
    public void showConfirmDialog(String title, String hint, final int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.showDialog(getContext(), getActivity().getSupportFragmentManager());
        confirmDialog.setContent(1, title, hint, "取消", "确定");
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onButtonClick(int which) {
                if (1 == which) {
                    return;
                } else if (2 == which) {
                    showLoading();
                    if (TextUtils.equals("取消订单", title)) {
                        RefundStatusRequester.approveRefund(orders.get(position).getOrder_info_no(),statusCode,position);
                    } else if (TextUtils.equals("删除订单", title)) {
                        RefundStatusRequester.rejectRefund(orders.get(position).getOrder_info_no(),statusCode,position);
                    }
                }
            }
        });
    }

    @Override
    public void onDelete(int quantity) {
        showConfirmDialog("删除订单", "您好,您确定要删除商品订单？", quantity);

    }

    @Override
    public void onLogistics(int quantity) {
        AppUtils.showToastNow(AppContext.context, "查看物流");
    }

    @Override
    public void onPay(int amount) {
        // The order number is read at the given position. The payment screen returns with request
        // 115, which reloads page 1.
        Intent intent = new Intent(activity, PayGoodsCostActivity.class);
        intent.putExtra("shopTypeOrder", 5);
        intent.putExtra("order_info_no", orders.get(amount).getOrder_info_no());
        if(type==1){
            intent.putExtra("payType", 6);
        }else if(type==2){
            intent.putExtra("payType", 7);
        }
        startActivityForResult(intent, 115);
    }

    @Override
    public void onConfirmReceipt(int quantity) {
        showLoading();
        // The requester result comes back as an event with type 3, which opens the apply-status
        // screen.
        RefundStatusRequester.finishRefund(orders.get(quantity).getOrder_info_no(),statusCode,quantity);
    }

    @Override
    public void onComment(int quantity) {
        // Returning RESULT_OK from the evaluation screen reloads page 1 through onActivityResult.
        startActivityForResult(new Intent(activity, EvaluateOrderActivity.class).putExtra("order_info_no",
                orders.get(quantity).getOrder_info_no()), 105);
    }

    @Override
    public void onApplyRefund(int quantity) {
        startActivityForResult(new Intent(activity, EdRefundApplyActivity.class).putExtra("order_info_id", orders.get(quantity).getOrder_info_no()), 105);
    }

    /**
     * Handles results posted for RefundStatusRequester calls. Loading is hidden before the filter.
     * The method returns early unless event.orderType is the same String reference as this
     * fragment's statusCode, the value passed to the requester.
     */
    @Subscribe
    public void orderType(EdOrderStatuesEvent event) {
        if (event != null) {
            hideLoading();
            if (event.orderType != statusCode) {
                return;
            }
            if (event.edRefundApplyInfo != null) {
                if (event.edRefundApplyInfo.getCode() == 0) {
                    // Type 1 marks the entry cancelled in place and leaves "del" as its only
                    // button. Type 2 removes the entry and posts a title-update event. Type 3
                    // opens the apply-status screen with type 9 under request 105.
                    switch (event.type) {
                        case 1:
                            AppUtils.showToastNow(AppContext.context, "取消订单成功");
                            orders.get(event.position).setOrder_status(22);
                            orders.get(event.position).setShow_status(7);
                            orders.get(event.position).setShow_status_text("已取消");
                            orders.get(event.position).getStatus_button().clear();
                            orders.get(event.position).getStatus_button().add("del");
                            adapter.notifyDataSetChanged();
                            break;
                        case 2:
                            AppUtils.showToastNow(AppContext.context, "删除订单成功");
                            EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
                            orders.remove(event.position);
                            adapter.notifyDataSetChanged();
                            break;
                        case 3:
                            startActivityForResult(new Intent(this.activity, EdAplyStatuesActivity.class)
                                    .putExtra("type", 9).putExtra("order_info_id", event.order_info_no), 105);
                            break;
                        default:
                            break;
                    }

                } else {
                    onError2(event.edRefundApplyInfo.getMessage());
                }
                // The response is passed to onData for both success and non-zero codes.
                onData(event.edRefundApplyInfo.toString());
            }
            // A failed request shows a toast matching its type, then passes the throwable to
            // handleError.
            if (event.throwable != null) {
                switch (event.type) {
                    case 1:
                        AppUtils.showToastNow(AppContext.context, "取消订单失败");
                        break;
                    case 2:
                        AppUtils.showToastNow(AppContext.context, "删除订单失败");
                        break;
                    case 3:
                        AppUtils.showToastNow(AppContext.context, "确认收货失败");
                        break;
                    default:
                        break;
                }
                handleError(event.throwable, this);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // The request uses the current type, statusCode and page. Callers set page, refreshing and
        // loadingMore before calling this.
        ApiClientB.getInstance(AppContext.context).create(ApiService.class)
                .getOrderList(type, statusCode, page).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<EdOrderListInfo>() {
            @Override
            public void accept(EdOrderListInfo edOrderListInfo) throws Exception {
                loadingDialog6.dismiss();
                if (edOrderListInfo.getCode() == 0) {
                    showOrderList(edOrderListInfo);
                } else {
                    onError2(edOrderListInfo.getMessage());
                }
                onData(edOrderListInfo.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadingDialog6.dismiss();
                // A failed load-more undoes the increment done in onLoadMore. Example: page 3
                // becomes 4 for the request, and a failure returns it to 3.
                if (loadingMore) {
                    page--;
                }
                loadingMore = false;
                if (refreshing) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                handleError(throwable, OrderListFragment.this);
            }
        });
    }

    private void showOrderList(EdOrderListInfo edOrderListInfo) {
        // A refresh or a first load replaces orders with the response list and builds a new
        // adapter over it. Load-more appends to that same list and notifies the adapter.
        if (page == 1 && !loadingMore) {
            refreshLayout.finishRefresh(true);
            orders = edOrderListInfo.getData().getArr();
            adapter = new RetailOrderAdapter(getContext(), R.layout.rlv_item_retail_order, orders, this);
            recyclerView.setAdapter(adapter);
        } else {
            refreshLayout.finishLoadMore(true);
            loadingMore = false;
            orders.addAll(edOrderListInfo.getData().getArr());
            adapter.notifyDataSetChanged();
            // Example: with all_page 3, loading more from page 3 requests page 4, appends whatever
            // comes back, sets page back to 3 and shows the "no more data" toast.
            if (page > edOrderListInfo.getData().getAll_page()) {
                page = edOrderListInfo.getData().getAll_page();
                AppUtils.showToastNow(AppContext.context, "没有更多数据了!");
            }
        }
        // A null or empty list hides the refresh layout and shows the no-data view.
        if (orders == null || orders.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        // The listener is set again after every response because the adapter may have been
        // replaced. A click opens the detail screen for that order's number.
        adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder baseViewHolder, int position) {
                startActivity(new Intent(getContext(), RetailOrderDetailActivity.class).putExtra("order_info_id",
                        String.valueOf(orders.get(position).getOrder_info_no())));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder baseViewHolder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A pull-to-refresh resets to page 1 and marks refreshing, so an error finishes
                // the refresh indicator.
                page = 1;
                refreshing = true;
                loadingDialog6.show();
                initData(null, null);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page is raised before the request and is lowered again if the request fails.
                page++;
                refreshing = false;
                loadingMore = true;
                initData(null, null);
            }
        });
    }
    /**
     * A tab that becomes visible after initView reloads page 1 unless a load-more is running. A
     * tab that is hidden dismisses the dialog and stops both indicators; the null checks cover
     * calls made before initView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!initialized) {
                return;
            }
            if (!loadingMore) {
                loadingDialog6.show();
                page = 1;
                initData(null, null);
            }
        } else {
            if (loadingDialog6 != null) {
                loadingDialog6.dismiss();
            }

            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        }
    }


}
