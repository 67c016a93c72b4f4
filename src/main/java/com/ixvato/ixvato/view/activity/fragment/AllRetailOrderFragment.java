/*
 * Shows one status code's retail orders as a pull-to-refresh, load-more list and runs each row's
 * order actions. initView reads the status_code and type arguments and registers on the default
 * EventBus. initData fetches page pageNumber, and showOrders either replaces the list (page 1) or
 * appends to it. Refresh, load-more, visibility and activity-result paths all reset or step
 * pageNumber before calling initData again, while loadingMore and refreshing tell the callbacks
 * which indicator to finish. Cancel, delete and confirm-receipt go out through
 * RefundStatusRequester with the row position, and orderType applies the returning
 * EdOrderStatuesEvent to the in-memory row.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of retail orders for one status code, with the order actions of each row.
 */

public class AllRetailOrderFragment extends BaseFragment implements RetailOrderAdapter.OrderActionListener {

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private RelativeLayout emptyView;

    private CustomLinearLayoutManager layoutManager;

    /**
     * Status sent to getOrderList; the same String instance is what orderType compares incoming
     * events against.
     */
    private String statusCode;

    private RetailOrderAdapter adapter;

    /**
     * One-based page of the latest request; load-more raises it before the call and endFailedLoad
     * lowers it again if that call fails.
     */
    private int pageNumber;

    /**
     * Backs the adapter; a page-1 load replaces this reference with the server's list, so the
     * adapter is rebuilt whenever it changes.
     */
    private List<EdOrderListInfo.DataBean.ArrBean> orders = new ArrayList<>();

    /**
     * True from a load-more's start until its response or failure; showOrders appends while it is
     * set and visibility reloads are skipped.
     */
    private boolean loadingMore;

    /**
     * Chooses which indicator endFailedLoad finishes; pull-to-refresh sets it true, load-more sets
     * it false, and other reloads leave it unchanged.
     */
    private boolean refreshing = true;

    /**
     * Set by initView and cleared in onDestroy; setUserVisibleHint can arrive before the views
     * exist, so its reload waits on this flag.
     */
    private boolean initialized;

    /**
     * Integer argument sent with every list request and mapped to the payType extra in onPay.
     */
    private int type;

    private LoadingAnimationDialog loadingDialog;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_retail_order, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_retail_order);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        emptyView = (RelativeLayout) view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The dialog opened here is closed by the first initData callback, success or failure.
        loadingDialog = new LoadingAnimationDialog(activity);
        loadingDialog.show();
        initialized = true;
        // initView can run again on the same instance, and EventBus throws if an already
        // registered subscriber registers again.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        pageNumber = 1;
        // Bundle lookups give null for a missing status_code and 0 for a missing type; type 0
        // makes onPay send no payType.
        statusCode = getArguments().getString("status_code");
        type = getArguments().getInt("type");

        layoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        // One request per call, so callers must set pageNumber, refreshing and loadingMore before
        // calling.
        ApiClientB.getInstance(AppContext.application)
                .create(ApiService.class)
                .getOrderList(type, statusCode, pageNumber)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new io.reactivex.functions.Consumer<EdOrderListInfo>() {
                    @Override
                    public void accept(EdOrderListInfo edOrderListInfo) {
                        loadingDialog.dismiss();
                        // Code 0 is success; any other code steps a load-more's page back, closes
                        // the spinner and shows the server message, leaving the list as it was.
                        if (edOrderListInfo.getCode() == 0) {
                            showOrders(edOrderListInfo);
                        } else {
                            endFailedLoad();
                            onError2(edOrderListInfo.getMessage());
                        }
                        // onData receives the response text on both the success and the error-code
                        // path.
                        onData(edOrderListInfo.toString());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown failure gets the same page and indicator rollback as a non-zero
                        // code before handleError reports it.
                        loadingDialog.dismiss();
                        endFailedLoad();
                        handleError(throwable, AllRetailOrderFragment.this);
                    }
                });
    }

    /** A failed load gives back a load-more's page and ends the refresh or load-more. */
    private void endFailedLoad() {
        // Example: on page 2 a load-more raises pageNumber to 3; if that fails it drops back to 2
        // so the next load-more asks for 3 again.
        if (loadingMore) {
            pageNumber--;
        }
        loadingMore = false;
        if (refreshing) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Builds or extends the list from a successful response, then toggles the empty view and
     * re-attaches the row click handler.
     */
    private void showOrders(EdOrderListInfo edOrderListInfo) {
        if (pageNumber == 1 && !loadingMore) {
            refreshLayout.finishRefresh(true);
            // The adapter keeps the list it was built with, so taking the server's list as the new
            // reference requires a new adapter; later appends grow that same list object.
            orders = edOrderListInfo.getData().getArr();
            adapter = new RetailOrderAdapter(getContext(), R.layout.rlv_item_retail_order, orders, this);
            recyclerView.setAdapter(adapter);
        } else {
            refreshLayout.finishLoadMore(true);
            loadingMore = false;
            // The append path relies on an adapter built by an earlier page-1 load.
            orders.addAll(edOrderListInfo.getData().getArr());
            adapter.notifyDataSetChanged();
            // Example: with all_page 3, a load-more to page 4 still appends what came back, then
            // pageNumber returns to 3 and the no-more-data toast shows; the next load-more asks
            // for page 4 again.
            if (pageNumber > edOrderListInfo.getData().getAll_page()) {
                pageNumber = edOrderListInfo.getData().getAll_page();
                AppUtils.showToastNow(AppContext.application, "没有更多数据了!");
            }
        }
        // While the list is empty the refresh layout is gone, so only visibility changes and
        // activity results can reload it.
        if (orders == null || orders.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // Re-attached after every load; the click reads orders at click time, so it follows
        // appends and removals made since.
        adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                startActivity(new Intent(getContext(), RetailOrderDetailActivity.class).putExtra
                        ("order_info_id", String.valueOf(orders.get(position).getOrder_info_no())));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onDelete(final int position) {
        // The title is also the key showConfirmDialog matches to choose the request, so it must
        // stay identical to the string compared there.
        showConfirmDialog("删除订单", "您好,您确定要删除商品订单？", position);
    }

    @Override
    public void onCancel(final int position) {
        showConfirmDialog("取消订单", "您好,您确定要取消商品订单？", position);
    }

    @Override
    public void onConfirmReceipt(int position) {
        // The loading shown here is hidden in orderType, which expects an event carrying this
        // statusCode and position.
        showLoading();
        RefundStatusRequester.finishRefund(orders.get(position).getOrder_info_no(), statusCode, position);
    }

    @Override
    public void onPay(int position) {
        Intent intent = new Intent(activity, PayGoodsCostActivity.class);
        intent.putExtra("shopTypeOrder", 5);
        intent.putExtra("order_info_no", orders.get(position).getOrder_info_no());
        // type 1 maps to payType 6 and type 2 to payType 7; any other type sends no payType.
        if (type == 1) {
            intent.putExtra("payType", 6);
        } else if (type == 2) {
            intent.putExtra("payType", 7);
        }
        // Request code 113 reloads page 1 on return whatever result the payment screen sets.
        startActivityForResult(intent, 113);
    }

    @Override
    public void onComment(int position) {
        // Code 103 is shared with the refund and status screens and reloads only on RESULT_OK.
        startActivityForResult(new Intent(activity, EvaluateOrderActivity.class).putExtra("order_info_no", orders.get(position).getOrder_info_no()), 103);
    }

    @Override
    public void onApplyRefund(int position) {
        startActivityForResult(new Intent(activity, EdRefundApplyActivity.class).putExtra("order_info_id", orders.get(position).getOrder_info_no()), 103);
    }

    @Override
    public void onLogistics(int position) {
        AppUtils.showToastNow(AppContext.application, "查看物流");
    }

    @Override
    protected void initExtras(View rootView, Bundle savedInstanceState) {
        super.initExtras(rootView, savedInstanceState);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and marks the refresh indicator as the one to
                // finish on failure.
                pageNumber = 1;
                refreshing = true;
                loadingDialog.show();
                initData(null, null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Page is raised before the request; endFailedLoad undoes the increment if it
                // fails.
                pageNumber++;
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
            // Skipped while a load-more is in flight, since resetting to page 1 mid-append would
            // make the pending response rebuild instead of append.
            if (initialized && !loadingMore) {
                loadingDialog.show();
                pageNumber = 1;
                initData(null, null);
            }
        } else {
            // Null checks cover calls that arrive before createView and initView have run; hiding
            // also stops both indicators.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 103 reloads only when the screen reports RESULT_OK, code 113 reloads on any result.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            pageNumber = 1;
            loadingDialog.show();
            initData(null, null);
        }
        if (requestCode == 113) {
            pageNumber = 1;
            loadingDialog.show();
            initData(null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag stops later visibility changes from starting reloads.
        initialized = false;
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void orderType(EdOrderStatuesEvent event) {
        if (event != null) {
            hideLoading();
            // Identity check: only events started with this fragment's own status code instance
            if (event.orderType == statusCode) {
                if (event.edRefundApplyInfo != null) {
                    if (event.edRefundApplyInfo.getCode() == 0) {
                        switch (event.type) {
                            case 1:
                                AppUtils.showToastNow(AppContext.application, "取消订单成功");
                                // Cancel success edits the row in place instead of reloading: new
                                // status values, the label "已取消" and a button list holding only
                                // "del".
                                orders.get(event.position).setOrder_status(22);
                                orders.get(event.position).setShow_status(7);
                                orders.get(event.position).setShow_status_text("已取消");
                                orders.get(event.position).getStatus_button().clear();
                                orders.get(event.position).getStatus_button().add("del");
                                adapter.notifyDataSetChanged();
                                break;
                            case 2:
                                AppUtils.showToastNow(AppContext.application, "删除订单成功");
                                // Delete success notifies the title listeners and drops the row;
                                // rows after it shift down one position.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
                                orders.remove(event.position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 3:
                                // Confirm-receipt success opens the status screen with type 9; its
                                // return under code 103 reloads page 1 on RESULT_OK.
                                startActivityForResult(new Intent(activity, EdAplyStatuesActivity.class).putExtra("type", 9).putExtra("order_info_id", event.order_info_no), 103);
                                break;
                        }
                    } else {
                        onError2(event.edRefundApplyInfo.getMessage());
                    }
                    onData(event.edRefundApplyInfo.toString());
                }
                // Type picks the failure toast; handleError then reports the throwable for every
                // type.
                if (event.throwable != null) {
                    switch (event.type) {
                        case 1:
                            AppUtils.showToastNow(AppContext.application, "取消订单失败");
                            break;
                        case 2:
                            AppUtils.showToastNow(AppContext.application, "删除订单失败");
                            break;
                        case 3:
                            AppUtils.showToastNow(AppContext.application, "确认收货失败");
                            break;
                    }
                    handleError(event.throwable, this);
                }
            }
        }
    }

    /**
     * Position is read from orders only when the button is clicked, so it must still index the
     * same row then.
     */
    public void showConfirmDialog(final String title, final String content, final int position) {
        final ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.showDialog(getContext(), getActivity().getSupportFragmentManager());
        confirmDialog.setContent(1, title, content, "取消", "确定");
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onButtonClick(int flag) {
                // Flag 1 does nothing; flag 2 shows loading and picks the request by comparing the
                // title.
                if (1 == flag) {
                    return;
                } else if (2 == flag) {
                    showLoading();
                    // "取消订单" goes to approveRefund and "删除订单" to rejectRefund; any other title
                    // sends nothing and leaves the loading shown.
                    if (TextUtils.equals("取消订单", title)) {
                        RefundStatusRequester.approveRefund(orders.get(position).getOrder_info_no(), statusCode, position);
                    } else if (TextUtils.equals("删除订单", title)) {
                        RefundStatusRequester.rejectRefund(orders.get(position).getOrder_info_no(), statusCode, position);
                    }
                }

            }
        });
    }
}
