/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served): the
 * outcome of a connect, told to listeners once it is known (at once for listeners added later).
 */
package com.moor.imkf.netty.channel;

import java.util.ArrayList;
import java.util.List;

public class ChannelFuture {
    private final Channel channel;
    private final List<ChannelFutureListener> listeners = new ArrayList<>();
    private boolean done;
    private boolean success;

    public ChannelFuture(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }

    public synchronized boolean isSuccess() {
        return success;
    }

    public void addListener(ChannelFutureListener listener) {
        boolean notifyNow;
        synchronized (this) {
            notifyNow = done;
            if (!done) {
                listeners.add(listener);
            }
        }
        if (notifyNow) {
            listener.operationComplete(this);
        }
    }

    void complete(boolean success) {
        List<ChannelFutureListener> toNotify;
        synchronized (this) {
            this.done = true;
            this.success = success;
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ChannelFutureListener listener : toNotify) {
            listener.operationComplete(this);
        }
    }
}
