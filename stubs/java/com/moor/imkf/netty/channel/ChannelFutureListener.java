/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served): told
 * when a channel operation has finished.
 */
package com.moor.imkf.netty.channel;

public interface ChannelFutureListener {
    void operationComplete(ChannelFuture future);
}
