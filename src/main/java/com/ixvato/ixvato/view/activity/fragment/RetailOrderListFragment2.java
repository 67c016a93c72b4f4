/*
 * Shows one tab of an order list, filtered by the "status_code" argument, with pull-to-refresh,
 * paging and per-order actions that the adapter reports through OrderActionListener. initData
 * requests the page held in `page` and passes the result to showOrders, or to endFailedLoad on an
 * error code or failure. Refresh, load-more, returning from the comment or pay screen, and
 * becoming visible each reset or step `page` and call initData again. Cancel and delete change
 * `orders` in place after a successful call and post an EdUpdataOrderListTitleEvent on the default
 * EventBus. Every request goes into `disposables`, which is cleared in onDestroy.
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
import com.ixvato.ixvato.adapter.EdSignUpTrainingOrderListAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.EdRefundApplyInfo;
import com.ixvato.ixvato.bean.EdSignUpTrainingOrderListInfo;
import com.ixvato.ixvato.bean.eventbus.EdUpdataOrderListTitleEvent;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.view.activity.EdSignTrainingOrderDetailActivity;
import com.ixvato.ixvato.view.activity.EvaluateOrderActivity;
import com.ixvato.ixvato.view.activity.PayGoodsCostActivity;
import com.ixvato.ixvato.widget.CustomLinearLayoutManager;
import com.ixvato.ixvato.widget.custom.LoadingAnimationDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class RetailOrderListFragment2 extends BaseFragment implements EdSignUpTrainingOrderListAdapter.OrderActionListener {
    private View rootView;
    private RelativeLayout noDataLayout;
    private RecyclerView recyclerView;
    private EdSignUpTrainingOrderListAdapter adapter;
    private CustomLinearLayoutManager layoutManager;
    private SmartRefreshLayout refreshLayout;
    /**
     * Number of the page to request, starting at 1; stepped up by load-more, stepped back on a
     * failed load-more and held at the server's all_page by showOrders.
     */
    private int page;
    private LoadingAnimationDialog loadingDialog8;
    /**
     * Replaced with the response list on a first-page load, so the adapter is given the current
     * reference in setOrders after every load.
     */
    private List<EdSignUpTrainingOrderListInfo.DataBean.ListBean> orders = new ArrayList<>();
    /**
     * Read from the fragment arguments; cancelOrder removes the row on tab "0" and only re-marks
     * it on any other tab.
     */
    private String statusCode;
    /**
     * True from a load-more pull until its response is handled. It makes showOrders append instead
     * of replace, and it blocks the reload in setUserVisibleHint.
     */
    private boolean loadingMore;
    /**
     * Set in initView and cleared in onDestroy, so setUserVisibleHint sends no request and touches
     * no dialog outside that span.
     */
    private boolean dataLoaded;
    private CompositeDisposable disposables = new CompositeDisposable();

    /** 显示数据   */
    /** A failed load closes the dialog, ends the refresh or load-more and gives back a load-more's page. */
    private void endFailedLoad() {
        loadingDialog8.dismiss();
        // A false argument ends the indicator as failed rather than finished.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        // Only a load-more is rolled back, because a refresh already sits at page 1: a failed load
        // of page 3 leaves `page` at 2, and the next pull asks for 3 again.
        if (loadingMore) {
            page -= 1;
        }
        loadingMore = false;
    }

    private void showOrders(EdSignUpTrainingOrderListInfo orderListInfo) {
        // A first-page load replaces the list. Any other load appends, and clears `loadingMore`
        // because its response has now arrived.
        if (page == 1 && !loadingMore) {
            refreshLayout.finishRefresh(true);
            orders = orderListInfo.getData().getList();
        } else {
            loadingMore = false;
            refreshLayout.finishLoadMore(true);
            orders.addAll(orderListInfo.getData().getList());
            // Holds `page` at the last real page. With all_page 3, a pull to page 4 sets it back
            // to 3 and shows the toast, so the next pull asks for 4 again.
            if (page > orderListInfo.getData().getAll_page()) {
                page = orderListInfo.getData().getAll_page();
                AppUtils.showToastNow(AppContext.context, "没有更多数据了!");
            }
        }
        // The null check is needed because a first-page load takes the response list as it is.
        if (orders==null||orders.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // Passes the current reference, since a first-page load may have replaced the list.
        adapter.setOrders(orders);
        loadingDialog8.dismiss();
    }
    /** 初始化   */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        loadingDialog8 = new LoadingAnimationDialog(activity);
        loadingDialog8.show();
        dataLoaded = true;
        page = 1;
        // The fragment must be created with arguments, and `statusCode` holds the "status_code"
        // string from them.
        statusCode = getArguments().getString("status_code");
    }

    /** 绑定 */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_all_retail_order, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.rlv_retail_order);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        noDataLayout = rootView.findViewById(R.id.tv_no_data);
        layoutManager = new CustomLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EdSignUpTrainingOrderListAdapter(activity, this);
        recyclerView.setAdapter(adapter);
    }

    /** 设置数据   */
    @SuppressLint("CheckResult")
    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        LogHelper.logErrorFormat("status_code:", statusCode + "--page:" + page);
        // The listeners and onActivityResult call this with null arguments; the request itself
        // reads only `statusCode` and `page`.
        disposables.add(ApiClientA.getInstance(getContext())
                .create(ApiService.class)
                .getOrderListByStatus(statusCode, page)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdSignUpTrainingOrderListInfo>() {
                    @Override
                    public void accept(EdSignUpTrainingOrderListInfo orderListInfo) {
                        if (orderListInfo.getCode() == 0) {
                            showOrders(orderListInfo);
                        } else {
                            endFailedLoad();
                            onError2(orderListInfo.getMessage());
                        }
                        // Called for error codes as well as successes.
                        onData(orderListInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        endFailedLoad();
                        handleError(throwable, RetailOrderListFragment2.this);
                    }
                }));
    }

    /**设置点击事件   */
    @Override
    protected void initExtras(View rootView, Bundle savedInstanceState) {
        super.initExtras(rootView, savedInstanceState);
        adapter.setOnItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The range check skips clicks whose position no longer fits the list, for example
                // right after a row was removed.
                if (position >= 0 && position < orders.size()) {
                    startActivity(new Intent(activity, EdSignTrainingOrderDetailActivity.class)
                            .putExtra("order_no", String.valueOf(orders.get(position).getOrder_no())));
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadingDialog8.show();
                initData(null, null);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // `loadingMore` must be set before initData so that showOrders appends the page
                // and a failure rolls `page` back.
                page += 1;
                loadingMore = true;
                initData(null, null);
            }
        });
    }

    //取消订单
    @Override
    public void onCancel(int pos) {
        showConfirmDialog("取消订单", "您好，您确定要取消商品订单？", pos);
    }

    //删除订单
    @Override
    public void onDelete(int pos) {
        showConfirmDialog("删除订单", "您好，您确定要删除商品订单？", pos);
    }

    public void showConfirmDialog(final String title, final String message, final int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.showDialog(activity, getFragmentManager());
        confirmDialog.setContent(1, title, message, "取消", "确定");
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onButtonClick(int which) {
                // Only button 2 acts. The action is chosen by comparing `title`, so the titles
                // passed in onCancel and onDelete must match these two strings exactly.
                if (1 == which) {
                    return;
                }
                if (2 == which) {
                    showLoading();
                    if (TextUtils.equals("取消订单", title)) {
                        cancelOrder(orders.get(position).getOrder_no(), position);
                    } else if (TextUtils.equals("删除订单", title)) {
                        deleteOrder(orders.get(position).getOrder_no(), position);
                    }
                }
            }
        });
    }

    //发起评价
    @Override
    public void onComment(int pos) {
        // Request code 101 is handled in onActivityResult, which reloads page 1 only when the
        // result is RESULT_OK.
        startActivityForResult(new Intent(activity, EvaluateOrderActivity.class)
                .putExtra("order_no", orders.get(pos).getOrder_no()), 101);
    }

    //取消订单
    @SuppressLint("CheckResult")
    private void cancelOrder(String orderNo, final int position) {
        showLoading();
        disposables.add(ApiClientA.getInstance(getContext())
                .create(ApiService.class)
                .cancelTicketOrder(orderNo)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdRefundApplyInfo>() {
                    @Override
                    public void accept(EdRefundApplyInfo edRefundApplyInfo) {
                        hideLoading();
                        if (edRefundApplyInfo.getCode() == 0) {
                            EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
                            AppUtils.showToastNow(AppContext.context, "取消订单成功");
                            // On any tab other than "0" the row stays but is marked as status 7
                            // with the cancelled text, and only a "del" button is left; on tab "0"
                            // the row is removed.
                            if (!TextUtils.equals("0", statusCode)) {
                                orders.get(position).setStatus(7);
                                orders.get(position).setStatus_text("已取消");
                                orders.get(position).getStatus_button().clear();
                                orders.get(position).getStatus_button().add("del");
                            } else {
                                orders.remove(position);
                            }
                            adapter.notifyDataSetChanged();
                            // The empty layout is switched here as well, because removing a row
                            // can empty the list without a reload.
                            if (orders.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            onError2(edRefundApplyInfo.getMessage());
                            AppUtils.showToastNow(AppContext.context, "取消订单失败");
                        }
                        onData(edRefundApplyInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        AppUtils.showToastNow(AppContext.context, "取消订单失败");
                        handleError(throwable, RetailOrderListFragment2.this);
                    }
                }));
    }

    //删除订单
    @SuppressLint("CheckResult")
    private void deleteOrder(String orderNo, final int position) {
        disposables.add(ApiClientA.getInstance(getContext())
                .create(ApiService.class)
                .deleteTicketOrder(orderNo)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdRefundApplyInfo>() {
                    @Override
                    public void accept(EdRefundApplyInfo edRefundApplyInfo) {
                        hideLoading();
                        if (edRefundApplyInfo.getCode() == 0) {
                            EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
                            AppUtils.showToastNow(AppContext.context, "删除订单成功");
                            // `position` was fixed when the dialog was opened, so it indexes the
                            // list as it stood at that moment.
                            orders.remove(position);
                            adapter.notifyDataSetChanged();
                            if (orders.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            onError2(edRefundApplyInfo.getMessage());
                            AppUtils.showToastNow(AppContext.context, "删除订单失败");
                        }
                        onData(edRefundApplyInfo.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        AppUtils.showToastNow(AppContext.context, "删除订单失败");
                        hideLoading();
                        handleError(throwable, RetailOrderListFragment2.this);
                    }
                }));
    }

    //去支付
    @Override
    public void onPay(int pos) {
        // The order bean itself goes to the pay screen as an extra, and request code 102 leads to
        // a reload in onActivityResult.
        startActivityForResult(new Intent(activity, PayGoodsCostActivity.class)
                .putExtra("shopTypeOrder", 4)
                .putExtra("payType", 5)
                .putExtra("listBean", orders.get(pos)), 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    page = 1;
                    loadingDialog8.show();
                    initData(null, null);
                    break;
            }
        }
        // Unlike 101, a return from the pay screen reloads page 1 whatever the result code,
        // including a cancel.
        if (requestCode == 102) {
            page = 1;
            loadingDialog8.show();
            initData(null, null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible reloads page 1, unless a load-more response is still pending, so
            // that its appended page is not replaced.
            if (dataLoaded && !loadingMore) {
                loadingDialog8.show();
                page = 1;
                initData(null, null);
            }
        } else {
            // When the tab is hidden, the dialog and both indicators are closed so none stays open
            // on the hidden tab.
            if (loadingDialog8 != null)
                loadingDialog8.dismiss();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing `dataLoaded` stops setUserVisibleHint from loading again; `disposables.clear()`
        // drops the pending responses.
        dataLoaded = false;
        disposables.clear();
    }
}
