/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served): what
 * a bootstrap makes its connections with.
 */
package com.moor.imkf.netty.channel;

import java.util.concurrent.Executor;

public interface ChannelFactory {
    /**
     * Runs the blocking connect of a new channel.
     */
    Executor connectExecutor();

    void releaseExternalResources();
}
