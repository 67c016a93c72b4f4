/*
 * Sends one of three refund decisions for an order, and reports the outcome by posting an
 * EdOrderStatuesEvent to the default EventBus rather than returning a result. Each method calls a
 * different ApiService endpoint with only the order number and composes it with
 * RxSchedulers.ioMainTransformer. The event carries orderNo, a status code, requestType, refundId,
 * and either the response or the throwable. A success posts 1, 2 or 3 depending on the method; any
 * failure posts -1 with a null response. The returned Disposable is not kept, so callers cannot
 * cancel a request once it has started.
 */
package com.ixvato.ixvato.widget;

import android.annotation.SuppressLint;

import com.ixvato.ixvato.bean.EdRefundApplyInfo;
import com.ixvato.ixvato.bean.eventbus.EdOrderStatuesEvent;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * 退款申请状态更改请求
 */
public class RefundStatusRequester {

    /**
     * 同意买入方退款
     */
    @SuppressLint("CheckResult")
    public static void approveRefund(final String orderNo, final String refundId, final int requestType) {
        // Approval goes through the cancelOrder endpoint; refundId and requestType are not sent to
        // the server and only travel into the event.
        ApiClientB.getInstance(AppContext.context).create(ApiService.class).cancelOrder(orderNo)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdRefundApplyInfo>() {
                    @Override
                    public void accept(EdRefundApplyInfo ozBean) {
                        // Status 1 marks a successful approval; the throwable slot is null and the
                        // server response is attached.
                        EdOrderStatuesEvent event = new EdOrderStatuesEvent(orderNo, 1, requestType, refundId,
                                null, ozBean);
                        EventBus.getDefault().post(event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Every failure uses -1 with a null response, so subscribers must check
                        // the status before reading the response.
                        EdOrderStatuesEvent event = new EdOrderStatuesEvent(orderNo, -1, requestType, refundId,
                                throwable, null);
                        EventBus.getDefault().post(event);
                    }

                });
    }

    /**
     * 拒绝买入方退款
     */
    @SuppressLint("CheckResult")
    public static void rejectRefund(final String orderNo, final String refundId, final int requestType) {
        // Rejection goes through the deleteOrder endpoint, keyed only by orderNo.
        ApiClientB.getInstance(AppContext.context).create(ApiService.class).deleteOrder(orderNo)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdRefundApplyInfo>() {
                    @Override
                    public void accept(EdRefundApplyInfo ozBean) {
                        // Status 2 marks a successful rejection.
                        EdOrderStatuesEvent event = new EdOrderStatuesEvent(orderNo, 2, requestType,
                                refundId, null, ozBean);
                        EventBus.getDefault().post(event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        EdOrderStatuesEvent event = new EdOrderStatuesEvent(orderNo, -1, requestType, refundId,
                                throwable, null);
                        EventBus.getDefault().post(event);
                    }
                });

    }


    /**
     * 完成退款
     */
    @SuppressLint("CheckResult")
    public static void finishRefund(final String orderNo, final String refundId, final int requestType) {
        // Finishing the refund goes through the confirmReceipt endpoint, keyed only by orderNo.
        ApiClientB.getInstance(AppContext.context).create(ApiService.class).confirmReceipt(orderNo)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<EdRefundApplyInfo>() {
                    @Override
                    public void accept(EdRefundApplyInfo ozBean) {
                        // Status 3 marks a successful finish.
                        EdOrderStatuesEvent event = new EdOrderStatuesEvent(orderNo, 3, requestType,
                                refundId, null, ozBean);
                        EventBus.getDefault().post(event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        EdOrderStatuesEvent event = new EdOrderStatuesEvent(orderNo, -1, requestType, refundId,
                                throwable, null);
                        EventBus.getDefault().post(event);
                    }
                });

    }

}
