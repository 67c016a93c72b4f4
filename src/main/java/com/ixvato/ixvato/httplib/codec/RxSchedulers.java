package com.ixvato.ixvato.httplib.codec;

import io.a.ad;
import io.a.k_2;
import io.a.m_2;
import io.a.p;

public class RxSchedulers {
    public static <T> k_2<T> createFlowable(T data) {
        // An exception thrown by either emitter call is caught and passed to the same emitter's a
        // method instead of escaping the callback.
        return k_2.a((m_2<T>) flowableEmitter -> {
            try {
                flowableEmitter.a(data);
                flowableEmitter.s_();
            } catch (Exception e) {
                flowableEmitter.a(e);
            }
        }, io.a.b_2.BUFFER);
    }

    public static <T> p<T, T> ioMainTransformer() {
        return flowable -> flowable.c(io.a.m.a_2.b())
                .a(io.a.a.b.a_2.a());
    }
    /**
     * Applies the same two calls as ioMainTransformer, for the ad type.
     */
    public static <T> ad<T, T> ioMainObservableTransformer() {

        return flowable -> flowable.c(io.a.m.a_2.b())
                .a(io.a.a.b.a_2.a());
    }
}
