/*
 * Pages through the retail orders of one status tab, using the status_code and type passed as
 * arguments, and shows them in a RetailOrderAdapter. initData fetches the page held in page;
 * renderOrderList either replaces or appends the list, and endFailedLoad rolls back a failed load.
 * page, isRefreshing and isLoadingMore are shared by the refresh and load-more listeners, initData
 * and those two methods, so every caller sets them before it calls initData. Cancel, delete and
 * confirm-receipt go through RefundStatusRequester, and their results come back as
 * EdOrderStatuesEvent on EventBus, where only events for this tab's status code are handled. The
 * list reloads from page 1 when the tab becomes visible, on pull-to-refresh, and on return from
 * the pay, evaluate and refund screens.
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

public class RetailOrderListFragment extends BaseFragment implements RetailOrderAdapter.OrderActionListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Status code from the arguments; it is sent with every list request and used to filter
     * incoming EdOrderStatuesEvent.
     */
    private String statusCode;
    private RelativeLayout noDataView;
    /**
     * The page number the next initData call requests; it is 1-based.
     */
    private int page;
    /**
     * True from a load-more pull until that page renders or fails; it sends renderOrderList to the
     * append branch and lets endFailedLoad roll back the page.
     */
    private boolean isLoadingMore;
    private RetailOrderAdapter adapter;
    private CustomLinearLayoutManager layoutManager;
    /**
     * Order type from the arguments; it is sent to getOrderList and picks payType 6 or 7 in onPay.
     */
    private int type;
    /**
     * On a first-page render this reference is replaced by the response list; later pages are
     * appended to it.
     */
    private List<EdOrderListInfo.DataBean.ArrBean> orders = new ArrayList<>();
    private LoadingAnimationDialog loadingDialog4;
    /**
     * Lets setUserVisibleHint reload only after initView has built the dialog and read the
     * arguments.
     */
    private boolean isCreated;
    /**
     * Starts true so that a failed first load stops the refresh indicator instead of the load-more
     * one.
     */
    private boolean isRefreshing = true;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_retail_order, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_retail_order);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        noDataView = (RelativeLayout) view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Shown before the first request and dismissed in both initData callbacks.
        loadingDialog4 = new LoadingAnimationDialog(activity);
        loadingDialog4.show();
        isCreated = true;
        // The isRegistered check is needed because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        page = 1;
        // Requires arguments holding "status_code" and "type"; getArguments() returning null would
        // throw here.
        statusCode = getArguments().getString("status_code");
        type = getArguments().getInt("type");
        layoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    /** A failed load gives back a load-more's page and ends the refresh or load-more. */
    private void endFailedLoad() {
        // A failed load-more gives back the page it advanced.
        if (isLoadingMore) {
            // Example: onLoadMore moved page from 2 to 3 and that request failed, so page goes
            // back to 2 and the next pull asks for 3 again.
            page -= 1;
        }
        isLoadingMore = false;
        // isRefreshing keeps whatever the last listener set, and decides which indicator is
        // stopped.
        if (isRefreshing) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    private void renderOrderList(EdOrderListInfo orderListInfo) {
        // Only a page-1 load that is not a load-more replaces the list and builds a fresh adapter;
        // every other load appends.
        if (page == 1 && !isLoadingMore) {
            refreshLayout.finishRefresh(true);
            orders = orderListInfo.getData().getArr();
            adapter = new RetailOrderAdapter(getContext(), R.layout.rlv_item_retail_order, orders, this);
            recyclerView.setAdapter(adapter);
        } else {
            refreshLayout.finishLoadMore(true);
            isLoadingMore = false;
            orders.addAll(orderListInfo.getData().getArr());
            if (adapter == null) {
                adapter = new RetailOrderAdapter(getContext(), R.layout.rlv_item_retail_order, orders, this);
                recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            // Example: all_page is 3 and a pull asks for page 4, so page is clamped back to 3 and
            // the toast shows; the next pull asks for 4 again.
            if (page > orderListInfo.getData().getAll_page()) {
                page = orderListInfo.getData().getAll_page();
                AppUtils.showToastNow(AppContext.context, "没有更多数据了!");
            }
        }

        // When the list is empty the whole refresh layout is hidden and only the no-data view
        // shows.
        if (orders == null || orders.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every render, and it reads the orders field when clicked,
        // so it always sees the current list.
        adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                startActivity(new Intent(getContext(), RetailOrderDetailActivity.class).putExtra("order_info_id", String.valueOf(orders.get(position).getOrder_info_no())));//订单Id
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 取消订单
     */
    @Override
    public void onCancel(int position) {
        // The title text is what showConfirmDialog later compares to choose the request, so it
        // must match that string exactly.
        showConfirmDialog("取消订单", "您好,您确定要取消商品订单？", position);
    }

    /**
     * 弹出确认弹框
     */
    public void showConfirmDialog(final String title, String Content, final int position) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.showDialog(getContext(), getActivity().getSupportFragmentManager());
        dialog.setContent(1, title, Content, "取消", "确定");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onButtonClick(int whichType) {
                switch (whichType) {
                    case 1:

                        break;
                    case 2:
                        showLoading();
                        // The request is picked by comparing the dialog title. position is
                        // captured when the dialog opens, so the list must not shift before the
                        // user confirms.
                        if (TextUtils.equals("取消订单", title)) {
                            // The result arrives later as an EdOrderStatuesEvent with type 1,
                            // handled in orderType, which also hides the loading set just above.
                            RefundStatusRequester.approveRefund(orders.get(position).getOrder_info_no(), statusCode, position);//取消订单

                        } else if (TextUtils.equals("删除订单", title)) {
                            RefundStatusRequester.rejectRefund(orders.get(position).getOrder_info_no(), statusCode, position);//删除订单

                        }
                        break;
                }
            }
        });
    }

    /**
     * 查看物流
     */
    @Override
    public void onLogistics(int position) {
        AppUtils.showToastNow(AppContext.context, "查看物流");
    }

    /**
     * 支付
     */
    @Override
    public void onPay(int position) {
        // Type 1 sends payType 6 and type 2 sends payType 7; any other type sends no payType.
        // Request code 112 reloads the list whatever the result is.
        Intent intentToPayCost = new Intent(activity, PayGoodsCostActivity.class);
        intentToPayCost.putExtra("shopTypeOrder", 5);
        intentToPayCost.putExtra("order_info_no", orders.get(position).getOrder_info_no());           //当前订单的订单号
        if (type == 1) {
            intentToPayCost.putExtra("payType", 6);
        } else if (type == 2) {
            intentToPayCost.putExtra("payType", 7);
        }
        startActivityForResult(intentToPayCost, 112);
    }

    /**
     * 确认收货
     */
    @Override
    public void onConfirmReceipt(int position) {
        showLoading();
        // Goes by the same event route as cancel and delete, returning type 3 to orderType.
        RefundStatusRequester.finishRefund(orders.get(position).getOrder_info_no(), statusCode, position);//确认收货
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // The request uses the current page, so each caller sets page first.
        ApiClientB.getInstance(AppContext.context).create(ApiService.class).getOrderList(type, statusCode, page)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdOrderListInfo>() {
                    @Override
                    public void accept(EdOrderListInfo orderListInfo) throws Exception {
                        loadingDialog4.dismiss();
                        // Code 0 renders the page; any other code rolls back through endFailedLoad
                        // and shows the message. onData receives the response either way.
                        if (0 == orderListInfo.getCode()) {
                            renderOrderList(orderListInfo);
                        } else {
                            endFailedLoad();
                            onError2(orderListInfo.getMessage());
                        }
                        onData(orderListInfo.toString());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog4.dismiss();
                        endFailedLoad();
                        handleError(throwable, RetailOrderListFragment.this);
                    }
                });
    }

    @Override
    protected void initExtras(View view, Bundle savedInstanceState) {
        super.initExtras(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from page 1 and marks the load as a refresh
                // for endFailedLoad.
                page = 1;
                isRefreshing = true;
                loadingDialog4.show();
                initData(null, null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Both flags are set before the request, so that renderOrderList appends and a
                // failure gives back this page.
                page += 1;
                isRefreshing = false;
                isLoadingMore = true;
                initData(null, null);
            }
        });
    }

    /**
     * 去评价
     */
    @Override
    public void onComment(int position) {
        startActivityForResult(new Intent(activity, EvaluateOrderActivity.class)
                .putExtra("order_info_no", orders.get(position).getOrder_info_no()), 102);
    }

    /**
     * 申请退款/退货
     */
    @Override
    public void onApplyRefund(int position) {
        // This screen reads the order number under the key "order_info_id", not "order_info_no".
        startActivityForResult(new Intent(activity, EdRefundApplyActivity.class).putExtra("order_info_id", orders.get(position).getOrder_info_no()), 102);
    }

    /**
     * 删除订单
     */
    @Override
    public void onDelete(int position) {
        showConfirmDialog("删除订单", "您好,您确定要删除商品订单？", position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 102 reloads only on RESULT_OK, while 112 (the pay screen) reloads on any result.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            page = 1;
            loadingDialog4.show();
            initData(null, null);
        } else if (requestCode == 112) {   //从支付页返回后 刷新列表
            page = 1;
            loadingDialog4.show();
            initData(null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCreated = false;
        // Balances the register in initView, so a destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 确认收货  取消订单  删除订单
     */
    @Subscribe
    public void orderType(EdOrderStatuesEvent edOrderStatuesEvent) {
        if (edOrderStatuesEvent == null) return;
        hideLoading();//关闭加载圈
        // Events carry the status code of the tab that sent the request; other tabs that receive
        // the same event ignore it here.
        if (edOrderStatuesEvent.orderType == statusCode) {
            if (edOrderStatuesEvent.edRefundApplyInfo != null) {

                if (edOrderStatuesEvent.edRefundApplyInfo.getCode() == 0) {
                    switch (edOrderStatuesEvent.type) {
                        case 1://取消订单
                            AppUtils.showToastNow(AppContext.context, "取消订单成功");
                            EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));//成功后通知刷新Title List
                            // The order is removed by the position captured when the dialog
                            // opened, and the title event lets subscribers refresh the tab counts.
                            orders.remove(edOrderStatuesEvent.position);//取消订单成功后 删除对应position
                            this.adapter.notifyDataSetChanged();
                            break;
                        case 2://删除订单
                            AppUtils.showToastNow(AppContext.context, "删除订单成功");
                            EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));//成功后通知刷新Title List
                            orders.remove(edOrderStatuesEvent.position);//删除订单成功后 删除对应position
                            this.adapter.notifyDataSetChanged();
                            break;
                        case 3://确认收货

                            // After a confirmed receipt a status screen opens with request code
                            // 102, so a RESULT_OK return reloads the list.
                            startActivityForResult(new Intent(activity, EdAplyStatuesActivity.class).putExtra("type", 9)
                                    .putExtra("order_info_id", edOrderStatuesEvent.order_info_no), 102);
                            break;
                    }

                } else {
                    onError2(edOrderStatuesEvent.edRefundApplyInfo.getMessage());
                }
                onData(edOrderStatuesEvent.edRefundApplyInfo.toString());
            }
            // Checked separately from edRefundApplyInfo, so an event that carries both runs both
            // branches.
            if (edOrderStatuesEvent.throwable != null) {
                switch (edOrderStatuesEvent.type) {
                    case 1:
                        AppUtils.showToastNow(AppContext.context, "取消订单失败");
                        break;
                    case 2:
                        AppUtils.showToastNow(AppContext.context, "删除订单失败");
                        break;
                    case 3:
                        AppUtils.showToastNow(AppContext.context, "确认收货失败");
                        break;
                }

                handleError(edOrderStatuesEvent.throwable, this);
            }
        }
    }

    /**
     * When the tab is shown it reloads page 1, unless no view exists yet or a load-more is still
     * pending. When it is hidden it dismisses the dialog and stops both indicators, with null
     * checks because this can run before initView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isCreated && !isLoadingMore) {
                loadingDialog4.show();
                page = 1;
                initData(null, null);
            }
        } else {
            if (loadingDialog4 != null) {
                loadingDialog4.dismiss();
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        }
    }
}
