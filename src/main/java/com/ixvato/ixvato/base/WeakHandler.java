/*
 * Handler base that holds its target only through a WeakReference, so queued messages don't keep
 * that object alive. Subclasses read reference.get() when handling messages and must expect null
 * once the target has been collected.
 */
package com.ixvato.ixvato.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
    protected WeakReference<T> reference;

    public WeakHandler(T t) {
        super();
        this.reference = new WeakReference<T>(t);
    }

    public WeakHandler(T t, Callback callback) {
        super(callback);
        this.reference = new WeakReference<T>(t);
    }

    public WeakHandler(T t, Looper looper) {
        super(looper);
        this.reference = new WeakReference<T>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
