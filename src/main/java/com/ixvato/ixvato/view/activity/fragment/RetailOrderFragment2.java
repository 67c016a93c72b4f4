/*
 * Shows one tab of the retail order list: orders for the type and status_code arguments are paged
 * in from getOrderList and acted on through the adapter's OrderActionListener callbacks. initData
 * is the only loader; pull-to-refresh, load-more, becoming visible and returning from the pay,
 * evaluate or refund screens all set page and call it again, and showOrderList either rebuilds the
 * adapter or appends to it. Cancel, delete and confirm-receipt requests go to
 * RefundStatusRequester, and their outcomes come back as EdOrderStatuesEvent over EventBus,
 * registered in initView and unregistered in onDestroy. The flags refreshing, loadingMore and
 * started decide which animation ends and whether a tab reloads when it becomes visible.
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

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 零售订单列表 子fragment
 */

public class RetailOrderFragment2  extends BaseFragment implements RetailOrderAdapter.OrderActionListener {
    /**
     * Read from the arguments in initView; sent with each list request and each
     * RefundStatusRequester call, and compared with event.orderType so a tab handles only the
     * events that belong to it.
     */
    private String statusCode;
    /**
     * Reassigned to the response's list on a first-page load, then appended to for later pages;
     * the adapter is rebuilt whenever it is reassigned.
     */
    private List<EdOrderListInfo.DataBean.ArrBean> orders = new ArrayList<>();
    private RecyclerView recyclerView;
    private RetailOrderAdapter adapter;
    private CustomLinearLayoutManager layoutManager;
    /**
     * Set to 1 in initView and by every reload; raised only by load-more.
     */
    private int page;
    /**
     * True from a pull-up until its response is shown or fails; while it is true, becoming visible
     * does not reload, and a failure gives the page back.
     */
    private boolean loadingMore;
    private SmartRefreshLayout refreshLayout;
    /**
     * True from initView until onDestroy; setUserVisibleHint reloads only in that span, so a hint
     * arriving before the views exist does not load.
     */
    private boolean started;
    private RelativeLayout noDataLayout;
    /**
     * Starts true, is set false by load-more and true by pull-to-refresh; endFailedLoad uses it to
     * choose which animation to end.
     */
    private boolean refreshing = true;
    /**
     * Read from the arguments; sent with every list request and used by onPay to pick payType 6 or
     * 7.
     */
    private int type;
    private LoadingAnimationDialog loadingDialog5;
    /** A failed load gives back a load-more's page and ends the refresh or load-more. */
    private void endFailedLoad() {
        // Example: a pull-up for page 3 that fails sets page back to 2, so the next pull-up asks
        // for page 3 again.
        if (loadingMore) {
            page--;
        }
        loadingMore = false;
        if (refreshing)
            refreshLayout.finishRefresh(false);
        else
            refreshLayout.finishLoadMore(false);
    }

    private void showOrderList(EdOrderListInfo orderList) {
        //刷新显示数据
        if (page == 1 && !loadingMore) {
            refreshLayout.finishRefresh(true);
            orders = orderList.getData().getArr();
            adapter = new RetailOrderAdapter(getContext(), R.layout.rlv_item_retail_order, orders, this);
            recyclerView.setAdapter(adapter);
        } else {
            refreshLayout.finishLoadMore(true);
            loadingMore = false;
            orders.addAll(orderList.getData().getArr());
            // If no first page was ever shown, for example after it failed, the adapter is created
            // here on the appended list.
            if (adapter == null) {
                adapter = new RetailOrderAdapter(getContext(), R.layout.rlv_item_retail_order, orders, this);
                recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            // Example: all_page 3 and page 4 sets page back to 3 and shows a toast; the items from
            // page 4 have still been appended, and the next pull-up asks for page 4 again.
            if (page>orderList.getData().getAll_page()){
                page=orderList.getData().getAll_page();
                AppUtils.showToastNow(AppContext.context, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86!");
            }
        }
        // Decides visibility from the whole list after the merge; while orders is empty, the
        // refresh layout is hidden and only the no-data layout shows.
        if (orders!=null&&orders.size()!=0){
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }else {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        // Reattached after every load because the adapter may be a new instance; a tap opens the
        // detail screen with the item's order_info_no passed as order_info_id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                startActivity(new Intent(getContext(), RetailOrderDetailActivity.class).
                        putExtra("order_info_id", String.valueOf(orders.get(position).getOrder_info_no())));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all_retail_order, container, false);
        recyclerView = v.findViewById(R.id.rlv_retail_order);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        noDataLayout = v.findViewById(R.id.tv_no_data);
        return v;
    }
    /**
     * 取消/删除订单 确认弹出框
     */
    public void showConfirmDialog(String title,String message,int position) {
        // A new dialog is created on each call. Button 1 only closes it. Button 2 shows the
        // loading indicator and picks the request by comparing title with the two title strings
        // that onCancel and onDelete pass: the cancel title calls approveRefund and the delete
        // title calls rejectRefund. The outcomes arrive later in orderType.
        ConfirmDialog mConfirmDialog = new ConfirmDialog();
        mConfirmDialog.showDialog(getContext(), getActivity().getSupportFragmentManager());
        mConfirmDialog.setContent(1, title,message , "\u53d6\u6d88", "\u786e\u5b9a");
        mConfirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onButtonClick(int index) {
                if (1 == index) {
                    return;
                } else if (2 == index) {
                    showLoading();
                    if (TextUtils.equals("\u53d6\u6d88\u8ba2\u5355", title)){
                        RefundStatusRequester.approveRefund(orders.get(position).getOrder_info_no(),statusCode,position);
                    }else if (TextUtils.equals("\u5220\u9664\u8ba2\u5355",title)){
                        RefundStatusRequester.rejectRefund(orders.get(position).getOrder_info_no(),statusCode,position);
                    }

                }

            }
        });
    }

    @Override
    protected void initView(View v, Bundle bundle) {
        // Shown on first view creation and dismissed by the first response or failure in initData.
        loadingDialog5 = new LoadingAnimationDialog(activity);
        loadingDialog5.show();
        started = true;
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        page = 1;
        // The arguments must be present; a missing status_code gives null, and a missing type
        // gives 0, which leaves payType unset in onPay.
        statusCode = getArguments().getString("status_code");
        type = getArguments().getInt("type");
        layoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(View v, Bundle bundle) {
        // v and bundle are ignored here, so the reloads below call this method with nulls.
        super.initData(v, bundle);
        ApiClientB.getInstance(AppContext.context).create(ApiService.class).getOrderList(type, statusCode, page)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdOrderListInfo>() {
                    @Override
                    public void accept(EdOrderListInfo orderInfoA) {
                        // Dismissed on every response, including error codes.
                        loadingDialog5.dismiss();
                        if (orderInfoA.getCode() == 0) {
                            showOrderList(orderInfoA);
                        } else {
                            endFailedLoad();
                            onError2(orderInfoA.getMessage());
                        }
                        // Called with the response text for both success and error codes.
                        onData(orderInfoA.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog5.dismiss();
                        endFailedLoad();
                        handleError(throwable, RetailOrderFragment2.this);
                    }
                });
    }

    @Override
    protected void initExtras(View v, Bundle bundle) {
        super.initExtras(v, bundle);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refreshing = true;
                // Pull-to-refresh shows the dialog; load-more below relies on the footer animation
                // only.
                loadingDialog5.show();
                initData(null, null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; endFailedLoad gives it back if the request fails, and
                // showOrderList clamps it to all_page.
                ++page;
                refreshing = false;
                loadingMore = true;
                initData(null, null);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (started && !loadingMore) {
                loadingDialog5.show();
                page = 1;
                initData(null, null);
            }
        } else {
            if (loadingDialog5 != null)
                loadingDialog5.dismiss();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is used by the evaluate, refund-apply and status screens, and reloads
        // page 1 only on RESULT_OK; 111 comes from the pay screen and reloads on any result.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            page = 1;
            loadingDialog5.show();
            initData(null, null);
        }
        if (requestCode==111){
            page = 1;
            loadingDialog5.show();
            initData(null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops setUserVisibleHint from reloading after destroy; the EventBus registration is
        // removed here too.
        started = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every EdOrderStatuesEvent posted on the default bus. hideLoading pairs with
     * showLoading in the confirm dialog and in onConfirmReceipt, and only events whose orderType
     * equals this tab's statusCode are handled.
     */
    @Subscribe
    public void orderType(EdOrderStatuesEvent event) {
        if (event != null) {
            hideLoading();
            if (event.orderType == statusCode) {
                if (event.edRefundApplyInfo != null) {
                    if (event.edRefundApplyInfo.getCode() == 0) {
                        // On code 0, type 1 rewrites the item in place to order_status 22 and
                        // show_status 7 and leaves del as its only button, type 2 removes the item
                        // and posts EdUpdataOrderListTitleEvent, and type 3 opens the status
                        // screen with type 9 under request 101, so an OK result from it reloads
                        // the list.
                        switch (event.type) {
                            case 1:
                                AppUtils.showToastNow(AppContext.context, "\u53d6\u6d88\u8ba2\u5355\u6210\u529f");
                                // event.position is the index that was passed when the request was
                                // sent, and it is used directly against the current orders list.
                                orders.get(event.position).setOrder_status(22);
                                orders.get(event.position).setShow_status(7);
                                orders.get(event.position).setShow_status_text("\u5df2\u53d6\u6d88");
                                orders.get(event.position).getStatus_button().clear();
                                orders.get(event.position).getStatus_button().add("del");
                                adapter.notifyDataSetChanged();
                                break;
                            case 2:
                                AppUtils.showToastNow(AppContext.context ,"\u5220\u9664\u8ba2\u5355\u6210\u529f");
                                EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
                                orders.remove(event.position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 3:
                                startActivityForResult(
                                        new Intent(activity, EdAplyStatuesActivity.class).putExtra("type", 9).
                                                putExtra("order_info_id", event.order_info_no), 101);
                                break;
                        }
                    } else {
                        onError2(event.edRefundApplyInfo.getMessage());
                    }
                    onData(event.edRefundApplyInfo.toString());
                }
                // Checked separately from the response, so an event that carries a throwable shows
                // a failure toast chosen by event.type and then passes through handleError.
                if (event.throwable != null) {
                    switch (event.type) {
                        case 1:
                            AppUtils.showToastNow(AppContext.context,"\u53d6\u6d88\u8ba2\u5355\u5931\u8d25");
                            break;
                        case 2:
                            AppUtils.showToastNow(AppContext.context,"\u5220\u9664\u8ba2\u5355\u5931\u8d25");
                            break;
                        case 3:
                            AppUtils.showToastNow(AppContext.context,"\u786e\u8ba4\u6536\u8d27\u5931\u8d25");
                            break;
                    }
                    handleError(event.throwable, RetailOrderFragment2.this);
                }
            }
        }
    }

    @Override
    public void onCancel(int position) {
        //取消订单
        showConfirmDialog("\u53d6\u6d88\u8ba2\u5355","\u60a8\u597d,\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u5546\u54c1\u8ba2\u5355\uff1f",position);
    }

    @Override
    public void onLogistics(int position) {
        // Only shows a toast; no screen is opened.
        AppUtils.showToastNow(AppContext.context, "\u67e5\u770b\u7269\u6d41");
    }
    @Override
    public void onPay(int position) {
        //去付款
        Intent intent=new Intent(activity, PayGoodsCostActivity.class);/*待支付页面*/
        // shopTypeOrder is always 5; payType is 6 for type 1 and 7 for type 2, and is left out for
        // any other type.
        intent.putExtra("shopTypeOrder",5);
        intent.putExtra("order_info_no",orders.get(position).getOrder_info_no());
        if (type==1) {
            intent.putExtra("payType",6);
        }else if (type==2){
            intent.putExtra("payType",7);
        }
        // Request code 111 makes onActivityResult reload page 1 whatever the pay screen returns.
        startActivityForResult(intent,111);
    }

    @Override
    public void onConfirmReceipt(int position) {
        //确认收货
        showLoading();
        // Confirming receipt has no dialog; the outcome arrives in orderType.
        RefundStatusRequester.finishRefund(orders.get(position).getOrder_info_no(),statusCode,position);
    }

    @Override
    public void onComment(int position) {
        // Request code 101 reloads the list when the evaluate screen returns RESULT_OK.
        startActivityForResult(new Intent(activity, EvaluateOrderActivity.class).putExtra("order_info_no", orders.get(position).getOrder_info_no()), 101);

    }

    @Override
    public void onApplyRefund(int position) {
        //申请退款
        startActivityForResult(new Intent(activity, EdRefundApplyActivity.class).
                putExtra("order_info_id", orders.get(position).getOrder_info_no()), 101);

    }

    @Override
    public void onDelete(int position) {
        //删除订单
        showConfirmDialog("\u5220\u9664\u8ba2\u5355","\u60a8\u597d,\u60a8\u786e\u5b9a\u8981\u5220\u9664\u5546\u54c1\u8ba2\u5355\uff1f",position);
    }
}
