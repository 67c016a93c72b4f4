/*
 * RxJava helpers. One wraps a single value in a Flowable; the other two move subscription work to
 * the io scheduler and delivery to the Android main thread, for use with compose.
 */
package com.ixvato.ixvato.httplib.codec;

import io.reactivex.ObservableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;

public class RxSchedulers {
    public static <T> Flowable<T> createFlowable(T data) {
        // Emits data once and then completes; BUFFER keeps the item if the subscriber has not
        // requested one yet.
        return Flowable.create((FlowableOnSubscribe<T>) flowableEmitter -> {
            try {
                flowableEmitter.onNext(data);
                flowableEmitter.onComplete();
            } catch (Exception e) {
                flowableEmitter.onError(e);
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }

    public static <T> FlowableTransformer<T, T> ioMainTransformer() {
        return flowable -> flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    public static <T> ObservableTransformer<T, T> ioMainObservableTransformer() {

        // Same scheduling as ioMainTransformer, applied to an Observable.
        return flowable -> flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
